/*
 * Unlock counterpart of the multi-byte lock path. When formats match, the locked bytes are wrapped
 * in a LockBuffer, and a subclass callback, driven by DataBufferProcessor over the lock rectangle,
 * unpacks them and stores elements back into the source image.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public abstract class AbstractMultiByteUnlock extends AbstractUnlock {
    protected AbstractMultiByteUnlock(Bitmap objToLock,
                                      LockParams lockParams, BitmapData unlockBitmapData) {
        super(objToLock, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        LockAwtDataBuffer lockAwtDataBuffer = new LockAwtDataBuffer(lockX, lockY, lockWidth, lockHeight, getSrcImage());
        LockBuffer lockBuffer = createLockedBuffer(getLockedBytes());
        DataBufferProcessor processor =
                new DataBufferProcessor(lockX, lockY, lockWidth, lockHeight, lockAwtDataBuffer, lockBuffer);
        processor.process(createDataBufferProcessorWhenPixelFormatIsSame());
    }

    protected abstract DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame();

    @Override
    protected int convertPixelToColor(int pixel) {
        return pixel;
    }
}
