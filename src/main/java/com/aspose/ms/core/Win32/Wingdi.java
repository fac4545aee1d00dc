package com.aspose.ms.core.Win32;

/**
 * Structures of the GDI API (wingdi.h).
 */
public final class Wingdi {
    private Wingdi() {
    }

    /**
     * Logical font (LOGFONT): height and width in logical units (a negative height is the
     * character height, a positive one the cell height), angles in tenths of a degree, weight
     * 0..1000.
     */
    public static class LOGFONT {
        public int Height;
        public int Width;
        public int Escapement;
        public int Orientation;
        public int Weight;
        public byte Italic;
        public byte Underline;
        public byte StrikeOut;
        public byte CharSet;
        public byte PitchAndFamily;
        public String FaceName;
    }
}
