package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

/**
 * Callback that receives raw bytes for one rectangle of a region loaded in parts.
 */
public interface IPartialRawDataLoader {
    /**
     * Processes the partialy rectangle specified.
     *
     * @param rectangle      The rectangle to process.
     * @param rawdata        The rawdata.
     * @param sourcePosition The source position.
     * @param destPosition   The dest position.
     */
    void process(Rectangle rectangle, byte[] rawdata, Point sourcePosition, Point destPosition);

    /**
     * Processes the partialy using load options specified.
     *
     * @param rectangle      The rectangle to process.
     * @param rawdata        The rawdata.
     * @param sourcePosition The source position.
     * @param destPosition   The dest position.
     * @param options        Options for loading.
     */
    void process(Rectangle rectangle, byte[] rawdata, Point sourcePosition, Point destPosition, LoadOptions options);
}
