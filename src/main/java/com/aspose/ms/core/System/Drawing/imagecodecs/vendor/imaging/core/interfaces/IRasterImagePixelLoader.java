package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Raw data loader that can also deliver pixels through a pixel callback.
 */
public interface IRasterImagePixelLoader extends IRasterImageRawDataLoader {
    /**
     * Load partial pixels from the specified rectangle.
     *
     * @param rawdataRect The region to load.
     * @param rawDataLoader    Callback interface to process partial data.
     */
    void loadPartialPixels(Rectangle rawdataRect, IPartialPixelLoader rawDataLoader);
}
