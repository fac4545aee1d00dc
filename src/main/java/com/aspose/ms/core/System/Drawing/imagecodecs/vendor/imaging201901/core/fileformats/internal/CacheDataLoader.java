/*
 * Stores width × height pixels as 32-bit ARGB. The storage is chosen once, at construction, and is
 * an int array, a byte array of 4 bytes per pixel, or a stream container taken from Cache. Each
 * load or save builds a fresh CacheDataLoaderImpl over that same storage. Loading wraps the
 * caller's loader in a valid-pixels loader and drives it region by region with PartialProcessor.
 * Raw-data access, caching and stream saving throw NotImplementedException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Cache;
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

public final class CacheDataLoader extends DataStreamSupporter implements IDataLoader
{
    public static final class AllocateTestMode extends com.aspose.ms.System.Enum
    {
        private AllocateTestMode()
        {
        }
        public static final int RegularMode = 0;
        public static final int ByteArrayMode = 1;
        public static final int StreamMode = 2;

        static
        {
            com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(AllocateTestMode.class, Integer.class)
            {
                {
                    addConstant("RegularMode", 0L);
                    addConstant("ByteArrayMode", 1L);
                    addConstant("StreamMode", 2L);
                }
            });
        }
    }
    private static final int PixelSize = 4;
    private final int width;

    private final int height;

    private byte[] bytes;

    private int[] colors;
    private RasterImage rasterImage;

    /**
     * This field is static, so the mode is shared by every instance and affects only loaders
     * constructed after it is set; its default of 0 is RegularMode.
     */
    private static int allocateTestMode;

    public static int getTestMode()
    {
        return allocateTestMode;
    }

    public static void setTestMode(int value)
    {
        allocateTestMode = value;
    }

    public CacheDataLoader(int width, int height, IColorPalette palette)
    {
        this.width = width;
        this.height = height;
        // The palette is stored before initialize runs, so it is already set when the storage is
        // chosen.
        setPalette(palette);
        initialize();
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    public final int getBitsPerPixel()
    {
        // This is 32 whichever storage initialize picked, because every backing form holds one
        // ARGB int, or 4 bytes, per pixel.
        return 32;
    }

    private IColorPalette palette;
    public final IColorPalette getPalette()
    {
        return palette;
    }
    public final void setPalette(IColorPalette value)
    {
        palette = value;
    }

    /**
     * Returning false tells callers not to use the raw-data members below, which throw.
     */
    public final boolean isRawDataAvailable()
    {
        return false;
    }

    public final RawDataSettings getRawDataSettings()
    {
        throw new NotImplementedException();
    }

    public boolean isCached()
    {
        throw new NotImplementedException();
    }

    public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
    {
        throw new NotImplementedException();
    }

    public final IDataLoader createLicensedDataReader(RasterImage rasterImage)
    {
        // The licensed reader receives the current storage fields and the stream container, so it
        // reads the pixels this loader holds.
        return new CacheDataLoaderLicensed(width, height, bytes, colors, getDataStreamContainer(), getPalette());
    }

    public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        CacheDataLoaderImpl implementation = new CacheDataLoaderImpl(false, width, height, bytes, colors, getDataStreamContainer(), getPalette());
        IPartialArgb32PixelLoader finalLoader = null;
        // A caller loader that also implements the 64-bit interface gets the 64-bit valid-pixels
        // wrapper; every other loader gets the 32-bit one.
        IPartialArgb64PixelLoader partialLoader64 = Operators.as(partialLoader, IPartialArgb64PixelLoader.class);
        if (partialLoader64 == null)
        {
            {
                finalLoader = new RasterImageValidPixelsLoader(rasterImage, partialLoader);
            }
        }
        else
        {
            {
                finalLoader = new RasterImageValidPixelsLoader64(rasterImage, partialLoader64);
            }
        }

        try
        {
            PartialPixelLoader partial = new PartialPixelLoader(implementation.getProcesor(), finalLoader);
            PartialProcessor.process(rectangle.Clone(), partial);
        }
        finally
        {
            // The wrapper is disposed only when it implements IDisposable, and this happens
            // whether or not processing threw.
            if (Operators.is(finalLoader, IDisposable.class))
            {
                ((IDisposable)finalLoader).dispose();
            }
        }

    }

    public final void saveArgb32Pixels(Rectangle rectangle, int[] pixels)
    {
        CacheDataLoaderImpl impl = new CacheDataLoaderImpl(false, width, height, bytes, colors, getDataStreamContainer(), getPalette());
        // Failures come back as an ExceptionInfo rather than being thrown, and they are rethrown
        // here so callers see a normal exception.
        CacheDataLoaderImpl.ExceptionInfo exception = impl.saveArgb32Pixels(rectangle.Clone(), pixels);
        if (exception != null)
        {
            exception.throw_();
        }
    }

    private void initialize()
    {
        // The int product can overflow. For 50000 × 50000, the true count of 2,500,000,000 wraps
        // to -1,794,967,296, which fails the check below and routes to the long-based stream
        // allocation.
        int colorsCount = width * height;
        long longColorsCount = (long) width * height;
        // A cache type of 1 skips the in-memory arrays entirely and goes straight to the stream
        // container.
        if (Cache.getCacheType() != 1 && colorsCount >= 0)
        {
            try
            {
                // In a test mode the int array is skipped and the next storage is tried.
                if (getTestMode() == AllocateTestMode.RegularMode)
                {
                    colors = new int[colorsCount];
                }
            }
            catch (OutOfMemoryError e)
            {
            }

            catch (OverflowException e)
            {
            }

            // colors is still null when allocation ran out of memory or when the test mode skipped
            // the int array, so the byte array is tried next.
            if (colors == null)
            {
                int bytesCount = colorsCount * 4;
                try
                {
                    if (getTestMode() == AllocateTestMode.ByteArrayMode)
                    {
                        bytes = new byte[bytesCount];
                    }
                }
                catch (OutOfMemoryError e)
                {
                }

                catch (OverflowException e)
                {
                }

                // This is the last fallback. The size is widened to long before multiplying by 4,
                // so 1000 × 1000 pixels asks Cache for 4,000,000 bytes.
                if (bytes == null)
                {
                    setDataStreamContainer(Cache.allocate((long) colorsCount * 4));
                }
            }

        }
        else
        {
            // Here the long count is used, so the 50000 × 50000 case requests 10,000,000,000 bytes
            // without wrapping.
            long bytesCount = longColorsCount * 4;
            setDataStreamContainer(Cache.allocate(bytesCount));
        }

    }

    public void cacheData()
    {
        throw new NotImplementedException();
    }

    protected void saveData(Stream stream)
    {
        throw new NotImplementedException();
    }
}
