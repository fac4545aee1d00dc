package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.deflate;

import com.aspose.ms.System.IO.EndOfStreamException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Deflate bits reader
 */
public class DeflateBitsReader {
    /**
     * The first bits mask
     */
    private static final byte firstBitsMask[] = {
            1, (byte) 3, (byte) 7,
            (byte) 15, (byte) 31, (byte) 63,
            (byte) 127, (byte) 255
    };

    /**
     * The stream container
     */
    private final StreamContainer streamContainer;

    /**
     * The current byte
     */
    private int currentByte;

    /**
     * The used bit index
     */
    private int usedBitIndex;

    /**
     * Deflate bits reader
     *
     * @param streamContainer The stream container
     */
    public DeflateBitsReader(StreamContainer streamContainer) {
        this.streamContainer = streamContainer;
        // -1 marks "no byte loaded", so the next readBits fetches a fresh byte.
        this.usedBitIndex = -1;
    }

    /**
     * Reads the array
     *
     * @param buffer The buffer
     * @param offset The offset
     * @param count  The count
     */
    public final int readBytes(byte[] buffer, int offset, int count) {
        // Byte reads drop any partly used byte and start at the next whole byte in the stream.
        this.skipBits();
        return streamContainer.read(buffer, offset, count);
    }

    /**
     * Reads bits
     *
     * @param count The count
     * @return Bits from stream
     */
    public final int readBits(int count) {
        // Bits are taken least significant first. Each chunk from a byte is placed above the bits
        // already collected.
        int result = 0;
        int resultBitsCount = 0;

        while (count > 0) {
            // A fresh byte is needed at the start and whenever all 8 bits of the current one are
            // used. readByte returns -1 at the end of the stream.
            if (!(0 <= usedBitIndex && usedBitIndex < 8)) {
                currentByte = streamContainer.readByte();
                usedBitIndex = 0;
                if (currentByte == -1) {
                    throw new EndOfStreamException();
                }
            }

            // count of bits which are needed to read on this step from current byte
            int toReadBitsCount;
            // If the request runs past this byte, only its remaining bits are taken now and the
            // rest come from the next byte.
            int excessBitsCount = usedBitIndex + count - 8;
            if (excessBitsCount > 0) {
                toReadBitsCount = 8 - usedBitIndex;
            } else {
                toReadBitsCount = count;
            }

            // currentByte was shifted right by the bits already used, so its low bits are the next
            // unread ones.
            int addedBits = currentByte & (firstBitsMask[toReadBitsCount - 1] & 0xFF);
            result |= addedBits << resultBitsCount;
            count -= toReadBitsCount;
            resultBitsCount += toReadBitsCount;
            usedBitIndex += toReadBitsCount;
            // When the byte is used up it is not shifted, because the next pass reloads it.
            if (usedBitIndex < 8) {
                currentByte >>= toReadBitsCount;
            }
        }

        return result;
    }

    /**
     * Skips bits
     */
    public final void skipBits() {
        this.usedBitIndex = -1;
    }
}
