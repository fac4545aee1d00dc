/*
 * Holds the static integer tables and the per-instance range-limit table that subclasses use to
 * turn Y'CbCr samples back into RGB. The static tables are built once when the class loads.
 * initializeInternal must run before conversion, because subclasses index RangeLimitTable with its
 * sample offset plus Y plus a chroma term.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;
import com.aspose.ms.lang.Operators;

/**
 * Bases per-line color converter from Y'CbCr colorspace.
 */
public abstract class YCbCrToOtherColorConverter extends ColorConverter {
    protected static final int Scalebits = 16;

    private static final int OneHalf = 1 << (Scalebits - 1);

    /**
     * Each instance has its own table, which initializeInternal fills through CloneTo.
     */
    protected JpegRangeLimitTable RangeLimitTable = new JpegRangeLimitTable();

    protected static int[] CbBTab;
    protected static int[] CrRTab;
    protected static int[] CbGTab;
    protected static int[] CrGTab;

    static {
        buildTable();
    }

    @Override
    protected void initializeInternal() {
        JpegRangeLimitTableUtil
                .initJpegRangeLimitTable().CloneTo(RangeLimitTable);
    }

    private static void buildTable() {
        // i is the input Cb or Cr value in the range 0..255,
        // p is that value centered around zero (i - 128)
        final int tableSize = 256;
        CrRTab = new int[tableSize];
        CbBTab = new int[tableSize];
        CrGTab = new int[tableSize];
        CbGTab = new int[tableSize];
        int p = -128;
        for (int i = 0; i < 256; i++) {
            // Red and blue offsets are rounded and shifted here; for example, Cr 255 gives +178
            // and Cr 0 gives -179, added to Y before range limiting.
            CrRTab[i] = ((fix(1.40200) * p) + OneHalf) >> Scalebits;
            CbBTab[i] = ((fix(1.77200) * p) + OneHalf) >> Scalebits;
            // Green terms stay scaled by 2^16; CbGTab holds the rounding half, so a caller adds
            // both and shifts by Scalebits once.
            CrGTab[i] = (-fix(0.71414)) * p;
            CbGTab[i] = ((-fix(0.34414)) * p) + OneHalf;
            p++;
        }
    }

    private static int fix(double x) {
        return Operators.castToInt32((x * (1L << Scalebits)) + 0.5, 14);
    }
}
