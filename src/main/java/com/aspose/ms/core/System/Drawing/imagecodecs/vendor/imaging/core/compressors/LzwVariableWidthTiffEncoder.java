/*
 * Packs LZW codes into bytes most significant bit first and hands them to the buffer processor in
 * 255-byte arrays. encode appends each code to a bit accumulator and moves every complete byte
 * into the current array; once the array fills, it is sent on and a new one is started.
 * finishEncoding writes the end-of-information code and flushes the partial array. It then pads
 * the last few bits into a final byte, signals the finished rows and resets the bit state for
 * reuse.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

/**
 Implements LZW TIFF variable codes witdh encoder

*/
public class LzwVariableWidthTiffEncoder extends LzwVariableWidthEncoder {
    private int nextBitStart;
    private int currentData;
    private int byteIndex;
    private byte[] currentBytes = new byte[255];

    public LzwVariableWidthTiffEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize){
        super(bufferProcessor, tableBitsSize, 2);
    }

    @Override
    public void finishEncoding(int rowsCount) {
        super.finishEncoding(rowsCount);
        encode(getEoiCode());
        if (byteIndex > 0) {
            writeData(byteIndex);
            // The processor may still hold the array just written, so the final byte goes into a new one.
            currentBytes = new byte[255];
        }

        byteIndex = 0;
        if (nextBitStart > 0) {
            // Leftover bits are moved to the top of the byte and the low bits stay zero; for
            // example, 3 pending bits are shifted left by 5.
            currentBytes[byteIndex++] = (byte) (currentData << 8 - nextBitStart);
        }

        getBufferProcessor().processBuffer(currentBytes, byteIndex);
        getBufferProcessor().finishRows(rowsCount);

        nextBitStart = 0;
        byteIndex = 0;
        currentData = 0;
    }

    @Override
    protected int correctMaxValues(int value) {
        return value - 1;
    }

    @Override
    protected void encode(int value) {
        currentData = currentData << getCodeSize() | value;
        nextBitStart += getCodeSize();
        while (nextBitStart >= 8) {
            currentBytes[byteIndex++] = (byte) (currentData >> nextBitStart - 8);
            if (byteIndex == currentBytes.length) {
                writeData(byteIndex);
                currentBytes = new byte[255];
                byteIndex = 0;
            }

            nextBitStart -= 8;
        }
    }

    private void writeData(int bytesCount) {
        getBufferProcessor().processBuffer(currentBytes, bytesCount);
    }
}
