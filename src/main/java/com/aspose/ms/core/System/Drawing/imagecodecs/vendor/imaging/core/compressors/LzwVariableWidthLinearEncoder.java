/*
 * Supplies the output step of a block LZW encoder: each batch of encoded bytes goes unchanged to
 * the buffer processor, and finishing adds nothing.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

/**
 Implements LZW variable codes witdh encoder

*/
public class LzwVariableWidthLinearEncoder extends LzwVariableWidthBlockEncoder {
    public LzwVariableWidthLinearEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize)
    {
        super(bufferProcessor, tableBitsSize, 0, 1);
    }


    @Override
    protected void writeData(int bytesCount) {
        getBufferProcessor().processBuffer(getCurrentBytes(), bytesCount);
    }

    @Override
    protected void finishData() {
    }
}
