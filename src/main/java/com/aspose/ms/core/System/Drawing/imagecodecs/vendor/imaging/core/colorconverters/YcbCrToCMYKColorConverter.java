package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;

/**
 * Converts interleaved 3-byte YCbCr pixels to 4-byte output using the JPEG full-range
 * coefficients. Every source triple yields exactly four destination bytes.
 */
public class YcbCrToCMYKColorConverter extends ColorConverter {

    private static final int Scalebits = 16;
    /**
     * This is the rounding half for 16 fraction bits: 1 << 15 = 32768.
     */
    private static final int OneHalf = (1 << (Scalebits - 1));
    private JpegRangeLimitTable rangeLimitTable;
    private int[] CbBTab;
    private int[] CbGTab;
    private int[] CrGTab;
    private int[] CrRTab;

    /**
     * Initializes a new instance of the {@see YcbCrToCMYKColorConverter} class.
     * @param sourceWidth Source width.
     * @param sourceHeight Source height.
     * @param lineSize Size of the line.
     * @param sourceFormat Source format
     * @param desiredRectangle Rectangle that describes desired area in output
     * @param destinationFormat Destination format
     * @param destinationLineSize Size of the destination line.
     */
    public YcbCrToCMYKColorConverter(int sourceWidth, int sourceHeight, int lineSize,
                                     PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat,
                                     int destinationLineSize) {
        super(sourceWidth, sourceHeight, lineSize, sourceFormat, desiredRectangle.Clone(),
                destinationFormat, destinationLineSize);
    }

    @Override
    protected void convert(byte[] data, int sourceOffset, int sx, int width, int height,
                           byte[] outputData, int destinationOffset, int destinationBytesPerLine) {
        // Triplets are read line by line, LineSize bytes apart from sourceOffset; output lines are
        // destinationBytesPerLine bytes apart from destinationOffset.
        for (int j = 0; j < height; j++) {
            int i = sourceOffset + LineSize * j;
            int resIdx = destinationOffset + destinationBytesPerLine * j;
            for (int s = 0; s < width; s++, i += 3) {
                short ys = (short) (data[i] & 0xff);
                short cb = (short) (data[i + 1] & 0xff);
                short cr = (short) (data[i + 2] & 0xff);
                float r = (float) (ys + 1.402 * (cr - 128));
                float g = (float) (ys - 0.34414 * (cb - 128) - 0.71414 * (cr - 128));
                float b = (float) (ys + 1.772 * (cb - 128));

                float c = 1 - r / 255.f;
                float m = 1 - g / 255.f;
                float y = 1 - b / 255.f;

                // Capping k at 1 keeps it a valid fraction when a channel goes negative and c, m or y
                // exceeds 1.
                float k = msMath.min(msMath.min(msMath.min(1.0F, c), m), y);

                // When k is near 1 the 1 - k divisor is near zero, so c, m and y are forced to 0
                // instead of dividing.
                if (msMath.abs(k - 1.0F) < 0.001) {
                    c = m = y = 0;
                } else {
                    c = ((c - k) / (1 - k));
                    m = ((m - k) / (1 - k));
                    y = ((y - k) / (1 - k));
                }

                // Outside the near-black case, (1 - c')(1 - k) reduces to the 1 - c value from before
                // normalising, so this byte is r clamped to 0..255; r = 200 gives 200. The
                // float-to-byte cast stores 255 as 0xFF.
                outputData[resIdx++] = (byte) msMath.max(0.0F, msMath.min(255.0F, 255 * (1 - c) * (1 - k)));
                outputData[resIdx++] = (byte) msMath.max(0.0F, msMath.min(255.0F, 255 * (1 - m) * (1 - k)));
                outputData[resIdx++] = (byte) msMath.max(0.0F, msMath.min(255.0F, 255 * (1 - y) * (1 - k)));
                outputData[resIdx++] = (byte) msMath.max(0.0F, msMath.min(255.0F, 255 * (1 - k)));
            }
        }
    }

    /**
     * Converts a coefficient to fixed point with 16 fraction bits, rounded: FIX(1.402) = 91881.
     */
    private static int FIX(double x) {
        return (int) (x * (1L << Scalebits) + 0.5);
    }

    private void buildTable() {
        CrRTab = new int[256];
        CbBTab = new int[256];
        CrGTab = new int[256];
        CbGTab = new int[256];

        // For i = 255 (x = 127), CrRTab = (91881 * 127 + 32768) >> 16 = 178, matching 1.402 * 127
        // ≈ 178.05. Only CbGTab carries OneHalf, so the green term built from both tables is
        // rounded once.
        for (int i = 0, x = -128; i <= 255; i++, x++) {
            /* i is the actual input pixel value, in the range 0..255 */
            /* The Cb or Cr value we are thinking of is x = i - 128 */
            /* Cr=>R value is nearest int to 1.40200 * x */
            CrRTab[i] = JpegUtils.rightShift(FIX(1.4020e0) * x + OneHalf, Scalebits);
            /* Cb=>B value is nearest int to 1.77200 * x */
            CbBTab[i] = JpegUtils.rightShift(FIX(1.7720e0) * x + OneHalf, Scalebits);
            /* Cr=>G value is scaled-up -0.71414 * x */
            CrGTab[i] = (-FIX(0.71414e0)) * x;
            /* Cb=>G value is scaled-up -0.34414 * x, plus the rounding half */
            CbGTab[i] = (-FIX(0.34414e0)) * x + OneHalf;
        }
    }
}
