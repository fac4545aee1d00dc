package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.dct;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;

/**
 * Two-pass integer inverse DCT for one 8x8 block. It dequantizes with per-component tables,
 * transforms the columns into a work buffer, then transforms the rows and range-limits the results
 * into an output plane through a lookup table.
 */
public class Idct {
    /**
     * Limit-table indices are reduced with "& 1023", so any int result, negative ones included,
     * lands in 0..1023 instead of throwing. The table passed to inverse must hold at least 1024
     * entries.
     */
    private static final int RangeMask = 1023;
    /**
     * Same wrap for the 12-bit path: indices fall in 0..16383, so that table needs at least 16384
     * entries.
     */
    private static final int RangeMask12Bit = 16383;

    /**
     * Gets the specifies the bits of precision used of integer arithmetic used in the
     * slow dct algorithms.
     */
    private static final int SlowIntegerConstBits = 13;

    /**
     * Gets the scaled integer constant $0.298631336
     */
    private static final int SlowIntegerFix0298631336 = 2446;

    /**
     * Gets the scaled integer constant $0.390180644
     */
    private static final int SlowIntegerFix0390180644 = 3196;

    /**
     * Gets the scaled integer constant $0.541196100
     */
    private static final int SlowIntegerFix0541196100 = 4433;

    /**
     * Gets the scaled integer constant $0.765366865
     */
    private static final int SlowIntegerFix0765366865 = 6270;

    /**
     * Gets the scaled integer constant $0.899976223
     */
    private static final int SlowIntegerFix0899976223 = 7373;

    /**
     * Gets the scaled integer constant $1.175875602
     */
    private static final int SlowIntegerFix1175875602 = 9633;

    /**
     * Gets the scaled integer constant $1.501321110
     */
    private static final int SlowIntegerFix1501321110 = 12299;

    /**
     * Gets the scaled integer constant $1.847759065
     */
    private static final int SlowIntegerFix1847759065 = 15137;

    /**
     * Gets the scaled integer constant $1.961570560
     */
    private static final int SlowIntegerFix1961570560 = 16069;

    /**
     * Gets the scaled integer constant $2.053119869
     */
    private static final int SlowIntegerFix2053119869 = 16819;

    /**
     * Gets the scaled integer constant $2.562915447
     */
    private static final int SlowIntegerFix2562915447 = 20995;

    /**
     * Gets the scaled integer constant $3.072711026
     */
    private static final int SlowIntegerFix3072711026 = 25172;

    /**
     * Gets the specifies the extra bits of precision for the first pass of the IDCT
     */
    private static final int SlowIntegerPass1Bits = 2;
    /**
     * 18 = 13 constant bits + 2 pass-1 bits + 3 more bits, which divide by 8 (the 8x8
     * normalization). The descale value is half the divisor, so the shift rounds to nearest
     * instead of truncating.
     */
    private static final int NValue1 = 18;
    private static final int NvalueDescale1 = 1 << (NValue1 - 1);
    /**
     * 11 = 13 - 2: pass 1 drops the constant scaling but keeps 2 extra bits of precision in the
     * work buffer.
     */
    private static final int NValue2 = 11;
    private static final int NvalueDescale2 = 1 << (NValue2 - 1);
    /**
     * 5 = 2 pass-1 bits + 3 normalization bits, rounded by 16. The DC-only row paths use the
     * literals 16 and 5, which equal these values.
     */
    private static final int NValue3 = 5;
    private static final int NValueDescale3 = 1 << (NValue3 - 1);
    /**
     * Offsets of rows 2..7 inside a row-major 8x8 block, so base + BlockSizeN walks down one
     * column.
     */
    private static final int BlockSize2 = 16;
    private static final int BlockSize3 = 24;
    private static final int BlockSize4 = 32;
    private static final int BlockSize5 = 40;
    private static final int BlockSize6 = 48;
    private static final int BlockSize7 = 56;
    /**
     * Keyed by component id masked to 0..255; each value holds 64 dequantization multipliers laid
     * out like the coefficient block.
     */
    private final Dictionary<Integer, int[]> dctTables;
    private final JpegDecoderState decoderState;

