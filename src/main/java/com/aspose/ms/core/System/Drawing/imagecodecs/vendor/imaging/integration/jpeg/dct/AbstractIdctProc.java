/*
 * At construction, builds one 64-entry multiplier table per frame component by copying the
 * quantization table whose destination matches the component's selector. Subclasses implement
 * inverse and can read dctTables and decoderState.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.dct;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;

/**
 * Base of the inverse DCT procedures: holds each frame component's dequantization table, keyed by
 * the component id masked to 0..255.
 */
public abstract class AbstractIdctProc implements IdctProc {
    protected final JpegDecoderState decoderState;
    /**
     * Keyed by masked component id; if two components share that key, the later component's table
     * replaces the earlier one.
     */
    protected final Dictionary<Integer, MultiplierTable> dctTables = new Dictionary<Integer, MultiplierTable>();

    protected AbstractIdctProc(JpegDecoderState decoderState) {
        this.decoderState = decoderState;
        for (JpegComponentInfo componentInfo : decoderState.getJpegFrame().getComponentInfos()) {
            MultiplierTable table = new MultiplierTable();
            // A component whose selector matches no table keeps all-zero multipliers.
            dctTables.set_Item(componentInfo.getId() & 0xFF, table);
            // For each component, scans the stored tables in enumeration order, and the first
            // destination match wins.
            Dictionary.ValueCollection.Enumerator<Integer, QTable> tables = decoderState.getQTables().getValues().iterator().Clone();
            while (tables.hasNext()) {
                QTable qTable = tables.next().Clone();
                // Masking both sides with 0xFF makes them compare as unsigned 0..255, so a signed
                // byte -1 and 255 both become 255.
                if ((qTable.getTableDestination() & 0xFF) == (componentInfo.getQuantizationDestinationSelector() & 0xFF)) {
                    // Copies entry by entry, so the multiplier table never shares the quantization
                    // table's array.
                    for (int i = 0; i < 64; i++) {
                        table.IntArray[i] = qTable.Table[i];
                    }
                    break;
                }
            }
        }
    }

    /**
     * Dequantizes one coefficient.
     */
    protected static int slowIntDequantize(short coef, int quantval) {
        // Plain int product, e.g. -3 times 16 gives -48; the short is widened first, so the result
        // cannot overflow a short.
        return coef * quantval;
    }

    public abstract byte[] inverse(short[] block, int componentIdx);

    /**
     * 64 dequantization multipliers laid out like the coefficient block.
     */
    public static class MultiplierTable {
        /**
         * Java starts every entry at zero.
         */
        public final int[] IntArray = new int[64];
    }
}
