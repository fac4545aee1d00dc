/*
 * Base for the unlock direction: writes the bytes of a locked BitmapData back into the bitmap's
 * AWT raster. unlockBits checks the buffer against the bitmap and the lock mode, and skips the
 * write-back when canUnlock says so. It then either lets a subclass copy raw data when the formats
 * match, or decodes each pixel through unpackPixelFromBytes and convertPixelToColor and re-encodes
 * it with the source color model.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.AccessViolationException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.BaseLockUnlock;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAreaProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

public abstract class AbstractUnlock extends BaseLockUnlock implements IBitsUnlock {
    /**
     * The BitmapData whose scan0 array holds the bytes to write back.
     */
    protected BitmapData unlockBitmapData;

    protected AbstractUnlock(Bitmap objToLock, LockParams lockParams, BitmapData unlockBitmapData) {
        super(objToLock, lockParams);
        this.unlockBitmapData = unlockBitmapData;
    }

    @Override
    public void unlockBits() {
        validateUnlockInputArgs(unlockBitmapData);

        // When the lock mode has no write part and the formats differ, the call returns without
        // touching the bitmap.
        if (!canUnlock()) {
            return;
        }

        if (getSrcImagePixelFormat() == getLockBufferPixelFormat()) {
            unlockWhenPixelFormatIsSame();
        } else {
            unlockWhenPixelFormatIsDifferent();
        }
    }

    protected abstract void unlockWhenPixelFormatIsSame();

    protected void unlockWhenPixelFormatIsDifferent() {
        final BufferedImage srcImg = getSrcImage();
        final WritableRaster srcRaster = getSrcImageRaster();
        final ColorModel srcColorModel = srcImg.getColorModel();
        // The reusable element holder lets getDataElements fill the same object for every pixel
        // before setDataElements stores it into the raster.
        final Object data = createDataBufferData(srcRaster);
        final LockAreaProcessor lockAreaProcessor = createLockAreaProcessor(getLockedBytes());
        lockAreaProcessor.process(new LockAreaProcessor.PixelProcessor() {
            @Override
            public void processPixel(int currLocalX,
                                     int currLocalY,
                                     int srcImageX,
                                     int srcImageY,
                                     LockBuffer lockBuffer) {
                int pixel = unpackPixelFromBytes(lockBuffer);
                int rgb = convertPixelToColor(pixel);
                srcRaster.setDataElements(srcImageX, srcImageY,
                        srcColorModel.getDataElements(rgb, data));
            }
        });
    }

    protected int unpackPixelFromBytes(LockBuffer lockBuffer) {
        return lockBuffer.unpackNextPixel();
    }

    protected abstract int convertPixelToColor(int pixel);

    protected byte[] getLockedBytes() {
        // The cast requires the data behind scan0 to be a byte array; any other type throws
        // ClassCastException.
        return (byte[]) unlockBitmapData.getScan0().toPointer().getData();
    }

    private void validateUnlockInputArgs(BitmapData bitmapData) {
        // 197634 is Format4bppIndexed
        if (hasWriteOnlyLockMode(getLockMode()) &&
                ((bitmapData.getWidth() > bitmap.getWidth() &&
                        bitmap.getPixelFormat() != 197634) ||
                        bitmapData.getHeight() > bitmap.getHeight()
                )) {
            throw new AccessViolationException();
        }

        // 1052676 is Format16bppGrayScale
        if (getLockBufferPixelFormat() == 1052676 &&
                getSrcImagePixelFormat() != getLockBufferPixelFormat() &&
                hasWriteOnlyLockMode(getLockMode())) {
            throw new ArgumentException("Parameter 'format' is not valid");
        }
    }

    private boolean canUnlock() {
        return hasWriteOnlyLockMode(getLockMode()) ||
                getSrcImagePixelFormat() == getLockBufferPixelFormat();
    }
}
