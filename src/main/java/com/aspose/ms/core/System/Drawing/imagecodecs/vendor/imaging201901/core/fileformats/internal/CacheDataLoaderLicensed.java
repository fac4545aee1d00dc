/*
 * Exposes a cached 32-bit ARGB image as an IDataLoader with a fixed width and height and
 * palette-aware loading. Each load or save builds a fresh CacheDataLoaderImpl over the same
 * colors, bytes and stream container with throwExceptionsInPlace set, so cache errors surface as
 * thrown exceptions. Loading wraps that worker's pixel processor and the caller's loader in a
 * PartialPixelLoader and drives it through PartialProcessor.process; saving calls the worker
 * directly. Raw data, caching and saving to a stream are not supported.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DataStreamSupporter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialPixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

final class CacheDataLoaderLicensed extends DataStreamSupporter implements IDataLoader {
    private final int width;
    private final int height;
    private final byte[] bytes;
    private final int[] colors;
    private IColorPalette auto_Palette;

    /**
     * A null streamContainer leaves the inherited container unset by this constructor; the palette
     * goes through setPalette like any later change.
     */
    CacheDataLoaderLicensed(int width, int height, byte[] bytes, int[] colors, StreamContainer streamContainer, IColorPalette palette) {
        this.width = width;
        this.height = height;
        this.bytes = bytes;
        this.colors = colors;
        if (streamContainer != null) {
            this.setDataStreamContainer(streamContainer);
        }
        this.setPalette(palette);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Pixels are held as 32-bit ARGB values, four bytes each in byte or stream storage.
     */
    public final int getBitsPerPixel() {
        return 32;
    }

    public final IColorPalette getPalette() {
        return auto_Palette;
    }

    public final void setPalette(IColorPalette value) {
        auto_Palette = value;
    }

    public final boolean isRawDataAvailable() {
        return false;
    }

    public final RawDataSettings getRawDataSettings() {
        throw new NotImplementedException();
    }

    public boolean isCached() {
        throw new NotImplementedException();
    }

    public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
        throw new NotImplementedException();
    }

    /**
     * The palette is read on each call, so a palette set after construction applies to later
     * loads.
     */
    public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
        CacheDataLoaderImpl implementation = new CacheDataLoaderImpl(true, width, height, bytes, colors, getDataStreamContainer(), getPalette());
        PartialPixelLoader partial = new PartialPixelLoader(implementation.getProcesor(), partialLoader);
        PartialProcessor.process(rectangle.Clone(), partial);
    }

    /**
     * Cache errors throw from inside the worker, since it is created with throwExceptionsInPlace
     * true.
     */
    public final void saveArgb32Pixels(Rectangle rectangle, int[] pixels) {
        CacheDataLoaderImpl implementation = new CacheDataLoaderImpl(true, width, height, bytes, colors, getDataStreamContainer(), getPalette());
        implementation.saveArgb32Pixels(rectangle.Clone(), pixels);
    }

    @Override
    public void cacheData() {
        throw new NotImplementedException();
    }

    @Override
    protected void saveData(Stream stream) {
        throw new NotImplementedException();
    }
}
