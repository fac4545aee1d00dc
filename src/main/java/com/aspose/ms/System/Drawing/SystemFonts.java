package com.aspose.ms.System.Drawing;

/**
 * Fonts of the Windows user interface.
 */
public final class SystemFonts {
    private SystemFonts() {
    }

    /**
     * Microsoft Sans Serif at 8.25 points (where it is missing, its substitute), a new instance on
     * each call.
     */
    public static Font getDefaultFont() {
        return new Font("Microsoft Sans Serif", 8.25f, "DefaultFont");
    }
}
