package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/**
 * Builds JPEG component descriptors for TIFF images stored as YCbCr.
 */
public class TiffUtils {

    /**
     * Expects exactly two entries, horizontal then vertical subsampling. Returns Y, Cb and Cr,
     * with only Y carrying the given sampling factors.
     */
    public static JpegComponentInfo[] getYCbCrChannelConfig(int[] ycbcrSubsampling) {
        // Any other count, including an empty array, cannot be split into horizontal and vertical
        // factors, so it is rejected.
        if (ycbcrSubsampling.length != 2) {
            throw new FrameworkException("Invalid value of TIFF Tag YCbCrSubsampling.");
        }
        // The narrowing casts keep only the low 8 bits of each entry; a value like 2 passes
        // through unchanged.
        byte h = (byte) ycbcrSubsampling[0];
        byte v = (byte) ycbcrSubsampling[1];

        JpegComponentInfo[] result = new JpegComponentInfo[3];
        // Y is component 1 with quantization table 0 and the subsampling factors from the tag.
        result[0] = new JpegComponentInfo((byte) 1, h, v, (byte) 0, (byte) 0, (byte) 0);
        // Cb and Cr are always sampled 1x1, each with its own quantization table (1 and 2).
        result[1] = new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0);
        result[2] = new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0);
        return result;
    }

    /**
     * For each byte value, the byte with its bits in reverse order (used for fill order 2 data).
     */
    public static final byte[] ByteReversalLUT = createByteReversalLut();

    /**
     * Msbmask[n] has the n lowest bits set, for n = 0..32.
     */
    public static final int[] Msbmask = createMsbMask();

    /**
     * The JPEG color mode (JpegCompressionColorMode) of JPEG data stored with the given TIFF photometric
     * interpretation: gray for MinIsWhite/MinIsBlack, CMYK for Separated, YCbCr for YCbCr, else RGB.
     */
    public static int tiffPhotometricToJpegColorSpace(int photometric) {
        switch (photometric) {
            case 0:
            case 1:
                return 0;
            case 5:
                return 2;
            case 6:
                return 1;
            default:
                return 4;
        }
    }

    private static byte[] createByteReversalLut() {
        byte[] lut = new byte[256];
        for (int i = 0; i < 256; i++) {
            lut[i] = (byte) (Integer.reverse(i) >>> 24);
        }
        return lut;
    }

    private static int[] createMsbMask() {
        int[] mask = new int[33];
        for (int n = 0; n < 32; n++) {
            mask[n] = (1 << n) - 1;
        }
        mask[32] = -1;
        return mask;
    }
}
