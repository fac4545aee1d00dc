package com.aspose.ms.System.Runtime.InteropServices;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IntPtr;

/**
 * Reads and writes the memory behind an IntPtr. In Java that memory is the byte array the
 * pointer wraps; multi-byte values are little-endian, as on the platforms .NET runs on.
 */
public final class Marshal {
    private Marshal() {
    }

    private static byte[] memory(IntPtr ptr) {
        if (ptr == null) {
            throw new ArgumentNullException("ptr");
        }
        return (byte[]) ptr.toPointer().getData();
    }

    private static long read(IntPtr ptr, int ofs, int size) {
        byte[] data = memory(ptr);
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (data[ofs + i] & 0xFF);
        }
        return value;
    }

    private static void write(IntPtr ptr, int ofs, long value, int size) {
        byte[] data = memory(ptr);
        for (int i = 0; i < size; i++) {
            data[ofs + i] = (byte) (value >>> (8 * i));
        }
    }

    public static byte readByte(IntPtr ptr, int ofs) {
        return (byte) read(ptr, ofs, 1);
    }

    public static short readInt16(IntPtr ptr, int ofs) {
        return (short) read(ptr, ofs, 2);
    }

    public static int readInt32(IntPtr ptr, int ofs) {
        return (int) read(ptr, ofs, 4);
    }

    public static void writeByte(IntPtr ptr, int ofs, byte value) {
        write(ptr, ofs, value, 1);
    }

    public static void writeInt16(IntPtr ptr, int ofs, short value) {
        write(ptr, ofs, value, 2);
    }

    public static void writeInt32(IntPtr ptr, int ofs, int value) {
        write(ptr, ofs, value, 4);
    }

    public static void writeInt64(IntPtr ptr, int ofs, long value) {
        write(ptr, ofs, value, 8);
    }

    /**
     * Copies length bytes from the start of the pointer's memory into the array at startIndex.
     */
    public static void copy(IntPtr source, byte[] destination, int startIndex, int length) {
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }
        checkRange(destination.length, startIndex, length);
        System.arraycopy(memory(source), 0, destination, startIndex, length);
    }

    /**
     * Copies length bytes from the array at startIndex to the start of the pointer's memory.
     */
    public static void copy(byte[] source, int startIndex, IntPtr destination, int length) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        checkRange(source.length, startIndex, length);
        System.arraycopy(source, startIndex, memory(destination), 0, length);
    }

    private static void checkRange(int arrayLength, int startIndex, int length) {
        if (startIndex < 0 || length < 0 || startIndex > arrayLength - length) {
            throw new ArgumentOutOfRangeException("startIndex", "Requested range extends past the end of the array.");
        }
    }
}
