/*
 * Decodes the entropy-coded data of progressive JPEG scans one MCU at a time, writing coefficients
 * into the caller's block arrays. initializeScan must run before each scan. It checks the spectral
 * range and grows the per-component arrays. It records the scan's low bit position for every
 * covered coefficient and resets the DC predictors. It then picks one of four decoders from
 * whether the band starts at zero (DC) and whether the high bit position is zero (first pass), and
 * loads the Huffman tables. decodeMcu then dispatches each call to that decoder. All decoders
 * share bitParseState, the EOB run counter and the restart countdown, and return -1 as soon as the
 * bit buffer cannot supply the bits they need.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;

/// <summary>
/// Progressive jpeg entropy decoder
/// </summary>
public class ProgressiveHuffmanDecoder extends JpegEntropyDecoder {
    /**
     * DC Huffman tables indexed by a component's DC selector (0..3); initializeScan fills them
     * only for first DC passes, since DC refinement reads raw bits.
     */
    private final EntropyTable[] dcTables = new EntropyTable[4];
    /// <summary>
    /// The remaining number of blocks in the current end-of-band run
    /// </summary>
    private int eobrun;
    /**
     * Holds one of the MCUDecoder constants, set by initializeScan and switched on by decodeMcu.
     */
    private int mcuDecoder;
    /**
     * AC Huffman table for the current scan; when several MCU blocks are scanned, the one looked
     * up last in initializeScan is kept.
     */
    private EntropyTable acTable;
    /**
     * MCUs left before the next restart marker; every successful decode decrements it, and when it
     * reaches zero with a nonzero restart interval, the next decode call consumes a marker first.
     */
    private int numberRestarts;
    /**
     * Bit reader state shared by all decoders; a fresh instance is created for each scan in
     * initializeScan.
     */
    private JpegEntropyDecoder.HuffmanBitParseState bitParseState = new JpegEntropyDecoder.HuffmanBitParseState();

    /// <summary>
    /// ProgressiveHuffmanDecoder constructor
    /// </summary>
    /// <param name="decoderState">jpeg decoder state.</param>
    public ProgressiveHuffmanDecoder(JpegDecoderState decoderState) {
        super(decoderState);
        // Ten component rows of 64 coefficients, each -1; reinitComponentRelatedData replaces the
        // table when a scan uses a component id above 9.
        int[][] coefs = new int[10][];
        for (int i = 0; i < coefs.length; i++) {
            int[] coefsLine = new int[64];
            for (int j = 0; j < coefsLine.length; j++) {
                coefsLine[j] = -1;
            }

            coefs[i] = coefsLine;
        }

        decoderState.setProgressionCoefs(coefs);
    }

    /**
     * Integer constants naming the four per-MCU decoding strategies, registered with the Enum
     * helper so they can be looked up by name.
     */
    private static final class MCUDecoder extends com.aspose.ms.System.Enum {
        //--- Constants: -----------------------------------------------------------------------------------------------

        public static final int DCFirstDecoder = 0;
        public static final int ACFirstDecoder = 1;
        public static final int DCRefineDecoder = 2;
        public static final int ACRefineDecoder = 3;

        static {
            com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(MCUDecoder.class, Integer.class) {
                {
                    addConstant("DCFirstDecoder", (long) MCUDecoder.DCFirstDecoder);
                    addConstant("ACFirstDecoder", (long) MCUDecoder.ACFirstDecoder);
                    addConstant("DCRefineDecoder", (long) MCUDecoder.DCRefineDecoder);
                    addConstant("ACRefineDecoder", (long) MCUDecoder.ACRefineDecoder);
                }
            });
        }
    }

    /**
     * This decoder is used when spectral selection scan has only AC components.
     *
     * @param mcu MCU to decode.
     */
    public final int decodeFirstAc(short[][] mcu) {
        // Restart markers sit between MCUs, so the check must happen before any bit of this MCU is
        // read.
        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        int result = 0;
        // With eobrun > 0 the block lies inside an end-of-band run: no bits are read, the block is
        // left untouched, and the method returns 0 instead of 1.
        if (eobrun <= 0) {
            byte selectorStart = decoderState.getJpegScan().SpectralSelectorStart;
            byte selectorEnd = decoderState.getJpegScan().SpectralSelectorEnd;
            short[] data = mcu[0];
            // First passes carry only the bits above Al, so every decoded value is shifted left by
            // Al when stored.
            int approxBitPosLow = decoderState.getJpegScan().getApproxBitPosLow();

            int i;
            // i walks zigzag positions from Ss to Se; the selector bytes are signed, so they are
            // masked to 0..255.
            for (i = selectorStart & 0xff; i <= (selectorEnd & 0xff); i++) {
                // decode huffman value
                int s = 0;
                int[] sHolder = {s};
                JpegEntropyDecoder.HuffmanBitParseState[] bitParseStateHolder = {this.bitParseState};
                // decode reads one Huffman symbol; the one-element arrays act as out parameters,
                // and the parse state is copied back into the field afterwards.
                boolean acDecodeFailed = !decode(acTable, sHolder, bitParseStateHolder);
                s = sHolder[0];
                bitParseStateHolder[0].CloneTo(this.bitParseState);
                if (acDecodeFailed) {
                    return -1;
                }

                // extend sign (high 4 bit is R - amount of preceding zeros, LOW 4 BIT is S - the bit Size of the number following the current Huffman code)
                int r = s >> 4;
                s = s & 0xf;
                if (s != 0) {
                    // Skips r zero positions; those coefficients are not written.
                    i += r;

                    bitParseStateHolder[0] = this.bitParseState;
                    boolean valueBitsUnavailable = !checkBitBuffer(s, bitParseStateHolder);
                    bitParseStateHolder[0].CloneTo(this.bitParseState);
                    if (valueBitsUnavailable) {
                        return -1;
                    }

                    bitParseStateHolder[0] = this.bitParseState;
                    r = getBits(s, bitParseStateHolder);
                    bitParseStateHolder[0].CloneTo(this.bitParseState);
                    // huffExtend turns the s raw bits into a signed value; stored with Al=1, a
                    // value of -5 becomes -10.
                    s = huffExtend(r, s);

                    // naturalOrderIndex clamps the position to 63, so a run that pushed i past the
                    // band cannot index outside the 64-entry block.
                    data[naturalOrderIndex(i)] = (short) (s << approxBitPosLow);
                } else {
                    // A symbol with size 0 and run below 15 is an end-of-band code: the run covers
                    // 2^r blocks plus r extra bits. For example, r=2 with extra bits 01 gives
                    // 4+1=5 blocks.
                    if (r != 15) {
                        this.eobrun = 1 << r;

                        if (r != 0) {
                            bitParseStateHolder[0] = this.bitParseState;
                            boolean eobBitsUnavailable = !checkBitBuffer(r, bitParseStateHolder);
                            bitParseStateHolder[0].CloneTo(this.bitParseState);
                            if (eobBitsUnavailable) {
                                return -1;
                            }

                            JpegEntropyDecoder.HuffmanBitParseState[] referenceToBitParseState = {this.bitParseState};
                            r = getBits(r, referenceToBitParseState);
                            referenceToBitParseState[0].CloneTo(this.bitParseState);
                            this.eobrun += r;
                        }

                        // it's -1 because we do decode current block
                        this.eobrun--;

                        break;
                    } // r == 0xF means r *15 zeroes and next nonzero

                    // Run 15 with size 0 skips 16 zeros: 15 here plus the loop increment.
                    i += 15;
                }
            }

            result = 1;
        } else {
            this.eobrun--;
        }

        // Counts this MCU toward the restart interval whether it was decoded or skipped inside a
        // run.
        this.numberRestarts--;
        return result;
    }

    /// <summary>
    /// Decode single MCU using the current decoder.
    /// </summary>
    /// <param name="mcu">MCU to decode</param>
    /// <returns>-1 if there is not enough data, otherwise the result of the selected decoder.</returns>
    @Override
    public int decodeMcu(short[][] mcu) {
        // The default branch only throws if mcuDecoder holds a value outside the four constants.
        switch (mcuDecoder) {
            case MCUDecoder.DCFirstDecoder:
                return decodeFirstDc(mcu);
            case MCUDecoder.ACFirstDecoder:
                return decodeFirstAc(mcu);
            case MCUDecoder.DCRefineDecoder:
                return refineDc(mcu);
            case MCUDecoder.ACRefineDecoder:
                return refineAc(mcu);
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public void initializeScan() {
        // A block has only 64 coefficients (0..63), so a larger band end cannot be decoded.
        if ((decoderState.getJpegScan().SpectralSelectorEnd & 0xff) > 63) {
            throw new com.aspose.ms.System.Exception("Invalid jpeg spectral selection");
        }

        // Must precede the loop below, which indexes both per-component arrays by raw component
        // id.
        reinitComponentRelatedData(decoderState.getJpegScan().Components);

        // With no restart interval the countdown is left alone; the decoders ignore it because
        // they also test getRestartsNumber() != 0.
        if (decoderState.getRestartsNumber() > 0) {
            numberRestarts = decoderState.getRestartsNumber();
        }

        boolean isDcBand = (decoderState.getJpegScan().SpectralSelectorStart & 0xff) == 0;

        for (int i = 0; i < decoderState.getJpegScan().Components.length; i++) {
            int cId = decoderState.getJpegScan().Components[i];
            for (int coef = decoderState.getJpegScan().SpectralSelectorStart & 0xff; coef <= (decoderState.getJpegScan().SpectralSelectorEnd & 0xff); coef++) {
                // Marks each coefficient of this band, for each scanned component, with the scan's
                // Al, overwriting the -1 or any earlier value.
                decoderState.getProgressionCoefs()[cId][coef] = decoderState.getJpegScan().getApproxBitPosLow();
            }

            // reset DC predictor to 0 to be prepared for restart intervals
            lastDC[cId] = 0;
        }

        // select the decoder for the kind of pass: first or refinement, DC or AC band
        if (decoderState.getJpegScan().getApproxBitPosHigh() == 0) {
            // A high bit position of 0 means these coefficients have not been sent before, so this
            // is a first pass.
            this.mcuDecoder = (isDcBand) ? MCUDecoder.DCFirstDecoder : MCUDecoder.ACFirstDecoder;
        } else {
            this.mcuDecoder = (isDcBand) ? MCUDecoder.DCRefineDecoder : MCUDecoder.ACRefineDecoder;
        }

        for (int i = 0; i < decoderState.getJpegScan().getBlocksInMcu(); i++) {
            int cId = decoderState.getJpegScan().getMCUMembership()[i];
            JpegComponentInfo componentInfo = decoderState.getJpegFrame().getComponentInfos()[cId];

            if (isDcBand) {
                if (decoderState.getJpegScan().getApproxBitPosHigh() == 0) {
                    // Only first DC passes need a DC table; DC refinement bits are read raw.
                    this.dcTables[componentInfo.getDCSelector() & 0xff] = decoderState.getEntropyTables().get_Item(componentInfo.getDCSelector() & 0xff);
                }
            } else {
                // AC tables are stored under 0x10 plus the selector, which keeps them apart from
                // DC tables that use the bare selector.
                this.acTable = decoderState.getEntropyTables().get_Item(0x10 | (componentInfo.getACSelector() & 0xff));
            }
        }

        // No EOB run or buffered bits carry over from the previous scan.
        this.eobrun = 0;
        this.bitParseState = new HuffmanBitParseState();
    }

    /// <summary>
    /// Refinement pass for AC coefficient
    /// </summary>
    /// <param name="mcu">MCU to refine.</param>
    /// <returns>-1 if there is not enough data, otherwise 1.</returns>
    // A refinement scan sends data for one band at a time with a single block per MCU.
    // The coefficients are transmitted MSB-first so we need to insert
    // a bit at the appropriate point in each coefficient.
    // output coefficients are MSB-justified, i.e., scaled by 2^Al.
    public final int refineAc(short[][] mcu) {
        // With Al=2, p1 is 4 and m1 is -4; the two values let a bit be added to a coefficient of
        // either sign.
        int p1 = 1 << decoderState.getJpegScan().getApproxBitPosLow();	// 1 in the bit pos being coded
        int	m1 = (-1) << decoderState.getJpegScan().getApproxBitPosLow();	// -1 in the bit pos being coded

        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        int selectorStart = decoderState.getJpegScan().SpectralSelectorStart & 0xff;
        int selectorEnd = decoderState.getJpegScan().SpectralSelectorEnd & 0xff;
        // Marks where symbol decoding stopped, so the EOB tail loop resumes there; it stays at Ss
        // when the block already lies inside a run.
        int indexAccum = selectorStart;
        if (eobrun == 0) {
            int i;
            for (i = selectorStart; i <= selectorEnd; i++) {
                // decode huffman value
                int s = 0;
                int[] sHolder = {s};
                JpegEntropyDecoder.HuffmanBitParseState[] bitParseStateHolder = {this.bitParseState};
                boolean acDecodeFailed = !decode(acTable, sHolder, bitParseStateHolder);
                s = sHolder[0];
                bitParseStateHolder[0].CloneTo(this.bitParseState);
                if (acDecodeFailed) {
                    return -1;
                }

                // extend sign (high 4 bit is R - amount of preceding zeros, LOW 4 BIT is S - the bit Size of the number following the current Huffman code)
                int r = s >> 4;
                s = s & 0xf;
                // Any nonzero size is handled as a newly nonzero coefficient of magnitude p1, with
                // its sign taken from one raw bit.
                if (s != 0) {
                    bitParseStateHolder[0] = this.bitParseState;
                    boolean signBitUnavailable = !checkBitBuffer(1, bitParseStateHolder);
                    bitParseStateHolder[0].CloneTo(this.bitParseState);
                    if (signBitUnavailable) {
                        return -1;
                    }

                    bitParseStateHolder[0] = this.bitParseState;
                    int c = getBits(1, bitParseStateHolder);
                    bitParseStateHolder[0].CloneTo(this.bitParseState);
                    s = (c != 0) ? p1 : m1;
                } else {
                    if (r != 15) {
                        // Unlike the first AC pass, the run is not decremented here; the tail loop
                        // below refines the rest of this block and decrements it there.
                        this.eobrun = 1 << r;
                        if (r != 0) {
                            bitParseStateHolder[0] = this.bitParseState;
                            boolean eobBitsUnavailable = !checkBitBuffer(r, bitParseStateHolder);
                            bitParseStateHolder[0].CloneTo(this.bitParseState);
                            if (eobBitsUnavailable) {
                                return -1;
                            }

                            bitParseStateHolder[0] = this.bitParseState;
                            r = getBits(r, bitParseStateHolder);
                            bitParseStateHolder[0].CloneTo(this.bitParseState);
                            this.eobrun += r;
                        }

                        // Leaves i at the current position so the tail loop starts refining there.
                        break;
                    } // r = 15 for these immediately following bit correction read in
                }

                // Walks forward through the band. Each already nonzero coefficient gets one
                // correction bit. Each zero coefficient uses up one count of r until r drops below
                // zero, which is where the new coefficient goes. With r=2, two zeros are passed
                // and the loop stops on the third.
                do {
                    int blockIdx = JpegOrder.getNaturalOrder()[i];
                    short thiscoef = mcu[0][blockIdx];

                    if (thiscoef != 0) {
                        bitParseStateHolder[0] = this.bitParseState;
                        boolean correctionBitUnavailable = !checkBitBuffer(1, bitParseStateHolder);
                        bitParseStateHolder[0].CloneTo(this.bitParseState);
                        if (correctionBitUnavailable) {
                            return -1;
                        }

                        bitParseStateHolder[0] = this.bitParseState;
                        int c = getBits(1, bitParseStateHolder);
                        bitParseStateHolder[0].CloneTo(this.bitParseState);
                        // The bit is applied only if the p1 bit is still clear, moving the value
                        // away from zero. With Al=2, a coefficient of -8 and a bit of 1 give -8 +
                        // -4 = -12.
                        if (c != 0 && (thiscoef & p1) == 0) // fix a nonzero coef
                        {
                            if (thiscoef >= 0) {
                                mcu[0][blockIdx] += (short) p1;
                            } else {
                                mcu[0][blockIdx] += (short) m1;
                            }
                        }
                    } else {
                        if (--r < 0) {
                            break; /* reached target zero coefficient */
                        }
                    }
                } while (++i <= selectorEnd);

                // After the loop, i is the target zero position, or Se+1 if the band ran out;
                // naturalOrderIndex clamps it to 63.
                if (s != 0) {
                    int pos = naturalOrderIndex(i);
                    mcu[0][pos] = (short) s;
                }
            }

            // Records how far symbol decoding got, which is Se+1 when the band completed without
            // an EOB code.
            indexAccum = i;
        }

        // Covers both a block that was already inside a run and one whose EOB code was just
        // decoded; either way, the remaining nonzero coefficients still get correction bits.
        if (eobrun > 0) {
            // During an EOB run, refine the already nonzero coefficients
            // in the remaining positions of the band.
            for (int i = indexAccum; i <= selectorEnd; i++) {
                int blockIdx = JpegOrder.getNaturalOrder()[i];
                short thiscoef = mcu[0][blockIdx];
                if (thiscoef != 0) {
                    JpegEntropyDecoder.HuffmanBitParseState[] bitParseStateHolder = {this.bitParseState};
                    boolean tailBitUnavailable = !checkBitBuffer(1, bitParseStateHolder);
                    bitParseStateHolder[0].CloneTo(this.bitParseState);
                    if (tailBitUnavailable) {
                        return -1;
                    }

                    bitParseStateHolder[0] = this.bitParseState;
                    int c = getBits(1, bitParseStateHolder);
                    bitParseStateHolder[0].CloneTo(this.bitParseState);
                    if (c != 0 && (thiscoef & p1) == 0) {
                        if (thiscoef >= 0) {
                            mcu[0][blockIdx] += (short) p1;
                        } else {
                            mcu[0][blockIdx] += (short) m1;
                        }
                    }
                }
            }

            // This block has used one entry of the run.
            this.eobrun--;
        }

        this.numberRestarts--;
        return 1;
    }

    /// <summary>
    /// Refinement pass for DC coefficient
    /// </summary>
    /// <param name="mcu">MCU to refine.</param>
    /// <returns>-1 if there is not enough data, otherwise the number of blocks in the MCU.</returns>
    public final int refineDc(short[][] mcu) {
        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        int blocks = decoderState.getJpegScan().getBlocksInMcu();
        int approxBitPosLow = decoderState.getJpegScan().getApproxBitPosLow();

        // DC refinement sends one raw bit per block in the MCU, with no Huffman coding.
        for (int blkn = 0; blkn < blocks; blkn++) {
            JpegEntropyDecoder.HuffmanBitParseState[] bitParseStateHolder = {this.bitParseState};
            boolean dcBitUnavailable = !checkBitBuffer(1, bitParseStateHolder);
            bitParseStateHolder[0].CloneTo(this.bitParseState);
            if (dcBitUnavailable) {
                return -1;
            }

            bitParseStateHolder[0] = this.bitParseState;
            int c = getBits(1, bitParseStateHolder);
            bitParseStateHolder[0].CloneTo(this.bitParseState);
            if (c != 0) {
                // Sets bit Al of the DC coefficient; with Al=0, a stored 6 becomes 7.
                mcu[blkn][0] |= (short) (1 << approxBitPosLow);
            }
        }

        this.numberRestarts--;
        // Returns the block count to match decodeFirstDc.
        return blocks;
    }

    // First DC pass: decodes the DC differences of every block in the MCU and adds them to the predictors.
    private int decodeFirstDc(short[][] mcu) {
        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        int blocks = decoderState.getJpegScan().getBlocksInMcu();
        for (int blkn = 0; blkn < blocks; blkn++) {
            int ci = decoderState.getJpegScan().getMCUMembership()[blkn];

            // decode huffman value
            int s = 0;
            int[] sHolder = {s};
            JpegEntropyDecoder.HuffmanBitParseState[] bitParseStateHolder = {this.bitParseState};
            // The table is chosen by the DC selector of the component that owns this block in the
            // MCU.
            boolean dcDecodeFailed = !decode(dcTables[decoderState.getJpegFrame().getComponentInfos()[ci].getDCSelector() & 0xff], sHolder, bitParseStateHolder);
            s = sHolder[0];
            bitParseStateHolder[0].CloneTo(this.bitParseState);
            if (dcDecodeFailed) {
                return -1;
            }

            // Size 0 means a zero difference, so no value bits follow.
            if (s != 0) {
                bitParseStateHolder[0] = this.bitParseState;
                boolean valueBitsUnavailable = !checkBitBuffer(s, bitParseStateHolder);
                bitParseStateHolder[0].CloneTo(this.bitParseState);
                if (valueBitsUnavailable) {
                    return -1;
                }

                bitParseStateHolder[0] = this.bitParseState;
                int r = getBits(s, bitParseStateHolder);
                bitParseStateHolder[0].CloneTo(this.bitParseState);
                s = huffExtend(r, s);
            }

            // DC is coded as a difference from the previous DC of the same component. A predictor
            // of 10 and a difference of -3 give 7, which is stored as 7<<Al, so 14 when Al=1.
            s += lastDC[ci];
            lastDC[ci] = s;
            mcu[blkn][0] = (short) (s << decoderState.getJpegScan().getApproxBitPosLow());
        }

        this.numberRestarts--;
        return blocks;
    }

    private void processRestart() {
        // Starts the next restart interval before the marker is checked.
        this.numberRestarts = decoderState.getRestartsNumber();

        // Only markers 208..215 are accepted; any other marker aborts with an exception.
        byte marker = RawDataReader.consumeMarker();
        // RST0..RST7 markers
        if ((marker & 0xff) >= 208 && (marker & 0xff) <= 215) {
            // reset DC predictors to 0
            for (int i = 0; i < lastDC.length; i++) {
                lastDC[i] = 0;
            }

            // No end-of-band run carries across a restart boundary.
            this.eobrun = 0;
        } else {
            throw new com.aspose.ms.System.Exception("Invalid jpeg marker");
        }
    }

    // Creates the progression coefficient arrays for the given number of components, all set to -1.
    private void initProgressionCoefs(int maxComponents) {
        // Every entry starts at -1, meaning no scan has covered that coefficient yet; the table is
        // replaced, so values recorded earlier are not kept.
        int[][] progressionCoefs = new int[maxComponents][];
        for (int i = 0; i < maxComponents; i++) {
            progressionCoefs[i] = new int[64];
            for (int j = 0; j < 64; j++) {
                progressionCoefs[i][j] = -1;
            }
        }

        decoderState.setProgressionCoefs(progressionCoefs);
    }

    private void reinitComponentRelatedData(int[] components) {
        // Both arrays are indexed by raw component id, so they need maxId+1 rows; ids {1,2,3} need
        // 4.
        int maxComponentId = getMaxComponentId(components);
        if (decoderState.getProgressionCoefs().length < maxComponentId + 1) {
            initProgressionCoefs(maxComponentId + 1);
        }

        // The predictors are replaced, not copied, so earlier DC values start again at zero.
        if (lastDC.length < maxComponentId + 1) {
            // grow the DC predictors to cover every component id
            lastDC = new int[maxComponentId + 1];
        }
    }

    /**
     * Maps a zigzag index to its row-major position within the block, clamping indexes past 63 to
     * the last entry.
     */
    private static int naturalOrderIndex(int k) {
        return JpegOrder.getNaturalOrder()[Math.min(k, 63)];
    }

    private int getMaxComponentId(int[] components) {
        // Starts at 0, so an empty list or all-negative ids yield 0.
        int maxComponentId = 0;
        for (int cId : components) {
            if (cId > maxComponentId) {
                maxComponentId = cId;
            }
        }

        return maxComponentId;
    }
}
