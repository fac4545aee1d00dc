/*
 * Compresses byte buffers into LZW codes passed to the subclass's encode(int), optionally matching
 * bytes to palette colors within a tolerance instead of exactly. The dictionary is a trie
 * flattened into one int array of fixed-size blocks: a block's first cell holds its code, and the
 * cell after it for each symbol holds the relative offset to that child block, with 0 meaning no
 * child. startEncoding must run before encode; encode may be called repeatedly, carrying the
 * unfinished string between calls, and finishEncoding emits that string's code. When the table
 * fills at 12 bits, a clear code is emitted and the trie is rebuilt.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.compressors.LzwCompressorException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

abstract class LzwVariableWidthEncoder extends LzwVariableWidthCompressor {
    private static final int TableMaxValues =  (1 << LzwVariableWidthCompressor.MaxAllowedCodeSize) - 1;

    private int transparentIndex = -1;
    private int maxDiff;
    private IColorPalette palette;

    /**
     * Stays -1 until createTable runs, which encode checks to require startEncoding; afterwards it
     * is the number of strings added since the last reset.
     */
    private int stringTableCount = -1;
    private int alphabetValuesCount;
    /**
     * Ints per trie block: one code cell plus one child-offset cell per alphabet symbol, 257 for
     * 8-bit tables.
     */
    private int elementSize;

    private int[] stringTable;

    /**
     * Kept equal to (alphabetValuesCount + stringTableCount) * elementSize, the offset of the next
     * block to hand out.
     */
    private int firstFreeTableCell;

    private boolean hasStringRef;
    /**
     * Block offset of the string matched so far; carried between encode calls while hasStringRef
     * is true.
     */
    private int currentStringRef;

    protected LzwVariableWidthEncoder(int tableBitsSize, int encoderType) {
        super(tableBitsSize, encoderType);
    }

    protected LzwVariableWidthEncoder(int tableBitsSize, int encoderType, int maxDiff, IColorPalette palette,
                                      int transparentIndex) {
        super(tableBitsSize, encoderType);

        // Accepts 0 to 1000 and stores ten times the value as the bound on a squared RGB distance,
        // so 1000 becomes 10000.
        if (maxDiff < 0 || maxDiff > 1000) {
            throw new com.aspose.ms.System.ArgumentException("GifOptions.MaxDiff must be in range [0, 1000].");
        }

        this.maxDiff = maxDiff * 10;
        this.palette = palette;
        this.transparentIndex = transparentIndex;
    }

    /**
     * Resets the code width, the root blocks and the entry limit, and clears hasStringRef so the
     * next encode emits a clear code first.
     */
    public final void startEncoding() {
        setCodeSize(getTableSize() + 1);
        alphabetValuesCount = (1 << getTableSize());
        elementSize = alphabetValuesCount + 1;

        createTable();

        initializeTable();

        hasStringRef = false;
    }

    public void finishEncoding(int rowsCount) {
        encode(stringTable[currentStringRef]);
    }

    /**
     * Greedy LZW: the current string grows while the trie has a child for the next byte; otherwise
     * that child is added, the current string's code is emitted and matching restarts at the
     * byte's root block. A bufferLength of 0 does nothing.
     */
    public final void encode(byte[] values, int bufferLength) {
        if (values == null) {
            throw new ArgumentNullException("values");
        }
        if (stringTableCount == -1) {
            throw new LzwCompressorException("StartEncoding method was not called first.");
        }
        if (bufferLength > 0) {

            int i = 0;

            // The very first byte starts the string at its root block and is consumed without a
            // lookup.
            if (!hasStringRef) {
                encode(getClearCode());

                currentStringRef = (values[0] & 255) * elementSize;
                hasStringRef = true;
                i = 1;
            }

            int[] stringTable = this.stringTable;
            int currentStringRef = this.currentStringRef;

            // Lossy matching runs only for encoder type 3 with a nonzero tolerance.
            if (getEncoderType() == 3 && maxDiff > 0) {
                RgbDiff dither = new RgbDiff();
                dither.R = dither.G = dither.B = 0;
                int pos = i - 1;

                SelectedNode node;
                do {
                    // The search starts at pos + 1 with the match state from the current node; pos
                    // begins at i - 1, so the first byte not yet consumed is searched first.
                    node = lookupLossy(values, bufferLength, pos + 1, currentStringRef, Operators.castToUInt64(0, 9),
                            dither.Clone()).Clone();
                    // Pos is the first byte the best path could not match; when none is left, the
                    // node reached becomes the carried string.
                    pos = node.Pos;
                    if (pos >= bufferLength)
                        break;

                    int symbol = values[pos] & 255;
                    int currentShift = node.NodeRef + symbol + 1;

                    // The lookup follows an exact match at zero cost, so the best node cannot
                    // already have a child for the unmatched byte.
                    Debug.assert_(stringTable[currentShift] == 0, "The best lossy node has a descendant.");

                    // Child offsets are relative to the parent's symbol cell; the new block gets
                    // the next free code, count + indexShift.
                    int shift = firstFreeTableCell - currentShift;

                    stringTable[currentShift] = shift;
                    stringTable[firstFreeTableCell] = stringTableCount++ + getIndexShift();
                    firstFreeTableCell = (alphabetValuesCount + stringTableCount) *
                            elementSize;
                    encode(stringTable[node.NodeRef]);

                    // With the base limit and 8-bit tables, adding the 255th string (code 512)
                    // widens codes from 9 to 10 bits after the current code is emitted.
                    if (stringTableCount > getMaxValues())
                        resizeTable();
                    // At 12 bits the width cannot grow, so when the limit is reached a clear code
                    // is emitted and the table starts over; with the base limit and indexShift 258
                    // that happens after 3838 strings, the last being code 4095.
                    if (getCodeSize() == LzwVariableWidthCompressor.MaxAllowedCodeSize &&
                            stringTableCount == getMaxValues()) {
                        encode(getClearCode());
                        reinitializeTable();
                        createTable();
                    }

                    // The byte that ended the match starts the next string, and the next lookup
                    // begins after it.
                    currentStringRef = symbol * elementSize;
                }
                while (true);

                currentStringRef = node.NodeRef;
            } else {
                while (i < bufferLength) {
                    int symbol = values[i] & 255;
                    int currentShift = currentStringRef + symbol + 1;
                    int descendant = stringTable[currentShift];

                    // A child exists, so the string grows without output.
                    if (descendant != 0) {
                        currentStringRef = currentShift + descendant;
                    } else {
                        int shift = firstFreeTableCell - currentShift;
                        stringTable[currentShift] = shift;
                        stringTable[firstFreeTableCell] = stringTableCount++ +
                                getIndexShift();
                        firstFreeTableCell = (alphabetValuesCount + stringTableCount) *
                                elementSize;
                        encode(stringTable[currentStringRef]);
                        if (stringTableCount > getMaxValues())
                            resizeTable();
                        if (getCodeSize() == LzwVariableWidthCompressor.MaxAllowedCodeSize &&
                                stringTableCount == getMaxValues()) {
                            encode(getClearCode());
                            reinitializeTable();
                            createTable();
                        }

                        currentStringRef = symbol * elementSize;
                    }

                    i++;
                }
            }

            // Saves the unfinished string for the next call or for finishEncoding.
            this.currentStringRef = currentStringRef;
        }
    }

    protected abstract void encode(int code);

    /**
     * Cost of showing colorB in place of colorA: 0x2000000 when exactly one is transparent, above
     * the largest tolerance of 10000, and 0 when both are. Otherwise it is the smaller of two
     * squared RGB distances, one adding the full carried error per channel and one adding half.
     * Example: red differing by 10 with no carried error gives 100, accepted when maxDiff was set
     * to 10 or more.
     */
    private static long colorDiff(int colorA, int colorB, boolean aTransparent, boolean bTransparent,
                                  RgbDiff dither) {
        if (aTransparent != bTransparent)
            return 0x2000000;

        if (aTransparent)
            return 0;

        int ar = (colorA >> 16) & 255;
        int ag = (colorA >> 8) & 255;
        int ab = colorA & 255;

        int br = (colorB >> 16) & 255;
        int bg = (colorB >> 8) & 255;
        int bb = colorB & 255;

        int dr = (ar - br) + dither.R;
        int dg = (ag - bg) + dither.G;
        int db = (ab - bb) + dither.B;


        int undr = (ar - br) + dither.R / 2;
        int undg = (ag - bg) + dither.G / 2;
        int undb = (ab - bb) + dither.B / 2;

        // sums are treated as unsigned 32-bit values
        long dith = ((dr * dr) + (dg * dg) + (db * db)) & 0xffffffffL;
        long undith = ((undr * undr) + (undg * undg) + (undb * undb)) & 0xffffffffL;

        return (dith < undith) ? dith : undith;
    }

    /**
     * Error carried to the next byte: this byte's per-channel difference plus three quarters of
     * the incoming error, or zero when either color is transparent; a red difference of 8 after an
     * incoming 4 gives 11.
     */
    private static RgbDiff diffusedDiff(int colorA, int colorB, boolean aTransparent, boolean bTransparent,
                                        RgbDiff dither) {
        if (aTransparent || bTransparent) {
            RgbDiff tmp0 = new RgbDiff();
            tmp0.R = tmp0.G = tmp0.B = 0;
            return tmp0;
        }

        int ar = (colorA >> 16) & 255;
        int ag = (colorA >> 8) & 255;
        int ab = colorA & 255;

        int br = (colorB >> 16) & 255;
        int bg = (colorB >> 8) & 255;
        int bb = colorB & 255;

        RgbDiff tmp0 = new RgbDiff();
        tmp0.R = (short)((ar - br) + (dither.R * 3 / 4));
        tmp0.G = (short)((ag - bg) + (dither.G * 3 / 4));
        tmp0.B = (short)((ab - bb) + (dither.B * 3 / 4));

        return tmp0;
    }

    /**
     * Allocates the array on the first call and clears it afterwards; root block i gets code i
     * with all child offsets 0, and the count restarts.
     */
    private void createTable() {
        if (stringTable == null)
            stringTable = new int[TableMaxValues * elementSize];
        else
            Array.clear(stringTable, 0, stringTable.length);

        for (int i = 0; i < alphabetValuesCount; i++)
            stringTable[elementSize * i] = i;

        stringTableCount = 0;
        firstFreeTableCell = alphabetValuesCount * elementSize;
    }

    /**
     * Depth-first search from nodeRef that matches values from pos onward against child symbols
     * whose palette colors lie within maxDiff, passing diffused error down each step. Returns the
     * node reached furthest into the buffer, breaking ties by the lower summed cost; Pos is the
     * first unmatched index, so if no child qualifies the result is nodeRef at pos. Recursion goes
     * one level per matched byte.
     */
    private SelectedNode lookupLossy(byte[] values, int bufferLength, int pos, int nodeRef, long baseDiff, RgbDiff dither) {
        SelectedNode best = new SelectedNode();
        best.NodeRef = nodeRef;
        best.Pos = pos;
        best.Diff = baseDiff;

        if (pos > bufferLength - 1)
            return best;

        int realValue = values[pos] & 255;
        int realColor = palette.getArgb32Color(realValue);

        for (int i = 1; i < elementSize; i++) {
            int childNodeOffset = stringTable[nodeRef + i];

            if (childNodeOffset != 0) {
                int childNodeRef = nodeRef + i + childNodeOffset;

                int dictValue = i - 1;
                int dictColor = palette.getArgb32Color(dictValue);

                // Identical indexes cost 0, so an exact child always qualifies.
                long diff = (realValue == dictValue)
                        ? 0
                        : colorDiff(realColor, dictColor, realValue == transparentIndex, dictValue == transparentIndex,
                        dither.Clone());

                if ((diff & 0xffffffffL) <= maxDiff) {
                    RgbDiff newDither = diffusedDiff(realColor, dictColor, realValue == transparentIndex,
                            dictValue == transparentIndex, dither.Clone()).Clone();
                    SelectedNode node = lookupLossy(values, bufferLength, pos + 1, childNodeRef,
                            baseDiff + com.aspose.ms.lang.Operators.castToUInt64(diff, 10), newDither.Clone()).Clone();

                    if (node.Pos > best.Pos || node.Pos == best.Pos &&
                            node.Diff < best.Diff) {
                        node.CloneTo(best);
                    }
                }
            }
        }

        return best;
    }
    
    /**
     * Result of lookupLossy: trie block offset, first unmatched buffer index and summed cost.
     */
    static class SelectedNode extends Struct<SelectedNode> {
        public int NodeRef;
        public int Pos;
        public long Diff;

        public void CloneTo(SelectedNode that) {
            that = that == null ? new SelectedNode() : that;
            that.NodeRef = NodeRef;
            that.Pos = Pos;
            that.Diff = Diff;
        }

        public SelectedNode Clone() {
            SelectedNode struct = new SelectedNode();
            CloneTo(struct);
            return struct;
        }

        public Object clone() {
            return Clone();
        }

        private boolean EqualsByValue(SelectedNode that) { return (that.NodeRef == NodeRef && that.Pos == Pos && that.Diff == Diff); }

        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals(null, obj))
                return false;
            if (ObjectExtensions.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof SelectedNode))
                return false;
            return EqualsByValue((SelectedNode)obj);
        }

        public static boolean equals(SelectedNode obj1, SelectedNode obj2) {
            return obj1.equals(obj2);
        }
    }
    
    /**
     * Per-channel color error carried from one byte to the next during lossy matching.
     */
    static class RgbDiff extends Struct<RgbDiff> {
        public short R;
        public short G;
        public short B;

        public void CloneTo(RgbDiff that) {
            that = that == null ? new RgbDiff() : that;
            that.R = R;
            that.G = G;
            that.B = B;
        }

        public RgbDiff Clone() {
            RgbDiff struct = new RgbDiff();
            CloneTo(struct);
            return struct;
        }

        public Object clone() {
            return Clone();
        }

        private boolean EqualsByValue(RgbDiff that) { return (that.R == R && that.G == G && that.B == B); }

        public boolean equals(Object obj) {
            if (ObjectExtensions.referenceEquals(null, obj))
                return false;
            if (ObjectExtensions.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof RgbDiff))
                return false;
            return EqualsByValue((RgbDiff)obj);
        }

        public static boolean equals(RgbDiff obj1, RgbDiff obj2) {
            return obj1.equals(obj2);
        }
    }

}
