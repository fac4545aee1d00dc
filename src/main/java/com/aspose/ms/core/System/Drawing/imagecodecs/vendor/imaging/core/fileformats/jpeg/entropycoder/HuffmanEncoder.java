package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.DataBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;

/**
 * Huffman encoder for jpeg image data stream
 */
public class HuffmanEncoder extends JpegEntropyEncoder {
    /**
     * DC predictors indexed by component; must be reset at scan start and after each restart
     * marker, since the decoder resets its own predictors there too.
     */
    private final int[] LastDC = new int[JpegConstants.MaxComponents];
    /**
     * Symbol frequency counts per table selector, 257 entries each; they are allocated lazily and
     * kept across scans that share a selector.
     */
    private final long[][] acCount = new long[JpegConstants.MaxHuffTbls][];
    private final EntropyTable[] acTables = new EntropyTable[JpegConstants.MaxHuffTbls];
    private final long[][] dcCount = new long[JpegConstants.MaxHuffTbls][];
    private final EntropyTable[] dcTables = new EntropyTable[JpegConstants.MaxHuffTbls];
    private int nextRestartNum;
    private int restartsLeft;

    /**
     * Initializes a new instance of the {@link HuffmanEncoder} class.
     *
     * @param encoderState {@link JpegEncoderState} for encoding the image.
     */
    public HuffmanEncoder(JpegEncoderState encoderState) {
        super(encoderState);
    }

    /**
     * Generate huffman tables
     *
     * @return The optimal DC and AC tables for the components of the current scan.
     */
    public EntropyTable[] createHuffmanTables() {
        List<EntropyTable> result = new List<EntropyTable>();
        // A selector shared by several components yields only one table of each class.
        boolean[] didDC = new boolean[JpegConstants.MaxHuffTbls];
        boolean[] didAC = new boolean[JpegConstants.MaxHuffTbls];

        JpegScan jpegScan = this.getEncoderState().getCurrentScan();

        for (int i = 0; i < jpegScan.Components.length; i++) {
            byte dcSelector = this.getEncoderState().getJpegFrame().getComponentInfos()[jpegScan.Components[i]].getDCSelector();
            byte acSelector = this.getEncoderState().getJpegFrame().getComponentInfos()[jpegScan.Components[i]].getACSelector();

            if (!didDC[dcSelector & 0xFF]) {
                EntropyTable table = generateOptimalTable(this.dcCount[dcSelector & 0xFF]);
                // Class 0 marks a DC table and class 1 an AC table, matching the test used when
                // the tables are bound.
                table.setTableClass((byte) 0);
                table.setDestination(dcSelector);
                result.addItem(table);
                didDC[dcSelector & 0xFF] = true;
            }

            if (!didAC[acSelector & 0xFF]) {
                EntropyTable table = generateOptimalTable(this.acCount[acSelector & 0xFF]);
                table.setDestination(acSelector);
                table.setTableClass((byte) 1);
                result.addItem(table);
                didAC[acSelector & 0xFF] = true;
            }
        }

        return result.toArray(new EntropyTable[0]);
    }

    /**
     * Encode MCU
     *
     * @param dataBlocks Blocks of the MCU to encode.
     */
    public void encodeMCU(DataBlock[] dataBlocks) {
        // The marker is written before the first MCU of each new interval, never before the very
        // first MCU, because restartsLeft starts at the full count.
        if ((this.getEncoderState().getRestartsNumber() != 0) &&
                (this.restartsLeft == 0))
            emitRestart(nextRestartNum);

        for (int blkn = 0; blkn < this.getEncoderState().getBlocksInMCU(); blkn++) {
            int ci = this.getEncoderState().getCurrentScan().getMCUMembership()[blkn];
            JpegComponentInfo component = this.getEncoderState().getJpegFrame().getComponentInfos()[ci];

            // Tables are looked up by selector here, unlike the decoder, which indexes them by
            // block position.
            encodeBlock(dataBlocks[blkn].getData(),
                    LastDC[component.getId() & 0xFF],
                    this.dcTables[component.getDCSelector() & 0xFF],
                    this.acTables[component.getACSelector() & 0xFF]);

            // The raw DC value, not the difference, becomes the predictor for the next block of
            // this component.
            LastDC[component.getId() & 0xFF] = dataBlocks[blkn].getData()[0];
        }

        if ((this.getEncoderState().getRestartsNumber() != 0) && (this.restartsLeft == 0)) {
            this.restartsLeft = this.getEncoderState().getRestartsNumber();
            this.nextRestartNum++;
            // Restart marker numbers cycle 0 to 7, e.g. after RST7 comes RST0.
            this.nextRestartNum &= 7;
        }

        if (this.getEncoderState().getRestartsNumber() != 0)
            this.restartsLeft--;
    }

