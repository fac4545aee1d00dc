/*
 * Copies a run of bits between byte arrays, numbering bits from the most significant bit of each
 * byte, so bit 0 is 0x80. The public method walks the source one byte at a time and splits each
 * piece across at most two destination bytes. The private overload writes up to 8 bits within a
 * single byte, using a one-element array as its output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.msMath;

public class BitUtils {
    public static void copyBits(byte[] src, int srcBitIndex, byte[] dest, int destBitIndex, int bitCount) {
        int bitsLeft = bitCount;
        while (bitsLeft > 0) {
            // Each pass reads only up to the end of the current source byte; for example
            // srcBitIndex 3 with 5 bits left reads 5 bits.
            int srcBitOffset = srcBitIndex % 8;

            byte srcByte = src[srcBitIndex / 8];
            int bitsRead = msMath.min(8 - srcBitOffset, bitsLeft);

            int destBitOffset = destBitIndex % 8;
            byte destByte = dest[destBitIndex / 8];
            // If the destination byte has less room than was read, the rest goes to the next byte:
            // at dest offset 6, 2 of those 5 bits fit, and the remaining 3 land in the top of the
            // next byte.
            int bitsWrite = msMath.min(8 - destBitOffset, bitsRead);

            byte[] referenceToDestByte = new byte[] { destByte };
            copyBits(srcByte, srcBitOffset, referenceToDestByte, destBitOffset, bitsWrite);
            dest[destBitIndex / 8] = referenceToDestByte[0];

            destBitIndex += bitsWrite;

            // After the first write destBitIndex sits on a byte boundary, so this second write
            // starts at bit 0 of the next destination byte.
            if (bitsRead > bitsWrite) {
                destByte = dest[destBitIndex / 8];
                referenceToDestByte[0] = destByte;
                copyBits(srcByte, srcBitOffset + bitsWrite, referenceToDestByte, destBitIndex % 8, bitsRead - bitsWrite);
                dest[destBitIndex / 8] = referenceToDestByte[0];
                destBitIndex += (bitsRead - bitsWrite);
            }

            bitsLeft -= bitsRead;
            srcBitIndex += bitsRead;
        }
    }

    private static void copyBits(byte src, int srcBitIndex, byte[] dest, int destBitIndex, int bitCount) {
        // Builds a mask of bitCount ones starting destBitIndex bits from the top of the byte, then
        // inverts it to clear the target bits; callers keep destBitIndex + bitCount and
        // srcBitIndex + bitCount within 8.
        long zeroBitsMask = ~(((255L >> 8 - destBitIndex - bitCount & 0xffffffffL) << (32 - bitCount & 0x1f) & 0xffffffffL) >> 24 + destBitIndex & 0xffffffffL) & 0xffffffffL;
        // Shifts the chosen source bits to the low end, then to the top of a 32-bit word, then
        // down into the target position so they line up with the cleared bits.
        long setBitsMask = (((src & 0xff & 0xffffffffL) >> 8 - srcBitIndex - bitCount & 0xffffffffL) << (32 - bitCount & 0x1f) & 0xffffffffL) >> 24 + destBitIndex & 0xffffffffL;
        dest[0] = (byte) ((dest[0] & 0xff & (0xffffffffL & zeroBitsMask) | setBitsMask) & 0xffffffffL);
    }
}
