/*
 * Doubles a component's width by pixel replication. Each of the WidthInBlocks*8 samples in a row
 * is written twice into a new buffer, which then replaces the channel array in data[0].
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/// <summary>
/// Pixel replication for the common H2V1 2:1 horizontal component
/// </summary>
public class H2V1Upsampler implements IUpSampler {
    private final JpegComponentInfo componentInfo;
    private final int channel;

    public H2V1Upsampler(JpegComponentInfo componentInfo, int channel) {
        this.componentInfo = componentInfo;
        this.channel = channel;
    }

    public void upsample(byte[][][] data) {
        // This is the output row stride, and input rows are read with the same stride. For
        // example, WidthInBlocks=2 gives 32 output samples from 16 input samples per row.
        int width = this.componentInfo.WidthInBlocks * 8 * 2;
        // Rows count whole strides in the input buffer; any partial tail row is dropped by the
        // integer division.
        int height = data[0][channel].length / width;
        byte[] result = new byte[width * height];
        int inRow = 0;
        for (int outRow = 0; outRow < height; outRow++) {
            int outIdx = 0;
            for (int col = 0; col < this.componentInfo.WidthInBlocks * 8; col++) {
                // Only the first half of each stride holds input samples.
                byte inv = data[0][channel][width * inRow + col];
                result[width * outRow + outIdx] = inv;
                result[width * outRow + outIdx + 1] = inv;
                outIdx += 2;
            }

            inRow++;
        }

        data[0][channel] = result;
    }
}
