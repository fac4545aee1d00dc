/*
 * Doubles one component's samples in both directions. Each input row yields two output rows by
 * blending it 3:1 with the row above or below, and each of those rows is doubled across by
 * blending neighbouring column sums 3:1. Input rows are read from the channel array with the
 * output width as stride, and the finished array replaces data[0][channel].
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IUpSampler;

/**
 * 結合された再構成および非キュービック・アップサンプリングを実行します。
 */
public class H2V2FancyUpSampler implements IUpSampler {
    private final JpegComponentInfo componentInfo;
    private final int channel;

    /**
     * Initializes a new instance of the {@link H2V2FancyUpSampler} class.
     *
     * @param componentInfo The component info.
     * @param channel       The component index.
     */
    public H2V2FancyUpSampler(JpegComponentInfo componentInfo, int channel) {
        this.componentInfo = componentInfo;
        this.channel = channel;
    }

    @Override
    public void upsample(byte[][][] data) {
        // The output width is twice the component's width in samples. Input is read with this same
        // stride, and height counts output rows, so height / 2 input rows are used.
        int width = componentInfo.WidthInBlocks * 8 * 2;
        int height = data[0][channel].length / width;

        byte[] result = new byte[width * height];

        int outRow = 0;
        int inRow = 0;

        int v;

        int inptr0;
        int inptr1;

        int inCol0;
        int inCol1;
        int col_ctr;
        // Weighted column sums of the current, previous and next input columns.
        int thisColSum = 0;
        int lastColSum = 0;
        int nextColSum = 0;
        while (outRow < height) {
            // Pass v = 0 writes the upper output row and blends with the previous input row; pass
            // v = 1 writes the lower one and blends with the next row. At the first and last input
            // rows, the row itself stands in for the missing neighbour.
            for (v = 0; v < 2; v++) {
                /* inptr0 points to nearest input row, inptr1 points to next nearest. */
                inCol0 = 0;
                inCol1 = 0;
                int outCol = 0;
                inptr0 = inRow;

                // Neighbouring input row above or below, clamped at the edges.
                if (v == 0) {
                    if (inRow == 0) {
                        inptr1 = inRow;
                    } else {
                        inptr1 = inRow - 1;
                    }
                } else {
                    if (inRow == height / 2 - 1) {
                        inptr1 = inRow;
                    } else {
                        inptr1 = inRow + 1;
                    }
                }

                /* Special case for first column */
                thisColSum = (getInputVal(data, width, inptr0, inCol0++) * 3) + getInputVal(data, width, inptr1, inCol1++);
                nextColSum = (getInputVal(data, width, inptr0, inCol0++) * 3) + getInputVal(data, width, inptr1, inCol1++);

                // Outputs mix column sums 3:1 for a total weight of 16, which >> 4 removes, with
                // biases of 8 and 7 alternating. If every input is 100, each sum is 400 and (400*3
                // + 400 + 8) >> 4 = 100.
                result[(width * outRow) + outCol] = (byte)(((thisColSum * 4) + 8) >> 4);
                outCol++;

                result[(width * outRow) + outCol] = (byte)(((thisColSum * 3) + nextColSum + 7) >> 4);
                outCol++;
                lastColSum = thisColSum;
                thisColSum = nextColSum;

                // The two edge columns are written outside this loop, so for n samples across it
                // runs n - 2 times; with two outputs each, a row gets 2 + 2(n-2) + 2 = 2n = width
                // outputs.
                for (col_ctr = (componentInfo.WidthInBlocks * 8) - 2; col_ctr > 0; col_ctr--) {
                    /* General case: as above, but no edge pixels */
                    nextColSum = (getInputVal(data, width, inptr0, inCol0++) * 3) + getInputVal(data, width, inptr1, inCol1++);

                    result[(width * outRow) + outCol] = (byte)(((thisColSum * 3) + lastColSum + 8) >> 4);
                    outCol++;

                    result[(width * outRow) + outCol] = (byte)(((thisColSum * 3) + nextColSum + 7) >> 4);
                    outCol++;
                    lastColSum = thisColSum;
                    thisColSum = nextColSum;
                }

                /* Special case for last column */
                result[(width * outRow) + outCol] = (byte)(((thisColSum * 3) + lastColSum + 8) >> 4);
                outCol++;

                result[(width * outRow) + outCol] = (byte)(((thisColSum * 4) + 7) >> 4);
                outCol++;
                outRow++;
            }

            inRow++;
        }

        data[0][channel] = result;
    }

    private int getInputVal(byte[][][] data, int width, int inRow, int inCol) {
        // Masking with 0xFF reads each byte as 0 to 255 instead of a negative value.
        return (int)data[0][channel][(width * inRow) + inCol] & 0xFF;
    }
}
