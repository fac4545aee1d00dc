package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Loads raw image data in parts and passes each part to a callback.
 */
public interface IRasterImageRawDataLoader
{
    /**
     * Gets a value indicating whether raw data is available.
     */
    boolean isRawDataAvailable();

    /**
     * Gets the raw data settings.
     */
    RawDataSettings getRawDataSettings();

    /**
     * Load raw data from the specified rectangle.
     * @param rawdataRect The region to load.
     * @param rawDataSettings     The raw data settings.
     * @param rawDataLoader       Callback interface to process partial data.
     */
    void loadRawData(Rectangle rawdataRect, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader);
}
