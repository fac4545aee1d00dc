/*
 * Picks the lock implementation for a bitmap from the destination pixel format in the lock
 * parameters, and builds it from the same bitmap and parameters. Two branches also inspect the
 * bitmap's native image. The CMYK case checks the color space of its color model. The three 32bpp
 * RGB formats check the data type of its raster buffer. Any format value not listed throws
 * ArgumentException, and the factory keeps no state between calls.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.awt.colorspace.YcckColorSpace;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.IBitsLock;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Lock1bpp;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Lock32bppCmyk;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Lock32bppRgbAs4ByteAbgr;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Lock32bppYcck;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Lock4bpp;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Lock8bpp;

import java.awt.image.DataBuffer;

public class LockerFactory {

    /**
     * Each call returns a new locker. The bitmap is queried only in the CMYK and 32bpp branches,
     * where the choice also depends on how the native image is stored.
     */
    public IBitsLock createLocker(Bitmap bitmap, LockParams lockParams) {
        switch (lockParams.getDstPixelFormat()) {
            case 8207: // 32bpp CMYK
                // A CMYK request on an image whose color space is YcckColorSpace gets the YCCK
                // locker. Any other color space falls back to the plain CMYK locker, without
                // checking that the image really holds CMYK data.
                return (bitmap.getNativeObject_Bitmap_New().getColorModel().getColorSpace() instanceof YcckColorSpace) ?
                        new Lock32bppYcck(bitmap, lockParams) : new Lock32bppCmyk(bitmap, lockParams);

            case 196865: // Format1bppIndexed
                return new Lock1bpp(bitmap, lockParams);

            case 197634: // Format4bppIndexed
                return new Lock4bpp(bitmap, lockParams);

            case 198659: // Format8bppIndexed
                return new Lock8bpp(bitmap, lockParams);

            case 1052676: // Format16bppGrayScale
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock16bppGrayscale(bitmap, lockParams);

            case 397319: // Format16bppArgb1555
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock16bppArgb1555(bitmap, lockParams);

            case 135173: // Format16bppRgb555
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock16bppRgb555(bitmap, lockParams);

            case 135174: // Format16bppRgb565
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock16bppRgb565(bitmap, lockParams);

            case 137224: // Format24bppRgb
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock24bppRgb(bitmap, lockParams);

            // All three 32bpp formats reach the same test. Which locker is chosen depends only on
            // the source raster, so any difference between RGB, ARGB and PARGB must be handled by
            // the locker through lockParams.
            case 139273: // Format32bppRgb
            case 2498570: // Format32bppArgb
            case 925707: // Format32bppPArgb
                // A byte-typed buffer holds each pixel as four separate byte samples, so it needs
                // the 4-byte ABGR locker. Other buffer types go to the general 32bpp locker.
                if (bitmap.getNativeObject_Bitmap_New().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE) {
                    return new Lock32bppRgbAs4ByteAbgr(bitmap, lockParams);
                } else {
                    return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock32bppRgb(bitmap, lockParams);
                }

            case 1060876: // Format48bppRgb
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock48bppRgb(bitmap, lockParams);

            case 3424269: // Format64bppArgb
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock64bppArgb(bitmap, lockParams);

            case 1851406: // Format64bppPArgb
                return new com.aspose.ms.core.System.Drawing.lockbits.v2.Lock64bppPArgb(bitmap, lockParams);

            // Formats with no locker, including any unknown value, end up here.
            default: {
                throw new ArgumentException("Parameter is not valid");
            }
        }
    }
}
