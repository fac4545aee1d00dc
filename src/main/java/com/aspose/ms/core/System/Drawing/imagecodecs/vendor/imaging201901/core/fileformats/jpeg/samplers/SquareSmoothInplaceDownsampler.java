/*
 * Halves a sample buffer in place in two passes: horizontal pair sums go into the left half of
 * each row, then sums of row pairs are divided by 4 with floor and written back at stride
 * bufferWidth.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

class SquareSmoothInplaceDownsampler implements IInplaceDownsampler {
    public final void downsample(short[] data, int bufferWidth) {
        // Downsampling by 2x2 rect with averaging
        int bufferHeight = data.length / bufferWidth;
        int newWidth = bufferWidth >> 1;
        int newHeight = bufferHeight >> 1;

        int i = 0;
        int n = 0;
        for (int x, y = 0; y < bufferHeight; y++) {
            for (x = 0; x < newWidth; x++) {
                // Reads at 2x and 2x+1 stay at or ahead of the write at x, so each row is
                // overwritten only after use.
                data[i + x] = (short)(data[n + (x << 1)] + data[n + (x << 1) + 1]);
            }

            i += bufferWidth;
            n += bufferWidth;
        }

        i = 0;
        n = 0;
        for (int x, y = 0; y < newHeight; i += bufferWidth, n += bufferWidth << 1, y++) {
            for (x = 0; x < newWidth; x++) {
                // Rows 2y and 2y+1 give output row y; they already hold pair sums, so dividing by
                // 4 averages four samples.
                data[i + x] = (short)((data[n + x] + data[n + bufferWidth + x]) >> 2);
            }
        }
    }
}
