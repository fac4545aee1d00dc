/*
 * 16 bpp locker that encodes each pixel with PixelFormatConverter's ARGB 1555 encoder; row layout
 * and byte order come from BaseLock16bpp.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Lock16bppArgb1555 extends BaseLock16bpp
{
    public Lock16bppArgb1555(Bitmap bitmap, LockParams lockParams)
    {
        super(bitmap, lockParams);
    }

    @Override
    protected int rgbToPixel(int rgb)
    {
        return PixelFormatConverter.encodeColorTo16bppArgb1555(rgb);
    }
}
