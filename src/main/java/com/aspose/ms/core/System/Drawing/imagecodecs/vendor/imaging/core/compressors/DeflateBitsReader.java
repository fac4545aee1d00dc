package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.IO.EndOfStreamException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;

/**
 * The Deflate bits reader
 */
public class DeflateBitsReader {

    /**
     * Entry n keeps the low n + 1 bits.
     */
    private static final byte[] firstBitsMask = new byte[]{0x01, 0x03, 0x07, 0x0F, 0x1F, 0x3F, 0x7F, (byte) 0xFF };

    private final StreamContainer streamContainer;
    private int currentByte;
    /**
     * -1 means no byte is loaded; 8 means the current byte is used up.
     */
    private int usedBitIndex;

    /**
     * Initializes a new instance of the {@see DeflateBitsReader} class.
     *
     * @param streamContainer The stream container that wraps encoded data
     */
    public DeflateBitsReader(StreamContainer streamContainer) {
        this.streamContainer = streamContainer;
        this.usedBitIndex = -1;
    }

    /**
     * Reads bytes from underlying stream to specified buffer
     *
     * @param buffer    The buffer to read data to
     * @param position  The position in buffer to begin read
     * @param dataCount Count of bytes to read
     * @return Count of loaded bytes, zero if there are no bytes loaded
     */
    public int readBytes(byte[] buffer, int position, int dataCount) {
        // Drops any bits left in the current byte so the copy starts on the next byte boundary, as
        // Deflate stored blocks require.
        this.skipBits();
        return this.streamContainer.read(buffer, position, dataCount);
    }

    /**
     * Returns bitsCount bits least-significant first, the order Deflate packs them. Reading 3 bits
     * from 0xB5 (10110101) gives 5 and leaves 10110 for the next call.
     */
    public int readBits(int bitsCount) {
        int result = 0;
        int resultBitsCount = 0;

        while (bitsCount > 0) {
            if (this.usedBitIndex < 0 || 8 <= this.usedBitIndex) {
                this.currentByte = this.streamContainer.readByte();
                this.usedBitIndex = 0;
                // Running out of data mid-read throws instead of returning a partial value.
                if (this.currentByte == -1) {
                    throw new EndOfStreamException();
                }
            }

            // A request that crosses a byte boundary takes the rest of this byte first; the next
            // pass loads another byte.
            int excessBitsCount = this.usedBitIndex + bitsCount - 8;
            int toReadBitsCount;
            if (excessBitsCount > 0) {
                toReadBitsCount = 8 - this.usedBitIndex;
            } else {
                toReadBitsCount = bitsCount;
            }

            result |= (this.currentByte & firstBitsMask[toReadBitsCount - 1] & 0xff) << resultBitsCount;
            resultBitsCount += toReadBitsCount;
            bitsCount -= toReadBitsCount;
            this.usedBitIndex += toReadBitsCount;
            if (this.usedBitIndex < 8) {
                this.currentByte >>= toReadBitsCount;
            }
        }

        return result;
    }

    public void skipBits() {
        this.usedBitIndex = -1;
    }
}
