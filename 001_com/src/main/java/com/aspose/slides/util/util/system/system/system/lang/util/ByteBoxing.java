package com.aspose.slides.util.util.system.system.system.lang.util;

/**
 * Boxes a byte, under the name 001's LineEndMarkers uses.
 */
public final class ByteBoxing {
    private ByteBoxing() {
    }

    public static Byte box(byte value) {
        return Byte.valueOf(value);
    }
}
