package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Unlock16bppGrayscale extends BaseUnlock16bpp {

    /**
     * Only the same-format path works here; the different-format path throws from
     * convertPixelToColor.
     */
    protected Unlock16bppGrayscale(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected int convertPixelToColor(int pixVal) {
        //TODO: check is this necessary, do we ever need to read this image
        throw new UnsupportedOperationException("Operation converting Grayscale to RGB is not supported");
    }
}
