/*
 * Holds decoded image data in memory and serves it back through IDataLoader. Callers first store
 * ARGB pixels with saveArgb32Pixels or bytes with saveRawData, and bind the target image with
 * createLicensedDataReader. Each load then builds an MsCacheDataLoaderImpl over the stored data
 * and the current palette and feeds the requested rectangle to the caller's loader. A load called
 * before its matching save throws InvalidOperationException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DataStreamSupporter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialPixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImageValidPixelsLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImageValidPixelsLoader64;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb64PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class MsCacheDataLoader extends DataStreamSupporter implements IDataLoader
{
    /**
     * Holds the array passed to saveArgb32Pixels by reference, so later changes the caller makes
     * to it are visible to loads.
     */
    private int[] colors;
    /**
     * Null until createLicensedDataReader is called; it is passed to the valid-pixels wrappers
     * when ARGB pixels are loaded.
     */
    private RasterImage rasterImage;
    /**
     * When set, loaded ARGB pixels are replaced by their nearest palette entries; null leaves the
     * pixels unchanged.
     */
    private IColorPalette palette;

    public MsCacheDataLoader(IColorPalette palette)
    {
        setPalette(palette);
    }

    /**
     Gets the color palette.
     */
    public final IColorPalette getPalette()
    {
        return palette;
    }

    public final void setPalette(IColorPalette value)
    {
        palette = value;
    }

    /**
     Gets a value indicating whether raw data can be loaded.

     */
    public final boolean isRawDataAvailable()
    {
        // True only after saveRawData has stored a non-null array.
        return rawData != null;
    }

    /**
     Gets the raw data settings.

     */
    public final RawDataSettings getRawDataSettings()
    {
        throw new NotImplementedException();
    }

    public boolean isCached()
    {
        throw new NotImplementedException();
    }

    /**
     Method for loading raw data.

     @param rectangle The desired bounds of area to load.
     @param rawDataSettings Raw data settings the data should match.
     @param rawDataLoader Data loader used for consequently pass data
     parts which are gradually loaded.

     */
    public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
    {
        if (rawData == null)
        {
            throw new InvalidOperationException("Method saveRawData must be called before this method to initialize pixels");
        }
        // A new implementation is built for each call, so any converted data it keeps lasts only
        // for this load.
        MsCacheDataLoaderImpl implementation = new MsCacheDataLoaderImpl(rawData, getPalette());
        implementation.loadRawData(rectangle, rawDataSettings, rawDataLoader);
    }

    /**
     * Returns this same instance rather than a new reader, after recording the image used by later
     * pixel loads.
     */
    public final IDataLoader createLicensedDataReader(RasterImage image)
    {
        rasterImage = image;
        return this;
    }

    /**
     Loads pixels from cache. 32 bit ARGB.

     @param rectangle The desired bounds of area to load.
     @param partialLoader Loader used for consequently pass pixel arrays
     which are gradually loaded.

     */
    public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        if (colors == null)
        {
            throw new InvalidOperationException("Method saveArgb32Pixels must be called before this method to initialize pixels");
        }
        MsCacheDataLoaderImpl implementation = new MsCacheDataLoaderImpl(colors, getPalette());

        IPartialArgb32PixelLoader finalLoader;

        // A loader that also accepts 64-bit ARGB gets the 64-bit wrapper; any other loader gets
        // the 32-bit one.
        IPartialArgb64PixelLoader partialLoader64 = Operators.as(partialLoader, IPartialArgb64PixelLoader.class);
        if (partialLoader64 == null)
        {
            finalLoader = new RasterImageValidPixelsLoader(rasterImage, partialLoader);
        }
        else
        {
            finalLoader = new RasterImageValidPixelsLoader64(rasterImage, partialLoader64);
        }

        try
        {
            // The implementation's processor supplies the cached pixels and PartialPixelLoader
            // forwards them to the wrapped loader.
            PartialPixelLoader partial = new PartialPixelLoader(implementation.getProcesor(), finalLoader);
            PartialProcessor.process(rectangle.Clone(), partial);
        }
        finally
        {
            // The wrapper is disposed even when processing throws.
            if (Operators.is(finalLoader, IDisposable.class))
            {
                ((IDisposable)finalLoader).dispose();
            }
        }
    }

    public final void saveArgb32Pixels(Rectangle rectangle, int[] pixels)
    {
        // The rectangle is ignored and the whole array is kept exactly as given.
        colors = pixels;
    }

    public void cacheData()
    {
        throw new NotImplementedException();
    }

    protected void saveData(Stream newStream)
    {
        throw new NotImplementedException();
    }

    /**
     The raw data.
     */
    private byte[] rawData = null;

    public void saveRawData(byte[] data)
    {
        // The array is kept by reference, and any non-null value makes raw loads possible.
        rawData = data;
    }
}
