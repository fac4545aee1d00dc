/*
 * Halves a sample buffer in both directions in place. The first pass sums horizontal pairs into
 * the left half of every row; the second adds pairs of those rows with an alternating bias of 1 or
 * 2 and divides by 4. Output row y lands at offset y times bufferWidth, so the stride stays
 * bufferWidth.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

class SquareInplaceDownsampler implements IInplaceDownsampler {
    public final void downsample(short[] data, int bufferWidth) {

        // Downsampling by 2x2 rect with averaging
        int bufferHeight = (data.length / bufferWidth);
        int newWidth = bufferWidth >> 1;
        int newHeight = bufferHeight >> 1;

        int i = 0;
        int n = 0;
        for (int y = 0; y < bufferHeight; y++) {
            for (int x = 0, xx = 0; x < newWidth; xx += 2, x++) {
                // Writes at x never pass the reads at 2x and 2x+1, so no unread source is
                // overwritten; division comes in the second pass.
                data[i + x] = (short)(data[n + xx] + data[n + xx + 1]);
            }

            i += bufferWidth;
            n += bufferWidth;
        }

        i = 0;
        n = 0;

        for (int x, y = 0; y < newHeight; i += bufferWidth, n += bufferWidth << 1, y++) {
            int bias = 1;

            for (x = 0; x < newWidth; x++) {
                data[i + x] = (short)((data[n + x] + data[n + bufferWidth + x] + bias) >> 2);
                bias ^= 3;
            }
        }
    }
}
