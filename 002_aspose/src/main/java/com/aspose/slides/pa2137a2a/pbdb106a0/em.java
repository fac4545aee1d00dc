package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.UInt32Extensions;

/**
 * The unsigned int formatting and parsing role under the name 002's callers use: each member hands
 * on to UInt32Extensions.
 */
public final class em {
    private em() {
    }

    public static String if__4(long value) { return UInt32Extensions.toString(value); }

    public static long do__8(String s) { return UInt32Extensions.parse(s); }
}
