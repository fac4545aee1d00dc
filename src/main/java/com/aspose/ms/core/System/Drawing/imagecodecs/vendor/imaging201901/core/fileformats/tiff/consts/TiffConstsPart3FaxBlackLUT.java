/*
 * Builds one fax black lookup table at class load by joining two int arrays end to end, and the
 * getter hands every caller that same array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts;

import com.aspose.ms.System.Array;

class TiffConstsPart3FaxBlackLUT {
    private static final int[] faxBlackLUT;

    static {
        final int[] part1 = TiffConstsPart3FaxBlackLUTPart1.getFaxBlackLUTPart1();
        final int[] part2 = TiffConstsPart3FaxBlackLUTPart2.getFaxBlackLUTPart2();

        int[] buf = new int[part1.length + part2.length];
        Array.boxing(part1).copyTo(Array.boxing(buf), 0);
        // The second part starts at index part1.length, so parts of lengths 3 and 2 fill indexes
        // 0-2 and 3-4.
        Array.boxing(part2).copyTo(Array.boxing(buf), part1.length);

        faxBlackLUT = buf;
    }

    public static int[] getFaxBlackLUT() {
        return faxBlackLUT;
    }
}
