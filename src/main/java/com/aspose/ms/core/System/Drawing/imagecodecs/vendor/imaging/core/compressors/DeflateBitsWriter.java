package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;

/**
 * The Deflate bits writer
 */
public class DeflateBitsWriter {

    private final StreamContainer streamContainer;
    /**
     * Holds up to 16 pending bits, least-significant first; bitIdx counts them.
     */
    private int bitBuffer;
    private int bitIdx = 0;
    private int idx = 0;

    /**
     * Initializes a new instance of the {@see DeflateBitsWriter} class.
     *
     * @param streamContainer The stream container that wraps encoded data
     */
    public DeflateBitsWriter(StreamContainer streamContainer) {
        this.streamContainer = streamContainer;
        this.bitIdx = 0;
    }

    /** Flush the bit buffer
     * */
    public void flush(){
        // Pads the last partial byte with zero bits; 9 to 16 pending bits take two bytes.
        if (bitIdx > 8)
            writeShort(bitBuffer);
        else if (bitIdx > 0)
            writeByte((byte)bitBuffer);
        bitBuffer = 0;
        bitIdx = 0;
    }

    /**
     * Write bits to data stream
     * @param data the bits
     * @param dataSize bits count
     * */
    public void writeBits(int data, int dataSize) {
        if (dataSize == 0) {
            return;
        }
        // If the new bits don't fit in 16, the low part fills the buffer, which is written as a
        // little-endian short, and the rest is carried. Up to 16 carried bits are kept. Example:
        // bitIdx 12 plus 6 bits writes a short and leaves bitIdx at 2.
        if (bitIdx > (16 - dataSize)) {
            bitBuffer = (bitBuffer & 0xFFFF) + ((data << bitIdx) & 0xFFFF);
            writeShort(bitBuffer);
            bitBuffer = (data >> (16 - bitIdx)) & 0xFFFF;
            bitIdx += dataSize - 16;
        }
        else {
            // data must hold no bits above dataSize, or they would be ORed into later bit
            // positions.
            bitBuffer = (bitBuffer & 0xFFFF) | ((data << bitIdx) & 0xFFFF);
            bitIdx += dataSize;
        }
    }

    /**
     * Write byte into stream
     * @param data the byte data
     * */
    public void writeByte(byte data) {
        idx++;
        streamContainer.writeByte(data);
    }

    /**
     * Write short data
     * @param intValue the short data as integer value
     * */
    public void writeShort(int intValue) {
        intValue &= 0xFFFF;
        writeByte((byte)(intValue & 0xFF));
        writeByte((byte) (intValue >> 8));
    }
}
