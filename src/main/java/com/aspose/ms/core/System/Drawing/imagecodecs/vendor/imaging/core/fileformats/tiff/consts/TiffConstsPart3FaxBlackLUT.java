/*
 * Builds the black-run lookup table once, when the class loads, by copying two separately stored
 * parts end to end, first part then second. The getter returns that same shared array, so a change
 * made by any caller is seen by every user.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.consts;

import com.aspose.ms.System.Array;

class TiffConstsPart3FaxBlackLUT {
    private static final int[] faxBlackLUT;

    static {
        int[] part1 = TiffConstsPart3FaxBlackLUTPart1.getFaxBlackLUTPart1();
        int[] part2 = TiffConstsPart3FaxBlackLUTPart2.getFaxBlackLUTPart2();

        int[] buf = new int[part1.length + part2.length];
        Array.boxing(part1).copyTo(Array.boxing(buf), 0);
        Array.boxing(part2).copyTo(Array.boxing(buf), part1.length);

        faxBlackLUT = buf;
    }

    public static int[] getFaxBlackLUT() {
        return faxBlackLUT;
    }
}
