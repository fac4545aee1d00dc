package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Converts R,G,B pixels to Y, Cb, Cr bytes using precomputed per-channel lookup sections in 16.16
 * fixed point.
 */
public class Rgb24PngToYCbCrColorConverter extends ColorConverter
{
    // JPEG YCbCr RGB Color Conversion
    // We use fixed point scaled by 2^16
    private final int[] rgbYccTable = new int[TableSize];

    public Rgb24PngToYCbCrColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat,
                                         Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize) {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);

        // Each 256-entry section holds coefficient * value for one channel and component, so
        // convert needs only three lookups and a shift per component.
        for (int i = 0; i <= 255; i++) {
            // fix(.29900) is 19595. For white, the three Y weights total 65536, so 65536 * 255 +
            // HALF shifted right by 16 gives 255.
            rgbYccTable[i + RyOff] = fix(.29900) * i;
            rgbYccTable[i + GyOff] = fix(.58700) * i;
            // HALF is stored only in the B => Y section, so it is added exactly once and the shift
            // rounds instead of truncating.
            rgbYccTable[i + ByOff] = (fix(.11400) * i) + HALF;
            rgbYccTable[i + RCbOff] = -fix(.16874) * i;
            rgbYccTable[i + GCbOff] = -fix(.33126) * i;
            // B => Cb and R => Cr share this section; it also carries the chroma offset and rounding
            rgbYccTable[i + BCbOff] = fix(.50000) * i + CBCR_OFFSET + HALF - 1;
            rgbYccTable[i + GCrOff] = -fix(.41869) * i;
            rgbYccTable[i + BCrOff] = -fix(.08131) * i;
        }
    }

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData,
                           int outputOffset, int destinationBytesPerLine) {
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;
            int byteIndex = sourceOffset;
            for (int i = 0; i < samplesCount; i++) {
                byte r = data[byteIndex++];
                byte g = data[byteIndex++];
                byte b = data[byteIndex++];
                // A sum can reach at most 255 after the shift, and the byte cast keeps its low 8
                // bits.
                outputData[destOffset++] = (byte)((rgbYccTable[(r & 255) + RyOff] + rgbYccTable[(g & 255) + GyOff] +
                        rgbYccTable[(b & 255) + ByOff]) >> 16);
                outputData[destOffset++] = (byte)((rgbYccTable[(r & 255) + RCbOff] + rgbYccTable[(g & 255) + GCbOff] +
                        rgbYccTable[(b & 255) + BCbOff]) >> 16);
                // The R => Cr lookup reads the shared B => Cb section, which already includes the
                // chroma offset and rounding term for Cr.
                outputData[destOffset++] = (byte)((rgbYccTable[(r & 255) + RCrOff] + rgbYccTable[(g & 255) + GCrOff] +
                        rgbYccTable[(b & 255) + BCrOff]) >> 16);
            }
        }
    }

    private static int fix(double x) {
        // Rounds to the nearest multiple of 1/65536. For example, 0.5 gives 32768.
        return (int)((x * (1L << SCALEBITS)) + 0.5);
    }

    private static final int SCALEBITS = 16;
    private static final int CBCR_OFFSET = 0x800000;
    private static final int HALF = 1 << (SCALEBITS - 1);
    private static final int RyOff = 0 * 256; // offset to R => Y section
    private static final int GyOff = 1 * 256; // offset to G => Y section
    private static final int ByOff = 2 * 256; // offset to B => Y section
    private static final int RCbOff = 3 * 256; // offset to R => Cb section
    private static final int GCbOff = 4 * 256; // offset to G => Cb section
    private static final int BCbOff = 5 * 256; // offset to B => Cb section
    /**
     * Sharing works because both coefficients are 0.5, which keeps the table at 8 sections rather
     * than 9.
     */
    private static final int RCrOff = BCbOff; // offset to R => Cr section (shared with B => Cb)
    private static final int GCrOff = 6 * 256; // offset to G => Cr section
    private static final int BCrOff = 7 * 256; // offset to B => Cr section
    private static final int TableSize = 8 * 256;
}
