package com.aspose.ms.core.System.Drawing.lockbits.v2.buffer;

/**
 * This class represent abstract buffer with pixels data, those can be "captured" via "Bitmap.lockBits" method.
 * It's assumed that each pixel presented as byte from 0x00 to 0xFF.
 *
 * For providing easy way for reading and writing sequently pixels, this class stores "lockBufferInd",
 * this field it's abstraction of index in byte array, where captured pixel's data is stored.
 * This means that "packing/unpacking nextPixel in row" idea is the same for all supported Bitmap.PixelsFormat formats.
 *
 * @see LockAwtDataBuffer
 */
public class LockBuffer {
    protected int lockWidth;
    protected int lockBufferTail;
    protected byte[] dstLockedBytes;
    protected int lockBufferInd;

    /**
     *
     * @param lockWidth width of captured area
     * @param lockBufferTail number of bytes skipped after the end
     *                       of each captured row
     * @param dstLockedBytes array for storing "captured" pixels data
     */
    public LockBuffer(int lockWidth,
                      int lockBufferTail,
                      byte[] dstLockedBytes) {
        this.lockWidth = lockWidth;
        this.lockBufferTail = lockBufferTail;
        this.dstLockedBytes = dstLockedBytes;
    }

    /**
     * One byte per pixel; subclasses pack several pixels per byte and override this along with
     * unpack and moveToNextRow.
     */
    public void packNextPixel(byte val) {
        dstLockedBytes[lockBufferInd++] = val;
    }

    /**
     * Unpack next pixel. A sequence of calls reads the pixels of a row one after another,
     * regardless of how each format packs them.
     *
     * @return pixel data as byte from 0x00 to 0xFF.
     */
    public byte unpackNextPixel() {
        return dstLockedBytes[lockBufferInd++];
    }

    /**
     * Assumes the row's pixel bytes were already consumed, so only the padding remains to skip.
     */
    public void moveToNextRow() {
        lockBufferInd += lockBufferTail;
    }
}
