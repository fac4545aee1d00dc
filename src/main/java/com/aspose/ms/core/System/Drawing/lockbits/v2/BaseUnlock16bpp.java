/*
 * Unlock side for 16-bit formats: two locked bytes, low byte first, are joined into one value, and
 * when the formats match that value is stored as the next source data element.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

abstract class BaseUnlock16bpp extends AbstractMultiByteUnlock {
    protected BaseUnlock16bpp(Bitmap objToLock,
                              LockParams lockParams, BitmapData unlockBitmapData) {
        super(objToLock, lockParams, unlockBitmapData);
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
        return new DataBufferProcessor.PixelProcessor() {
            @Override
            public void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer) {
                int dstVal = unpackPixelFromBytes(lockBuffer);
                srcImageDataBuffer.setNextElem(dstVal);
            }
        };
    }

    @Override
    protected int unpackPixelFromBytes(LockBuffer lockBuffer) {
        byte p1 = lockBuffer.unpackNextPixel();
        byte p2 = lockBuffer.unpackNextPixel();
        return (((int) p2 & 0xff) << 8) | (int) p1 & 0xff;
    }
}
