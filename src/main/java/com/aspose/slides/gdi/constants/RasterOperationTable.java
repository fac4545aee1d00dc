/*
 * Maps a display name to each raster operation value on the simple Enum base, with one entry per
 * constant in RasterOperationFlags, in the same order.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class RasterOperationTable extends Enum.SimpleEnum {
    RasterOperationTable(Class keyType, Class valueType) {

        super(keyType, valueType);

        addEntry("SrcCopy", 13369376L);
        addEntry("SrcPaint", 15597702L);
        addEntry("SrcAnd", 8913094L);
        addEntry("SrcInvert", 6684742L);
        addEntry("SrcErase", 4457256L);
        addEntry("NotSrcCopy", 3342344L);
        addEntry("NotSrcErase", 1114278L);
        addEntry("MergeCopy", 12583114L);
        addEntry("MergePaint", 12255782L);
        addEntry("PatCopy", 15728673L);
        addEntry("PatPaint", 16452105L);
        addEntry("PatInvert", 5898313L);
        addEntry("DstInvert", 5570569L);
        addEntry("Blackness", 66L);
        addEntry("Whiteness", 16711778L);
        // Written as a long, -2147483648L keeps the same numeric value as the int constant
        // NO_MIRROR_BITMAP.
        addEntry("NoMirrorBitmap", -2147483648L);
        addEntry("CaptureBlt", 1073741824L);
        // Pairs the name D with the value of DEST_ONLY.
        addEntry("D", 11141161L);
    }
}