    /**
     * Flush writer before moving to next scan
     */
    public void finishPass() {
        this.getEncoderState().getRawDataWriter().flush();
    }

    /**
     * Entropy gathering
     *
     * @param mcu Blocks of the MCU to gather statistics from.
     */
    public void gatherEntropy(DataBlock[] mcu) {
        // This indexes LastDC by component index, while encodeMCU uses the component id, so the
        // counts match the final encoding only where they coincide.
        for (int blkn = 0; blkn < mcu.length; blkn++) {
            int ci = this.getEncoderState().getCurrentScan().getMCUMembership()[blkn];

            testBlock(mcu[blkn].getData(), LastDC[ci],
                    this.dcCount[this.getEncoderState().getJpegFrame().getComponentInfos()[ci].getDCSelector() & 0xFF],
                    this.acCount[this.getEncoderState().getJpegFrame().getComponentInfos()[ci].getACSelector() & 0xFF]);

            LastDC[ci] = mcu[blkn].getData()[0];
        }
    }

    /**
     * Gathers Huffman symbol statistics for an MCU
     *
     * @param blocks Blocks of the MCU to gather statistics from.
     */
    public void gatherMCUData(DataBlock[] blocks) {
        for (int blkn = 0; blkn < this.getEncoderState().getBlocksInMCU(); blkn++) {
            int cid = this.getEncoderState().getCurrentScan().getMCUMembership()[blkn];
            JpegComponentInfo comp = this.getEncoderState().getJpegFrame().getComponentInfos()[cid];

            testBlock(blocks[blkn].getData(), LastDC[cid], this.dcCount[comp.getDCSelector() & 0xFF], this.acCount[comp.getACSelector() & 0xFF]);
            LastDC[cid] = blocks[blkn].getData()[0];
        }
    }

    /**
     * Initializes Huffman tables for encoding
     */
    public void initialize() {
        for (int i = 0; i < this.getEncoderState().getBlocksInMCU(); i++) {
            int cId = this.getEncoderState().getCurrentScan().getMCUMembership()[i];
            JpegComponentInfo componentInfo = this.getEncoderState().getJpegFrame().getComponentInfos()[cId];

            for (EntropyTable table : this.getEncoderState().getEntropyTables().getValues()) {
                if ((table.getTableClass() & 0xFF) == 1) {
                    if ((table.getDestination() & 0xFF) == (componentInfo.getACSelector() & 0xFF))
                        this.acTables[componentInfo.getACSelector() & 0xFF] = table;
                } else if ((table.getDestination() & 0xFF) == (componentInfo.getDCSelector() & 0xFF))
                    this.dcTables[componentInfo.getDCSelector() & 0xFF] = table;
            }
        }

        // Predictors start at zero for each scan, as the decoder expects.
        Array.clear(LastDC, 0, LastDC.length);

        if (this.getEncoderState().getRestartsNumber() > 0)
            this.restartsLeft = this.getEncoderState().getRestartsNumber();
        this.nextRestartNum = 0;
    }

