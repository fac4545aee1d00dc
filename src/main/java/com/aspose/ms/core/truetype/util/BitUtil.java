package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.CLSCompliantAttribute;

/// <summary>
/// Bit-wise utilities.
/// </summary>
public class BitUtil {
    /// <summary>
    /// Swap order of bytes in 32-bit integer
    /// </summary>
    /// <param name="value"> Original 32-bit integers </param>
    /// <returns> 32-bit integers with swapped order of bytes </returns>
    public static int swapInt32(int value) {
        // Masking to an unsigned 32-bit range stops sign extension from leaking into the long
        // before the swap.
        return (int)swapUInt32(value & 0xFFFFFFFFL);
    }

    /// <summary>
    /// Swap order of bytes in unsigned 32-bit integer
    /// </summary>
    /// <param name="value"> Original 32-bit integer </param>
    /// <returns> 32-bit integer with swapped order of bytes </returns>
    @CLSCompliantAttribute(isCompliant = false)
    public static long swapUInt32(long value) {
        // For example, 0x11223344 becomes 0x44332211, and the result always stays within 32 bits.
        return (((value & 0xFFFFFFFFL  & 0x000000FFL) << 24) & 0xFFFFFFFFL |
                ((value & 0xFFFFFFFFL  & 0x0000FF00L) << 8) & 0xFFFFFFFFL |
                ((value & 0xFFFFFFFFL  & 0x00FF0000L) >> 8) |
                ((value & 0xFF000000L  & 0xFFFFFFFFL) >> 24)) & 0xFFFFFFFFL;
    }

    /// <summary>
    /// Swap order of bytes in signed 16-bit integer
    /// </summary>
    /// <param name="value"> Original 16-bit integer </param>
    /// <returns> 16-bit integer with swapped order of bytes </returns>
    public static short swapInt16(short value) {
        return (short)swapUInt16(value & 0xFFFF);
    }

    /// <summary>
    /// Swap order of bytes in unsigned 16-bit integer
    /// </summary>
    /// <param name="value"> Original 16-bit integer </param>
    /// <returns> 16-bit integer with swapped order of bytes </returns>
    @CLSCompliantAttribute(isCompliant = false)
    public static int swapUInt16(int value) {
        // Only the low 16 bits of value are used; for example, 0xAABB becomes 0xBBAA.
        return (((value & 0xFF) << 8) |
                ((value & 0xFF00) >> 8));
    }

    /// <summary>
    /// Sets bit(s) specified with bitmask
    /// </summary>
    /// <param name="curValue"> Initial value where need to set bit(s) </param>
    /// <param name="bitMask"> Bitmask where one or more bits are set to one </param>
    /// <param name="newValue"> New value of specified bit(s) </param>
    /// <returns> Adjusted value </returns>
    public static int setBit(int curValue, int bitMask, boolean newValue) {
        if (newValue) {
            return (curValue | bitMask);
        }

        return (curValue & ~bitMask);
    }

    /// <summary>
    /// Checks if any bit selected by a bitmask is set to one. 
    /// </summary>
    /// <param name="curValue"> Value to check </param>
    /// <param name="bitMask">Bitmask where one or more bits are set to one</param>
    /// <returns> true if any selected bit is set to one</returns>
    public static boolean isSet(int curValue, int bitMask) {
        // True if any bit of the mask is set, not only when all of them are.
        return (curValue & bitMask) != 0;
    }

    /// <summary>
    /// Inverts bit(s) value specified with a bitmask. 
    /// </summary>
    /// <param name="curValue"> Value to check </param>
    /// <param name="bitMask">Bitmask where one or more bits are set to one</param>
    /// <returns>Adjusted value</returns>
    public static int invertBit(int curValue, int bitMask) {
        // Flips every masked bit; XOR with the same mask again restores the value.
        return (curValue ^ bitMask);
    }

    /// <summary>
    /// Counting set bits in 32 bit integer
    /// </summary>
    /// <param name="i">32 bit integer</param>
    /// <returns>Integer with count of non-zero bits in 32 bit integer</returns>
    public static int countBitsInt32(int i) {
        final int MASK1 = 0x55555555;
        final int MASK2 = 0x33333333;
        final int MASK4 = 0x0f0f0f0f;
        final int MASK8 = 0x00ff00ff;
        final int MASK16 = 0x0000ffff;
        // Parallel popcount: each step adds neighbouring bit-field counts of doubling width (1, 2,
        // 4, 8, 16); for example, 0xFF gives 8.
        i = (i & MASK1) + ((i >>  1) & MASK1);
        i = (i & MASK2) + ((i >>  2) & MASK2);
        i = (i & MASK4) + ((i >>  4) & MASK4);
        i = (i & MASK8) + ((i >>  8) & MASK8);
        i = (i & MASK16) + ((i >> 16) & MASK16);
        return i;
    }

    /// <summary>
    /// Counting set bits in 64 bit integer
    /// </summary>
    /// <param name="i">64 bit integer</param>
    /// <returns>Integer with count of non-zero bits in 64 bit integer</returns>
    public static int countBitsInt64(long i) {
        final long MASK1 = 0x5555555555555555L;
        final long MASK2 = 0x3333333333333333L;
        final long MASK4 = 0x0f0f0f0f0f0f0f0fL;
        final long MASK8 = 0x00ff00ff00ff00ffL;
        final long MASK16 = 0x0000ffff0000ffffL;
        final long MASK32 = 0x00000000ffffffffL;
        // The arithmetic shift copies the sign bit, but the masks discard those copied bits, so
        // negative inputs still count correctly; for example, -1 gives 64.
        i = (i & MASK1) + ((i >>  1) & MASK1);
        i = (i & MASK2) + ((i >>  2) & MASK2);
        i = (i & MASK4) + ((i >>  4) & MASK4);
        i = (i & MASK8) + ((i >>  8) & MASK8);
        i = (i & MASK16) + ((i >> 16) & MASK16);
        i = (i & MASK32) + ((i >> 32) & MASK32);
        return (int)i;
    }
}
