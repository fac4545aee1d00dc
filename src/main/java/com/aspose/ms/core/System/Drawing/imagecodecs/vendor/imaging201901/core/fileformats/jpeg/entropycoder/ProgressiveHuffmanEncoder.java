/*
 * Produces the Huffman-coded bit stream for progressive JPEG scans: DC first, AC first, DC
 * refinement and AC refinement, with one mode picked per scan from the spectral start and the high
 * approximation bit. Each scan is meant to run twice. First, startGatherEntropy and gatherEntropy
 * run the same per-MCU coding with entropyGather set, so emitSymbol only counts symbols into
 * countPtr and no bits reach the writer. Then createHuffmanTables builds optimal tables from those
 * counts and clears the flag. After that, initialize and encodeMcu write real codes through
 * RawDataWriter, and finishPass drains the pending end-of-band run and flushes. EOBRUN, BE and
 * buffer carry state between blocks, so blocks must be fed in scan order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;

public class ProgressiveHuffmanEncoder extends JpegEntropyEncoder {
    /**
     * Capacity of the correction-bit buffer. refineAC forces the pending run out once BE passes
     * MaxCorrBits - 64 + 1, which keeps the bits buffered across a run bounded.
     */
    private static final int MaxCorrBits = 1000;
    /**
     * When true, emitSymbol counts symbols and the bit, buffered-bit and flush helpers write
     * nothing.
     */
    private boolean entropyGather;
    /**
     * One of the MCUEncoder constants, chosen by initialize or startGatherEntropy and used by
     * encodeMcu to dispatch.
     */
    private int encoderType;
    /**
     * Correction bits from AC refinement that wait until the next symbol or end-of-band run is
     * written. Entries from index 0 to BE-1 belong to the pending run.
     */
    private int[] buffer;
    /**
     * Destination of the table used for every AC and end-of-band symbol. It holds the selector of
     * the last component visited in the scan loop.
     */
    private byte currentTable;
    /**
     * Each array has 257 entries, indexed by symbol value, and is allocated the first time its
     * destination is seen.
     */
    private final long[][] countPtr = new long[4][]; // symbol frequency counts per table
    /**
     * Number of consecutive blocks whose band ended in zeros (or, when refining, had only
     * correction bits) that are not yet written as an end-of-band symbol.
     */
    private int EOBRUN;
    /**
     * Count of correction bits buffered for the blocks in the pending EOBRUN.
     */
    private int BE;
    /**
     * Previous point-transformed DC value, indexed by the component number from the scan's MCU
     * membership, so DC values are coded as differences.
     */
    private int[] lastDC = new int[(byte) 0x04 + 1];

    /**
     * Names the four coding modes; each value is one case in encodeMcu.
     */
    private static final class MCUEncoder extends com.aspose.ms.System.Enum {

        /**
         Regular MCU, DC first scan
        */
        public static final int DCFirstEncoder = 0;

        /**
         Regular MCU, AC first scan
        */
        public static final int ACFirstEncoder = 0x01;

        /**
         Regular MCU, DC Successive approximation
        */
        public static final int DCRefineEncoder = 0x02;

        /**
         Regular MCU, AC Successive approximation
        */
        public static final int ACRefineEncoder = 0x03;

        static {
            {
                // Registers the constant names with the enum helper so the integer values map back
                // to names.
                com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(MCUEncoder.class, java.lang.Integer.class) {{
                            addConstant("DCFirstEncoder", 0L);
                            addConstant("ACFirstEncoder", 0x01L);
                            addConstant("DCRefineEncoder", 0x02L);
                            addConstant("ACRefineEncoder", 0x03L);
                        }});
            }
        }
    }

    public ProgressiveHuffmanEncoder(JpegEncoderState encoderState, JpegRawDataWriter rawDataWriter)
    {
        super(encoderState, rawDataWriter);
    }

    /**
     * Writes out any pending end-of-band run while gathering is still on, so it is counted too. It
     * then builds one optimal table per distinct destination from countPtr and switches gathering
     * off for the writing pass.
     */
    @Override
    public EntropyTable[] createHuffmanTables() {
        List<EntropyTable> result = new List<EntropyTable>();
        emitEOBRun();
        boolean[] did = new boolean[4];

        JpegScan scan = getEncoderState().getCurrentScan();
        // A spectral start of 0 marks a DC scan, and a nonzero start marks an AC band.
        boolean isDC = (scan.SpectralSelectorStart & 0xFF) == 0;
        for (int cI = 0; cI < scan.Components.length; cI++) {
            JpegComponentInfo componentInfo = getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[cI]];
            EntropyTable table = null;
            byte tbl = componentInfo.getACSelector();

            if (!did[tbl & 0xFF]) {
                if (isDC) {
                    // DC refinement writes raw bits without symbols, so it has no table to build.
                    if (scan.getApproxBitPosHigh() != 0) {
                        continue;
                    }
                    tbl = componentInfo.getDCSelector();
                    if (did[tbl & 0xFF]) {
                        continue;
                    }
                    table = generateOptimalTable(countPtr[tbl & 0xFF]);
                    // Table class 0 means DC and class 1 means AC.
                    table.setTableClass((byte) 0);
                    table.setDestination(tbl);
                } else {
                    table = generateOptimalTable(countPtr[tbl & 0xFF]);
                    table.setTableClass((byte) 1);
                    table.setDestination(tbl);
                }
                result.addItem(table);
                did[tbl & 0xFF] = true;
            }
        }
        // From here on, encodeMcu writes bits instead of counting.
        entropyGather = false;
        return result.toArray(new EntropyTable[]{});
    }

    /**
     Encodes the MCU
     @param dataBlocks The data blocks.
    */
    @Override
    public void encodeMcu(short[][] dataBlocks) {
        // The mode is fixed per scan by initialize or startGatherEntropy, so one of them must run
        // before any MCU is coded.
        switch (encoderType) {
            case MCUEncoder.DCFirstEncoder:
                encodeDC(dataBlocks);
                break;
            case MCUEncoder.DCRefineEncoder:
                refineDC(dataBlocks);
                break;
            case MCUEncoder.ACFirstEncoder:
                encodeAC(dataBlocks);
                break;
            case MCUEncoder.ACRefineEncoder:
                refineAC(dataBlocks);
                break;
            default:
                throw new  ArgumentOutOfRangeException();
        }
    }

    @Override
    public void finishPass() {
        // The end-of-band run must be written before the flush, or the blocks still counted in it
        // would be lost from the stream.
        emitEOBRun();
        flush();
    }

    @Override
    public void gatherEntropy(short[][] mcu) {
        // Counts symbols with the same coding path used for output, so the tables match exactly
        // what will be written.
        entropyGather = true;
        encodeMcu(mcu);
    }

    @Override
    public void initialize() {
        // Resetting lastDC restarts DC prediction at zero for each scan. The counts are also
        // cleared, and the AC buffer is allocated once and reused.
        lastDC = new int[5];
        boolean isDC = (getEncoderState().getCurrentScan().SpectralSelectorStart & 0xFF) == 0;
        JpegScan scan = getEncoderState().getCurrentScan();
        for (int i = 0; i < scan.Components.length; ++i) {
            int cid = scan.Components[i];
            JpegComponentInfo componentInfo = getEncoderState().getJpegFrame().getComponentInfos()[cid];
            byte tbl = isDC ? componentInfo.getDCSelector() : componentInfo.getACSelector();
            if (!isDC){
                currentTable = tbl;
                if(buffer==null){
                    buffer = new int[MaxCorrBits];
                }
            }

            if (countPtr[tbl & 0xFF] == null) {
                countPtr[tbl & 0xFF] = new long[257];
            }
            Array.clear(countPtr[tbl & 0xFF], 0, 257);
        }

        // An approximation high bit of 0 marks a first scan for its band, and any other value
        // marks a refinement scan.
        if (scan.getApproxBitPosHigh() == 0) {
            encoderType = isDC ? MCUEncoder.DCFirstEncoder : MCUEncoder.ACFirstEncoder;
        } else {
            encoderType = isDC ? MCUEncoder.DCRefineEncoder : MCUEncoder.ACRefineEncoder;
        }
    }

    @Override
    public void startGatherEntropy() {

        // Resets the counts for every table the scan uses and picks the mode, as initialize does.
        entropyGather = true;
        boolean isDC = (getEncoderState().getCurrentScan().SpectralSelectorStart & 0xFF) == 0;
        JpegScan scan = getEncoderState().getCurrentScan();
        for (int i = 0; i < scan.Components.length; i++) {
            int cid = scan.Components[i];
            JpegComponentInfo componentInfo = getEncoderState().getJpegFrame().getComponentInfos()[cid];
            byte tbl = isDC ? componentInfo.getDCSelector() : componentInfo.getACSelector();
            currentTable = tbl;
            if (countPtr[tbl & 0xFF] == null) {
                countPtr[tbl & 0xFF] = new long[257];
            }

            Array.clear(countPtr[tbl & 0xFF], 0, countPtr[tbl & 0xFF].length);
        }

        if (scan.getApproxBitPosHigh() == 0) {
            encoderType = isDC ? MCUEncoder.DCFirstEncoder : MCUEncoder.ACFirstEncoder;
        } else {
            encoderType = isDC ? MCUEncoder.DCRefineEncoder : MCUEncoder.ACRefineEncoder;
            if (!isDC){
                // AC refinement is the only mode that buffers correction bits, so it gets a fresh
                // buffer.
                buffer = new int[MaxCorrBits];
            }
        }

        setStartedGatheringEntropy(true);
    }

    /**
     Encodes the ac.
     @param dataBlocks The data blocks.
    */
    public final void encodeAC(short[][] dataBlocks) {
        // Codes one block's AC band in a first scan; only dataBlocks[0] is read. k walks zigzag
        // positions, and getNaturalOrder maps each one to its index in the block.
        int r = 0; // r = run length of zeros
        int bitsPerSample = getEncoderState().getJpegOptions().getBitsPerChannel() & 0xFF;
        for (int k = getEncoderState().getCurrentScan().SpectralSelectorStart & 0xFF;
                k <= (getEncoderState().getCurrentScan().SpectralSelectorEnd & 0xFF);
                k++) {
            int temp = dataBlocks[0][JpegOrder.getNaturalOrder()[k]];
            if (temp == 0) {

                r++;
            } else {
                int temp2;
                // Example with Al = 1: -5 gives magnitude 2 and temp2 = ~2 = -3, whose low 2 bits
                // are 01. A value of +5 gives 2, whose low 2 bits are 10.
                if (temp < 0) {
                    temp = -temp;
                    // temp is abs value of input
                    // for a negative input, temp2 is the bitwise complement of the shifted abs value
                    temp >>= getEncoderState().getCurrentScan().getApproxBitPosLow(); // apply point transform Al
                    temp2 = ~temp;
                } else {
                    // For positive value we simply shift off the lower bits
                    temp >>= getEncoderState().getCurrentScan().getApproxBitPosLow(); // apply point transform Al
                    temp2 = temp; // temp is absolute value of input
                }

                // A coefficient that the point transform shifts to zero is treated as part of the
                // zero run.
                if (temp == 0) {
                    r++;
                } else {
                    // The pending run belongs to earlier blocks, so it must be written before this
                    // block's first symbol.
                    if (EOBRUN > 0) {
                        emitEOBRun();
                    }

                    // Example: r = 20 writes one 0xF0 (a run of 16) and leaves r = 4.
                    while (r > 15) {
                        // if run length > 15, must emit special run-length-16 codes (0xF0)
                        emitSymbol(false, currentTable, 0xF0);
                        r -= 16;
                    }

                    // Counts the significant bits of the magnitude; for example, 5 gives 3.
                    int nBits = 1; // there must be at least one significant bit
                    while ((temp >>= 1) != 0) {
                        ++nBits;
                    }

                    // we check that the number of bits does not exceed the limit
                    if (bitsPerSample == 8) {
                        if (nBits > MaxHuffmanACCoefBits8) {
                            throw new com.aspose.ms.System.Exception("Bad DCT coef");
                        }
                    } else if (bitsPerSample == 12) {
                        if (nBits > MaxHuffmanACCoefBits12) {
                            throw new com.aspose.ms.System.Exception("Bad DCT coef");
                        }
                    } else {
                        throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                    }

                    // The symbol packs the run in the high nibble and the size in the low nibble;
                    // for example, r = 4 and nBits = 3 gives 0x43.
                    emitSymbol(false, currentTable, (r << 4) + nBits);
                    emitBits(temp2, nBits);

                    r = 0;
                }
            }
        }

        // Trailing zeros add the block to the shared end-of-band run instead of writing a symbol
        // for this block.
        if (r > 0) // If there are trailing zeros -- mark them
        {
            EOBRUN++; // End of band run
            // The run is written before it can reach a length that its code can no longer express.
            if (EOBRUN == 0x7FFF) {
                emitEOBRun(); // force it out to avoid overflow
            }
        }
    }

    public final void encodeDC(short[][] dataBlocks) {
        for (int blkn = 0; blkn < getEncoderState().getBlocksInMCU(); blkn++) {
            // The point transform is an arithmetic shift, so negative DC values round toward
            // negative infinity.
            int temp2 = dataBlocks[blkn][0] >> getEncoderState().getCurrentScan().getApproxBitPosLow();
            // Example: a previous value of 10 and a current value of 7 give a difference of -3.
            // That makes temp = 3 and temp2 = -4, so 2 bits are written with low bits 00.
            int temp = temp2 - lastDC[getEncoderState().getCurrentScan().getMCUMembership()[blkn]];
            lastDC[getEncoderState().getCurrentScan().getMCUMembership()[blkn]] = temp2;
            temp2 = temp;
            if (temp < 0) {
                temp = -temp; // temp is abs value of input
                temp2--;         // For a negative input, want temp2 = bitwise complement of abs(input)
            }
            int nBits = 0;
            while (temp != 0) {
                nBits++;
                temp >>= 1;
            }

            int bitsPerSample = getEncoderState().getJpegOptions().getBitsPerChannel() & 0xFF;
            if (bitsPerSample == 8) {
                if (nBits > MaxHuffmanDCCoefBits8) {
                    throw new com.aspose.ms.System.Exception("Bad DCT coef");
                }
            } else if (bitsPerSample == 12) {
                if (nBits > MaxHuffmanDCCoefBits12) {
                    throw new com.aspose.ms.System.Exception("Bad DCT coef");
                }
            } else {
                throw new  NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
            }

            int ci = getEncoderState().getCurrentScan().getMCUMembership()[blkn];
            // The DC symbol is just the bit count, coded with the component's DC table. When nBits
            // is 0, only the symbol is written.
            emitSymbol(true, getEncoderState().getJpegFrame().getComponentInfos()[ci].getDCSelector(), nBits);

            if (nBits != 0) {
                emitBits(temp2, nBits);
            }
        }
    }

    public final void refineAC(short[][] dataBlocks) {
        int EOB = 0;
        int absValue;
        int[] absvalues = new int[64];
        int temp;                 // temp holds stuff we'll need a few times
        JpegScan scan = getEncoderState().getCurrentScan();
        /* Encode the MCU data block */
        for (int k = scan.SpectralSelectorStart & 0xFF; k <= (scan.SpectralSelectorEnd & 0xFF); k++) {
            temp = dataBlocks[0][JpegOrder.getNaturalOrder()[k]];  // coefficient at zigzag position k

            if (temp < 0) {
                temp = -temp;    // abs of coefficient
            }

            temp >>= scan.getApproxBitPosLow(); // shift point transform Al
            absValue = temp; //  directly copy to shifted absValue
            absvalues[k] = temp;

            if (absValue == 1) {
                EOB = k; // index of the last newly non-zero coefficient
            }
        }

        int r = 0;
        int BR = 0;
        // This block's correction bits are appended after those already buffered for the pending
        // run.
        int bufferPtr = BE;
        for (int k = scan.SpectralSelectorStart & 0xFF; k <= (scan.SpectralSelectorEnd & 0xFF); k++) {
            absValue = absvalues[k];
            if (absValue == 0) {
                r++;
            } else {
                // A run of 16 is written only while a newly nonzero coefficient still follows.
                // Zeros after it are left to the end-of-band run, and buffered bits follow each
                // 0xF0 symbol.
                while (r > 15 && k <= EOB) {
                    emitEOBRun();
                    emitSymbol(false, currentTable, 0xF0);
                    r -= 16;

                    emitBufferedBits(bufferPtr, BR);
                    bufferPtr = 0;
                    BR = 0;
                }

                // Magnitudes above 1 were nonzero in an earlier scan; they add one correction bit
                // and do not break the zero run.
                if (absValue > 1) {
                    // buffer correction bit
                    buffer[bufferPtr + BR] = (char) (absValue & 1); // correction bit
                    BR++;
                } else {
                    // new non-zero coefficient
                    emitEOBRun();
                    // A newly nonzero coefficient always has size 1, so only the run varies in the
                    // symbol.
                    emitSymbol(false, currentTable, (r << 4) + 1);// r = number of preceding zero coeffs
                    // The sign bit is 1 for a positive coefficient and 0 for a negative one.
                    absValue =(dataBlocks[0][JpegOrder.getNaturalOrder()[k]] < 0) ? 0 : 1; // sign bit
                    emitBits(absValue, 1);
                    // Correction bits for already-nonzero coefficients passed since the last
                    // symbol follow the sign bit.
                    emitBufferedBits(bufferPtr, BR);
                    bufferPtr = 0;
                    BR = 0;
                    r = 0;
                }
            }
        }

        // Unsent zeros or correction bits make this block part of the run, and its buffered bits
        // are counted into BE.
        if (r > 0 || BR > 0) // If there are trailing zeros
        {
            EOBRUN++; // End of band run
            BE += BR; // count the buffered correction bits
            if (EOBRUN == 0x7FFF || BE > (MaxCorrBits - 64 + 1)) {
                emitEOBRun(); // force out to avoid overflow
            }
        }
    }

    public final void refineDC(short[][] dataBlocks) {
        for (int blkn = 0; blkn < getEncoderState().getBlocksInMCU(); blkn++) {
            int temp = dataBlocks[blkn][0];
            // emit bit Al of the DC coefficient
            emitBits(temp >> getEncoderState().getCurrentScan().getApproxBitPosLow(), 1);
        }
    }

    private void emitBits(int data, int size) {
        if (!entropyGather) {
            RawDataWriter.emitBits(data, size);
        }
    }

    /**
     * Writes buffer entries start to start+nbits-1 one bit at a time, in the order they were
     * buffered.
     */
    private void emitBufferedBits(int start, int nbits) {
        if (entropyGather) {
            return;
        }
        for (int i = 0; i < nbits; i++) {
            emitBits(buffer[start + i],1);
        }
    }

    private void flush() {
        if (!entropyGather) {
            RawDataWriter.flush();
        }
    }

    /**
     Emit a End Of Block (EOB) run
    */
    private void emitEOBRun() {
        // nBits is the floor of log2 of EOBRUN. For example, a run of 5 gives nBits 2, symbol
        // 0x20, and then EOBRUN written in 2 bits.
        if (EOBRUN > 0) {
            // if there's a pending EOBRUN
            int r = EOBRUN;
            int nBits = 0;

            while ((r >>= 1) != 0) {
                ++nBits;
            }

            // Runs are capped below 0x7FFF, which keeps nBits at 14 or less.
            if (nBits > 14)
            { // should not happen

                throw new com.aspose.ms.System.Exception("Huff missing code");
            }

            emitSymbol(false, currentTable, nBits << 4);
            if (nBits != 0) {
                emitBits(EOBRUN, nBits);
            }
            EOBRUN = 0;

            // The correction bits of the run's blocks go out right after the run symbol, and the
            // buffer restarts at index 0.
            emitBufferedBits(0, BE);
            BE = 0;
        }
    }

    private void emitSymbol(boolean isDc, byte tbl, int data) {
        if (entropyGather) {
            // In gathering mode the table destination indexes the counts directly, for both DC and
            // AC.
            countPtr[tbl & 0xFF][data]++;
        } else {

            if (!isDc) {
                // AC tables are looked up under key 16 plus the destination, and DC tables under
                // the destination alone.
                tbl = (byte) (16 + (tbl & 0xFF));
            }

            // The code and its length come from the table's code and size arrays at the symbol's
            // index.
            emitBits(getEncoderState().getEntropyTables().get_Item(tbl).getEhufco()[data],
                    getEncoderState().getEntropyTables().get_Item(tbl).getEhufsi()[data]);
        }
    }

    private void finishPass_Rename_Namesake() {
        emitEOBRun();
        RawDataWriter.flush();
    }
}
