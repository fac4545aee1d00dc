/*
 * Doubles a component in both directions by triangle interpolation. Each output sample weights its
 * nearest input sample by 3 and the neighbour on that side by 1, vertically and then horizontally,
 * which gives 16 weight units in all. upsample walks the input rows, and sampleRow writes two
 * output rows for each one into a buffer with stride WidthInBlocks*16. That buffer then replaces
 * the channel array in data[0].
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

public class H2V2Upsampler implements IUpSampler {
    private final JpegComponentInfo componentInfo;
    private final int channel;

    public H2V2Upsampler(JpegComponentInfo componentInfo, int channel) {
        this.componentInfo = componentInfo;
        this.channel = channel;
    }

    public void upsample(byte[][][] data) {
        /* Fancy processing for the common 2:1/2:1 case:
         *
         *  +-------+-------+
         *  | 1 |   | 3 |   |
         *  +-------O-------+
         *  |   | 2 |   | 4 |
         *  +-------+-------+
         */
        int width = this.componentInfo.WidthInBlocks * 8 * 2;
        int height = data[0][channel].length / width;
        byte[] result = new byte[width * height];
        int inRow = 0;
        int outRow = 0;
        // A one-element wrapper hands the output buffer to sampleRow.
        byte[][] referenceToResult = new byte[][]{result};
        // The first input row has no row above it, so it serves as its own upper neighbour.
        sampleRow(data[0], inRow, inRow, width, referenceToResult, outRow);
        result = referenceToResult[0];
        inRow++;
        outRow += 2;
        while (outRow < height) {
            referenceToResult[0] = result;
            // Later rows are blended with the previous input row, and with the next one for the
            // second output row.
            sampleRow(data[0], inRow, inRow - 1, width, referenceToResult, outRow);
            result = referenceToResult[0];
            outRow += 2;
            inRow++;
        }

        data[0][channel] = result;
    }

    /**
     * Writes output rows outRow and outRow+1 from input row inRow, blended with inRow1 above and
     * with the row below, each input column giving two output samples.
     */
    private void sampleRow(byte[][] data, int inRow, int inRow1, int width, byte[][] result, int outRow) {
        for (int v = 0; v < 2; v++) {
            int outIdx = 0;
            int inIdx = 0;
            // Column sums are 3*near + far vertically on unsigned samples, so they range 0..1020
            // and the *4 terms below stay within 4080.
            int curColSum = 3 * (data[channel][inRow * width + inIdx] & 0xff) + (data[channel][inRow1 * width + inIdx] & 0xff);
            inIdx++;
            int nextColSum = 3 * (data[channel][inRow * width + inIdx] & 0xff) + (data[channel][inRow1 * width + inIdx] & 0xff);
            inIdx++;
            // The left edge has no left neighbour, so its sum counts four times; for example, a
            // sum of 400 gives (1600+8)>>4=100.
            result[0][width * outRow + outIdx] = (byte) ((curColSum * 4 + 8) >> 4); outIdx++;
            // For example, sums of 400 and 480 give (1200+480+7)>>4=105; the rounding constants
            // alternate 8 and 7 along the row.
            result[0][width * outRow + outIdx] = (byte) ((curColSum * 3 + nextColSum + 7) >> 4); outIdx++;
            int lastcolsum = curColSum;
            curColSum = nextColSum;

            // The first and last columns are handled outside this loop because each has only one
            // horizontal neighbour.
            for (int col = 1; col < this.componentInfo.WidthInBlocks * 8 - 1; col++) {
                nextColSum = 3 * (data[channel][inRow * width + inIdx] & 0xff) + (data[channel][inRow1 * width + inIdx] & 0xff);
                inIdx++;
                result[0][width * outRow + outIdx] = (byte) ((curColSum * 3 + lastcolsum + 8) >> 4); outIdx++;
                result[0][width * outRow + outIdx] = (byte) ((curColSum * 3 + nextColSum + 7) >> 4); outIdx++;
                lastcolsum = curColSum;
                curColSum = nextColSum;
            }

            result[0][width * outRow + outIdx] = (byte) ((curColSum * 3 + lastcolsum + 8) >> 4); outIdx++;
            result[0][width * outRow + outIdx] = (byte) ((curColSum * 4 + 7) >> 4);

            outRow++;
            // The second output row blends with the row below. The index is clamped to the last
            // input row, which lies in the first half of the buffer's rows: for example, 16 rows
            // give at most row 7, so the bottom row blends with itself.
            inRow1 = Math.min(inRow + 1, (data[channel].length / width + 1) / 2 - 1);
        }
    }
}
