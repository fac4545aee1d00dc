/*
 * Reads LZW codes of the current width from a byte stream, most significant bit first, and fetches
 * new chunks from the buffer reader whenever the held bytes run out. nextBitStart carries the bit
 * position from one call to the next.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IBufferReader;

/**
 * Variable bits-size decoder with expand/reduce table.
 */
public class LzwVariableWidthTiffDecoder extends LzwVariableWidthDecoder {
    // current buffer data
    private int currentData;

    /**
     * 8 - nextBitStart is the count of unused low bits in currentData, so starting at 8 means none
     * are held yet.
     */
    private int nextBitStart = 8;

    // buffer to read data
    private byte[] currentBytes;
    private int byteIndex;
    private int currentBytesLength;
    private final IBufferReader bufferReader;

    public LzwVariableWidthTiffDecoder(IBufferReader bufferReader, int tableBitsSize) {
        super(tableBitsSize, 2);
        if (bufferReader == null) {
            throw new ArgumentNullException("bufferReader");
        }

        this.bufferReader = bufferReader;
    }

    @Override
    protected int correctMaxValues(int value) {
        return value - 1;
    }

    @Override
    protected ValueResult decode() {
        // Adding the width first gives the bits needed beyond what is held. For example, with
        // 9-bit codes and nothing held, 8 + 9 = 17, so two bytes are shifted in and the value
        // drops to 1.
        this.nextBitStart += getCodeSize();
        ValueResult result = new ValueResult();
        result.Success = true;

        // read incoming data
        while (this.nextBitStart > 8) {
            if (byteIndex < this.currentBytesLength) {
                // there is data to read
                currentData = (currentData << 8) |
                        ((int) currentBytes[byteIndex++]) & 0xFF;
                this.nextBitStart -= 8;
            } else {
                // read new block
                BufferReaderResult bufferReaderResult = bufferReader.readBuffer().Clone();
                // On a read failure the loop stops with Success false, and Value is then built
                // from incomplete bits.
                if (bufferReaderResult.Result != 0) {
                    result.Success = false;
                    result.ErrorMessage = bufferReaderResult.ErrorMessage;
                    break;
                }

                this.currentBytes = bufferReaderResult.Buffer;
                this.currentBytesLength = bufferReaderResult.BufferLength;
                byteIndex = 0;
            }
        }

        // Continuing the example, shifting by 8 - 1 = 7 drops the unused low bits, and the mask
        // keeps the 9 code bits.
        result.Value = (currentData >> ((8 - this.nextBitStart))) & getCodeMask();
        return result;
    }
}
