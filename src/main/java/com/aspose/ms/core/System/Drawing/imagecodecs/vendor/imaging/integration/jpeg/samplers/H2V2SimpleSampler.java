package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IUpSampler;

/**
 * Performs a simple upsampling size x2 H, x2 V.
 */
public class H2V2SimpleSampler implements IUpSampler {
    private final JpegComponentInfo componentInfo;
    private final int channel;

    /**
     * Initializes a new instance of the {@link H2V2SimpleSampler} class.
     *
     * @param componentInfo The component info.
     * @param channel       The component index.
     */
    public H2V2SimpleSampler(JpegComponentInfo componentInfo, int channel) {
        this.componentInfo = componentInfo;
        this.channel = channel;
    }

    @Override
    public void upsample(byte[][][] data) {
        int width = componentInfo.WidthInBlocks * 8 * 2;
        int height = data[0][channel].length / width;

        byte[] result = new byte[width * height];

        int outRow = 0;
        int inRow = 0;
        while (outRow < height) {
            int invrow = 1;
            int outIdx = 0;
            for (int col = 0; col < (componentInfo.WidthInBlocks * 8); col++) {
                byte inv = data[0][channel][(width * inRow) + col];

                // Expand each input value to an 2x2 block of output samples.
                result[(width * outRow) + outIdx] = inv;
                result[(width * outRow) + outIdx + 1] = inv;
                result[(width * (outRow + 1)) + outIdx] = inv;
                result[(width * (outRow + 1)) + outIdx + 1] = inv;
                outIdx += 2;
                // invrow is toggled but never read.
                invrow ^= 3;
            }
            // Advances two output rows per input row, so height is assumed even. An odd height
            // would make the loop write one row past the end of the result.
            outRow += 2;
            inRow++;
        }

        data[0][channel] = result;
    }
}
