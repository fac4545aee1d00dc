package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Raw data loader that can also deliver pixels in argb32 form.
 */
public interface IRasterImageArgb32PixelLoader extends IRasterImageRawDataLoader {
    /**
     * Load partial Argb32 Pixels from the specified rectangle.
     *
     * @param rawdataRect           The region to load.
     * @param partialPixelProcessor Callback interface to process partial data.
     */
    void loadPartialArgb32Pixels(Rectangle rawdataRect, IPartialArgb32PixelLoader partialPixelProcessor);
}
