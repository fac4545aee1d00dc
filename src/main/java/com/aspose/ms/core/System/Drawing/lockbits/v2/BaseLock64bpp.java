/*
 * Lock side for 64bpp formats in the same-format path. Each pixel spans four source elements, read
 * as red, green, blue and alpha, and is written as eight bytes in blue, green, red, alpha order,
 * each component low byte first.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public abstract class BaseLock64bpp extends BaseLock2BytePerColorComponent {
    protected BaseLock64bpp(Bitmap srcBitmap, LockParams lockParams) {
        super(srcBitmap, lockParams);
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
        return new DataBufferProcessor.PixelProcessor() {
            @Override
            public void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer) {
                int r = srcImageDataBuffer.getNextElem();
                int g = srcImageDataBuffer.getNextElem();
                int b = srcImageDataBuffer.getNextElem();
                int a = srcImageDataBuffer.getNextElem();

                // Example: r 0x1234 lands at byte offsets 4 and 5 of the pixel as 0x34 then 0x12;
                // any bits of an element above its low 16 are dropped.
                lockBuffer.packNextPixel((byte) (b & 0xff));
                lockBuffer.packNextPixel((byte) ((b >> 8) & 0xff));

                lockBuffer.packNextPixel((byte) (g & 0xff));
                lockBuffer.packNextPixel((byte) ((g >> 8) & 0xff));

                lockBuffer.packNextPixel((byte) (r & 0xff));
                lockBuffer.packNextPixel((byte) ((r >> 8) & 0xff));

                lockBuffer.packNextPixel((byte) (a & 0xff));
                lockBuffer.packNextPixel((byte) ((a >> 8) & 0xff));
            }
        };
    }
}
