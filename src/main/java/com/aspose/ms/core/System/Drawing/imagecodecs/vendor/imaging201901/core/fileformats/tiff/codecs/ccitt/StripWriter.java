package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;

/**
 * Packs variable-length fax codewords MSB-first into a byte buffer and hands completed bytes to
 * the buffer processor when the buffer nears its end.
 */
public class StripWriter extends StripDataContainer { // used for encoding and writing process
    // variables to store information about buffer
    private final IAdvancedBufferProcessor bufferProcessor;
    private final byte[] buffer;
    private final int bufferLength;
    /**
     * Number of still-free bits in buffer[currentIndex]; 8 means the current byte is untouched.
     */
    private int bitCount = Byte.SIZE;


    public StripWriter(IAdvancedBufferProcessor bufferProcessor, int bufferLength) {
        this.bufferProcessor = bufferProcessor;
        buffer = MemoryManager.getStrategy(0).allocateBytes(bufferLength);
        // Uses the allocated array's length, which is what the flush check compares against.
        this.bufferLength = buffer.length;
    }

    /**
     * Pads the partial byte with zero bits so the next code starts on a byte boundary.
     */
    public final void alignEncodingArray() {
        // if incomplete byte on buffer, move
        // to next byte
        if (bitCount != Byte.SIZE) {
            currentIndex++;
            bitCount = Byte.SIZE;
        }
    }

    // method to finish writing
    public final void finishWriting() {
        flushData();
        bufferProcessor.finishRow();
    }

    /**
     * Example: 5 free bits and a 7-bit code put the top 5 bits in this byte and the low 2 bits at
     * the top of the next one.
     */
    public final void writeFaxEntry(CcittFaxEncode faxEncodeEntry) {
        int codeLength = faxEncodeEntry.getCodeLength();
        int codeValue = faxEncodeEntry.getCodeValue();
        while (codeLength > bitCount) // if code is longer than remaining bits in current byte, split it between bytes
        {
            // add codeword procedure
            buffer[currentIndex] = (byte) (((buffer[currentIndex] & 0xFF) | (codeValue >> (codeLength - bitCount))));
            codeLength -= bitCount;
            currentIndex++;
            bitCount = Byte.SIZE;
        }
        // add the next part of codeword to byte array
        buffer[currentIndex] = (byte) (((buffer[currentIndex] & 0xFF) | ((int) ((byte) (((codeValue) & TiffUtils.Msbmask[codeLength]) << (bitCount - codeLength)))) & 0xFF));
        bitCount -= codeLength;
        // if byte is full, move to next byte
        if (bitCount == 0) {
            currentIndex++;
            bitCount = Byte.SIZE;
        }
        //check if now current buffer is full
        if (currentIndex + 3 > bufferLength) {
            flushData();
        }
    }

    // function for processing data pushed into buffer
    private void flushData() {
        // Does nothing until at least one byte is complete, so a lone partial byte waits for more
        // bits.
        if (currentIndex > 0) {
            // process the completed bytes of the buffer
            bufferProcessor.processBuffer(buffer, currentIndex);
            if (bitCount == Byte.SIZE) {
                Array.clear(buffer, 0, buffer.length);
            } else {
                // keep the incomplete byte at the start of the buffer
                buffer[0] = buffer[currentIndex];
                Array.clear(buffer, 1, buffer.length - 1);
            }
            currentIndex = 0;
        }
    }
}
