/*
 * Packs codes most-significant bit first into a 255-byte buffer, which is written raw, with no
 * length prefix, whenever it fills. writeCode appends the end code, writes the remaining whole
 * bytes and a last partial byte, and passes its argument to the writer. It then clears all bit
 * state for the next run.
 */
package com.aspose.imaging.internal.codec2;

public class PackedBitEncoder extends CodeEncoder {

    private int bitBuffer;
    private int bitCount;
    private int bufferPos;
    private byte[] buffer = new byte[255];

    public PackedBitEncoder(ByteWriter writer, int codeSize) {
        super(writer, codeSize, 2);
    }

    @Override
    public void writeCode(int code) {
        super.writeCode(code);
        writeBits(getEndCode());

        //Write last block
        if (bufferPos > 0) {
            writeBlock(bufferPos);
        }

        this.bufferPos = 0;
        if (this.bitCount > 0) {
            // Left-aligns the leftover bits in one byte: six pending bits 101110 become 0xB8.
            this.buffer[this.bufferPos++] = (byte) (this.bitBuffer << (8 - this.bitCount));
        }

        this.getWriter().write(this.buffer, this.bufferPos);
        this.getWriter().write(code);

        this.bufferPos = this.bitCount = this.bitBuffer = 0;
    }

    @Override
    protected int adjustLength(int value) {
        return value - 1;
    }

    @Override
    protected void writeBits(int bitCode) {
        this.bitBuffer = this.bitBuffer << getCodeSize() | bitCode;
        this.bitCount += getCodeSize();
        while (this.bitCount >= 8) {
            this.buffer[this.bufferPos++] = (byte) (this.bitBuffer >> (this.bitCount - 8));
            if (this.bufferPos == this.buffer.length) {
                this.writeBlock(this.bufferPos);
                this.buffer = new byte[255];
                this.bufferPos = 0;
            }

            this.bitCount -= 8;
        }
    }

    private void writeBlock(int blockSize) {
        this.getWriter().write(this.buffer, blockSize);
    }
}
