/*
 * Hands each filled chunk of LZW output from the inherited block encoder straight to the buffer
 * processor, and writes nothing extra when encoding ends.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;

class LzwVariableWidthLinearEncoder extends LzwVariableWidthBlockEncoder {
    public LzwVariableWidthLinearEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize) {
        super(bufferProcessor, tableBitsSize, 0, 1, 0, null, -1);
    }

    @Override
    protected void writeData(int bytesCount) {
        // Only the first bytesCount bytes of the shared buffer are passed on.
        getBufferProcessor().processBuffer(getCurrentBytes(), bytesCount);
    }

    @Override
    protected void finishData() {
    }
}
