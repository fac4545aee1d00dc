/*
 * Upsamples a component by any whole-number factors, hratio = hmax/H and vratio = vmax/V. Each of
 * the WidthInBlocks*8 input samples in a row is repeated hratio times into an output row. That row
 * is then copied into the next vratio-1 rows, and the finished buffer replaces the channel array
 * in data[0].
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.FastCopy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/**
 * General upsampling case
 */
public class IntUpsampler implements IUpSampler {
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

    public void upsample(byte[][][] data) {
        // H and V must be nonzero; UpSampler creates this class only after checking that they are
        // nonzero and divide hmax and vmax. For example, hmax=4 and H=1 give hratio=4.
        int hratio = hmax / (this.componentInfo.getH() & 0xff);
        int vratio = vmax / (this.componentInfo.getV() & 0xff);
        int blockWidth = this.componentInfo.WidthInBlocks;
        int imageBufferWidth = blockWidth * hratio * 8;
        int width = blockWidth * hratio * 8;
        // The output row count is taken from the input buffer length, and input rows are read at
        // the same stride.
        int height = data[0][this.channel].length / width;
        byte[] result = new byte[width * height];
        int inRow = 0;
        for (int outRow = 0; outRow < height; outRow++) {
            int outIdx = 0;
            for (int col = 0; col < blockWidth * 8; col++) {
                byte s = data[0][this.channel][inRow * imageBufferWidth + col];
                // Each sample is repeated hratio times, capped so a row never runs past width.
                for (int i = hratio; i > 0 && outIdx < width; i--) {
                    result[outRow * imageBufferWidth + outIdx] = s;
                    outIdx++;
                }
            }

            if (vratio > 1) {
                // outRow advances inside this loop, so the outer loop's increment moves past the
                // copied rows. For example, with vratio=3, row 0 is filled, rows 1 and 2 are
                // copies, and the next input row goes to row 3; copying stops at the last row.
                for (int i = 1; i < vratio && outRow + 1 < height; i++) {
                    FastCopy.copy(result, outRow * imageBufferWidth, result, (outRow + 1) * imageBufferWidth, Math.min(imageBufferWidth, blockWidth * 8 * hratio));
                    outRow++;
                }
            }

            inRow++;
        }

        data[0][this.channel] = result;
    }
}
