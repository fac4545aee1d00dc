package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentOutOfRangeException;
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
 * The progressive Huffman encoder.
 */
public class ProgressiveHuffmanEncoder extends JpegEntropyEncoder {
    private static final int MaxCorrBits = 1000; // Max bits needed for correction

    private final long[][] countPtr = new long[4][];
    private int BE;
    private int EOBRUN;
    private int[] buffer;
    private byte currentTable;
    private int encoderType;
    private boolean entropyGather;
    private int[] lastDC = new int[JpegConstants.MaxComponentsInScan + 1];

    public ProgressiveHuffmanEncoder(JpegEncoderState encoderState)
    {
        super(encoderState);
    }

    private static final class MCUEncoder extends com.aspose.ms.System.Enum
    {
        public static final int DCFirstEncoder = 0;
        public static final int ACFirstEncoder = 1;
        public static final int DCRefineEncoder = 2;
        public static final int ACRefineEncoder = 3;
        static { com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(MCUEncoder.class, Integer.class) { { this.addConstant("DCFirstEncoder", 0L); this.addConstant("ACFirstEncoder", 1L); this.addConstant("DCRefineEncoder", 2L); this.addConstant("ACRefineEncoder", 3L); } }); }
    }

    /**
     * Generates optimal Huffman tables for an encoded image by placing pseudo symbols into
     * the software Huffman tables using data gathered in the counters.
     */
    @Override
    public EntropyTable[] createHuffmanTables() {
        List<EntropyTable> result = new List<EntropyTable>(); // created tables
        // Any pending EOB run must be counted before the tables are built from the counters.
        emitEOBRun();
        boolean[] did = new boolean[JpegConstants.MaxHuffTbls];
        JpegScan scan = getEncoderState().getCurrentScan();
        boolean isDC = (scan.SpectralSelectorStart & 0xff) == 0;
        for (int cI = 0; cI < scan.Components.length; cI++) {
            JpegComponentInfo componentInfo = getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[cI]];
            EntropyTable table = null;
            byte tbl = componentInfo.getACSelector();
            if (!did[tbl & 0xff]) {
                if (isDC) {
                    // DC refinement scans send raw bits only, so no DC table is needed.
                    if (scan.getApproxBitPosHigh() != 0) { // DC refine
                        continue;
                    }

                    tbl = componentInfo.getDCSelector();

                    // for sequential encoding when entry is already defined there is no reason to redefine it
                    if (did[tbl & 0xff]) {
                        continue;
                    }

                    table = generateOptimalTable(countPtr[tbl & 0xff]);

                    table.setTableClass((byte) 0); // DC
                    table.setDestination(tbl);
                } else {
                    table = generateOptimalTable(countPtr[tbl]);

                    table.setTableClass((byte) 1); // AC
                    table.setDestination(tbl);
                }

                result.addItem(table);

                did[tbl & 0xff] = true;
            }
        }

        // Gathering ends here, so later passes write to the stream.
        entropyGather = false;
        return result.toArray(new EntropyTable[0]);
    }

    /**
     * Encodes a single MCU (the DCT coefficients for each block).
     *
     * @param dataBlocks the 64 coefficients x 'BlocksInMcu'
     */
    @Override
    public void encodeMCU(DataBlock[] dataBlocks) {
        switch (encoderType) {
            case MCUEncoder.DCFirstEncoder:
                encodeDC(dataBlocks);
                break;
            case MCUEncoder.ACFirstEncoder:
                encodeAC(dataBlocks);
                break;
            case MCUEncoder.DCRefineEncoder:
                refineDC(dataBlocks);
                break;
            case MCUEncoder.ACRefineEncoder:
                refineAC(dataBlocks);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Finish up at the end of an Huffman-compressed scan.
     */
    @Override
    public void finishPass() {
        // The last EOB run of the scan must be written before the bit writer is flushed.
        emitEOBRun();
        flush();
    }

    /**
     * Gather statistics rather than actually writing to the file.
     *
     * @param mcu Input MCU
     */
    @Override
    public void gatherEntropy(DataBlock[] mcu) {
        // Encoding with entropyGather set only updates symbol counts; nothing is written.
        entropyGather = true;
        encodeMCU(mcu);
    }

    /**
     * Initialize the per-encoding state for a session.
     */
    @Override
    public void initialize() {
        // Resets the DC predictors at the start of each scan.
        lastDC = new int[getEncoderState().getBlocksInMCU()];
        boolean isDC = (getEncoderState().getCurrentScan().SpectralSelectorStart & 0xff) == 0;

        JpegScan scan = getEncoderState().getCurrentScan();
        for (int i = 0; i < scan.Components.length; i++) {
            int cid = scan.Components[i];
            JpegComponentInfo componentInfo = getEncoderState().getJpegFrame().getComponentInfos()[cid];

            byte tbl = isDC ? componentInfo.getDCSelector() : componentInfo.getACSelector();

            if (!isDC) {
                currentTable = tbl;

                if (buffer == null) {
                    buffer = new int[MaxCorrBits];
                }
            }

            // Counters are allocated lazily per table destination and cleared for each scan.
            if (countPtr[tbl & 0xff] == null) {
                countPtr[tbl & 0xff] = new long[257];
            }

            Array.clear(countPtr[tbl & 0xff], 0, 257);
        }

        if (scan.getApproxBitPosHigh() == 0) { // first
            encoderType = isDC ? MCUEncoder.DCFirstEncoder :  MCUEncoder.ACFirstEncoder;
        } else { // refine
            encoderType = isDC ? MCUEncoder.DCRefineEncoder : MCUEncoder.ACRefineEncoder;
        }
    }

    /**
     * Start a compression pass to gather statistics.
     */
    @Override
    public void startGatherEntropy() {
        entropyGather = true;

        boolean isDC = (getEncoderState().getCurrentScan().SpectralSelectorStart & 0xff) == 0;
        JpegScan scan = getEncoderState().getCurrentScan();
        for (int i = 0; i < scan.Components.length; i++) {
            int cid = scan.Components[i];
            JpegComponentInfo componentInfo = getEncoderState().getJpegFrame().getComponentInfos()[cid];

            byte tbl = isDC ? componentInfo.getDCSelector() : componentInfo.getACSelector();
            currentTable = tbl;

            if (countPtr[tbl & 0xff] == null) {
                countPtr[tbl & 0xff] = new long[257];
            }

            Array.clear(countPtr[tbl & 0xff], 0, countPtr[tbl & 0xff].length);
        }

        if (scan.getApproxBitPosHigh() == 0) { // first
            encoderType = isDC ? MCUEncoder.DCFirstEncoder : MCUEncoder.ACFirstEncoder;
        } else { // refine
            encoderType = isDC ? MCUEncoder.DCRefineEncoder : MCUEncoder.ACRefineEncoder;

            if (!isDC) {
                // A fresh correction bit buffer is allocated for each AC refinement scan.
                buffer = new int[MaxCorrBits];
            }
        }
    }

    /**
     * Encode the initial scan of the AC coefficients.
     *
     * @param dataBlocks Input MCU
     */
    public void encodeAC(DataBlock[] dataBlocks) {
        int r = 0;
        for (int k = getEncoderState().getCurrentScan().SpectralSelectorStart & 0xff; k <= (getEncoderState().getCurrentScan().SpectralSelectorEnd & 0xff); k++) {
            int temp = dataBlocks[0].getData()[JpegOrder.NaturalOrder[k]];
            if (temp == 0) {
                r++;
                continue;
            }

            // Absolute value, bitwise complement for negatives, and point shift
            int temp2;
            if (temp < 0) {
                temp = -temp;
                temp >>= getEncoderState().getCurrentScan().getApproxBitPosLow();
                // Negative values send the one's complement of the shifted magnitude; emitBits
                // keeps only the low nBits bits.
                temp2 = ~temp;
            } else {
                temp >>= getEncoderState().getCurrentScan().getApproxBitPosLow();
                temp2 = temp;
            }

            // Coefficients that shift down to zero count as zeros in the run.
            if (temp == 0) {
                r++;
                continue;
            }

            // A nonzero coefficient ends the block, so any pending EOB run from earlier blocks is
            // written before this block's symbols.
            if (EOBRUN > 0) { // Force end if possible
                emitEOBRun();
            }

            // Runs of 16 or more zeros are sent as ZRL symbols (0xF0), since the run field of a
            // symbol holds only 0 to 15.
            while (r > 15) { // If there are 16 0s pending, flush them
                emitSymbol(false, currentTable, 0xf0);
                r -= 16;
            }

            int nBits = 1;
            while ((temp >>= 1) != 0) {
                nBits++;
            }

            if (nBits > MaxHuffmanCoefBits) {
                throw new com.aspose.ms.System.Exception("Bad dct coef");
            }

            // Symbol is run length in the high nibble and magnitude size in the low nibble, e.g.
            // run 3 and size 5 gives 0x35.
            emitSymbol(false, currentTable, (r << 4) + nBits);

            emitBits(temp2, nBits);
            r = 0;
        }

        // r now contains the number of trailing 0's
        if (r > 0) {
            EOBRUN++; // Count the block as an EOB block
            // 0x7fff is the largest run counted before forcing it out; emitEOBRun rejects runs
            // needing more than 14 extra bits, so flushing here keeps the run encodable.
            if (EOBRUN == 0x7fff) {
                emitEOBRun();
            }
        }
    }

    /**
     * Encode the initial scan of the DC coefficient. Successive approximation
     * is used to input the DC coefficient on a lower bit level.
     *
     * @param dataBlocks Input MCU
     */
    public void encodeDC(DataBlock[] dataBlocks) {
        for (int blkn = 0; blkn < getEncoderState().getBlocksInMCU(); blkn++) {
            // The DC value is point-shifted by the low approximation bit before differencing.
            int temp2 = dataBlocks[blkn].getData()[0] >> getEncoderState().getCurrentScan().getApproxBitPosLow();

            // Encode the DC coefficient difference per section G.1.2.1
            int temp = temp2 - lastDC[getEncoderState().getCurrentScan().getMCUMembership()[blkn]];
            // The predictor is tracked per MCU membership entry and holds the shifted value, so
            // differences stay in the scan's scale.
            lastDC[getEncoderState().getCurrentScan().getMCUMembership()[blkn]] = temp2;
            temp2 = temp;
            if (temp < 0) {
                // Absolute value for the size, one's complement for the emitted bits
                temp = -temp;
                // For a negative difference the emitted bits are value minus 1, the one's
                // complement of the magnitude: -5 gives size 3 and bits 010.
                temp2--;
            }

            int nBits = 0;
            while (temp != 0) {
                nBits++;
                temp >>= 1;
            }

            // Check for out-of-range coefficient values.
            // Since we're encoding a difference, the range limit is twice as much.
            if (nBits > MaxHuffmanCoefBits + 1)
            {
                throw new com.aspose.ms.System.Exception("Bad dct coef");
            }

            // Emit the Huffman-coded symbol for the number of bits
            int ci = getEncoderState().getCurrentScan().getMCUMembership()[blkn];
            emitSymbol(true, getEncoderState().getJpegFrame().getComponentInfos()[ci].getDCSelector(), nBits);

            // Emit that number of bits of the value, if positive,
            // or the complement of its magnitude, if negative.
            if (nBits != 0) {
                emitBits(temp2, nBits);
            }
        }
    }

    /**
     * Encode the refinement bits of the AC coefficients.
     *
     * @param dataBlocks Input MCU
     */
    public void refineAC(DataBlock[] dataBlocks) {
        int EOB = 0;
        int[] absvalues = new int[JpegConstants.BlockSize2];
        JpegScan scan = getEncoderState().getCurrentScan();

        // Compute the point-transformed absolute values and find the last newly-nonzero coefficient
        for (int k = scan.SpectralSelectorStart & 0xff; k <= (scan.SpectralSelectorEnd & 0xff); k++) {
            int temp = dataBlocks[0].get_Item(JpegOrder.NaturalOrder[k]);
            if (temp < 0) {
                temp = -temp;
            }

            temp >>= scan.getApproxBitPosLow();
            absvalues[k] = temp;
            // After the point shift a magnitude of exactly 1 means the coefficient becomes nonzero
            // in this scan; EOB keeps the last such position.
            if (temp == 1) {
                EOB = k;
            }
        }

        int r = 0; // run length of zeros
        int BR = 0; // count of buffered correction bits in this block
        // Correction bits for this block are appended after those still held for the pending EOB
        // run, at offset BE, so both can be emitted in order later.
        int bitBufferOffset = BE;
        for (int k = scan.SpectralSelectorStart & 0xff; k <= (scan.SpectralSelectorEnd & 0xff); k++) {
            int temp = absvalues[k];
            if (temp == 0) {
                r++;
                continue;
            }

            // Emit any required ZRLs, but not if they can be folded into EOB
            while (r > 15 && k <= EOB) {
                // The pending EOB run and its correction bits must be written before the ZRL,
                // since they belong to earlier blocks.
                emitEOBRun();
                emitSymbol(false, currentTable, 0xf0);
                r -= 16;
                emitBufferedBits(bitBufferOffset, BR);
                // After emitting, the buffered bits of this block are consumed, so later ones
                // restart at offset 0.
                bitBufferOffset = 0;
                BR = 0;
            }

            // A magnitude above 1 was already nonzero in an earlier scan, so only its next bit is
            // sent, and only after the following symbol.
            if (temp > 1) {
                // Previously nonzero coefficient: buffer its correction bit
                buffer[bitBufferOffset + BR] = (char) (temp & 1);
                BR++;
                continue;
            }

            // Newly nonzero coefficient: emit run length, sign bit and buffered bits
            emitEOBRun();
            emitSymbol(false, currentTable, (r << 4) + 1);

            // Sign bit: 1 for a positive coefficient, 0 for a negative one.
            temp = dataBlocks[0].getData()[JpegOrder.NaturalOrder[k]] < 0 ? 0 : 1;
            emitBits(temp, 1);

            emitBufferedBits(bitBufferOffset, BR);
            bitBufferOffset = 0;
            BR = 0;
            r = 0;
        }

        if (r > 0 || BR > 0) {
            EOBRUN++;
            // The block's buffered bits now belong to the EOB run and are emitted with it.
            BE += BR;
            // Force out the run if the counter or the correction bit buffer might overflow
            if (EOBRUN == 0x7fff || BE > MaxCorrBits - JpegConstants.BlockSize2 + 1) {
                emitEOBRun();
            }
        }
    }

    /**
     * Encode the refinement bits of a DC coefficient.
     *
     * @param dataBlocks Input MCU
     */
    public void refineDC(DataBlock[] dataBlocks) {
        // Emit bits for each block
        for (int blkn = 0; blkn < getEncoderState().getBlocksInMCU(); blkn++) {
            int temp = dataBlocks[blkn].getData()[0];
            // Only the bit at the low approximation position is sent; emitBits with size 1 keeps
            // the low bit.
            emitBits(temp >> getEncoderState().getCurrentScan().getApproxBitPosLow(), 1);
        }
    }

    private void emitBits(int data, int size)
    {
        if (!entropyGather) {
            getEncoderState().getRawDataWriter().emitBits(data, size);
        }
    }

    /**
     * Emit some buffered correction bits.
     *
     * @param start Start index
     * @param nbits Number of bits to output
     */
    private void emitBufferedBits(int start, int nbits) {
        if (entropyGather) {
            return;
        }

        for (int i = 0; i < nbits; i++) {
            emitBits(buffer[start + i], 1);
        }
    }

    /**
     * Finish up a scan.
     */
    private void flush() {
        if (!entropyGather) {
            getEncoderState().getRawDataWriter().flush();
        }
    }

    /**
     * Emit any pending eob run.
     */
    private void emitEOBRun() {
        if (EOBRUN > 0) {
            // Emit the Huffman-coded symbol for the run length
            int temp = EOBRUN;
            int nBits = 0;
            // nBits is the floor of log2 of the run: a run of 1 gives symbol 0x00 with no extra
            // bits, a run of 5 gives 0x20 and the two bits 01.
            while ((temp >>= 1) != 0)
            {
                nBits++;
            }

            if (nBits > 14) {
                throw new com.aspose.ms.System.Exception("Huff missing code");
            }

            emitSymbol(false, currentTable, nBits << 4);
            if (nBits != 0)
            {
                // The leading 1 bit of EOBRUN is implied by the symbol, so only the low nBits bits
                // are written.
                emitBits(EOBRUN, nBits);
            }

            EOBRUN = 0;

            // Emit any buffered correction bits
            emitBufferedBits(0, BE);
            BE = 0;
        }
    }

    private void emitSymbol(boolean isDc, byte tbl, int data) {
        if (entropyGather) {
            // During gathering, symbols are counted per table in a 257-entry array instead of
            // being written.
            countPtr[tbl & 0xff][data] += 1;
        } else {
            if (!isDc) {
                // AC tables are stored after the DC tables
                tbl = (byte) (16 + (tbl & 0xff));
            }

            emitBits(getEncoderState().getEntropyTables().get_Item(tbl).getEhufco()[data],
                getEncoderState().getEntropyTables().get_Item(tbl).getEhufsi()[data]);
        }
    }

    private void finishPassAndFlush() {
        emitEOBRun();
        getEncoderState().getRawDataWriter().flush();
    }

}
