/*
 * Decodes baseline Huffman-coded JPEG data one MCU at a time. initializeScan must run first for
 * each scan: it picks the DC and AC table for every block position in the MCU and resets the
 * restart counter and bit state. decodeMcu works on a local copy of the bit state, passed through
 * one-element arrays that act as by-reference parameters. That copy is written back to the field
 * before every return, and the decoded DC values are kept per component in lastDC. When the
 * restart interval runs out, processRestart consumes the marker, clears the buffered bits and
 * resets the DC predictions.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.entropycoder;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.JpegEntropyDecoder;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class MsHuffmanDecoder extends JpegEntropyDecoder {
    /**
     * Indexed by block position within the MCU, not by table id; 10 slots matches the JPEG limit
     * of 10 blocks per MCU.
     */
    private final EntropyTable[] acTables;
    private final EntropyTable[] dcTables;
    /**
     * MCUs left before the next restart marker is due; decodeMcu counts it down.
     */
    private int numberRestarts;
    private HuffmanBitParseState bitParseState;
    /**
     * Once set, decodeMcu skips all decoding but still counts the MCU and returns the block count.
     */
    private boolean insufficientData = false;

    /// <summary>
    /// Initializes a new instance of the <see cref="MsHuffmanDecoder"/> class.
    /// </summary>
    /// <param name="decoderState">State of the decoder.</param>
    public MsHuffmanDecoder(JpegDecoderState decoderState) {
        super(decoderState);
        this.decoderState = decoderState;
        this.dcTables = new EntropyTable[10];
        this.acTables = new EntropyTable[10];
        this.numberRestarts = this.decoderState.getRestartsNumber();
        this.bitParseState = new HuffmanBitParseState();
    }

    /// <summary>
    /// Sets the decoder state to its initial values.
    /// </summary>
    @Override
    public void initializeScan() {
        for (int i = 0; i < decoderState.getJpegScan().getBlocksInMcu(); i++) {
            // Maps the block position to the index of the component that owns it.
            final int ci = getDecoderState().getJpegScan().getMCUMembership()[i];
            final JpegComponentInfo componentInfo = decoderState.getJpegFrame().getComponentInfos()[ci];
            Dictionary.ValueCollection.Enumerator enumerator = decoderState.getEntropyTables().getValues().iterator();
            try {
                while (((Iterator) enumerator).hasNext()) {
                    final EntropyTable table = (EntropyTable) ((Iterator) enumerator).next();
                    // Table class 1 is AC and anything else is DC. If several tables match one
                    // selector, the last one iterated wins; if none match, the slot keeps whatever
                    // it held before.
                    if ((table.getTableClass() & 0xFF) == 1) {
                        if (table.getDestination() == componentInfo.getACSelector()) {
                            acTables[i] = table;
                        }
                    } else if (table.getDestination() == componentInfo.getDCSelector()) {
                        dcTables[i] = table;
                    }
                }
            } finally {
                if (Operators.is((Iterator) enumerator, IDisposable.class)) {
                    ((IDisposable) enumerator).dispose();
                }
            }
        }

        // Resets the per-scan state so a new scan does not inherit a pending restart or leftover
        // bits.
        numberRestarts = decoderState.getRestartsNumber();
        bitParseState = new HuffmanBitParseState();
        insufficientData = false;
    }

    /// <summary>
    /// Decodes MCU using standard Huffman algorithm.
    /// </summary>
    /// <param name="mcu">The minimum coding unit.</param>
    /// <returns>
    /// The number of blocks in MCU.
    /// </returns>
    @Override
    public int decodeMcu(short[][] mcu) {
        // Only runs with a nonzero restart interval. With interval 4, four MCUs bring the counter
        // to 0, so the fifth call handles the restart first.
        if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0) {
            processRestart();
        }

        final int[] mcuMembership = decoderState.getJpegScan().getMCUMembership();
        final int blocks = decoderState.getJpegScan().getBlocksInMcu();
        final int[] naturalOrder = JpegOrder.getNaturalOrder();
        // Local copy; every early return clones it back to the field, so partial progress is kept
        // even on failure.
        final HuffmanBitParseState bitParseState = this.bitParseState.Clone();
        if (!insufficientData) {
            for (int blkn = 0; blkn < blocks; blkn++) {
                final short[] mcuData = mcu[blkn];

                // DC coefficient decoding.
                int s = 0;
                int[] sRef = new int[] { s };
                HuffmanBitParseState[] bitParseStateRef = new HuffmanBitParseState[] { bitParseState };
                // Yields the bit size of the DC difference.
                boolean decodeFailed = !decode(dcTables[blkn], sRef, bitParseStateRef);
                s = sRef[0];
                bitParseStateRef[0].CloneTo(bitParseState);
                if (decodeFailed) {
                    bitParseState.CloneTo(this.bitParseState);
                    return -1;
                }

                // Size 0 means a difference of zero, with no extra bits to read.
                if (s != 0) {
                    bitParseStateRef[0] = bitParseState;
                    boolean bufferFailed = !checkBitBuffer(s, bitParseStateRef);
                    bitParseStateRef[0].CloneTo(bitParseState);
                    if (bufferFailed) {
                        bitParseState.CloneTo(this.bitParseState);
                        return -1;
                    }

                    bitParseStateRef[0] = bitParseState;
                    final int r = getBits(s, bitParseStateRef);
                    bitParseStateRef[0].CloneTo(bitParseState);
                    s = huffExtend(r, s);
                }

                final int mcuMember = mcuMembership[blkn];
                // The difference is added to the previous DC of the same component, so components
                // interleaved in one MCU keep separate predictions. For example, previous 100 plus
                // difference -3 gives 97.
                s += lastDC[mcuMember];
                lastDC[mcuMember] = s;
                mcuData[0] = (short) s;

                // AC coefficients decoding.
                for (int k = 1; k < 64; k++) {
                    sRef[0] = s;
                    bitParseStateRef[0] = bitParseState;
                    boolean acDecodeFailed = !decode(acTables[blkn], sRef, bitParseStateRef);
                    s = sRef[0];
                    bitParseStateRef[0].CloneTo(bitParseState);
                    if (acDecodeFailed) {
                        bitParseState.CloneTo(this.bitParseState);
                        return -1;
                    }
                    // The high nibble is the zero run and the low nibble is the bit size; for
                    // example, symbol 0x32 skips 3 zeros and then reads 2 bits.
                    int r = s >> 4;
                    s = s & 0xf;
                    if (s != 0) {
                        k += r;
                        // Capping at 63 keeps the naturalOrder index inside the 64-entry block
                        // even when a run length is corrupt.
                        if (k > 63) {
                            k = 63;
                        }
                        bitParseStateRef[0] = bitParseState;
                        boolean acBufferFailed = !checkBitBuffer(s, bitParseStateRef);
                        bitParseStateRef[0].CloneTo(bitParseState);
                        if (acBufferFailed) {
                            bitParseState.CloneTo(this.bitParseState);
                            return -1;
                        }
                        bitParseStateRef[0] = bitParseState;
                        r = getBits(s, bitParseStateRef);
                        bitParseStateRef[0].CloneTo(bitParseState);
                        s = huffExtend(r, s);
                        // Only nonzero coefficients are written, so the caller must pass blocks
                        // that are already zeroed.
                        mcuData[naturalOrder[k]] = (short) s;
                    } else if (r == 15) {
                        // Run 15 with size 0 skips 16 zeros in total, counting the loop's own
                        // increment.
                        k += 15;
                    } else {
                        // Symbol 0x00 ends the block; the remaining coefficients stay zero.
                        break;
                    }
                }
            }
        }

        bitParseState.CloneTo(this.bitParseState);
        // Decremented even when decoding was skipped, so restart timing still follows the MCU
        // count.
        numberRestarts--;
        return blocks;
    }

    /// <summary>
    /// An internal method that resets bit parse state and decoder state when the restart occurs.
    /// </summary>
    private void processRestart() {
        // Throwing away buffered bits makes the next read start at the byte after the marker.
        bitParseState.BitsLeft = 0;
        numberRestarts = decoderState.getRestartsNumber();

        final byte marker = RawDataReader.consumeMarker();
        // 0xD0 to 0xD7 are the RST0 to RST7 restart markers.
        if ((marker & 0xFF) >= 0xD0 && (marker & 0xFF) <= 0xD7) {
            // The flag is cleared only when getMetMarker returns 0.
            if (RawDataReader.getMetMarker() == 0) {
                insufficientData = false;
            }
        } else {
            // Any other marker stops decoding for the remaining MCUs of the scan.
            insufficientData = true;
        }

        // DC predictions restart from 0 after each restart marker.
        for (int i = 0; i < lastDC.length; i++) {
            lastDC[i] = 0;
        }
    }
}
