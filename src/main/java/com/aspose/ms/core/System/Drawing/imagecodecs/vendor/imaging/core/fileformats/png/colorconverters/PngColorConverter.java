/*
 * Base class for the encoding direction. process turns a block of ARGB pixels into bytes with the
 * subclass's convert. It then passes those bytes, with cloned rectangle and points, to the wrapped
 * raw-data loader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

public abstract class PngColorConverter implements IPartialArgb32PixelLoader {

    private final IPartialRawDataLoader rawDataLoader;

    public PngColorConverter(IPartialRawDataLoader rawDataLoader) {
        this.rawDataLoader = rawDataLoader;
    }

    @Override
    public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
        rawDataLoader.process(pixelsRectangle.Clone(), convert(pixels), start.Clone(), end.Clone());
    }

    /**
     * Returns the packed bytes for the given pixels in the per-pixel layout that the wrapped
     * loader expects. The result is passed on within the same call.
     */
    protected abstract byte[] convert(int[] pixels);
}
