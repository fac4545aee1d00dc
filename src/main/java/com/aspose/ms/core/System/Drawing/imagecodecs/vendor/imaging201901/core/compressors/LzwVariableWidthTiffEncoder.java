package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;

/**
 * LZW TIFF compressor
 */
public class LzwVariableWidthTiffEncoder extends LzwVariableWidthEncoder {
    private byte[] currentBytes = new byte [255];
    private byte byteIndex;
    private int currentData;
    private int nextBitStart;
    private final IAdvancedBufferProcessor bufferProcessor;

    public LzwVariableWidthTiffEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize) {
        super(tableBitsSize, 2);
        if (bufferProcessor == null) {
            throw new ArgumentNullException("bufferProcessor");
        }

        this.bufferProcessor = bufferProcessor;
    }

    @Override
    public void finishEncoding(int rowsCount) {
        super.finishEncoding(rowsCount);
        // end of buffer marker
        encode(getEoiCode());
        // process rest of bytes
        if (((int) byteIndex & 0xFF) > 0) {
            writeData(byteIndex);
            // the processor may still hold the array just written, so the final byte goes into a new one
            currentBytes = new byte [255];
        }
        byteIndex = 0;
        // process rest of bits
        if (nextBitStart > 0) {
            currentBytes[((int) byteIndex++ & 0xFF)] = (byte) (currentData << (8 - nextBitStart));
        }

        bufferProcessor.processBuffer(currentBytes, ((int) byteIndex & 0xFF));

        bufferProcessor.finishRows(rowsCount);
        // reset bits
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
        // concat value bits with previous bits
        currentData = (currentData << this.getCodeSize()) | (value);
        nextBitStart += getCodeSize();

        // process bytes
        while (nextBitStart >= 8) {
            // push 8 bits
            currentBytes[((int) byteIndex++ & 0xFF)] = (byte) (currentData >> (nextBitStart - 8));
            // flush buffer if it is filled
            if (((int) byteIndex & 0xFF) == currentBytes.length) {
                writeData(byteIndex);
                currentBytes = new byte [255];
                byteIndex = 0;
            }

            // reduce filled bits
            nextBitStart -= 8;
        }
    }

    private void writeData(byte bytesCount) {
        bufferProcessor.processBuffer(currentBytes, ((int) bytesCount & 0xFF));
    }
}
