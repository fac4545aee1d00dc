/*
 * Supplies the 16-bit ARGB 1555 decoding step for unlocking by passing each raw pixel to
 * PixelFormatConverter, and inherits all other behaviour from BaseUnlock16bpp.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

public class Unlock16bppArgb1555 extends BaseUnlock16bpp
{

    public Unlock16bppArgb1555(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData)
    {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected int convertPixelToColor(int pixel)
    {
        return PixelFormatConverter.decodeColorFrom16bppArgb1555(pixel);
    }
}
