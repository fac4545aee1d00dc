/*
 * Parses a sampled tone curve and evaluates it. read checks the signature, skips the reserved word
 * and loads count samples through read16FloatArray. apply and isIdentity both treat zero samples
 * as identity, one sample as a power-law exponent, and more samples as evenly spaced points joined
 * by straight lines.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;
import com.aspose.ms.lang.Operators;

import java.util.Arrays;

public class IccTagCurve extends IccCurve {
    @Override
    public void read(IccProfileReader reader) {
        signature = (int)reader.read32();
        verifyTagSignature();

        reserved = reader.read32();
        long count = reader.read32();
        data = readCurveData(reader, count);
    }

    /**
     * Reads chunks of at most 4096 values, so a large declared count is not allocated up front.
     * The array doubles as needed but is capped at count, so 10000 samples grow it to 4096, then
     * 8192, then 10000.
     */
    private static float[] readCurveData(IccProfileReader reader, long count) {
        if (count < 0 || count > Integer.MAX_VALUE) {
            throw new IccInvalidProfileException();
        }

        final int blockSize = 4096;
        int total = (int) count;
        float[] result = new float[Math.min(total, blockSize)];
        int filled = 0;

        while (filled < total) {
            float[] block = reader.read16FloatArray(Math.min(total - filled, blockSize));

            // A null or empty chunk would never advance filled, so it throws instead of looping
            // forever.
            if (block == null || block.length == 0) {
                throw new IccInvalidProfileException();
            }

            if (filled + block.length > result.length) {
                long grown = Math.max((long) result.length * 2, (long) filled + block.length);
                result = Arrays.copyOf(result, (int) Math.min(grown, total));
            }

            System.arraycopy(block, 0, result, filled, block.length);
            filled += block.length;
        }

        return result;
    }

    @Override
    public float apply(float x) {
        x = IccUtil.unitClip(x);

        if (data.length == 0) {
            return x;
        }

        // A single sample is an exponent scaled by 65535/256, so data[0] of 512/65535 gives
        // exponent 2 and x is squared.
        if (data.length == 1) {
            return (float) msMath.pow(x, (float) ((data[0] * 65535d) / 256d));
        }

        int maxIndex = data.length - 1;
        // With five samples and x of 0.3, the scaled position is 1.2, so index is 1 and dif is
        // about 0.2. That gives data[1] plus a fifth of the step to data[2], capped at 1. The last
        // index has no right neighbour and returns its own sample.
        int index = Operators.castToInt32(x * maxIndex, 13);

        if (index != maxIndex) {
            float dif = (x * maxIndex) - index;
            float p0 = data[index];
            float rx = p0 + ((data[index + 1] - p0) * dif);

            if (rx > 1) {
                rx = 1;
            }

            return rx;
        }

        return data[index];
    }

    @Override
    public boolean isIdentity() {
        if (getData().length == 0) {
            return true;
        }

        if (getData().length == 1) {
            return IccUtil.isUnity(data[0] * 65535f / 256f);
        }

        int maxIndex = data.length - 1;

        // Every sample must lie within 1e-7 of i/maxIndex, for example 0, 0.5 and 1 for three
        // samples.
        for (int i = 0; i < data.length; i++) {
            if (msMath.abs(data[i] - ((float)i / maxIndex)) > (1e-7f)) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void verifyTagSignature() {
        if (signature != 1668641398) {
            throw new IccInvalidProfileException();
        }
    }
}
