package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.Int32Extensions;

/**
 * The int formatting and parsing role under the name 002's callers use: each member hands on to
 * Int32Extensions.
 */
public final class co {
    private co() {
    }

    public static String if__4(int value) { return Int32Extensions.toString(value); }

    public static String do__13(int value, String format) { return Int32Extensions.toString(value, format); }

    public static int do__6(String s) { return Int32Extensions.parse(s); }
}
