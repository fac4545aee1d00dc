/*
 * Single method that fills a caller-supplied byte array from a target and a source pixel data
 * format.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;

public interface IIndexedColorConverter {
    void fillIndexedtoIndexedMap(byte[] colorMap, PixelDataFormat target, PixelDataFormat source);
}
