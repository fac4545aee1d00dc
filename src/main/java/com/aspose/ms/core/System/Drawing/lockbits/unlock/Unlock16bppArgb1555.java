/*
 * Writes locked 16bpp ARGB1555 pixels back to the image. The base class reads each pixel as two
 * little-endian bytes, and this class only turns that value into a 32-bit color when the formats
 * differ.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Unlock16bppArgb1555 extends BaseUnlock16bpp {

    public Unlock16bppArgb1555(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected int convertPixelToColor(int pixVal) {
        return PixelFormatConverter.decodeColorFrom16bppArgb1555(pixVal);
    }
}
