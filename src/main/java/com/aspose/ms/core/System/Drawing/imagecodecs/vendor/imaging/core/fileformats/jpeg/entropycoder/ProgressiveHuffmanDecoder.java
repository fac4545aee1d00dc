/*
 * Decodes the entropy-coded data of progressive JPEG scans into the coefficient blocks of each
 * MCU. initializeScan must run before the scan's MCUs are decoded: it resets the DC predictors,
 * the EOB run and the bit reader state, records the scan's low approximation bit for every band
 * coefficient, selects the Huffman tables, and picks one of four decoders from whether the band
 * starts at coefficient 0 and whether the high approximation bit is zero. decodeMCU then
 * dispatches each MCU to that decoder. The bit reader state, the EOB run and the restart countdown
 * carry over from one MCU to the next, so MCUs must be decoded in stream order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegMCU;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;

public class ProgressiveHuffmanDecoder extends JpegEntropyDecoder {
    /**
     * Indexed by DC selector; filled by initializeScan only for first DC scans, so a DC scan
     * decodes with the table last loaded for each selector.
     */
    private final EntropyTable[] dcTables;

    /**
     * One AC table for the whole scan; initializeScan leaves the table of the last block in the
     * MCU.
     */
    private EntropyTable acTable;
    /**
     * Number of further blocks that belong to a pending end-of-band run; each MCU in such a run
     * consumes one count instead of reading a symbol.
     */
    private int EOBRUN;
    /**
     * Holds an MCUDecoder constant; its default 0 routes to first DC decoding until initializeScan
     * picks another.
     */
    private int mcuDecoder;

    public ProgressiveHuffmanDecoder(JpegDecoderState decoderState) {
        super(decoderState);
        // Constructing the decoder installs a new progression table in the shared decoder state.
        this.dcTables = new EntropyTable[JpegConstants.MaxHuffTbls];
        this.initProgressionCoefs(JpegConstants.MaxComponents);
    }

    public boolean decodeFirstAC(JpegMCU mcu) {
        // restart occurred, we shall reset EOB run count
        if (this.decoderState.getRestartsNumber() != 0 && this.numberRestarts == 0) {
            this.processRestart();
        }

        // When insufficientData is set, the MCU is skipped but still counted toward the restart
        // interval below.
        if (!this.insufficientData) {
            if (this.EOBRUN > 0) // check for end-of-band run
            {
                this.EOBRUN--;
            } else {
                // The band limits are unsigned bytes, hence the 0xff mask.
                int i = this.decoderState.getJpegScan().SpectralSelectorStart & 0xff;

                for (; i <= (this.decoderState.getJpegScan().SpectralSelectorEnd & 0xff); i++) {
                    int s = 0;
                    boolean[] cloned = new boolean[1];
                    {
                        // The bit reader state goes in through a one-element array, and whatever
                        // the callee leaves there is copied back into the field, so the field
                        // object always holds the current position; a false result ends the MCU
                        // with false.
                        int[] sRef = new int[] { s };
                        HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                        cloned[0] = !this.decode(this.acTable, sRef, bitStateRef);
                        s = sRef[0];
                        bitStateRef[0].CloneTo(this.bitParseState);
                    }
                    if (cloned[0]) {
                        return false;
                    }

                    // The symbol packs a zero run in its high nibble and a bit count in its low
                    // nibble: 0x35 skips 3 zeros and then reads 5 bits.
                    int r = s >> 4;
                    s &= 15;
                    if (s != 0) {
                        // Skipped positions are not written, so they keep whatever the block
                        // already holds.
                        i += r;
                        {
                            HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                            cloned[0] = !this.checkBitBuffer(s, bitStateRef);
                            bitStateRef[0].CloneTo(this.bitParseState);
                        }
                        if (cloned[0]) {
                            return false;
                        }

                        {
                            HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                            r = this.getBits(s, bitStateRef);
                            bitStateRef[0].CloneTo(this.bitParseState);
                        }
                        // huffExtend combines the s raw bits with size s into the coefficient
                        // value.
                        s = this.huffExtend(r, s);

                        // An index past the band end or past the 64-entry order table stops the
                        // block without storing the value.
                        if (i > (this.decoderState.getJpegScan().SpectralSelectorEnd & 0xff)
                            || i >= JpegOrder.NaturalOrder.length) {
                            break;
                        }

                        // Scale and output coefficient in natural (dezigzagged) order
                        mcu.getBlocks()[0].getData()[JpegOrder.NaturalOrder[i]] =
                            (short)(s << this.decoderState.getJpegScan().getApproxBitPosLow());
                    } else {
                        if (r == 15) // ZRL
                        {
                            i += 15; // skip 15 zeros in band
                        } else {
                            this.EOBRUN = 1 << r; // EOBRUN, run length is 2^r + appended bits
                            if (r != 0) {
                                {
                                    HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                                    cloned[0] = !this.checkBitBuffer(r, bitStateRef);
                                    bitStateRef[0].CloneTo(this.bitParseState);
                                }
                                if (cloned[0]) {
                                    return false;
                                }

                                {
                                    HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                                    r = this.getBits(r, bitStateRef);
                                    bitStateRef[0].CloneTo(this.bitParseState);
                                }
                                // With r = 2 and extra bits 01 the run is 4 + 1 = 5 blocks; after
                                // counting this block, 4 remain.
                                this.EOBRUN += r;
                            }
                            // the current block counts as part of the run
                            this.EOBRUN--;

                            break;
                        }
                    }
                }
            }
        }

        // Counts down the MCUs left in the restart interval; at zero the next MCU triggers
        // processRestart.
        this.numberRestarts--;
        return true;
    }

    @Override
    public boolean decodeMCU(JpegMCU mcu) {
        // Only the first block of the MCU is touched by the AC decoders, while the DC decoders
        // walk every block in the MCU.
        switch (this.mcuDecoder) {
            case MCUDecoder.DCFirstDecoder:
                return this.decodeFirstDC(mcu);
            case MCUDecoder.ACFirstDecoder:
                return this.decodeFirstAC(mcu);
            case MCUDecoder.DCRefineDecoder:
                return this.refineDC(mcu);

            case MCUDecoder.ACRefineDecoder:
                return this.refineAC(mcu);
            default:
                // Reached only if mcuDecoder holds a value outside the four constants.
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public void initializeScan() {
        // Must run first so that the progression table and lastDC can be indexed by every
        // component id in the scan.
        this.reinitComponentRelatedData(this.decoderState.getJpegScan().Components);
        if (this.decoderState.getRestartsNumber() > 0) {
            this.numberRestarts = this.decoderState.getRestartsNumber();
        }

        // A band starting at coefficient 0 is a DC band; any other start is an AC band.
        boolean isDCBand = (this.decoderState.getJpegScan().SpectralSelectorStart & 0xff) == 0;

        for (int i = 0; i < this.decoderState.getJpegScan().Components.length; i++) {
            int cId = this.decoderState.getJpegScan().Components[i];
            for (int coef = this.decoderState.getJpegScan().SpectralSelectorStart & 0xff; coef <=
                              (this.decoderState.getJpegScan().SpectralSelectorEnd & 0xff); coef++) {
                // Records, for each coefficient in this scan's band, the low approximation bit it
                // has now been decoded to.
                this.decoderState.getProgressionCoefs()[cId][coef] =
                    this.decoderState.getJpegScan().getApproxBitPosLow();
            }

            // Resets the DC predictor of each component in the scan, so differences start from
            // zero.
            this.lastDC[cId] = 0;
        }

        // A zero high approximation bit marks the first scan of a band; otherwise the scan refines
        // bits already decoded.
        if (this.decoderState.getJpegScan().getApproxBitPosHigh() == 0) {
            this.mcuDecoder = isDCBand ? MCUDecoder.DCFirstDecoder : MCUDecoder.ACFirstDecoder;
        } else {
            this.mcuDecoder = isDCBand ? MCUDecoder.DCRefineDecoder : MCUDecoder.ACRefineDecoder;
        }

        for (int i = 0; i < this.decoderState.getJpegScan().getBlocksInMcu(); i++) {
            int cId = this.decoderState.getJpegScan().getMCUMembership()[i];
            JpegComponentInfo componentInfo = this.decoderState.getJpegFrame().getComponentInfos()[cId];

            if (isDCBand) {
                if (this.decoderState.getJpegScan().getApproxBitPosHigh() == 0) {
                    // DC refinement sends raw bits only, so tables are loaded only for first DC
                    // scans.
                    this.dcTables[componentInfo.getDCSelector() & 0xff] =
                        this.decoderState.getEntropyTables().get_Item(componentInfo.getDCSelector() & 0xff);
                }
            } else {
                // AC tables sit at 0x10 plus the selector in the entropy table collection, after
                // the DC tables.
                this.acTable = this.decoderState.getEntropyTables()
                    .get_Item(0x10 | (componentInfo.getACSelector() & 0xff));
            }
        }

        // EOB runs never continue from a previous scan.
        this.EOBRUN = 0;

        // A fresh reader state drops any bits buffered from the previous scan.
        this.bitParseState = new HuffmanBitParseState();
        this.numberRestarts = this.decoderState.getRestartsNumber();
        this.insufficientData = false;

        // Restarts the static reader's expected restart marker number for the new scan.
        RawDataReader.resetNextRestartNum();
    }

    /**
     * Decodes block values in progressive mode. Refines bits of previously non-zero AC coefficients.
     * 
     * @param mcu
     *            The MCU whose coefficients are refined.
     * 
     */
    public boolean refineAC(JpegMCU mcu) {
        // With a low approximation bit of 2, p1 is 4 and m1 is -4; they are the new bit's value
        // for positive and negative coefficients.
        int p1 = 1 << this.decoderState.getJpegScan().getApproxBitPosLow();
        int m1 = (-1) << this.decoderState.getJpegScan().getApproxBitPosLow();

        // restart occurred, we shall reset EOB run count
        if (this.decoderState.getRestartsNumber() != 0 && this.numberRestarts == 0) {
            this.processRestart();
        }

        if (!this.insufficientData) {
            int i = this.decoderState.getJpegScan().SpectralSelectorStart & 0xff;
            // A pending EOB run skips symbol decoding; the block only receives correction bits in
            // the run loop below.
            if (this.EOBRUN == 0) {
                for (; i <= (this.decoderState.getJpegScan().SpectralSelectorEnd & 0xff); i++) {
                    int s = 0;
                    boolean[] cloned = new boolean[1];
                    {
                        int[] sRef = new int[] { s };
                        HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                        cloned[0] = !this.decode(this.acTable, sRef, bitStateRef);
                        s = sRef[0];
                        bitStateRef[0].CloneTo(this.bitParseState);
                    }
                    if (cloned[0]) {
                        return false;
                    }

                    // Here the low nibble is 0 or 1: 1 means a new coefficient of magnitude 1 at
                    // this bit, and 0 with r = 15 means a run of 16 zeros.
                    int r = s >> 4;
                    s &= 15;

                    if (s != 0) {
                        {
                            HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                            cloned[0] = !this.checkBitBuffer(1, bitStateRef);
                            bitStateRef[0].CloneTo(this.bitParseState);
                        }
                        if (cloned[0]) {
                            return false;
                        }

                        {
                            HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                            int c = this.getBits(1, bitStateRef);
                            bitStateRef[0].CloneTo(this.bitParseState);
                            // One sign bit follows: 1 gives p1 and 0 gives m1.
                            s = c != 0 ? p1 : m1;
                        }
                    } else {
                        if (r != 15) {
                            // Any other zero-size symbol starts an EOB run; i keeps its value so
                            // the run loop below refines the rest of this block.
                            this.EOBRUN = 1 << r;

                            if (r != 0) {
                                {
                                    HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                                    cloned[0] = !this.checkBitBuffer(r, bitStateRef);
                                    bitStateRef[0].CloneTo(this.bitParseState);
                                }
                                if (cloned[0]) {
                                    return false;
                                }

                                {
                                    HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                                    r = this.getBits(r, bitStateRef);
                                    bitStateRef[0].CloneTo(this.bitParseState);
                                }
                                this.EOBRUN += r;
                            }

                            // The current block is counted as part of the run when the run loop
                            // below decrements EOBRUN.
                            break;
                        }
                    }

                    short thiscoef;
                    // Walks forward from i; every nonzero coefficient passed takes one correction
                    // bit, and zeros count down the run r.
                    do {
                        int blockIdx = JpegOrder.NaturalOrder[i];

                        thiscoef = mcu.getBlocks()[0].getData()[blockIdx];

                        if (thiscoef != 0) {
                            int c;

                            {
                                HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                                cloned[0] = !this.checkBitBuffer(1, bitStateRef);
                                bitStateRef[0].CloneTo(this.bitParseState);
                            }
                            if (cloned[0]) {
                                return false;
                            }

                            {
                                HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                                c = this.getBits(1, bitStateRef);
                                bitStateRef[0].CloneTo(this.bitParseState);
                            }

                            // A set bit raises the magnitude by p1 in the sign's direction, unless
                            // that bit is already set.
                            if (c != 0 && (thiscoef & p1) == 0) {
                                if (thiscoef >= 0) {
                                    mcu.getBlocks()[0].getData()[blockIdx] += (short)p1;
                                } else {
                                    mcu.getBlocks()[0].getData()[blockIdx] += (short)m1;
                                }
                            }
                        } else if (--r < 0) {
                            break; // reached target zero coefficient
                        }
                    }
                    while (++i <= (this.decoderState.getJpegScan().SpectralSelectorEnd & 0xff));

                    // i now points at the zero that receives the new coefficient; with r = 2 that
                    // is the third zero met.
                    if (s != 0 && i <= (this.decoderState.getJpegScan().SpectralSelectorEnd & 0xff)
                        && i < JpegOrder.NaturalOrder.length) {
                        int pos = JpegOrder.NaturalOrder[i];
                        mcu.getBlocks()[0].set_Item(pos, (short)s);
                    }
                }
            }

            // Reached either from an EOB run pending when the MCU started, beginning at the band
            // start, or from a run that started inside this block.
            if (this.EOBRUN > 0) {
                for (; i <= (this.decoderState.getJpegScan().SpectralSelectorEnd & 0xff); i++) {
                    int blockIdx = JpegOrder.NaturalOrder[i];

                    short thiscoef = mcu.getBlocks()[0].getData()[blockIdx];

                    if (thiscoef != 0) {
                        int c;
                        boolean[] cloned = new boolean[1];
                        {
                            HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                            cloned[0] = !this.checkBitBuffer(1, bitStateRef);
                            bitStateRef[0].CloneTo(this.bitParseState);
                        }
                        if (cloned[0]) {
                            return false;
                        }
                        {
                            HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                            c = this.getBits(1, bitStateRef);
                            bitStateRef[0].CloneTo(this.bitParseState);
                        }
                        if (c != 0 && (thiscoef & p1) == 0) {
                            if (thiscoef >= 0) {
                                mcu.getBlocks()[0].getData()[blockIdx] += (short)p1;
                            } else {
                                mcu.getBlocks()[0].getData()[blockIdx] += (short)m1;
                            }
                        }
                    }
                }

                // This block used one count of the run.
                this.EOBRUN--;
            }
        }

        // Counted even when nothing was decoded because data ran out.
        this.numberRestarts--;

        return true;
    }

    public boolean refineDC(JpegMCU mcu) {
        // restart occurred, we shall reset EOB run count
        if (this.decoderState.getRestartsNumber() != 0 && this.numberRestarts == 0) {
            this.processRestart();
        }

        // Every block of the MCU takes one raw bit, read without any Huffman symbol and without
        // checking insufficientData.
        for (int blkn = 0; blkn < this.decoderState.getJpegScan().getBlocksInMcu(); blkn++) {
            boolean cloned = false;
            {
                HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                cloned = !this.checkBitBuffer(1, bitStateRef);
                bitStateRef[0].CloneTo(this.bitParseState);
            }
            if (cloned) {
                return false;
            }

            int c;
            {
                HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                c = this.getBits(1, bitStateRef);
                bitStateRef[0].CloneTo(this.bitParseState);
            }
            // With a low approximation bit of 0 a set bit ORs 1 into the DC value; bits already
            // present are kept.
            if (c != 0) {
                mcu.getBlocks()[blkn].getData()[0] |=
                    (short)(1 << this.decoderState.getJpegScan().getApproxBitPosLow());
            }
        }

        this.numberRestarts--;
        return true;
    }

    /**
     * Decodes the DC differences of every block in the MCU, keeping one predictor per component.
     */
    private boolean decodeFirstDC(JpegMCU mcu) {
        if (this.decoderState.getRestartsNumber() != 0 && this.numberRestarts == 0) {
            this.processRestart();
        }

        if (!this.insufficientData) {
            for (int blkn = 0; blkn < this.decoderState.getJpegScan().getBlocksInMcu(); blkn++) {
                // MCU membership maps a block to its component, which selects both the DC table
                // and the predictor.
                int ci = this.decoderState.getJpegScan().getMCUMembership()[blkn];
                int s = 0;
                boolean[] cloned = new boolean[1];
                {
                    int[] sRef = new int[] { s };
                    HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                    // The table comes from the component's DC selector, loaded in initializeScan.
                    cloned[0] = !this.decode(
                        this.dcTables[this.decoderState.getJpegFrame().getComponentInfos()[ci].getDCSelector() & 0xff],
                        sRef, bitStateRef);
                    s = sRef[0];
                    bitStateRef[0].CloneTo(this.bitParseState);
                }
                if (cloned[0]) {
                    return false;
                }

                // A size of 0 means a difference of 0, so the value repeats the predictor.
                if (s != 0) {
                    {
                        HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                        cloned[0] = !this.checkBitBuffer(s, bitStateRef);
                        bitStateRef[0].CloneTo(this.bitParseState);
                    }
                    if (cloned[0]) {
                        return false;
                    }

                    int r;
                    {
                        HuffmanBitParseState[] bitStateRef = new HuffmanBitParseState[] { this.bitParseState };
                        r = this.getBits(s, bitStateRef);
                        bitStateRef[0].CloneTo(this.bitParseState);
                    }
                    s = this.huffExtend(r, s);
                }

                // The difference is added to the previous DC of this component: predictor 10 and
                // difference -3 give 7.
                s += this.lastDC[ci];

                // The predictor keeps the value before the point shift, so the next difference
                // stays in the scan's scale.
                this.lastDC[ci] = s;

                // Continuing the example with a low approximation bit of 1, the block's DC becomes
                // 14.
                mcu.getBlocks()[blkn].getData()[0] =
                    (short)(s << this.decoderState.getJpegScan().getApproxBitPosLow());
            }
        }

        // Every MCU, decoded or skipped for lack of data, advances the restart countdown.
        this.numberRestarts--;

        return true;
    }

    @Override
    protected void processRestart() {
        super.processRestart();

        // An EOB run never spans a restart marker, so the count is dropped here.
        this.EOBRUN = 0;
    }

    /**
     * Builds a table of BlockSize2 entries per component, each -1, marking coefficients that no
     * scan has set yet.
     */
    private void initProgressionCoefs(int maxComponents) {
        int[][] progressionCoefs = new int[maxComponents][];
        for (int i = 0; i < maxComponents; i++) {
            progressionCoefs[i] = new int[JpegConstants.BlockSize2];
            for (int j = 0; j < JpegConstants.BlockSize2; j++) {
                progressionCoefs[i][j] = -1;
            }
        }

        // Replaces the table in the shared decoder state; values recorded by earlier scans are not
        // carried over.
        this.decoderState.setProgressionCoefs(progressionCoefs);
    }

    private void reinitComponentRelatedData(int[] components) {
        int maxComponentId = this.getMaxComponentId(components);
        // Component ids index the arrays directly, so ids {1, 2, 3} need length 4.
        if (this.decoderState.getProgressionCoefs().length < maxComponentId + 1) {
            this.initProgressionCoefs(maxComponentId + 1);
        }

        // A replaced lastDC starts with every predictor at zero.
        if (this.lastDC.length < maxComponentId + 1) {
            this.lastDC = new int[maxComponentId + 1];
        }
    }

    /**
     * Returns 0 for an empty list or when no id exceeds 0.
     */
    private int getMaxComponentId(int[] components) {
        int maxComponentId = 0;
        for (int cId : components) {
            if (cId > maxComponentId) {
                maxComponentId = cId;
            }
        }

        return maxComponentId;
    }

    /**
     * The values must match the case labels in decodeMCU; the static block registers the names
     * with the Enum framework.
     */
    private static final class MCUDecoder extends com.aspose.ms.System.Enum {
        public static final int DCFirstDecoder = 0;

        public static final int ACFirstDecoder = 1;

        public static final int DCRefineDecoder = 2;

        public static final int ACRefineDecoder = 3;

        static { com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(MCUDecoder.class, Integer.class) {
            {
                addConstant("DCFirstDecoder", 0L);
                addConstant("ACFirstDecoder", 1L);
                addConstant("DCRefineDecoder", 2L);
                addConstant("ACRefineDecoder", 3L);
            }
        }); }

    }
}
