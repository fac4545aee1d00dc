/*
 * Decodes the entropy-coded data of progressive JPEG scans into coefficient blocks. For each scan,
 * initializeScan must run before decodeMcu: it sizes the per-component arrays and records the
 * scan's low approximation bit for each covered coefficient. It also loads the Huffman tables and
 * picks one of four decoders (first DC, first AC, DC refinement, AC refinement), chosen from the
 * spectral start and the high approximation bit. decodeMcu then sends every MCU to that decoder.
 * The decoders share the bit-buffer state, the end-of-band run, the DC predictions and a restart
 * countdown; a failed read returns -1.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.JpegEntropyDecoder;

/// <summary>
/// Huffman decoder for progressive jpeg
/// </summary>
public class MsProgressiveHuffmanDecoder extends JpegEntropyDecoder {
    /**
     * Integer codes stored in mcuDecoder, registered with the Enum helper so each value has a
     * name.
     */
    private static final class MCUDecoder extends com.aspose.ms.System.Enum {
        public static final int DCFirstDecoder = 0;
        public static final int ACFirstDecoder = 1;
        public static final int DCRefineDecoder = 2;
        public static final int ACRefineDecoder = 3;

        static {
            com.aspose.ms.System.Enum.register(new SimpleEnum(MCUDecoder.class, Integer.class) {{
                addConstant("DCFirstDecoder", 0L);
                addConstant("ACFirstDecoder", 1L);
                addConstant("DCRefineDecoder", 2L);
                addConstant("ACRefineDecoder", 3L);
            }});
        }
    }

    /**
     * Indexed by DC table selector (0 to 3); entries are filled only for first DC scans, because
     * DC refinement reads raw bits without a table.
     */
    private final EntropyTable[] dcTables = new EntropyTable[4];
    /**
     * Number of following blocks in the current band that have no new coefficients; it carries
     * over between MCU calls and is cleared by initializeScan and processRestart.
     */
    private int eobrun;
    /**
     * A single table; initializeScan assigns it for every block of the MCU, so the table of the
     * last block is the one kept.
     */
    private EntropyTable acTable;
    private int mcuDecoder;
    /**
     * MCUs left before the next restart marker; it is decremented after each MCU, and when it
     * reaches zero with restarts enabled, the next decode first consumes the marker.
     */
    private int numberRestarts;

    /**
     * The helper methods take this state through a one-element array, and each result is copied
     * back with CloneTo so this object always holds the current buffer position.
     */
    private HuffmanBitParseState bitParseState = new HuffmanBitParseState();

    /// <summary>
    /// Initializes a new instance of the <see cref="MsProgressiveHuffmanDecoder"/> class.
    /// </summary>
    /// <param name="decoderState">State of the decoder.</param>
    public MsProgressiveHuffmanDecoder(JpegDecoderState decoderState) {
        super(decoderState);
        // Starts with room for ten component IDs, each with 64 entries set to -1; initializeScan
        // overwrites the entries a scan covers with that scan's low approximation bit.
        final int[][] coefs = new int[10][];
        for (int i = 0; i < coefs.length; i++) {
            final int[] coefsLine = new int[64];
            for (int j = 0; j < coefsLine.length; j++) {
                coefsLine[j] = -1;
            }

            coefs[i] = coefsLine;
        }

        decoderState.setProgressionCoefs(coefs);
    }

    /// <summary>
    /// Decodes the first ac.
    /// </summary>
    /// <param name="mcu">The mcu.</param>
    /// <returns>-1 if failed</returns>
    public final int decodeFirstAc(short[][] mcu) {
        // The restart check comes before any bits are read, so the marker is consumed between the
        // last MCU of one interval and the first MCU of the next.
        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }


        int result = 0;
        // A positive run means this block has only zeros in the band, so no bits are read and only
        // the run is shortened.
        if (eobrun <= 0) {
            // eobrun <= 0
            byte selectorStart = decoderState.getJpegScan().SpectralSelectorStart;
            byte selectorEnd = decoderState.getJpegScan().SpectralSelectorEnd;
            // Capping at 63 keeps the natural-order index inside the 64-entry table even if the
            // scan header gives a larger end.
            final int lastCoef = Math.min(selectorEnd & 0xff, 63);

            // An AC scan decodes one block per call, so only the first block of the MCU is
            // written.
            short[] data = mcu[0];
            for (int approxBitPosLow = decoderState.getJpegScan().getApproxBitPosLow(), i = (selectorStart & 0xff);
                 i <= lastCoef; i++) {
                final int[] sRef = {0};
                final HuffmanBitParseState[] stateRef = {bitParseState};
                final boolean decoded = decode(acTable, sRef, stateRef);
                stateRef[0].CloneTo(bitParseState);
                if (!decoded) {
                    return -1;
                }

                // The symbol packs a zero run in the high nibble and a bit size in the low nibble;
                // for example, 0x23 gives r = 2 and s = 3, so two zero coefficients are skipped
                // and three bits are read.
                int r = sRef[0] >> 4;
                sRef[0] = sRef[0] & 0xf;

                if (sRef[0] != 0) {
                    // Skipping the zeros could go past the band end, and that is treated as
                    // corrupt data.
                    i += r;
                    if (i > lastCoef) {
                        return -1;
                    }
                    stateRef[0] = bitParseState;
                    final boolean bitsAvailable = checkBitBuffer(sRef[0], stateRef);
                    stateRef[0].CloneTo(bitParseState);
                    if (!bitsAvailable) {
                        return -1;
                    }
                    stateRef[0] = bitParseState;
                    r = getBits(sRef[0], stateRef);
                    stateRef[0].CloneTo(bitParseState);
                    // huffExtend turns the raw s-bit value into a signed coefficient; the shift
                    // that follows scales it by the low approximation bit, so -5 with a low bit of
                    // 1 is stored as -10.
                    sRef[0] = huffExtend(r, sRef[0]);

                    // WARNING: pre-scale by 2^al (al = successive_low)
                    data[JpegOrder.getNaturalOrder()[i]] = (short) (sRef[0] << approxBitPosLow);
                } else {
                    if (r != 15) {
                        // r < 15 with no magnitude bits: end-of-band run
                        if (r != 0) {
                            // The run length is 2^r plus r extra bits; for example, r = 3 with
                            // extra bits 5 gives 8 + 5 = 13 blocks, and after the current block is
                            // counted, 12 later blocks are skipped. With r = 0 only this block
                            // ends, and the run stays 0.
                            eobrun = 1 << r;
                            // The next 'r' bits will also represent the eobrun value.
                            stateRef[0] = bitParseState;
                            final boolean runBitsAvailable = checkBitBuffer(r, stateRef);
                            stateRef[0].CloneTo(bitParseState);
                            if (!runBitsAvailable) {
                                return -1;
                            }
                            stateRef[0] = bitParseState;
                            r = getBits(r, stateRef);
                            stateRef[0].CloneTo(bitParseState);

                            eobrun += r;
                            // The current block is the first one of the run
                            eobrun--;
                        }

                        // Any end-of-band symbol finishes this block; the remaining coefficients
                        // keep their current values.
                        break;
                    }
                    // r is 15: skip a run of 16 zero coefficients
                    i += 15;
                }
            }

            // The result is 1 only when symbols were decoded; a block skipped by the run returns
            // 0.
            result = 1;
        } else {
            eobrun--;
        }

        numberRestarts--;
        return result;
    }

    /// <summary>
    /// Decodes the MCU.
    /// </summary>
    /// <param name="mcu">The MCU.</param>
    /// <exception cref="Aspose.Imaging.ArgumentOutOfRangeException"></exception>
    /// <returns>-1 if failed</returns>
    @Override
    public int decodeMcu(short[][] mcu) {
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

    /// <summary>
    /// Initializes the scan.
    /// </summary>
    @Override
    public void initializeScan() {
        reinitComponentRelatedData(decoderState.getJpegScan().Components);
        // A restart count of zero or less leaves the countdown untouched, and the restart check in
        // each decoder never fires.
        if (decoderState.getRestartsNumber() > 0) {
            numberRestarts = decoderState.getRestartsNumber();
        }

        // A spectral start of 0 marks the DC band; any other start is an AC band.
        final boolean isDcBand = (decoderState.getJpegScan().SpectralSelectorStart & 0xff) == 0;

        // Record the approximation bit position of the scanned coefficients and reset DC predictions
        for (int i = 0; i < decoderState.getJpegScan().Components.length; i++) {
            final int cId = decoderState.getJpegScan().Components[i];
            // The loop is also bounded by the array length (64), so an end value above 63 cannot
            // overrun the array.
            for (int coef = decoderState.getJpegScan().SpectralSelectorStart & 0xff;
                 coef <= (decoderState.getJpegScan().SpectralSelectorEnd & 0xff)
                         && coef < decoderState.getProgressionCoefs()[cId].length; coef++) {
                decoderState.getProgressionCoefs()[cId][coef] = decoderState.getJpegScan().getApproxBitPosLow();
            }

            // DC predictions start again from zero in every scan for each component in it.
            lastDC[cId] = 0;
        }

        // Initialize decoding function
        if (decoderState.getJpegScan().getApproxBitPosHigh() == 0) {
            // A high approximation bit of zero means this is the first pass over these
            // coefficients; any other value means a refinement pass.
            mcuDecoder = isDcBand ? MCUDecoder.DCFirstDecoder : MCUDecoder.ACFirstDecoder;
        } else {
            mcuDecoder = isDcBand ? MCUDecoder.DCRefineDecoder : MCUDecoder.ACRefineDecoder;
        }

        // Collect Huffman tables. Only values for this scan will be loaded.
        for (int i = 0; i < decoderState.getJpegScan().getBlocksInMcu(); i++) {
            final int cId = decoderState.getJpegScan().getMCUMembership()[i];

            final JpegComponentInfo componentInfo = decoderState.getJpegFrame().getComponentInfos()[cId];
            if (isDcBand) {
                // Only first DC scans need a DC table; refinement reads single bits.
                if (decoderState.getJpegScan().getApproxBitPosHigh() == 0) {
                    dcTables[componentInfo.getDCSelector() & 0xff] =
                            decoderState.getEntropyTables().get_Item(componentInfo.getDCSelector() & 0xff);
                }
            } else {
                // AC band
                acTable =
                        decoderState.getEntropyTables().get_Item(0x10 | (componentInfo.getACSelector() & 0xff));
            }
        }

        // A new bit state drops any bits left over from the previous scan.
        eobrun = 0;
        bitParseState = new HuffmanBitParseState();
    }

    /// <summary>
    /// Refines the ac.
    /// </summary>
    /// <param name="mcu">The MCU.</param>
    /// <returns>-1 if failed</returns>
    public final int refineAc(short[][] mcu) {
        // With a low approximation bit of 1, p1 is 2 and m1 is -2; these are the amounts that grow
        // a coefficient's magnitude by one bit in either sign.
        final int p1 = 1 << decoderState.getJpegScan().getApproxBitPosLow();

        final int m1 = (-1) << decoderState.getJpegScan().getApproxBitPosLow();

        int i;

        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        final int selectorStart = (decoderState.getJpegScan().SpectralSelectorStart & 0xff);
        final int selectorEnd = Math.min(decoderState.getJpegScan().SpectralSelectorEnd & 0xff, 63);

        final int[] sRef = new int[1];

        // Presetting i lets the end-of-band pass below start at the band start when the block lies
        // in a run carried over from earlier blocks.
        i = selectorStart;
        if (eobrun == 0) {
            for (i = selectorStart; i <= selectorEnd; i++) {
                sRef[0] = 0;
                final HuffmanBitParseState[] stateRef = {bitParseState};
                final boolean decoded = decode(acTable, sRef, stateRef);
                stateRef[0].CloneTo(bitParseState);
                if (!decoded) {
                    return -1;
                }
                int r = sRef[0] >> 4;
                sRef[0] = sRef[0] & 0xf;
                // A nonzero size marks a newly significant coefficient; its single sign bit
                // selects +p1 for 1 or m1 for 0.
                if (sRef[0] != 0) {
                    stateRef[0] = bitParseState;
                    final boolean signAvailable = checkBitBuffer(1, stateRef);
                    stateRef[0].CloneTo(bitParseState);
                    if (!signAvailable) {
                        return -1;
                    }

                    stateRef[0] = bitParseState;
                    final int sign = getBits(1, stateRef);
                    stateRef[0].CloneTo(bitParseState);
                    sRef[0] = (sign != 0) ? p1 : m1;
                } else {
                    // End-of-band run unless r is 15
                    if (r != 15) {
                        // Unlike decodeFirstAc, the run is not reduced here, because the current
                        // block is finished by the end-of-band pass below, which decrements it.
                        eobrun = 1 << r;

                        if (r != 0) {
                            stateRef[0] = bitParseState;
                            final boolean runBitsAvailable = checkBitBuffer(r, stateRef);
                            stateRef[0].CloneTo(bitParseState);
                            if (!runBitsAvailable) {
                                return -1;
                            }
                            stateRef[0] = bitParseState;
                            r = getBits(r, stateRef);
                            stateRef[0].CloneTo(bitParseState);
                            eobrun += r;
                        }

                        break;
                    }
                }

                // This loop reads a correction bit for each coefficient that is already nonzero
                // and counts down r on each zero one; it stops at the zero where the new
                // coefficient goes. With r = 15 and no new value, it passes 16 zeros.
                for (; i <= selectorEnd; i++) {
                    final int blockIdx = JpegOrder.getNaturalOrder()[i];
                    final short thiscoef = mcu[0][blockIdx];
                    int c = 0;
                    if (thiscoef != 0) {
                        stateRef[0] = bitParseState;
                        final boolean correctionAvailable = checkBitBuffer(1, stateRef);
                        stateRef[0].CloneTo(bitParseState);
                        if (!correctionAvailable) {
                            return -1;
                        }
                        stateRef[0] = bitParseState;
                        c = getBits(1, stateRef);
                        stateRef[0].CloneTo(bitParseState);

                        // A correction is added only when the bit is set and the coefficient lacks
                        // that bit; it moves away from zero, so 4 becomes 6 and -4 becomes -6 when
                        // p1 is 2.
                        if (c != 0 && (thiscoef & p1) == 0) {
                            if (thiscoef >= 0) {
                                mcu[0][blockIdx] += (short) p1;
                            } else {
                                mcu[0][blockIdx] += (short) m1;
                            }
                        }
                    } else {
                        if (--r < 0) {
                            break;
                        }
                    }
                }

                // If the walk ran past the band end, there is no place left for the new
                // coefficient, so the data is rejected.
                if (sRef[0] != 0) {
                    if (i > selectorEnd) {
                        return -1;
                    }
                    final int pos = JpegOrder.getNaturalOrder()[i];
                    mcu[0][pos] = (short) sRef[0];
                }
            }
        }

        // For a block inside an end-of-band run, the coefficients that are already nonzero still
        // carry one correction bit each, from the current position to the band end.
        if (eobrun > 0) {
            for (; i <= selectorEnd; i++) {
                final int pos = JpegOrder.getNaturalOrder()[i];
                final short thiscoef = mcu[0][pos];
                if (thiscoef != 0) {
                    final HuffmanBitParseState[] stateRef = {bitParseState};
                    final boolean bitAvailable = checkBitBuffer(1, stateRef);
                    stateRef[0].CloneTo(bitParseState);
                    if (!bitAvailable) {
                        return -1;
                    }
                    stateRef[0] = bitParseState;
                    final int bit = getBits(1, stateRef);
                    stateRef[0].CloneTo(bitParseState);

                    // Bit is set (bit !=0) and the coefficient does not already have that bit set
                    if (bit != 0 && (thiscoef & p1) == 0) {
                        if (thiscoef >= 0) {
                            mcu[0][pos] += (short) p1;
                        } else {
                            mcu[0][pos] += (short) m1;
                        }
                    }
                }
            }

            eobrun--;
        }

        numberRestarts--;

        // Success always returns 1 here, even for blocks covered by a run, unlike decodeFirstAc.
        return 1;
    }

    /// <summary>
    /// Refines the DC.
    /// </summary>
    /// <param name="mcu">The MCU.</param>
    /// <returns>-1 if failed, otherwise the number of blocks</returns>
    public final int refineDc(short[][] mcu) {
        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        final int blocks = decoderState.getJpegScan().getBlocksInMcu();
        final int approxBitPosLow = decoderState.getJpegScan().getApproxBitPosLow();

        // Each block of the MCU gets one raw bit; a set bit ORs in the low approximation bit, so a
        // low bit of 2 adds 4 to the DC value.
        for (int blkn = 0; blkn < blocks; blkn++) {
            final HuffmanBitParseState[] stateRef = {bitParseState};
            final boolean bitAvailable = checkBitBuffer(1, stateRef);
            stateRef[0].CloneTo(bitParseState);
            if (!bitAvailable) {
                return -1;
            }

            stateRef[0] = bitParseState;
            final int c = getBits(1, stateRef);
            stateRef[0].CloneTo(bitParseState);
            if (c != 0) {
                mcu[blkn][0] |= (short) (1 << approxBitPosLow);
            }
        }

        numberRestarts--;
        return blocks;
    }

    /// <summary>
    /// Decode jpeg block. Called for dc index zero scans
    /// </summary>
    /// <param name="mcu">The MCU blocks to place DC coeffs to.</param>
    /// <returns>-1 if failed</returns>
    private int decodeFirstDc(short[][] mcu) {
        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        final int blocks = decoderState.getJpegScan().getBlocksInMcu();

        for (int blkn = 0; blkn < blocks; blkn++) {
            final int ci = decoderState.getJpegScan().getMCUMembership()[blkn];

            final int[] sRef = new int[1];
            final HuffmanBitParseState[] stateRef = {bitParseState};

            // The symbol read here is only the bit size of the DC difference; a size of 0 means a
            // difference of zero and no further bits.
            final boolean decoded = decode(
                    dcTables[decoderState.getJpegFrame().getComponentInfos()[ci].getDCSelector() & 0xff],
                    sRef, stateRef);
            stateRef[0].CloneTo(bitParseState);
            if (!decoded) {
                return -1;
            }


            if (sRef[0] != 0) {
                stateRef[0] = bitParseState;
                final boolean bitsAvailable = checkBitBuffer(sRef[0], stateRef);
                stateRef[0].CloneTo(bitParseState);
                if (!bitsAvailable) {
                    return -1;
                }

                stateRef[0] = bitParseState;
                final int r = getBits(sRef[0], stateRef);
                stateRef[0].CloneTo(bitParseState);
                sRef[0] = huffExtend(r, sRef[0]);
            }

            // DC values are coded as differences from the previous DC of the same component; for
            // example, a previous value of 10 and a difference of -3 give 7, which becomes the new
            // prediction.
            sRef[0] += lastDC[ci];
            lastDC[ci] = sRef[0];
            // The stored value is scaled by the low approximation bit, so later refinement scans
            // can OR in the lower bits.
            mcu[blkn][0] = (short) (sRef[0] << decoderState.getJpegScan().getApproxBitPosLow());
        }

        numberRestarts--;
        return blocks;
    }

    /// <summary>
    /// Process restart marker
    /// </summary>
    private void processRestart() {
        // Setting BitsLeft to zero discards buffered bits, so reading continues from the data
        // after the marker.
        bitParseState.BitsLeft = 0;
        numberRestarts = decoderState.getRestartsNumber();
        final byte marker = RawDataReader.consumeMarker();

        // Markers 0xD0 to 0xD7 are the JPEG restart markers; any other marker here raises an
        // exception.
        if ((marker & 0xff) >= 0xd0 && (marker & 0xff) <= 0xd7) {
            for (int i = 0; i < lastDC.length; i++) {
                lastDC[i] = 0;
            }

            eobrun = 0;
        } else {
            throw new com.aspose.ms.System.Exception("Invalid jpeg marker");
        }
    }

    /**
     * Replaces the whole table, so any earlier per-coefficient values are lost; every entry starts
     * at -1.
     */
    private void initProgressionCoefs(int maxComponents) {
        final int[][] progressionCoefs = new int[maxComponents][];
        for (int i = 0; i < maxComponents; i++) {
            progressionCoefs[i] = new int[64];
            for (int j = 0; j < 64; j++) {
                progressionCoefs[i][j] = -1;
            }
        }

        decoderState.setProgressionCoefs(progressionCoefs);
    }

    /**
     * Grows the progression table and the DC predictions so they can be indexed by the largest
     * component ID in the scan; a grown lastDC starts at zero.
     */
    private void reinitComponentRelatedData(int[] components) {
        final int maxComponentId = getMaxComponentId(components);

        if (decoderState.getProgressionCoefs().length < maxComponentId + 1) {
            initProgressionCoefs(maxComponentId + 1);
        }

        if (lastDC.length < maxComponentId + 1) {
            lastDC = new int[maxComponentId + 1];
        }
    }

    /**
     * Returns 0 for an empty list, and negative IDs never raise the result.
     */
    private int getMaxComponentId(int[] components) {
        int maxComponentId = 0;

        for (final int cId : components) {
            if (cId > maxComponentId) {
                maxComponentId = cId;
            }
        }

        return maxComponentId;
    }
}
