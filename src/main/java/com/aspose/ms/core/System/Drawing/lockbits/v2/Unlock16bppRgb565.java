/*
 * Supplies the 16bpp RGB565 colour decoding for a BaseUnlock16bpp unlocker by handing each packed
 * pixel to PixelFormatConverter.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.PixelFormatConverter;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

public class Unlock16bppRgb565 extends BaseUnlock16bpp {

    public Unlock16bppRgb565(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData){
        super(srcImage, lockParams, unlockBitmapData);
    }

    /**
     * The pixel is expected as a 16-bit RGB565 value, and the result is the colour int returned by
     * the converter.
     */
    @Override
    protected int convertPixelToColor(int pixel){
        return PixelFormatConverter.decodeColorFrom16bppRgb565(pixel);
    }
}
