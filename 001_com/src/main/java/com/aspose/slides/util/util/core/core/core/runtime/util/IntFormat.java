package com.aspose.slides.util.util.core.core.core.runtime.util;

/**
 * Boxes an int as the argument of a format string, under the name the RTF picture writer uses.
 */
public final class IntFormat {
    private IntFormat() {
    }

    public static Object format(int value) {
        return Integer.valueOf(value);
    }
}
