/*
 * Decodes Huffman-coded JPEG scan data one MCU at a time, rebuilding each block's DC and AC
 * coefficients. initializeScan must run first for each scan: it binds a DC and an AC table to
 * every block position of the MCU and resets the bit state, the restart countdown and the reader's
 * restart numbering. decodeMCU then reads each block's DC difference and its AC run/size symbols
 * through inherited bit helpers, passing one shared HuffmanBitParseState through them. A
 * countdown, lowered once per MCU, decides when a restart is handled before decoding.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.DataBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegMCU;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;

import java.util.Iterator;

/**
 * Both table arrays are indexed by block position within the MCU, not by table selector, so they
 * hold one entry per block of the current scan.
 */
public class HuffmanDecoder extends JpegEntropyDecoder {
    /**
     * AC huffman tables.
     */
    private final EntropyTable[] acTables;

    /**
     * DC huffman tables.
     */
    private final EntropyTable[] dcTables;

    /**
     * Initializes a new instance of the {@link HuffmanDecoder} class.
     *
     * @param decoderState {@link JpegDecoderState} for decoding the image.
     */
    public HuffmanDecoder(JpegDecoderState decoderState) {
        super(decoderState);

        this.decoderState = decoderState;
        this.dcTables = new EntropyTable[10];
        this.acTables = new EntropyTable[10];
        // Countdown of MCUs left before the next restart; the constructor and initializeScan both
        // start it from the state's restart interval.
        this.numberRestarts = this.decoderState.getRestartsNumber();
        this.bitParseState = new HuffmanBitParseState();
    }

    /**
     * Decode MCU
     *
     * @param mcu MCU that receives the decoded blocks.
     * @return False if decoding failed, true otherwise.
     */
    @Override
    public boolean decodeMCU(JpegMCU mcu) {
        DataBlock[] dataBlocks = mcu.getBlocks();

        // Process restart marker if needed
        if ((decoderState.getRestartsNumber() != 0) && (numberRestarts == 0))
            processRestart();

        // When data has run out, no blocks are decoded, yet the MCU still gets its block array
        // back and the countdown still drops, so the call reports success.
        if (!this.insufficientData) {
            // Decode a single MCU
            for (int blkn = 0; blkn < decoderState.getJpegScan().getBlocksInMcu(); blkn++) {
                dataBlocks[blkn] = new DataBlock();

                int s = 0, r;
                int[] sRef = {s};
                // A one-element array lets each helper hand back an updated state; after every
                // call it is copied back into the field with CloneTo.
                HuffmanBitParseState[] stateRef = {this.bitParseState};
                if (!decode(this.dcTables[blkn], sRef, stateRef)) {
                    s = sRef[0];
                    stateRef[0].CloneTo(this.bitParseState);
                    return false;
                }
                s = sRef[0];
                stateRef[0].CloneTo(this.bitParseState);

                // A DC symbol of zero means no difference bits follow, so the difference stays
                // zero.
                if (s != 0) {
                    stateRef[0] = this.bitParseState;
                    if (!checkBitBuffer(s, stateRef)) {
                        stateRef[0].CloneTo(this.bitParseState);
                        return false;
                    }
                    stateRef[0].CloneTo(this.bitParseState);

                    stateRef[0] = this.bitParseState;
                    r = getBits(s, stateRef);
                    stateRef[0].CloneTo(this.bitParseState);

                    s = huffExtend(r, s);
                }

                // The decoded value is a difference from the previous DC of the same component, so
                // the running value is stored per component. For example, a previous DC of 100 and
                // a difference of -3 give and store 97.
                s += this.lastDC[decoderState.getJpegScan().getMCUMembership()[blkn]];
                this.lastDC[decoderState.getJpegScan().getMCUMembership()[blkn]] = s;

                dataBlocks[blkn].getData()[0] = (short) s;

                for (int k = 1; k < JpegConstants.BlockSize2; k++) {
                    sRef[0] = s;
                    stateRef[0] = this.bitParseState;
                    if (!decode(this.acTables[blkn], sRef, stateRef)) {
                        s = sRef[0];
                        stateRef[0].CloneTo(this.bitParseState);
                        return false;
                    }
                    s = sRef[0];
                    stateRef[0].CloneTo(this.bitParseState);

                    // The AC symbol packs the zero run in its high nibble and the bit count in its
                    // low nibble; for example, 0x32 gives a run of 3 and 2 value bits.
                    r = s >> 4;
                    s &= 15;

                    if (s != 0) {
                        k += r;
                        stateRef[0] = this.bitParseState;
                        if (!checkBitBuffer(s, stateRef)) {
                            stateRef[0].CloneTo(this.bitParseState);
                            return false;
                        }
                        stateRef[0].CloneTo(this.bitParseState);

                        stateRef[0] = this.bitParseState;
                        r = getBits(s, stateRef);
                        stateRef[0].CloneTo(this.bitParseState);

                        s = huffExtend(r, s);

                        // Math.min keeps the index at 63 at most, so a run that pushes k past the
                        // block end writes the last zigzag position instead of indexing out of
                        // range.
                        dataBlocks[blkn].getData()[JpegOrder.NaturalOrder[Math.min(k, JpegConstants.BlockSize2 - 1)]] = (short) s;
                    } else {
                        // A zero size with any run but 15 ends the block, leaving the rest zero. A
                        // run of 15 skips 15 positions, and the loop's k++ makes 16 zeros.
                        if (r != 15)
                            break;

                        k += 15;
                    }
                }
            }
        }

        mcu.setBlocks(dataBlocks);

        this.numberRestarts--;
        return true;
    }

    /**
     * Initialize decoding scan
     */
    public void initializeScan() {
        for (int i = 0; i < decoderState.getJpegScan().getBlocksInMcu(); i++) {
            int ci = this.getDecoderState().getJpegScan().getMCUMembership()[i];
            JpegComponentInfo componentInfo = this.decoderState.getJpegFrame().getComponentInfos()[ci];

            // Each table whose class is 1 is matched against the component's AC selector and every
            // other table against its DC selector; a later match replaces an earlier one.
            Dictionary.ValueCollection.Enumerator enumerator = decoderState.getEntropyTables().getValues().iterator();
            while (((Iterator) enumerator).hasNext()) {
                EntropyTable table = (EntropyTable) ((Iterator) enumerator).next();
                if ((table.getTableClass() & 0xFF) == 1) {
                    if ((table.getDestination() & 0xFF) == (componentInfo.getACSelector() & 0xFF))
                        this.acTables[i] = table;
                } else if ((table.getDestination() & 0xFF) == (componentInfo.getDCSelector() & 0xFF))
                    this.dcTables[i] = table;
            }
        }

        // Starting from a fresh bit state and a full countdown keeps bits or restart timing from a
        // previous scan out of this one.
        this.bitParseState = new HuffmanBitParseState();
        this.numberRestarts = this.decoderState.getRestartsNumber();
        this.insufficientData = false;

        RawDataReader.resetNextRestartNum();
    }
}
