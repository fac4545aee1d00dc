/*
 * Enlarges one subsampled component by whole-number factors. Each source sample is repeated hratio
 * times along its row, and each widened row is then copied into the next vratio-1 output rows. The
 * ratios are the frame maxima divided by the component's own H and V, and the widened width is the
 * row stride for both reading and writing.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.FastCopy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

class IntUpsampler implements IUpSampler {

    private final JpegComponentInfo componentInfo;
    private final int channel;
    private final int hmax;
    private final int vmax;

    public IntUpsampler(JpegComponentInfo componentInfo, int channel, int hmax, int vmax) {
        this.componentInfo = componentInfo;
        this.channel = channel;
        this.hmax = hmax;
        this.vmax = vmax;
    }

    public final byte[] upsample(byte[] data, int bufferWidth, int bufferHeight) {
        // Factors are read as unsigned bytes; with hmax 4 and H 1 the ratio is 4, and H 2 gives 2.
        final int hratio = hmax / (componentInfo.getH() & 0xff);
        final int vratio = vmax / (componentInfo.getV() & 0xff);
        int blockWidth = componentInfo.WidthInBlocks;

        int imageBufferWidth = (blockWidth) * hratio * 8;
        int width = (blockWidth) * hratio * 8;
        // Row count comes from the data length alone, e.g. 1024 samples at width 64 gives 16 rows.
        int height = (data.length / width);

        // Fast 1:1 horizontal scaling
        final byte[] result = new byte[width * height];
        // y counts source rows while i counts output rows; with vratio 2, source row 0 fills
        // output rows 0 and 1 and the next pass starts at i 2.
        for (int y = 0, i = 0; i < height; y++) {
            for (int index = 0, x = 0; x < (blockWidth * 8); x++) {
                byte s = data[(y * imageBufferWidth) + x];

                // Each source sample is written hratio times in a row, widening the line.
                for (int j = hratio; j > 0; j--) {
                    result[(i * imageBufferWidth) + (index++)] = s;
                }
            }

            // Fast 1:1 vertical scaling
            if (vratio > 1) {
                // The i+1 < height bound stops the copies at the last output row.
                for (int j = 1; j < vratio && i + 1 < height; j++, i++) {
                    FastCopy.copy(result, (i * imageBufferWidth), result, ((i + 1) * imageBufferWidth),
                            (blockWidth * 8 * hratio));
                }
            }

            i++;
        }

        return result;
    }
}
