/*
 * Base for the lock direction: copies a rectangle of a bitmap's pixels into a new byte array and
 * wraps that array in a BitmapData. lockBits first validates the rectangle, the lock mode and the
 * target format, then takes one of two paths. When the source already has the target format, a
 * subclass copies the raw data. Otherwise each pixel is read as ARGB through the AWT color model
 * and handed to the subclass's rgbToPixel and packPixelInBytes. The lock rectangle, stride and
 * bitmap come from the state shared through BaseLockUnlock.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.BaseLockUnlock;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAreaProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

public abstract class AbstractLock extends BaseLockUnlock implements IBitsLock {
    protected AbstractLock(Bitmap srcBitmap, LockParams lockParams) {
        super(srcBitmap, lockParams);
    }

    @Override
    public BitmapData lockBits(boolean isLockBufferOnly) {
        validateLockInputArgs();
        // The array is sized as stride times height and starts zeroed, so with isLockBufferOnly
        // the caller gets an empty buffer of the right size without reading the image at all.
        byte[] lockedBytes = new byte[lockedBufferStride * lockHeight];

        if (!isLockBufferOnly) {
            if (getSrcImagePixelFormat() == getLockBufferPixelFormat()) {
                convertToBytesWhenPixelFormatIsSame(lockedBytes);
            } else {
                convertToBytesWhenPixelFormatIsDifferent(lockedBytes);
            }
        }

        return new BitmapData(
                lockWidth,
                lockHeight,
                getLockBufferPixelFormat(),
                lockedBufferStride,
                0,
                lockedBytes);
    }

    protected abstract void convertToBytesWhenPixelFormatIsSame(byte[] dstLockedBytes);

    protected void convertToBytesWhenPixelFormatIsDifferent(final byte[] dstLockedBytes) {
        final BufferedImage srcImage = getSrcImage();
        final ColorModel colorModel = srcImage.getColorModel();
        final Raster raster = srcImage.getRaster();
        // One data-element holder is created up front and passed into every getDataElements call,
        // so the per-pixel loop refills the same object instead of allocating a new one per pixel.
        final Object data = createDataBufferData(raster);
        final LockAreaProcessor lockAreaProcessor = createLockAreaProcessor(dstLockedBytes);
        lockAreaProcessor.process(new LockAreaProcessor.PixelProcessor() {
            @Override
            public void processPixel(int currLocalX,
                                     int currLocalY,
                                     int srcImageX,
                                     int srcImageY,
                                     LockBuffer lockBuffer) {
                // getRGB turns the raw elements into a default sRGB ARGB int whatever the source
                // layout; for example, an opaque pure red becomes 0xFFFF0000.
                int rgb = colorModel.getRGB(raster.getDataElements(srcImageX, srcImageY, data));
                int pixel = rgbToPixel(rgb);
                packPixelInBytes(pixel, lockBuffer);
            }
        });
    }

    protected abstract void packPixelInBytes(int pixel, LockBuffer lockBuffer);

    protected abstract int rgbToPixel(int rgb);

    protected void validateLockInputArgs() {
        // Example: on a 100x50 bitmap, lockX 90 with lockWidth 20 ends at 110 and is rejected; a
        // zero width or height is rejected as an empty area.
        if (lockX < 0 ||
                lockY < 0 ||
                lockWidth < 1 ||
                lockHeight < 1 ||
                lockX + lockWidth > bitmap.getWidth() ||
                lockY + lockHeight > bitmap.getHeight()) {
            throwInvalidParameterException();
        }

        int lockDstPixelFormat = getLockBufferPixelFormat();

        // 1052676 is Format16bppGrayScale
        if (getSrcImagePixelFormat() != 1052676 &&
                lockDstPixelFormat == 1052676 &&
                hasReadOnlyLockMode(getLockMode())) {
            throwInvalidParameterException();
        }

        // 4 is the user input buffer lock mode
        if (getLockMode() == 4) {
            throwInvalidParameterException();
        }

        // Pixel format flags and markers that are not real formats
        if (lockDstPixelFormat == 131072 ||
                lockDstPixelFormat == 2097152 ||
                lockDstPixelFormat == 262144 ||
                lockDstPixelFormat == 0 ||
                lockDstPixelFormat == 1048576 ||
                lockDstPixelFormat == 65536 ||
                lockDstPixelFormat == 15 ||
                lockDstPixelFormat == 524288) {
            throwInvalidParameterException();
        }
    }

    private void throwInvalidParameterException() {
        throw new ArgumentException("Parameter 'format' is not valid");
    }
}