    /**
     * Builds one table per frame component once, so components added to the frame later get no
     * entry.
     */
    public Idct(JpegDecoderState decoderState) {
        this.decoderState = decoderState;
        this.dctTables = new Dictionary<>();
        for (JpegComponentInfo componentInfo : this.decoderState.getJpegFrame().getComponentInfos()) {
            int[] dctArr = new int[64];
            // The entry is registered before the search, so a component whose selector matches no
            // table keeps an all-zero array and decodes every coefficient to 0.
            this.dctTables.set_Item(componentInfo.getId() & 0xFF, dctArr);


            Dictionary.ValueCollection.Enumerator<Integer, QTable> qTablesEnumerator = this.decoderState.getQTables()
                    .getValues().iterator().Clone();

            while (qTablesEnumerator.hasNext()) {
                QTable table = qTablesEnumerator.next().Clone();

                // Both sides are masked to 0..255 so bytes compare as unsigned values.
                boolean differs = (table.getTableDestination() & 0xFF)
                        != (componentInfo.getQuantizationDestinationSelector() & 0xFF);

                // select the quantization table by the "Tq" value from component info
                if (!differs) {
                    // Only the first matching table is copied, and the table must have at least 64
                    // entries.
                    System.arraycopy(table.Table, 0, dctArr, 0, 64);
                    break;
                }
            }
        }
    }

