/*
 * Builds the name-to-value table for pen property flags on the flagged Enum base, with one entry
 * per constant in PenPropertyFlags, from Default (0) to CustomEndCap (4096).
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class PenPropertyTable extends Enum.FlaggedEnum {
    PenPropertyTable(Class elementClass, Class integerClass) {

        // The base is set up with the enum and value classes before any entry is added.
        super(elementClass, integerClass);

        // Values are long literals, and each nonzero one is a distinct power of two.
        PEN_STYLE_ENTRY("Default", 0L);
        PEN_STYLE_ENTRY("Matrix", 1L);
        PEN_STYLE_ENTRY("StartCap", 2L);
        PEN_STYLE_ENTRY("EndCap", 4L);
        PEN_STYLE_ENTRY("LineJoin", 8L);
        PEN_STYLE_ENTRY("MiterLimit", 16L);
        PEN_STYLE_ENTRY("LineStyle", 32L);
        PEN_STYLE_ENTRY("DashCap", 64L);
        PEN_STYLE_ENTRY("DashOffset", 128L);
        PEN_STYLE_ENTRY("DashPattern", 256L);
        PEN_STYLE_ENTRY("Alignment", 512L);
        PEN_STYLE_ENTRY("CompoundArray", 1024L);
        PEN_STYLE_ENTRY("CustomStartCap", 2048L);
        PEN_STYLE_ENTRY("CustomEndCap", 4096L);
    }
}
