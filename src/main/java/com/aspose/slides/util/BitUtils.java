/*
 * Static helpers for byte swapping, bit masks and parallel bit counts; the int and short swaps
 * widen their input and delegate to reverseLongBytes and swapLowBytes, which mask away the extra
 * bits.
 */
package com.aspose.slides.util;

public class BitUtils {
    private BitUtils() {
    }

    public static int reverseBytes(int value) {
        // Sign extension to long does no harm here because only the low 32 bits are read:
        // 0x12345678 becomes 0x78563412.
        return (int)(reverseLongBytes(value) & 0xFFFFFFFFL);
    }

    public static long reverseLongBytes(long value) {
        // Swaps the four low bytes only; bits 32 to 63 are ignored, so the result lies in
        // 0..0xFFFFFFFF.
        return (((value & 0x00000000FFL & 0xFFFFFFFFL) << 24) & 0xFFFFFFFFL
                | ((value & 0x000000FF00L & 0xFFFFFFFFL) << 8) & 0xFFFFFFFFL
                | ((value & 0x0000FF0000L & 0xFFFFFFFFL) >> 8)
                | ((value & 0x00FF000000L & 0xFFFFFFFFL) >> 24));
    }

    public static short reverseShortBytes(short value) {
        return (short)(swapLowBytes(value) & 0xFFFF);
    }

    public static int swapLowBytes(int value) {
        // Swaps the two low bytes and drops all higher bits, so 0x1234 gives 0x3412 whatever sign
        // extension happened before the call.
        return (value & 0xFFFF & 0xFF) << 8
                | (((value & 0xFFFF) & 0xFF00) >> 8);
    }

    public static int setBits(int list, int mask, boolean val) {
        if (val) {
            list |= mask;
        } else {
            list = list & ~mask;
        }
        return list;
    }

    /** The form PdfTextWriter calls. */
    public static boolean isSet(int list, int mask) {
        // True when any mask bit is set in list, not only when all are; a zero mask gives false.
        return anyBitSet(list, mask);
    }

    public static boolean anyBitSet(int list, int mask) {
        return (list & mask) != 0;
    }

    public static int xorBits(int val1, int val2) {
        return val1 ^ val2;
    }

    public static int bitCount(int value)
    {
        int m1 = 0x55555555;
        int m2 = 0x33333333;
        int m4 = 0x0f0f0f0f;
        int m8 = 0x00ff00ff;
        int m16 = 0x0000ffff;
        // Each 2-bit field now counts its own bits, e.g. 0b1011 gives fields 01 and 10; the later
        // steps add neighbouring fields of growing width, so 0b1011 ends as 3.
        int temp = ((value) & m1)
                + (((value) >> 1) & m1);
        temp = ((temp) & m2)
                + (((temp) >> 2) & m2);
        temp = ((temp) & m4)
                + (((temp) >> 4) & m4);
        temp = ((temp) & m8)
                + (((temp) >> 8) & m8);
        temp = ((temp) & m16)
                + (((temp) >> 16) & m16);
        return temp;
    }

    public static int bitCountLong(long value)
    {
        long m1 = 0x5555555555555555L;
        long m2 = 0x3333333333333333L;
        long m4 = 0x0f0f0f0f0f0f0f0fL;
        long m8 = 0x00ff00ff00ff00ffL;
        long m16 = 0x0000ffff0000ffffL;
        long m32 = 0x00000000ffffffffL;
        long temp = ((value) & m1)
                + (((value) >> 1) & m1);
        temp = ((temp) & m2)
                + (((temp) >> 2) & m2);
        temp = ((temp) & m4)
                + (((temp) >> 4) & m4);
        temp = ((temp) & m8)
                + (((temp) >> 8) & m8);
        temp = ((temp) & m16)
                + (((temp) >> 16) & m16);
        temp = ((temp) & m32)
                + (((temp) >> 32) & m32);
        return (int)temp;
    }
}
