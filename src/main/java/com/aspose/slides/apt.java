package com.aspose.slides;

import com.aspose.ms.System.IO.EndOfStreamException;
import com.aspose.ms.System.IO.Stream;

/**
 * Little-endian reads and writes of the record fields: in a byte array at an offset, or from a
 * stream.
 */
final class apt {
    private apt() {
    }

    /** Signed 16-bit value. */
    static short do__2(byte[] data, int offset) {
        return (short) ((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8);
    }

    /** Unsigned 16-bit value. */
    static int if__2(byte[] data, int offset) {
        return do__2(data, offset) & 0xffff;
    }

    /** Signed 32-bit value. */
    static int int_(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16
                | (data[offset + 3] & 0xff) << 24;
    }

    /** Unsigned 32-bit value. */
    static long new_(byte[] data, int offset) {
        return int_(data, offset) & 0xffffffffL;
    }

    /** Signed 64-bit value. */
    static long try_(byte[] data, int offset) {
        return new_(data, offset) | (long) int_(data, offset + 4) << 32;
    }

    static void do__5(byte[] data, int offset, short value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
    }

    /** Writes the low 16 bits of value. */
    static void if__4(byte[] data, int offset, int value) {
        do__5(data, offset, (short) value);
    }

    static void for__3(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }

    /** Writes the low 32 bits of value. */
    static void do__9(byte[] data, int offset, long value) {
        for__3(data, offset, (int) value);
    }

    /** Reads exactly count bytes; a stream that ends first throws. */
    static byte[] if__8(Stream stream, int count) {
        byte[] buffer = new byte[count];
        int done = 0;
        while (done < count) {
            int n = stream.read(buffer, done, count - done);
            if (n <= 0) {
                throw new EndOfStreamException();
            }
            done += n;
        }
        return buffer;
    }

    /** Signed 32-bit value from the stream. */
    static int if__7(Stream stream) {
        return int_(if__8(stream, 4), 0);
    }

    /** Unsigned 16-bit value from the stream. */
    static int do__10(Stream stream) {
        return if__2(if__8(stream, 2), 0);
    }
}
