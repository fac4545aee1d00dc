/*
 * Unlock side for 64bpp formats and the reverse of the 64bpp lock. Eight bytes per pixel are read
 * as blue, green, red and alpha, each low byte first, and written back as four source elements in
 * red, green, blue, alpha order.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public abstract class BaseUnlock64bpp extends AbstractMultiByteUnlock {
    protected BaseUnlock64bpp(Bitmap objToLock,
                              LockParams lockParams, BitmapData unlockBitmapData) {
        super(objToLock, lockParams, unlockBitmapData);
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
        return new DataBufferProcessor.PixelProcessor() {
            @Override
            public void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer) {
                int b0 = (int) lockBuffer.unpackNextPixel() & 0xff;
                int b1 = (int) lockBuffer.unpackNextPixel() & 0xff;
                int g0 = (int) lockBuffer.unpackNextPixel() & 0xff;
                int g1 = (int) lockBuffer.unpackNextPixel() & 0xff;
                int r0 = (int) lockBuffer.unpackNextPixel() & 0xff;
                int r1 = (int) lockBuffer.unpackNextPixel() & 0xff;
                int a0 = (int) lockBuffer.unpackNextPixel() & 0xff;
                int a1 = (int) lockBuffer.unpackNextPixel() & 0xff;

                // Example: b0 0x34 and b1 0x12 give b 0x1234; each byte was masked with 0xff
                // first, so bytes of 0x80 and above do not turn negative.
                int b = (b1 << 8) | b0;
                int g = (g1 << 8) | g0;
                int r = (r1 << 8) | r0;
                int a = (a1 << 8) | a0;

                srcImageDataBuffer.setNextElem(r);
                srcImageDataBuffer.setNextElem(g);
                srcImageDataBuffer.setNextElem(b);
                srcImageDataBuffer.setNextElem(a);
            }
        };
    }

    /**
     * Reduces a two-byte alpha to 8 bits. The sum a1*255+a0 shifted right by 5 is returned
     * directly when it fits in a byte; for example, a1 8 and a0 0 give 2040 >> 5 = 63. Larger
     * sums, such as with a1 255, go through JavaImageHelper.as8BitColorComponent instead.
     */
    protected int alpha(int a0, int a1) {
        int shiftedAlpha = a1 * 255 + a0;

        if (shiftedAlpha >> 5 > 0xFF) {
            return (int) JavaImageHelper.as8BitColorComponent(shiftedAlpha) & 0xff;
        }

        return (shiftedAlpha >> 5) & 0xff;
    }
}
