/*
 * 16 bpp locker that encodes each pixel with PixelFormatConverter's RGB 565 encoder; row layout
 * and byte order come from BaseLock16bpp.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Lock16bppRgb565 extends BaseLock16bpp
{
    protected Lock16bppRgb565(Bitmap bitmap, LockParams lockParams)
    {
        super(bitmap, lockParams);
    }

    @Override
    protected int rgbToPixel(int rgb)
    {
        return PixelFormatConverter.encodeColorTo16bppRgb565(rgb);
    }
}