    /**
     * Initializes Huffman tables generation for encoding
     */
    public void startGatherEntropy() {
        JpegScan scan = this.getEncoderState().getCurrentScan();

        for (int i = 0; i < scan.Components.length; i++) {
            // A count array of 257 entries covers symbols 0 to 255 plus one reserved slot used in
            // table generation.
            if (this.dcCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]].getDCSelector() & 0xFF] == null)
                this.dcCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]].getDCSelector() & 0xFF] = new long[257];

            if (acCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]].getACSelector() & 0xFF] == null)
                acCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]].getACSelector() & 0xFF] = new long[257];

            LastDC[scan.Components[i]] = 0;
        }
    }

    /**
     * Test for Huffman gathering
     *
     * @param block Coefficients of the block.
     * @param dc DC value of the previous block of the component.
     * @param dcCount DC symbol counts to update.
     * @param acCount AC symbol counts to update.
     */
    public void testBlock(short[] block, int dc, long[] dcCount, long[] acCount) {
        // Runs the same symbol logic as encodeBlock but only counts symbols, so the tables built
        // from the counts cover every symbol later emitted.
        int temp;

        // Encode the DC coefficient difference
        temp = block[0] - dc;

        if (temp < 0)
            temp = -temp;  // temp = abs

        // Find the number of bits needed for the magnitude of the coefficient
        int nbits = 0;
        // Bit length of |diff|, e.g. 5 needs 3 bits; a difference of 0 counts under category 0.
        while (temp != 0) {
            nbits++;
            temp >>= 1;
        }

        // Update count for this bit length
        dcCount[nbits]++;

        // Encode the AC coefficients
        int r = 0; // r = run length of zeros

        for (int k = 1; k < JpegConstants.BlockSize2; k++) {
            temp = block[JpegOrder.NaturalOrder[k]];

            if (temp == 0)
                r++;
            else {
                // If run length > 15, must emit special run-length-16 codes (0xF0)
                while (r > 15) {
                    // Runs longer than 15 are split into ZRL symbols of sixteen zeros, e.g. a run
                    // of 20 gives one 0xF0 and then a run of 4.
                    acCount[0xF0]++;
                    r -= 16;
                }

                if (temp < 0)
                    temp = -temp;  // temp = abs

                // Find the number of bits needed for the magnitude of the coefficient
                nbits = 1;

                while ((temp >>= 1) != 0)
                    nbits++;

                // Update count for this bit length
                acCount[(r << 4) + nbits]++;

                // The run resets only after a nonzero coefficient, so a trailing run ends up in
                // the end-of-block count.
                r = 0;
            }
        }

        // If the last coef(s) were zero, emit an end-of-block code
        if (r > 0)
            acCount[0]++;
    }

    /**
     * Emit restart
     *
     * @param restartNumber Number of the restart marker (0-7).
     */
    private void emitRestart(int restartNumber) {
        // Pending bits must be flushed to a byte boundary before the marker byte is written.
        this.getEncoderState().getRawDataWriter().flush();
        this.getEncoderState().getRawDataWriter().emitByte((byte) 0xFF);
        // 208 (0xD0) is the RST0 marker code
        this.getEncoderState().getRawDataWriter().emitByte((byte) (208 + restartNumber));

        // Predictors reset after every restart marker so each interval can be decoded on its own.
        Array.clear(LastDC, 0, LastDC.length);
    }

    /**
     * Encode data block
     *
     * @param block Coefficients of the block.
     * @param lastDC DC value of the previous block of the component.
     * @param dcTable DC table to encode with.
     * @param acTable AC table to encode with.
     */
    private void encodeBlock(short[] block, int lastDC, EntropyTable dcTable, EntropyTable acTable) {
        int temp, temp2;

        // Encode the DC coefficient difference
        temp = block[0] - lastDC;
        // For a negative diff, temp2 becomes diff - 1, whose low bits are the one's complement of
        // |diff|, e.g. -5 writes 010 in 3 bits.
        temp2 = temp;

        if (temp < 0) {
            temp = -temp;		// temp = abs
            temp2--;			// temp2 = one's complement of abs
        }

        // Find the number of bits needed for the magnitude of the coefficient
        int bits = 0;
        while (temp != 0) {
            bits++;
            temp >>= 1;
        }

        // DC differences may need one bit more than AC coefficients, because they span twice the
        // coefficient range.
        if (bits > MaxHuffmanCoefBits + 1)
            throw new com.aspose.ms.System.Exception("Bad DCT coef");

        // Emit the Huffman-coded symbol for the number of bits
        this.getEncoderState().getRawDataWriter().emitBits(dcTable.getEhufco()[bits], dcTable.getEhufsi()[bits]);

        // Emit that number of bits of the value, if positive,
        // or the one's complement of the number of bits if negative
        if (bits != 0)
            this.getEncoderState().getRawDataWriter().emitBits(temp2, bits);

        // Encode the AC coefficients
        int r = 0; // r = run length of zeros

        for (int k = 1; k < JpegConstants.BlockSize2; k++) {
            temp = block[JpegOrder.NaturalOrder[k]];

            if (temp == 0)
                r++;
            else {
                // If run length > 15, must emit special run-length-16 codes (0xF0)
                while (r > 15) {
                    // Each ZRL code stands for sixteen zero coefficients.
                    this.getEncoderState().getRawDataWriter().emitBits(acTable.getEhufco()[0xF0], acTable.getEhufsi()[0xF0]);
                    r -= 16;
                }

                temp2 = temp;
                if (temp < 0) {
                    temp = -temp;		// temp = abs
                    temp2--;			// temp2 = one's complement of abs
                }

                // Find the number of bits needed for the magnitude of the coefficient
                bits = 1;
                while ((temp >>= 1) != 0)
                    bits++;

                if (bits > MaxHuffmanCoefBits)
                    throw new com.aspose.ms.System.Exception("Bad dct coef");

                // Emit Huffman symbol for run length / number of bits
                int i = (r << 4) + bits;
                this.getEncoderState().getRawDataWriter().emitBits(acTable.getEhufco()[i], acTable.getEhufsi()[i]);

                // Emit that number of bits of the value, if positive,
                // or the one's complement of the number of bits if negative
                this.getEncoderState().getRawDataWriter().emitBits(temp2, bits);

                r = 0;
            }
        }

        // End of block is sent only when trailing zeros remain; a block whose last coefficient is
        // nonzero ends without it.
        if (r > 0)
            this.getEncoderState().getRawDataWriter().emitBits(acTable.getEhufco()[0], acTable.getEhufsi()[0]);
    }
}
