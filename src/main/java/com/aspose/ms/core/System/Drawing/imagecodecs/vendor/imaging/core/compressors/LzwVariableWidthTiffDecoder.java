/*
 * Reads LZW codes from a byte stream most significant bit first, and pulls the next byte buffer
 * from the reader whenever the current one runs out. Each decode call widens the bit window by the
 * current code size. It then shifts whole bytes into an accumulator until no more than eight
 * unread bits lie past the code. The code is cut out with a mask that onCodeSizeChanged keeps in
 * step with the code size.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IBufferReader;

/**
 Implements LZW TIFF variable codes witdh decoder.

*/
public class LzwVariableWidthTiffDecoder extends LzwVariableWidthDecoder {
    private final IBufferReader bufferReader;
    private int codeMask;
    private byte[] currentBytes;
    private int currentBytesLength;
    /**
     * Number of bits of the last loaded byte already consumed; starting at 8 means no unread bits
     * exist yet, so the first decode must load bytes.
     */
    private int nextBitStart = 8;
    private int currentData;
    private int byteIndex;

    public LzwVariableWidthTiffDecoder(IBufferReader bufferReader, int tableBitsSize) {
        super(tableBitsSize, 2);


        if (bufferReader == null)
            throw new ArgumentNullException("bufferReader");
        this.bufferReader = bufferReader;
        this.codeMask = (1 << getCodeSize()) - 1;
    }

    @Override
    protected int correctMaxValues(int value) {
        return value - 1;
    }

    @Override
    protected ValueResult decode() {
        nextBitStart += getCodeSize();
        
        ValueResult result = new ValueResult();
        result.Success = true;

        while (nextBitStart > 8) {
            if (byteIndex < currentBytesLength) {
                currentData = currentData << 8 | currentBytes[byteIndex++] & 0xff;
                nextBitStart -= 8;
            } else {
                BufferReaderResult bufferReaderResult = bufferReader.readBuffer().Clone();
                // Any non-zero result means the read failed.
                if (bufferReaderResult.Result != 0) {
                    result.Success = false;
                    result.ErrorMessage = bufferReaderResult.ErrorMessage;
                    break;
                }

                currentBytes = bufferReaderResult.Buffer;
                currentBytesLength = bufferReaderResult.BufferLength;
                byteIndex = 0;
            }
        }

        // Example with 9-bit codes: the start value 8 becomes 17, and loading two bytes brings it
        // down to 1. Shifting right by 7 then leaves the top nine of those sixteen bits, and the
        // next code starts from the one remaining bit.
        result.Value = currentData >> 8 - nextBitStart & codeMask;
        return result;
    }

    @Override
    protected void onCodeSizeChanged() {
        codeMask = (1 << getCodeSize()) - 1;
    }
}