    /**
     * Writes 8 rows of 8 bytes at (x, y) of a plane whose row stride is width, so x + 7 < width
     * and 8 rows from y must fit. block and buffer need 64 entries, and buffer is overwritten.
     * componentIndex is used directly as the table key, i.e. the masked component id.
     * nullableLimitsIndex is raised by 128 so a zero result selects the mid-scale entry.
     */
    public final void inverse(
            short[] block,
            int componentIndex,
            byte[] components,
            int y,
            int x,
            int width,
            byte[] nullableLimits,
            int nullableLimitsIndex,
            int[] buffer) {
        int blockIndex = 0;
        int bufferIndex = 0;
        int dctIndex = 0;
        // The lookup uses the argument as given; it is not masked here.
        int[] dctTable = this.dctTables.get_Item(componentIndex);

        // In this routine, we'll concentrate on speed rather than ideal accuracy
        // However in order to maintain reasonable accuracy, we'll keep coefficients
        // as scaled integers for as long as possible and only apply the scale at each stage
        // using fast-scaling shifts rather than looked-up (or multiplied) scaled coefficients.

        // Add 128 to allow range-limiting within this method
        nullableLimitsIndex += 128;

        // First pass: process 8 columns, store results in 'buffer'
        int ctr = 8;
        // Pass 1 walks columns: column c uses entries c, c+8, ..., c+56 of block, table and
        // buffer.
        do {
            // check for zero coefficients in AC 1-7 (if all are 0, we can speed up a great deal)
            if ((block[blockIndex + 8] == 0) && (block[blockIndex + BlockSize2] == 0)
                    && (block[blockIndex + BlockSize3] == 0)
                    && (block[blockIndex + BlockSize4] == 0) && (block[blockIndex + BlockSize5] == 0)
                    && (block[blockIndex + BlockSize6] == 0) && (block[blockIndex + BlockSize7] == 0)) {
                // DC only
                int buildDct = block[blockIndex] * dctTable[dctIndex] << SlowIntegerPass1Bits;
                // Must equal what the full path yields for a DC-only column: (dc << 13 + 1024) >>
                // 11 = dc << 2. Example: coefficient 3, quantizer 16 gives 48 << 2 = 192 in all 8
                // rows.
                buffer[bufferIndex] = buildDct;
                buffer[bufferIndex + 8] = buildDct;
                buffer[bufferIndex + BlockSize2] = buildDct;
                buffer[bufferIndex + BlockSize3] = buildDct;
                buffer[bufferIndex + BlockSize4] = buildDct;
                buffer[bufferIndex + BlockSize5] = buildDct;
                buffer[bufferIndex + BlockSize6] = buildDct;
                buffer[bufferIndex + BlockSize7] = buildDct;
                // These increments are required here because continue in a do-while jumps straight
                // to "--ctr > 0", skipping the ones at the bottom. The counter still counts down.
                blockIndex++;
                dctIndex++;
                bufferIndex++;
                continue;
            }

            // Even Part
            int z2 = block[blockIndex + BlockSize2] * dctTable[dctIndex + BlockSize2];
            int z3 = block[blockIndex + BlockSize6] * dctTable[dctIndex + BlockSize6];
            // One shared multiply by 0.541196100 serves both rotated outputs, which saves a
            // multiplication per column.
            int z1 = (z2 + z3) * SlowIntegerFix0541196100;
            int tmp2 = z1 + (z3 * -SlowIntegerFix1847759065);
            int tmp3 = z1 + (z2 * SlowIntegerFix0765366865);

            z2 = block[blockIndex] * dctTable[dctIndex];
            z3 = block[blockIndex + BlockSize4] * dctTable[dctIndex + BlockSize4];
            // Java binds + tighter than <<, so this is (z2 + z3) << 13, matching the 13-bit scale
            // of the rotation terms. Adding parentheses around only z3 << 13 would change the
            // result.
            int tmp0 = z2 + z3 << SlowIntegerConstBits;
            int tmp1 = z2 - z3 << SlowIntegerConstBits;

            // Even-part results pair up: output k and 7 - k are the sum and difference of one even
            // term and one odd term.
            int tmp10 = tmp0 + tmp3;
            int tmp13 = tmp0 - tmp3;
            int tmp11 = tmp1 + tmp2;
            int tmp12 = tmp1 - tmp2;

            // Odd part
            tmp0 = block[blockIndex + BlockSize7] * dctTable[dctIndex + BlockSize7];
            tmp1 = block[blockIndex + BlockSize5] * dctTable[dctIndex + BlockSize5];
            tmp2 = block[blockIndex + BlockSize3] * dctTable[dctIndex + BlockSize3];
            tmp3 = block[blockIndex + 8] * dctTable[dctIndex + 8];
            z1 = tmp0 + tmp3;
            z2 = tmp1 + tmp2;
            z3 = tmp0 + tmp2;
            int z4 = tmp1 + tmp3;
            // z5 is the common factor shared by z3 and z4, applied once before they are combined.
            int z5 = (z3 + z4) * SlowIntegerFix1175875602;
            tmp0 *= SlowIntegerFix0298631336; // sqrt(2) * (-c1+c3+c5-c7)
            tmp1 *= SlowIntegerFix2053119869; // sqrt(2) * ( c1+c3-c5+c7)
            tmp2 *= SlowIntegerFix3072711026; // sqrt(2) * ( c1+c3+c5-c7)
            tmp3 *= SlowIntegerFix1501321110; // sqrt(2) * ( c1+c3-c5-c7)
            z1 *= -SlowIntegerFix0899976223; // sqrt(2) * (c7-c3)
            z2 *= -SlowIntegerFix2562915447; // sqrt(2) * (-c1-c3)
            z3 *= -SlowIntegerFix1961570560; // sqrt(2) * (-c3-c5)
            z4 *= -SlowIntegerFix0390180644; // sqrt(2) * (c5-c3)
            z3 += z5;
            z4 += z5;
            tmp0 += z1 + z3;
            tmp1 += z2 + z4;
            tmp2 += z2 + z3;
            tmp3 += z1 + z4;

            // Final output stage
            buffer[bufferIndex] = tmp10 + tmp3 + NvalueDescale2 >> NValue2;
            // Parsed as (a + b + 1024) >> 11, so the rounding constant is added before the shift.
            buffer[bufferIndex + BlockSize7] = tmp10 - tmp3 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + 8] = tmp11 + tmp2 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize6] = tmp11 - tmp2 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize2] = tmp12 + tmp1 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize5] = tmp12 - tmp1 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize3] = tmp13 + tmp0 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize4] = tmp13 - tmp0 + NvalueDescale2 >> NValue2;

            // advance pointer to next column
            blockIndex++;
            dctIndex++;
            bufferIndex++;
        }
        while (--ctr > 0);

        // Pass 2 reads the buffer row by row: row r is entries 8r..8r+7.
        bufferIndex = 0;

        // Top-left output position in the plane. Each row below adds width.
        int currentOutRow = y * width + x;

        // Pass 2 process 8 rows from work array, store into output array
        ctr = 0;
        do {
            // Rows of zeros can be exploited in the same way as we did with columns
            // However, the column calculation might cause us to miss even more, so let's check...
            if ((buffer[bufferIndex + 1] == 0) && (buffer[bufferIndex + 2] == 0) && (buffer[bufferIndex + 3] == 0)
                    && (buffer[bufferIndex + 4] == 0) && (buffer[bufferIndex + 5] == 0) && (buffer[bufferIndex + 6] == 0)
                    && (buffer[bufferIndex + 7] == 0)) {
                // AC 1-7 terms are 0
                byte val = nullableLimits[(nullableLimitsIndex + ((buffer[bufferIndex] + 16) >> 5)) & RangeMask];

                // Same value the full path would give: ((v << 13) + 2^17) >> 18 = (v + 16) >> 5.
                // Example: 192 becomes 6, which is the 48 from pass 1 divided by 8. The result is
                // centered on zero, and the offset of 128 shifts it into table range.
                components[currentOutRow] = val;
                components[currentOutRow + 1] = val;
                components[currentOutRow + 2] = val;
                components[currentOutRow + 3] = val;
                components[currentOutRow + 4] = val;
                components[currentOutRow + 5] = val;
                components[currentOutRow + 6] = val;
                components[currentOutRow + 7] = val;
            } else {
                // Even Part
                int z2 = buffer[bufferIndex + 2];
                int z3 = buffer[bufferIndex + 6];
                // Same butterfly as pass 1, but the buffer values are already dequantized, so no
                // table multiply is applied.
                int z1 = (z2 + z3) * SlowIntegerFix0541196100;
                int tmp2 = z1 + (z3 * -SlowIntegerFix1847759065);
                int tmp3 = z1 + (z2 * SlowIntegerFix0765366865);
                // Parsed as (a + b) << 13.
                int tmp0 = buffer[bufferIndex] + buffer[bufferIndex + 4] << SlowIntegerConstBits;
                int tmp1 = buffer[bufferIndex] - buffer[bufferIndex + 4] << SlowIntegerConstBits;
                int tmp10 = tmp0 + tmp3;
                int tmp13 = tmp0 - tmp3;
                int tmp11 = tmp1 + tmp2;
                int tmp12 = tmp1 - tmp2;

                // Odd Part
                tmp0 = buffer[bufferIndex + 7];
                tmp1 = buffer[bufferIndex + 5];
                tmp2 = buffer[bufferIndex + 3];
                tmp3 = buffer[bufferIndex + 1];
                z1 = tmp0 + tmp3;
                z2 = tmp1 + tmp2;
                z3 = tmp0 + tmp2;
                int z4 = tmp1 + tmp3;
                int z5 = (z3 + z4) * SlowIntegerFix1175875602;
                tmp0 *= SlowIntegerFix0298631336; // sqrt(2) * (-c1+c3+c5-c7)
                tmp1 *= SlowIntegerFix2053119869; // sqrt(2) * ( c1+c3-c5+c7)
                tmp2 *= SlowIntegerFix3072711026; // sqrt(2) * ( c1+c3+c5-c7)
                tmp3 *= SlowIntegerFix1501321110; // sqrt(2) * ( c1+c3-c5-c7)
                z1 *= -SlowIntegerFix0899976223; // sqrt(2) * (c7-c3)
                z2 *= -SlowIntegerFix2562915447; // sqrt(2) * (-c1-c3)
                z3 *= -SlowIntegerFix1961570560; // sqrt(2) * (-c3-c5)
                z4 *= -SlowIntegerFix0390180644; // sqrt(2) * (c5-c3)
                z3 += z5;
                z4 += z5;
                tmp0 += z1 + z3;
                tmp1 += z2 + z4;
                tmp2 += z2 + z3;
                tmp3 += z1 + z4;

                // Final Output Stage
                components[currentOutRow] =
                        nullableLimits[(nullableLimitsIndex + ((tmp10 + tmp3 + NvalueDescale1) >> NValue1)) & RangeMask];
                // The shift by 18 removes the constant bits, the pass-1 bits and the divide-by-8
                // in one step. The masked index wraps out-of-range results. For example, 128 +
                // (-200) = -72 becomes 952, so the limit table has to hold the clamped output at
                // every index in 0..1023.
                components[currentOutRow + 7] =
                        nullableLimits[(nullableLimitsIndex + ((tmp10 - tmp3 + NvalueDescale1) >> NValue1)) & RangeMask];
                components[currentOutRow + 1] =
                        nullableLimits[(nullableLimitsIndex + ((tmp11 + tmp2 + NvalueDescale1) >> NValue1)) & RangeMask];
                components[currentOutRow + 6] =
                        nullableLimits[(nullableLimitsIndex + ((tmp11 - tmp2 + NvalueDescale1) >> NValue1)) & RangeMask];
                components[currentOutRow + 2] =
                        nullableLimits[(nullableLimitsIndex + ((tmp12 + tmp1 + NvalueDescale1) >> NValue1)) & RangeMask];
                components[currentOutRow + 5] =
                        nullableLimits[(nullableLimitsIndex + ((tmp12 - tmp1 + NvalueDescale1) >> NValue1)) & RangeMask];
                components[currentOutRow + 3] =
                        nullableLimits[(nullableLimitsIndex + ((tmp13 + tmp0 + NvalueDescale1) >> NValue1)) & RangeMask];
                components[currentOutRow + 4] =
                        nullableLimits[(nullableLimitsIndex + ((tmp13 - tmp0 + NvalueDescale1) >> NValue1)) & RangeMask];
            }

            // Next work-buffer row and next output row.
            bufferIndex += 8;
            currentOutRow += width;
        }
        while (++ctr < 8);
    }

    /**
     * Same transform as inverse, but range-limits through a 12-bit table and writes only the top 8
     * bits of each sample. nullableLimitsIndex is raised by 2048, the middle of 0..4095. The other
     * argument rules match inverse.
     */
    public final void inverse12Bit(
            short[] block,
            int componentIndex,
            byte[] components,
            int y,
            int x,
            int width,
            short[] nullableLimits,
            int nullableLimitsIndex,
            int[] buffer) {
        int blockIndex = 0;
        int bufferIndex = 0;
        int dctIndex = 0;
        int[] dctTable = this.dctTables.get_Item(componentIndex);

        // In this routine, we'll concentrate on speed rather than ideal accuracy
        // However in order to maintain reasonable accuracy, we'll keep coefficients
        // as scaled integers for as long as possible and only apply the scale at each stage
        // using fast-scaling shifts rather than looked-up (or multiplied) scaled coefficients.

        // Add 2048 to allow range-limiting within this method
        nullableLimitsIndex += 2048;

        // First pass: process 8 columns, store results in 'buffer'
        int ctr = 8;
        // Identical to pass 1 of inverse, including the DC-only shortcut and the increments before
        // continue.
        do {
            // check for zero coefficients in AC 1-7 (if all are 0, we can speed up a great deal)
            if ((block[blockIndex + 8] == 0) && (block[blockIndex + BlockSize2] == 0)
                    && (block[blockIndex + BlockSize3] == 0)
                    && (block[blockIndex + BlockSize4] == 0) && (block[blockIndex + BlockSize5] == 0)
                    && (block[blockIndex + BlockSize6] == 0) && (block[blockIndex + BlockSize7] == 0)) {
                // DC only
                int buildDct = block[blockIndex] * dctTable[dctIndex] << SlowIntegerPass1Bits;
                buffer[bufferIndex] = buildDct;
                buffer[bufferIndex + 8] = buildDct;
                buffer[bufferIndex + BlockSize2] = buildDct;
                buffer[bufferIndex + BlockSize3] = buildDct;
                buffer[bufferIndex + BlockSize4] = buildDct;
                buffer[bufferIndex + BlockSize5] = buildDct;
                buffer[bufferIndex + BlockSize6] = buildDct;
                buffer[bufferIndex + BlockSize7] = buildDct;
                blockIndex++;
                dctIndex++;
                bufferIndex++;
                continue;
            }

            // Even Part
            int z2 = block[blockIndex + BlockSize2] * dctTable[dctIndex + BlockSize2];
            int z3 = block[blockIndex + BlockSize6] * dctTable[dctIndex + BlockSize6];
            int z1 = (z2 + z3) * SlowIntegerFix0541196100;
            int tmp2 = z1 + (z3 * -SlowIntegerFix1847759065);
            int tmp3 = z1 + (z2 * SlowIntegerFix0765366865);

            z2 = block[blockIndex] * dctTable[dctIndex];
            z3 = block[blockIndex + BlockSize4] * dctTable[dctIndex + BlockSize4];
            int tmp0 = z2 + z3 << SlowIntegerConstBits;
            int tmp1 = z2 - z3 << SlowIntegerConstBits;

            int tmp10 = tmp0 + tmp3;
            int tmp13 = tmp0 - tmp3;
            int tmp11 = tmp1 + tmp2;
            int tmp12 = tmp1 - tmp2;

            // Odd part
            tmp0 = block[blockIndex + BlockSize7] * dctTable[dctIndex + BlockSize7];
            tmp1 = block[blockIndex + BlockSize5] * dctTable[dctIndex + BlockSize5];
            tmp2 = block[blockIndex + BlockSize3] * dctTable[dctIndex + BlockSize3];
            tmp3 = block[blockIndex + 8] * dctTable[dctIndex + 8];
            z1 = tmp0 + tmp3;
            z2 = tmp1 + tmp2;
            z3 = tmp0 + tmp2;
            int z4 = tmp1 + tmp3;
            int z5 = (z3 + z4) * SlowIntegerFix1175875602;
            tmp0 *= SlowIntegerFix0298631336; // sqrt(2) * (-c1+c3+c5-c7)
            tmp1 *= SlowIntegerFix2053119869; // sqrt(2) * ( c1+c3-c5+c7)
            tmp2 *= SlowIntegerFix3072711026; // sqrt(2) * ( c1+c3+c5-c7)
            tmp3 *= SlowIntegerFix1501321110; // sqrt(2) * ( c1+c3-c5-c7)
            z1 *= -SlowIntegerFix0899976223; // sqrt(2) * (c7-c3)
            z2 *= -SlowIntegerFix2562915447; // sqrt(2) * (-c1-c3)
            z3 *= -SlowIntegerFix1961570560; // sqrt(2) * (-c3-c5)
            z4 *= -SlowIntegerFix0390180644; // sqrt(2) * (c5-c3)
            z3 += z5;
            z4 += z5;
            tmp0 += z1 + z3;
            tmp1 += z2 + z4;
            tmp2 += z2 + z3;
            tmp3 += z1 + z4;

            // Final output stage
            buffer[bufferIndex] = tmp10 + tmp3 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize7] = tmp10 - tmp3 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + 8] = tmp11 + tmp2 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize6] = tmp11 - tmp2 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize2] = tmp12 + tmp1 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize5] = tmp12 - tmp1 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize3] = tmp13 + tmp0 + NvalueDescale2 >> NValue2;
            buffer[bufferIndex + BlockSize4] = tmp13 - tmp0 + NvalueDescale2 >> NValue2;

            // advance pointer to next column
            blockIndex++;
            dctIndex++;
            bufferIndex++;
        }
        while (--ctr > 0);

        bufferIndex = 0;

        int currentOutRow = y * width + x;

        // Pass 2 process 8 rows from work array, store into output array
        ctr = 0;
        do {
            // Rows of zeros can be exploited in the same way as we did with columns
            // However, the column calculation might cause us to miss even more, so let's check...
            if ((buffer[bufferIndex + 1] == 0) && (buffer[bufferIndex + 2] == 0) && (buffer[bufferIndex + 3] == 0)
                    && (buffer[bufferIndex + 4] == 0) && (buffer[bufferIndex + 5] == 0) && (buffer[bufferIndex + 6] == 0)
                    && (buffer[bufferIndex + 7] == 0)) {
                // AC 1-7 terms are 0
                short val = nullableLimits[(nullableLimitsIndex + ((buffer[bufferIndex] + 16) >> 5)) & RangeMask12Bit];
                // Keeps the top 8 of the 12 bits. For example, 3000 >> 4 = 187; stored as a Java
                // byte this reads as -69, but the bits are the unsigned sample.
                byte eightBitVal = (byte) (val >> 4);

                components[currentOutRow] = eightBitVal;
                components[currentOutRow + 1] = eightBitVal;
                components[currentOutRow + 2] = eightBitVal;
                components[currentOutRow + 3] = eightBitVal;
                components[currentOutRow + 4] = eightBitVal;
                components[currentOutRow + 5] = eightBitVal;
                components[currentOutRow + 6] = eightBitVal;
                components[currentOutRow + 7] = eightBitVal;
            } else {
                // Even Part
                int z2 = buffer[bufferIndex + 2];
                int z3 = buffer[bufferIndex + 6];
                int z1 = (z2 + z3) * SlowIntegerFix0541196100;
                int tmp2 = z1 + (z3 * -SlowIntegerFix1847759065);
                int tmp3 = z1 + (z2 * SlowIntegerFix0765366865);
                int tmp0 = buffer[bufferIndex] + buffer[bufferIndex + 4] << SlowIntegerConstBits;
                int tmp1 = buffer[bufferIndex] - buffer[bufferIndex + 4] << SlowIntegerConstBits;
                int tmp10 = tmp0 + tmp3;
                int tmp13 = tmp0 - tmp3;
                int tmp11 = tmp1 + tmp2;
                int tmp12 = tmp1 - tmp2;

                // Odd Part
                tmp0 = buffer[bufferIndex + 7];
                tmp1 = buffer[bufferIndex + 5];
                tmp2 = buffer[bufferIndex + 3];
                tmp3 = buffer[bufferIndex + 1];
                z1 = tmp0 + tmp3;
                z2 = tmp1 + tmp2;
                z3 = tmp0 + tmp2;
                int z4 = tmp1 + tmp3;
                int z5 = (z3 + z4) * SlowIntegerFix1175875602;
                tmp0 *= SlowIntegerFix0298631336; // sqrt(2) * (-c1+c3+c5-c7)
                tmp1 *= SlowIntegerFix2053119869; // sqrt(2) * ( c1+c3-c5+c7)
                tmp2 *= SlowIntegerFix3072711026; // sqrt(2) * ( c1+c3+c5-c7)
                tmp3 *= SlowIntegerFix1501321110; // sqrt(2) * ( c1+c3-c5-c7)
                z1 *= -SlowIntegerFix0899976223; // sqrt(2) * (c7-c3)
                z2 *= -SlowIntegerFix2562915447; // sqrt(2) * (-c1-c3)
                z3 *= -SlowIntegerFix1961570560; // sqrt(2) * (-c3-c5)
                z4 *= -SlowIntegerFix0390180644; // sqrt(2) * (c5-c3)
                z3 += z5;
                z4 += z5;
                tmp0 += z1 + z3;
                tmp1 += z2 + z4;
                tmp2 += z2 + z3;
                tmp3 += z1 + z4;

                // Final Output Stage
                int limitIdx = (nullableLimitsIndex + ((tmp10 + tmp3 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                // Indices wrap within 0..16383. For example, 2048 + (-3000) = -952 becomes 15432,
                // so the 12-bit table must hold clamped values across its full range.
                components[currentOutRow] = (byte) (nullableLimits[limitIdx] >> 4);

                limitIdx = (nullableLimitsIndex + ((tmp10 - tmp3 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                components[currentOutRow + 7] = (byte) (nullableLimits[limitIdx] >> 4);

                limitIdx = (nullableLimitsIndex + ((tmp11 + tmp2 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                components[currentOutRow + 1] = (byte) (nullableLimits[limitIdx] >> 4);

                limitIdx = (nullableLimitsIndex + ((tmp11 - tmp2 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                components[currentOutRow + 6] = (byte) (nullableLimits[limitIdx] >> 4);

                limitIdx = (nullableLimitsIndex + ((tmp12 + tmp1 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                components[currentOutRow + 2] = (byte) (nullableLimits[limitIdx] >> 4);

                limitIdx = (nullableLimitsIndex + ((tmp12 - tmp1 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                components[currentOutRow + 5] = (byte) (nullableLimits[limitIdx] >> 4);

                limitIdx = (nullableLimitsIndex + ((tmp13 + tmp0 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                components[currentOutRow + 3] = (byte) (nullableLimits[limitIdx] >> 4);

                limitIdx = (nullableLimitsIndex + ((tmp13 - tmp0 + NvalueDescale1) >> NValue1)) & RangeMask12Bit;
                components[currentOutRow + 4] = (byte) (nullableLimits[limitIdx] >> 4);
            }

            bufferIndex += 8;
            currentOutRow += width;
        }
        while (++ctr < 8);
    }
}
