/*
 * Turns one 8x8 block of quantized DCT coefficients into 64 output samples for one component,
 * using a fixed-point integer inverse DCT in two separable passes. The first pass dequantizes each
 * coefficient column with the component's table from the inherited dctTables and writes
 * intermediate integers to a workspace. The second pass transforms each workspace row, descales it
 * and maps it through the range-limit table into bytes. In both passes, a line whose AC terms are
 * all zero skips the transform and just spreads its scaled DC value.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.dct;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

/**
 * Idct implementation with a slow method that uses integer.
 */
public class IdctProcSlow extends AbstractIdctProc {

    public IdctProcSlow(JpegDecoderState decoderState) {
        super(decoderState);
    }

    @Override
    public byte[] inverse(short[] block, int componentIdx) {
        // A new result array is made on each call and returned to the caller; the second pass
        // writes every index from 0 to 63.
        byte[] componentBuffer = new byte[JpegConstants.BlockSize2];
        int z1;
        int z2;
        int z3;
        int z4;
        int z5;
        int tmp10;
        int tmp11;
        int tmp12;
        int tmp13;
        int tmp0;
        int tmp1;
        int tmp2;
        int tmp3;
        // Holds the first pass's results; entry workIdx + 8k holds column workIdx, row k, so it
        // keeps the block's row-major layout.
        int[] workBuf = new int[JpegConstants.BlockSize2];
        int coefBlockIdx = 0;
        // Quantization values are read at the same offsets as the coefficients, because qIdx moves
        // with coefBlockIdx, so the table is laid out like the block.
        int[] qTbl = dctTables.get_Item(componentIdx).IntArray;
        int qIdx = 0;
        int workIdx = 0;
        int ctr = 8;
        /* First pass: work on elements 8 columns, store into workspace. */
        for (; ctr > 0; ctr--) {
            // ORs the seven AC entries of the current column (rows 1 to 7); any nonzero bit sends
            // the column through the full transform.
            if ((block[(coefBlockIdx + 8)] | block[(coefBlockIdx + 16)] | block[(coefBlockIdx + 24)] | block[(coefBlockIdx + 32)] | block[(coefBlockIdx + 40)] | block[(coefBlockIdx + 48)] | block[(coefBlockIdx + 56)]) == 0) {
                /* AC terms all zero; we need not do a IDCT. */
                int dcVal = slowIntDequantize(block[(coefBlockIdx + 0)], qTbl[(qIdx + 0)]) << 2;
                // The DC is shifted left by 2 to match the full path, whose results keep 2 extra
                // bits: inputs are scaled by 2^13 and descaled by 2^11. A dequantized DC of 80
                // puts 320 in all eight entries of the column.
                workBuf[(workIdx + 0)] = dcVal;
                workBuf[(workIdx + 8)] = dcVal;
                workBuf[(workIdx + 16)] = dcVal;
                workBuf[(workIdx + 24)] = dcVal;
                workBuf[(workIdx + 32)] = dcVal;
                workBuf[(workIdx + 40)] = dcVal;
                workBuf[(workIdx + 48)] = dcVal;
                workBuf[(workIdx + 56)] = dcVal;
                coefBlockIdx++;
                qIdx++;
                workIdx++;
                continue;
            }

            /* Even part: reverse the even part of the forward DCT. */
            z2 = slowIntDequantize(block[(coefBlockIdx + 16)], qTbl[(qIdx + 16)]);
            z3 = slowIntDequantize(block[(coefBlockIdx + 48)], qTbl[(qIdx + 48)]);

            z1 = ((z2 + z3) * 4433);
            tmp2 = z1 + (z3 * -15137);
            tmp3 = z1 + (z2 * 6270);

            z2 = slowIntDequantize(block[(coefBlockIdx + 0)], qTbl[(qIdx + 0)]);
            z3 = slowIntDequantize(block[(coefBlockIdx + 32)], qTbl[(qIdx + 32)]);

            tmp0 = (z2 + z3) << 13;
            tmp1 = (z2 - z3) << 13;

            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;

            /* Odd part. */
            tmp0 = slowIntDequantize(block[(coefBlockIdx + 56)], qTbl[(qIdx + 56)]);
            tmp1 = slowIntDequantize(block[(coefBlockIdx + 40)], qTbl[(qIdx + 40)]);
            tmp2 = slowIntDequantize(block[(coefBlockIdx + 24)], qTbl[(qIdx + 24)]);
            tmp3 = slowIntDequantize(block[(coefBlockIdx + 8)], qTbl[(qIdx + 8)]);

            z1 = tmp0 + tmp3;
            z2 = tmp1 + tmp2;
            z3 = tmp0 + tmp2;
            z4 = tmp1 + tmp3;
            z5 = ((z3 + z4) * 9633); /* sqrt(2) * c3 */

            tmp0 = (tmp0 * 2446); /* sqrt(2) * (-c1+c3+c5-c7) */
            tmp1 = (tmp1 * 16819); /* sqrt(2) * ( c1+c3-c5+c7) */
            tmp2 = (tmp2 * 25172); /* sqrt(2) * ( c1+c3+c5-c7) */
            tmp3 = (tmp3 * 12299); /* sqrt(2) * ( c1+c3-c5-c7) */
            z1 = (z1 * -7373); /* sqrt(2) * (c7-c3) */
            z2 = (z2 * -20995); /* sqrt(2) * (-c1-c3) */
            z3 = (z3 * -16069); /* sqrt(2) * (-c3-c5) */
            z4 = (z4 * -3196); /* sqrt(2) * (c5-c3) */

            z3 = (z3 + z5);
            z4 = (z4 + z5);

            tmp0 = tmp0 + (z1 + z3);
            tmp1 = tmp1 + (z2 + z4);
            tmp2 = tmp2 + (z2 + z3);
            tmp3 = tmp3 + (z1 + z4);

            /* Final output stage: inputs are tmp10..tmp13, tmp0..tmp3 */
            workBuf[(workIdx + 0)] = JpegUtils.descale((tmp10 + tmp3), 11);
            workBuf[(workIdx + 56)] = JpegUtils.descale((tmp10 - tmp3), 11);
            workBuf[(workIdx + 8)] = JpegUtils.descale((tmp11 + tmp2), 11);
            workBuf[(workIdx + 48)] = JpegUtils.descale((tmp11 - tmp2), 11);
            workBuf[(workIdx + 16)] = JpegUtils.descale((tmp12 + tmp1), 11);
            workBuf[(workIdx + 40)] = JpegUtils.descale((tmp12 - tmp1), 11);
            workBuf[(workIdx + 24)] = JpegUtils.descale((tmp13 + tmp0), 11);
            workBuf[(workIdx + 32)] = JpegUtils.descale((tmp13 - tmp0), 11);

            /* advance pointers to next column */
            coefBlockIdx++;
            qIdx++;
            workIdx++;
        }

        workIdx = 0;

        /* Pass 2: process rows from work array, store into output array. */
        /* Note that we must descale the results by a factor of 8 == 2**3, */
        /* and also undo the PASS1_BITS scaling. */

        byte[] limit = JpegRangeLimitTableUtil.initJpegRangeLimitTable().getTable();
        // The extra 128 means a descaled result of 0 reads the entry 128 past the table's
        // sample-range offset; the 0x3ff mask below keeps every index between 0 and 1023.
        int limitOffset = JpegRangeLimitTableUtil.initJpegRangeLimitTable().getSampleRangeLimitOffset() + 128;
        /* Limit the range to the interval [0, MaxSampleValue]. */
        /* For the 8 bit precision it's a quick table lookup. */
        for (ctr = 0; ctr < 8; ctr++) {
            // Row ctr of the workspace is written down column ctr of the output, at indices ctr,
            // ctr + 8, up to ctr + 56.
            int currentOutRow = ctr;

            /* Check for all-zero AC coefficients. */
            if ((workBuf[(workIdx + 1)] | workBuf[(workIdx + 2)] | workBuf[(workIdx + 3)] | workBuf[(workIdx + 4)]
                    | workBuf[(workIdx + 5)] | workBuf[(workIdx + 6)] | workBuf[(workIdx + 7)]) == 0) {
                /* AC terms all zero; only descale the DC value. */
                byte dcval = limit[(limitOffset + JpegUtils.descale(workBuf[(workIdx + 0)], 5)) & 0x3ff];

                componentBuffer[(currentOutRow + 0)] = dcval;
                componentBuffer[(currentOutRow + 8)] = dcval;
                componentBuffer[(currentOutRow + 16)] = dcval;
                componentBuffer[(currentOutRow + 24)] = dcval;
                componentBuffer[(currentOutRow + 32)] = dcval;
                componentBuffer[(currentOutRow + 40)] = dcval;
                componentBuffer[(currentOutRow + 48)] = dcval;
                componentBuffer[(currentOutRow + 56)] = dcval;
                workIdx += 8;
                continue;
            }

            /* Even part */
            z2 = workBuf[(workIdx + 2)];
            z3 = workBuf[(workIdx + 6)];

            z1 = (z2 + z3) * 4433;
            tmp2 = z1 + (z3 * -15137);
            tmp3 = z1 + (z2 * 6270);

            tmp0 = (workBuf[(workIdx + 0)] + workBuf[(workIdx + 4)]) << 13;
            tmp1 = (workBuf[(workIdx + 0)] - workBuf[(workIdx + 4)]) << 13;

            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;

            /* Odd part. */
            tmp0 = workBuf[(workIdx + 7)];
            tmp1 = workBuf[(workIdx + 5)];
            tmp2 = workBuf[(workIdx + 3)];
            tmp3 = workBuf[(workIdx + 1)];

            z1 = tmp0 + tmp3;
            z2 = tmp1 + tmp2;
            z3 = tmp0 + tmp2;
            z4 = tmp1 + tmp3;
            z5 = (z3 + z4) * 9633; /* sqrt(2) * c3 */

            tmp0 = (tmp0 * 2446); /* sqrt(2) * (-c1+c3+c5-c7) */
            tmp1 = (tmp1 * 16819); /* sqrt(2) * ( c1+c3-c5+c7) */
            tmp2 = (tmp2 * 25172); /* sqrt(2) * ( c1+c3+c5-c7) */
            tmp3 = (tmp3 * 12299); /* sqrt(2) * ( c1+c3-c5-c7) */
            z1 = (z1 * -7373); /* sqrt(2) * (c7-c3) */
            z2 = (z2 * -20995); /* sqrt(2) * (-c1-c3) */
            z3 = (z3 * -16069); /* sqrt(2) * (-c3-c5) */
            z4 = (z4 * -3196); /* sqrt(2) * (c5-c3) */

            z3 += z5;
            z4 += z5;

            tmp0 += (z1 + z3);
            tmp1 += (z2 + z4);
            tmp2 += (z2 + z3);
            tmp3 += (z1 + z4);

            /* Final output stage: inputs are tmp10..tmp13, tmp0..tmp3 */
            componentBuffer[(currentOutRow + 0)] = limit[(limitOffset + JpegUtils.descale((tmp10 + tmp3), 18)) & 0x3ff];
            componentBuffer[(currentOutRow + 56)] = limit[(limitOffset + JpegUtils.descale((tmp10 - tmp3), 18)) & 0x3ff];
            componentBuffer[(currentOutRow + 8)] = limit[(limitOffset + JpegUtils.descale((tmp11 + tmp2), 18)) & 0x3ff];
            componentBuffer[(currentOutRow + 48)] = limit[(limitOffset + JpegUtils.descale((tmp11 - tmp2), 18)) & 0x3ff];
            componentBuffer[(currentOutRow + 16)] = limit[(limitOffset + JpegUtils.descale((tmp12 + tmp1), 18)) & 0x3ff];
            componentBuffer[(currentOutRow + 40)] = limit[(limitOffset + JpegUtils.descale((tmp12 - tmp1), 18)) & 0x3ff];
            componentBuffer[(currentOutRow + 24)] = limit[(limitOffset + JpegUtils.descale((tmp13 + tmp0), 18)) & 0x3ff];
            componentBuffer[(currentOutRow + 32)] = limit[(limitOffset + JpegUtils.descale((tmp13 - tmp0), 18)) & 0x3ff];

            workIdx += 8;
        }

        return componentBuffer;
    }
}
