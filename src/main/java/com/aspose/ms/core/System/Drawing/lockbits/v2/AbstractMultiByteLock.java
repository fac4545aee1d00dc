/*
 * Same-format lock path for formats whose pixels span whole data elements. The lock rectangle of
 * the source image is wrapped in a LockAwtDataBuffer and the destination bytes in a LockBuffer.
 * DataBufferProcessor then drives a subclass-supplied callback that reads source elements and
 * packs them as bytes. Subclasses supply only that callback and the different-format conversions.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public abstract class AbstractMultiByteLock extends AbstractLock {
    protected AbstractMultiByteLock(Bitmap srcBitmap, LockParams lockParams) {
        super(srcBitmap, lockParams);
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes) {
        LockAwtDataBuffer lockAwtDataBuffer = new LockAwtDataBuffer(lockX, lockY, lockWidth, lockHeight, getSrcImage());
        LockBuffer lockBuffer = createLockedBuffer(dstLockedBytes);
        DataBufferProcessor processor =
                new DataBufferProcessor(lockX, lockY, lockWidth, lockHeight, lockAwtDataBuffer, lockBuffer);
        processor.process(createDataBufferProcessorWhenPixelFormatIsSame());
    }

    protected abstract DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame();
}
