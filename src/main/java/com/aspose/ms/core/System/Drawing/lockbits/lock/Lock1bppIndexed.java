/*
 * Packs the lock area into one bit per pixel, most significant bit first and eight pixels per
 * byte, and each row starts on a fresh byte after the tail. With a matching source format, the
 * raster's band-0 samples become the bits directly. Otherwise each ARGB pixel becomes 1 when the
 * plain mean of red, green and blue is above the threshold, and 0 otherwise; alpha is ignored.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Lock1bppIndexed extends BitsLocker
{
    private static final byte BLACK_BIT_VAL = 0b0;
    private static final byte WHITE_BIT_VAL = 0b1;

    // todo think about customized values
    private static final int BRIGHTNESS_THRESHOLD = 127; // range of 0 to 255

    public Lock1bppIndexed(Bitmap bitmap, LockParams lockParams)
    {
        super(bitmap, lockParams);
    }

    @Override
    public void convertRgbsToBytes(int[] srcRgbColors, byte[] dstLockedBytes)
    {
        doConvertToBytes(srcRgbColors, dstLockedBytes, true);
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes)
    {
        int[] samples = getSrcImageRaster().getSamples(lockX, lockY, lockWidth, lockHeight, 0, (int[]) null);
        doConvertToBytes(samples, dstLockedBytes, false);
    }

    private void doConvertToBytes(int[] srcImagePixels, byte[] dstLockedBytes, boolean needToConvertToBlackWhite)
    {
        int dstInd = 0;
        int shiftBit = 7;

        for (int srcInd = 0; srcInd < srcImagePixels.length; srcInd++)
        {
            int srcVal = needToConvertToBlackWhite ? convert(srcImagePixels[srcInd]) : srcImagePixels[srcInd];
            // Bits are ORed into place, which relies on BitsLocker handing over a zeroed buffer.
            dstLockedBytes[dstInd] |= (srcVal << shiftBit);
            shiftBit--;

            // The row-end test comes before the full-byte test, so the index always moves past the
            // current byte and the tail. With width 10, pixels 0 to 7 fill byte 0, pixels 8 and 9
            // take the top two bits of byte 1, and dstInd then becomes 2 + tail.
            if ((srcInd + 1) % lockWidth == 0)
            {
                shiftBit = 7;
                dstInd += lockedBufferTail + 1;
            }
            else if (shiftBit == -1)
            {
                shiftBit = 7;
                dstInd++;
            }
        }
    }

    private int convert(int rgb)
    {
        // With white (255, 255, 255) the mean is 255 and the bit is 1; with grey at 127 in every
        // channel the mean is exactly 127, which is not above the threshold, so the bit is 0.
        return brightness(rgb) > BRIGHTNESS_THRESHOLD ? WHITE_BIT_VAL : BLACK_BIT_VAL;
    }

    private float brightness(int rgb)
    {
        int red = rgb >> 16 & 0xFF;
        int green = rgb >> 8 & 0xFF;
        int blue = rgb & 0xFF;

        return (red + green + blue) / 3f;
    }

    private int gray(int r, int g, int b)
    {
        return gam_sRGB(rY * inv_gam_sRGB(r) + gY * inv_gam_sRGB(g) + bY * inv_gam_sRGB(b));
    }

    /**
     * sRGB decoding of an 8-bit channel to linear light: linear up to 0.04045 and a 2.4 power
     * curve above it.
     */
    private double inv_gam_sRGB(int ic)
    {
        double c = ic / 255.0;

        if (c <= 0.04045)
            return c / 12.92;
        else
            return Math.pow(((c + 0.055) / (1.055)), 2.4);
    }

    /**
     * The inverse sRGB curve, returning an 8-bit value rounded half up.
     */
    private int gam_sRGB(double v)
    {
        if (v <= 0.0031308)
            v *= 12.92;
        else
            v = 1.055 * Math.pow(v, 1.0 / 2.4) - 0.055;

        return (int) (v * 255.0 + 0.5);
    }

    /**
     * Luminance weights for linear sRGB; they sum to 1, so the weighted result stays within 0 to
     * 255.
     */
    private final double rY = 0.212655;
    private final double gY = 0.715158;
    private final double bY = 0.072187;
}
