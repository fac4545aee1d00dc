/*
 * Turns packed ARGB pixels into four bytes per pixel for a CMYK target and drops alpha. The
 * constructor stores the loader and the target format in base-class fields. convert derives C, M,
 * Y and K in floating point and writes each clamped result as a byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public class CMYKWriter extends JpegDataWriter {

    public CMYKWriter(final IPartialRawDataLoader rawDataAccumulator) {
        dataLoader = rawDataAccumulator;
        targetPixelSettings = PixelDataFormat.getCMYK();
    }

    @Override
    protected void convert(int[] data, byte[] outputpixels) {
        // Writes four bytes per pixel at outidx with no length check, so outputpixels must hold at
        // least 4 * data.length bytes.
        int outidx = 0;
        for (int i = 0; i < data.length; i++) {
            final int argb = data[i];
            byte red = (byte) ((argb >> 16) & 0xFF);
            byte green = (byte) ((argb >> 8) & 0xFF);
            byte blue = (byte) ((argb) & 0xFF);
            double c = 1.0 - (((double) (red & 0xFF)) / 255.0);
            double m = 1.0 - (((double) (green & 0xFF)) / 255.0);
            double y = 1.0 - (((double) (blue & 0xFF)) / 255.0);
            // K is the smallest of the three inverted channels, so it tracks the brightest of R, G
            // and B.
            double k = msMath.min(msMath.min(msMath.min(1.0, c), m), y);

            // A pure black pixel has k = 1 and would divide by zero below. It gets c = m = y = 0
            // instead, so its output is 0, 0, 0, 0.
            if (msMath.abs(k - 1.0) < 0.001) {
                y = 0;
                m = 0;
                c = 0;
            } else {
                c = (c - k) / (1.0 - k);
                m = (m - k) / (1.0 - k);
                y = (y - k) / (1.0 - k);
            }

            // Because c was divided by (1 - k), (1 - c) * (1 - k) reduces to red / 255. For
            // example, 0xFF336699 gives k = 0.4 and c ≈ 0.667, and 255 * 0.333 * 0.6 ≈ 51, the
            // source red. The cast truncates.
            outputpixels[outidx++] = (byte) msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - c) * (1.0 - k)));
            outputpixels[outidx++] = (byte) msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - m) * (1.0 - k)));
            outputpixels[outidx++] = (byte) msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - y) * (1.0 - k)));
            // The fourth byte is 255 * (1 - k), which is the largest of R, G and B (153 in the
            // example).
            outputpixels[outidx++] = (byte) msMath.max(0.0, msMath.min(255.0, 255.0 * (1.0 - k)));
        }
    }
}
