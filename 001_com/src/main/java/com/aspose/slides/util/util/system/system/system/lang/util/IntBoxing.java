package com.aspose.slides.util.util.system.system.system.lang.util;

/**
 * Boxes an int, under the name 001's LineEndMarkers uses.
 */
public final class IntBoxing {
    private IntBoxing() {
    }

    public static Integer box(int value) {
        return Integer.valueOf(value);
    }
}
