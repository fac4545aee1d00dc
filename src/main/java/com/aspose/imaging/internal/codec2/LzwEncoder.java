/*
 * Packs variable-width codes into bytes least-significant bit first. It emits them as
 * size-prefixed blocks of at most 255 data bytes, ending with a single zero byte. writeBits
 * collects each code in bitBuffer and moves whole bytes into buffer, writing a block whenever the
 * buffer fills. writeCode appends the end code, flushes the remaining bytes and bits, writes the
 * terminator, and then passes its argument to the writer. The first initCodeSize bytes of buffer
 * are kept free, and writeBlock puts the block length in byte 0.
 */
package com.aspose.imaging.internal.codec2;

/**
 * Lzw encoder.
 */
public class LzwEncoder extends CodeEncoder {

    private static final int maxBlockSize = 255;
    private int initCodeSize = 1;

    private final int bufferSize;
    private final byte[] buffer;
    private int bitCount;
    private int bitBuffer;
    private int bufferPos;
    private int codeMask;

    public LzwEncoder(ByteWriter writer, int codeSize) {
        this(writer, codeSize, 1 /*by default*/, 0);
    }

    protected LzwEncoder(ByteWriter writer, int codeSize, int initCodeSize, int abandonCode) {
        super(writer, codeSize, abandonCode);

        this.initCodeSize = initCodeSize;
        // Data bytes start after the reserved leading bytes, so a full buffer holds exactly 255
        // data bytes.
        this.buffer = new byte[maxBlockSize + this.initCodeSize];
        this.bufferPos = this.initCodeSize;
        this.bufferSize = this.buffer.length;
        // Keeps codes to codeSize bits; a code size of 9 gives a mask of 511.
        this.codeMask = (1 << getCodeSize()) - 1;
    }

    protected byte[] getBuffer() {
        return this.buffer;
    }

    @Override
    public void writeCode(int code) {
        super.writeCode(code);
        writeBits(getEndCode());
        // If bytes are pending, leftover bits join the last block when it has room; otherwise they
        // follow it through flushBits. If the buffer is empty, leftover bits go out alone.
        if (this.bufferPos != this.initCodeSize) {
            if (this.bitCount != 0) {
                if (this.bufferPos < this.bufferSize) {
                    this.buffer[this.bufferPos++] = (byte) (this.bitBuffer & 0xff);
                    this.writeBlock(this.bufferPos - this.initCodeSize);
                } else // flush buffer
                {
                    this.writeBlock(this.bufferPos - this.initCodeSize); // flush block
                    this.flushBits(); // flush bits
                }
            } else // flush block
            {
                this.writeBlock(this.bufferPos - this.initCodeSize);
            }
        } else if (this.bitCount != 0) // flush bits
        {
            this.flushBits();
        }

        //write zero block
        this.writeTerminator();

        getWriter().write(code);
    }

    @Override
    protected void writeBits(int bitCode) {
        // Example with code size 9 and an empty bit buffer: code 0x1FF fills bits 0–8, the loop
        // emits 0xFF, and one bit stays pending.
        bitCode = bitCode & this.codeMask;
        this.bitBuffer |= bitCode << this.bitCount;
        this.bitCount += getCodeSize();
        while (this.bitCount >= 8) {
            if (this.bufferPos < this.bufferSize) {
                this.buffer[this.bufferPos++] = (byte) (this.bitBuffer & 0xff);
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            } else {
                // A full buffer is written and the position rewound without consuming any bits, so
                // the next pass of the loop stores the pending byte into the emptied buffer.
                this.writeBlock(this.bufferPos - this.initCodeSize);
                this.bufferPos = this.initCodeSize;
            }
        }
    }

    @Override
    protected void reset() {
        this.codeMask = (1 << getCodeSize()) - 1;
        super.reset();
    }

    protected void writeBlock(int blockSize) {
        //Write block size
        this.buffer[0] = (byte) blockSize;
        getWriter().write(this.buffer, blockSize + 1);
    }

    protected void writeTerminator() {
        getWriter().write(new byte[1], 1);
    }

    private void flushBits() {
        byte[] bits;
        // With reserved bytes, the leftover bits go out as a one-byte block: length 1, then the
        // byte. Otherwise the byte is written bare.
        if (this.initCodeSize > 0) {
            bits = new byte[2];
            bits[0] = 1;
            bits[1] = (byte) (this.bitBuffer & 0xff);
        } else {
            bits = new byte[1];
            bits[0] = (byte) (this.bitBuffer & 0xff);
        }

        getWriter().write(bits, bits.length);
    }
}
