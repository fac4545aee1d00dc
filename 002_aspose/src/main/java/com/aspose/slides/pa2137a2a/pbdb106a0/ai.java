package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.ByteExtensions;

/**
 * The byte formatting role under the name 002's callers use: hands on to ByteExtensions.
 */
public final class ai {
    private ai() {
    }

    public static String do__11(byte value, String format) { return ByteExtensions.toString(value & 0xFF, format); }
}
