package com.aspose.slides.util.util.core.core.core.runtime.util;

/**
 * Boxes a byte for a hex format item such as {0:X2}, under the name the RTF picture writer uses.
 */
public final class PairEnum {
    private PairEnum() {
    }

    public static Object toHexByte(byte value) {
        return Byte.valueOf(value);
    }
}
