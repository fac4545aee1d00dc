/*
 * Registers display names for every PenStyleFlags constant on the flagged Enum base, in the same
 * order and with the same values. Four names share 0 (Solid, EndCapRound, JoinRound, Cosmetic),
 * and the three mask entries cover whole fields rather than single choices.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class PenStyleTable extends Enum.FlaggedEnum {
    PenStyleTable(Class elementClass, Class integerClass) {

        // Must precede the entries, since Java requires the superclass constructor to run first.
        super(elementClass, integerClass);

        PEN_STYLE_ENTRY("Solid", 0L);
        PEN_STYLE_ENTRY("Dash", 1L);
        PEN_STYLE_ENTRY("Dot", 2L);
        PEN_STYLE_ENTRY("DashDot", 3L);
        PEN_STYLE_ENTRY("DashDotDot", 4L);
        PEN_STYLE_ENTRY("Null", 5L);
        PEN_STYLE_ENTRY("InsideFrame", 6L);
        PEN_STYLE_ENTRY("UserStyle", 7L);
        PEN_STYLE_ENTRY("Alternate", 8L);
        PEN_STYLE_ENTRY("StyleMask", 15L);
        PEN_STYLE_ENTRY("EndCapRound", 0L);
        PEN_STYLE_ENTRY("EndCapSquare", 256L);
        PEN_STYLE_ENTRY("EndCapFlat", 512L);
        PEN_STYLE_ENTRY("EndCapMask", 3840L);
        PEN_STYLE_ENTRY("JoinRound", 0L);
        PEN_STYLE_ENTRY("JoinBevel", 4096L);
        PEN_STYLE_ENTRY("JoinMiter", 8192L);
        PEN_STYLE_ENTRY("JoinMask", 61440L);
        PEN_STYLE_ENTRY("Cosmetic", 0L);
        PEN_STYLE_ENTRY("Geometric", 65536L);
        PEN_STYLE_ENTRY("TypeMask", 983040L);
    }
}
