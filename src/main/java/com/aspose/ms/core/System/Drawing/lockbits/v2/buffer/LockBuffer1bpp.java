/*
 * Packs and unpacks one-bit pixels, eight per byte, with the first pixel in the highest bit. The
 * current bit position is tracked alongside the byte index.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2.buffer;

public class LockBuffer1bpp extends LockBuffer {
    private int shiftBit;

    public LockBuffer1bpp(int lockWidth,
                          int lockBufferTail,
                          byte[] dstLockedBytes) {
        super(lockWidth, lockBufferTail, dstLockedBytes);
        shiftBit = 7;
    }

    @Override
    public void packNextPixel(byte val) {
        // Bits are ORed into the byte, so the destination bits must start cleared.
        dstLockedBytes[lockBufferInd] |= (val << shiftBit);

        shiftBit--;
        if (shiftBit == -1) {
            shiftBit = 7;
            lockBufferInd++;
        }
    }

    @Override
    public byte unpackNextPixel() {
        byte currByte = dstLockedBytes[lockBufferInd];
        byte result = (byte)((currByte >> shiftBit) & 1);

        shiftBit--;
        if (shiftBit == -1) {
            shiftBit = 7;
            lockBufferInd++;
        }

        return result;
    }

    @Override
    public void moveToNextRow() {
        shiftBit = 7;
        // A row whose width is not a multiple of eight ends partway through a byte that the index
        // has not yet passed. For example, width 10 leaves the index one byte in, so one extra
        // byte is skipped.
        if (lockWidth % 8 == 0) {
            lockBufferInd += lockBufferTail;
        } else {
            lockBufferInd += lockBufferTail + 1;
        }
    }
}
