/*
 * Packs and unpacks four-bit pixels, two per byte, with the first pixel in the high nibble.
 * isFirstHalf tracks which nibble comes next.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2.buffer;

public class LockBuffer4bpp extends LockBuffer {
    private boolean isFirstHalf;

    public LockBuffer4bpp(int lockWidth,
                          int lockBufferTail,
                          byte[] dstLockedBytes) {
        super(lockWidth, lockBufferTail, dstLockedBytes);
        isFirstHalf = true;
    }

    @Override
    public void packNextPixel(byte val) {
        if (isFirstHalf) {
            // The high nibble is written by assignment, which clears the low nibble; the next call
            // then ORs the low nibble in.
            dstLockedBytes[lockBufferInd] = (byte)((val & 15) << 4);
        } else {
            dstLockedBytes[lockBufferInd] |= (val & 15);
            lockBufferInd++;
        }

        isFirstHalf = !isFirstHalf;
    }

    @Override
    public byte unpackNextPixel() {
        byte currByte = dstLockedBytes[lockBufferInd];
        byte result;
        if (isFirstHalf) {
            result = (byte)((currByte >> 4) & 15);
        } else {
            result = (byte)(currByte & 15);
            lockBufferInd++;
        }

        isFirstHalf = !isFirstHalf;

        return result;
    }

    @Override
    public void moveToNextRow() {
        // A false isFirstHalf means the row ended on a high nibble, as with width 3, so the index
        // still points at that byte. In that case one extra byte is skipped, and every row
        // restarts at a high nibble.
        boolean prevIsFirstHalf = !isFirstHalf;
        if (prevIsFirstHalf) {
            lockBufferInd += lockBufferTail + 1;
        } else {
            lockBufferInd += lockBufferTail;
        }
        isFirstHalf = true;
    }
}
