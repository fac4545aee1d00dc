/*
 * Lock side for 16-bit pixel formats. In the same-format path each source data element is one
 * pixel and is stored as two bytes, low byte first. The conversion from ARGB for other source
 * formats is left to subclasses through rgbToPixel.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public abstract class BaseLock16bpp extends AbstractMultiByteLock {
    protected BaseLock16bpp(Bitmap srcBitmap, LockParams lockParams) {
        super(srcBitmap, lockParams);
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
        return new DataBufferProcessor.PixelProcessor() {
            @Override
            public void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer) {
                short pixel = (short) srcImageDataBuffer.getNextElem();
                packPixelInBytes(pixel, lockBuffer);
            }
        };
    }

    @Override
    protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
        // Example: 0x7C1F is written as 0x1F then 0x7C; the 0xff masks keep a value such as
        // 0x8000, which the short cast makes negative, as the bytes 0x00 and 0x80.
        lockBuffer.packNextPixel((byte) ((pixel >> 0) & 0xff));
        lockBuffer.packNextPixel((byte) ((pixel >> 8) & 0xff));
    }

    @Override
    protected abstract int rgbToPixel(int rgb);
}
