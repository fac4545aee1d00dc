package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.BitConverter;

/**
 * The BitConverter role under the name 002's callers use: each member hands on to BitConverter.
 */
public final class af {
    private af() {
    }

    public static int new_(byte[] value, int startIndex) { return BitConverter.toInt32(value, startIndex); }

    public static long if__2(byte[] value, int startIndex) { return BitConverter.toUInt32(value, startIndex); }

    public static long try_(byte[] value, int startIndex) { return BitConverter.toInt64(value, startIndex); }

    public static char case_(byte[] value, int startIndex) { return BitConverter.toChar(value, startIndex); }

    public static byte[] do__10(long value) { return BitConverter.getBytesUInt32(value); }

    public static byte[] do__5(char value) { return BitConverter.getBytes(value); }
}
