/*
 * Picks the IBitsUnlock implementation that writes a locked byte buffer back into a bitmap, keyed
 * on the destination pixel format from LockParams. Most formats map straight to one unlocker. Two
 * cases also inspect the bitmap's native AWT image: the 32bpp CMYK case checks its color space,
 * and the three 32bpp RGB variants check the data type of its raster buffer. Every unlocker gets
 * the same three arguments, so the choice decides only how bytes are decoded. Any format without a
 * case is rejected with an ArgumentException, so supporting a new format means adding a case here.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.awt.colorspace.YcckColorSpace;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.IBitsUnlock;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock16bppArgb1555;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock16bppGrayscale;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock16bppRgb555;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock16bppRgb565;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock1bpp;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock24bppRgb;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock32bppCmyk;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock32bppRgb;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock32bppRgbAs4ByteAbgr;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock32bppYcck;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock48bppRgb;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock4bpp;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock64bppArgb;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock64bppPArgb;
import com.aspose.ms.core.System.Drawing.lockbits.v2.Unlock8bpp;

import java.awt.color.ColorSpace;
import java.awt.image.DataBuffer;

public class UnlockerFactory {
    /**
     * Creates a new unlocker on each call and keeps no state of its own; unlockBitmapData carries
     * the bytes to write back and is passed through untouched.
     */
    public IBitsUnlock createUnlocker(Bitmap objToLock, LockParams lockParams,
                                      BitmapData unlockBitmapData) {
        switch (lockParams.getDstPixelFormat()) {
            case 8207: // Format32bppCmyk
                // The CMYK destination splits by the source's color space: an image with a
                // YcckColorSpace needs the YCCK decoder, and any other color space falls to plain
                // CMYK.
                ColorSpace colorSpace =
                        objToLock.getNativeObject_Bitmap_New().getColorModel().getColorSpace();
                if (colorSpace instanceof YcckColorSpace) {
                    return new Unlock32bppYcck(objToLock, lockParams, unlockBitmapData);
                } else {
                    return new Unlock32bppCmyk(objToLock, lockParams, unlockBitmapData);
                }
            case 135173: // Format16bppRgb555
                return new Unlock16bppRgb555(objToLock, lockParams, unlockBitmapData);
            case 135174: // Format16bppRgb565
                return new Unlock16bppRgb565(objToLock, lockParams, unlockBitmapData);
            case 137224: // Format24bppRgb
                return new Unlock24bppRgb(objToLock, lockParams, unlockBitmapData);
            case 139273: // Format32bppRgb
            // Format32bppRgb, Format32bppPArgb and Format32bppArgb share one path, so plain,
            // straight or premultiplied alpha does not change the unlocker chosen here.
            case 925707: // Format32bppPArgb
            case 2498570: // Format32bppArgb
                // A byte data buffer is unlocked as 4-byte ABGR, an int buffer as packed RGB.
                if (objToLock.getNativeObject_Bitmap_New().getRaster().getDataBuffer()
                        .getDataType() == DataBuffer.TYPE_BYTE) {
                    return new Unlock32bppRgbAs4ByteAbgr(objToLock, lockParams, unlockBitmapData);
                } else {
                    // Any data type other than TYPE_BYTE reaches this branch, not only an int
                    // buffer.
                    return new Unlock32bppRgb(objToLock, lockParams, unlockBitmapData);
                }
            case 196865: // Format1bppIndexed
                return new Unlock1bpp(objToLock, lockParams, unlockBitmapData);
            case 197634: // Format4bppIndexed
                return new Unlock4bpp(objToLock, lockParams, unlockBitmapData);
            case 198659: // Format8bppIndexed
                return new Unlock8bpp(objToLock, lockParams, unlockBitmapData);
            case 397319: // Format16bppArgb1555
                return new Unlock16bppArgb1555(objToLock, lockParams, unlockBitmapData);
            case 1052676: // Format16bppGrayScale
                return new Unlock16bppGrayscale(objToLock, lockParams, unlockBitmapData);
            case 1060876: // Format48bppRgb
                return new Unlock48bppRgb(objToLock, lockParams, unlockBitmapData);
            case 1851406: // Format64bppPArgb
                return new Unlock64bppPArgb(objToLock, lockParams, unlockBitmapData);
            case 3424269: // Format64bppArgb
                return new Unlock64bppArgb(objToLock, lockParams, unlockBitmapData);
            default:
                // Reached for any destination format without a case, including the marker values
                // that AbstractLock.validateLockInputArgs also refuses.
                throw new ArgumentException("Parameter is not valid");
        }
    }
}
