/*
 * Fills in the pixel-to-color step for 16-bit grayscale unlocking, but that step always throws, so
 * any conversion that goes through it fails.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

public class Unlock16bppGrayscale extends BaseUnlock16bpp
{

    public Unlock16bppGrayscale(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData)
    {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected int convertPixelToColor(int pixel)
    {
        // UnsupportedOperationException is unchecked, so callers need not declare it, yet it will
        // still end the conversion.
        throw new UnsupportedOperationException("Operation converting Grayscale to RGB is not supported");
    }
}
