/*
 * Serves cached pixel or raw data for one load request. An instance is built over either an ARGB
 * int array or a raw byte array, together with an optional palette. ARGB loads hand the whole
 * array to the caller's partial loader, first mapping every pixel to its nearest palette colour
 * when a palette is present. Raw loads hand over the byte array. PixelsProcessor adapts an
 * instance to IRasterImageArgb32PixelLoader so that generic pixel-loading code can call back into
 * it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.fileformats.internal;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;

public class MsCacheDataLoaderImpl
{
    /**
     * Which of colors and rawData is filled depends on the constructor used; the other field is
     * null.
     */
    private final int[] colors;
    private final IColorPalette colorPalette;
    private final byte[] rawData;
    /**
     * A palette-mapped copy built lazily on the first ARGB load. It is volatile so other threads
     * see the finished array, and two threads may each build it at once, with the last write kept.
     */
    private volatile int[] convertedColors;

    public MsCacheDataLoaderImpl(int[] colors, IColorPalette colorPalette)
    {
        this.colors = colors;
        this.colorPalette = colorPalette;
        rawData = null;
    }

    public MsCacheDataLoaderImpl(byte[] rawData, IColorPalette colorPalette)
    {
        this.colors = null;
        this.colorPalette = colorPalette;
        this.rawData = rawData;
    }

    /**
     Gets the processor.

     */
    public final IRasterImageArgb32PixelLoader getProcesor()
    {
        // Each call returns a new adapter, and all of them share this instance and its converted
        // copy.
        return new PixelsProcessor(this);
    }

    /**
     Method for loading pixels. 32 bit ARGB.

     @param rectangle The desired bounds of area to load.
     @param partialLoader Picture data loader (must implement
     interface IPartialArgb32PixelLoader) used for consequently pass pixel
     arrays which are gradually loaded.

     */
    public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        loadPartialArgb32PixelsInternal(rectangle, partialLoader);
    }

    public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
    {
        // The whole rawData array is passed, with the start point fixed at the origin and the end
        // point at the rectangle's right and bottom; for example, a rectangle at (10,20) of size
        // 30x40 gives an end point of (40,60).
        rawDataLoader.process(
                rectangle,
                rawData,
                new Point(0,0),
                new Point(rectangle.getRight(), rectangle.getBottom()));
    }

    private static void doPaletteConvert(int[] pixels, IColorPalette palette)
    {
        // The hash is built once per conversion; each pixel's nearest palette index is then
        // replaced by that entry's ARGB value.
        RgbEntriesPaletteHash paletteHash = new RgbEntriesPaletteHash(palette);
        for (int i = 0; i < pixels.length; i++)
        {
            pixels[i] = palette.getArgb32Color(paletteHash.getNearestColorIndex(pixels[i]));
        }
    }

    private void loadPartialArgb32PixelsInternal(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        // Palette conversion works on a copy of the cached array, made once and reused on later
        // loads.
        int[] pixels = colors;
        // Right and bottom are exclusive edges, so x=5 with width 10 gives 15.
        int right = rectangle.getRight();

        int bottom = rectangle.getBottom();
        if (colorPalette != null)
        {
            int[] converted = convertedColors;
            if (converted == null)
            {
                // Cloning leaves the cached colors array unchanged for unconverted use and for any
                // other instance sharing it.
                converted = colors.clone();
                doPaletteConvert(converted, colorPalette);
                convertedColors = converted;
            }
            pixels = converted;
        }
        // The whole array is passed whatever the rectangle is, with the start at the rectangle's
        // location and the end at (right, bottom); a 10x10 rectangle at (5,5) passes (5,5) and
        // (15,15).
        partialLoader.process(
            rectangle.Clone(),
            pixels,
            rectangle.getLocation().Clone(),
            new Point(right, bottom)
        );
    }

    private static class PixelsProcessor implements IRasterImageArgb32PixelLoader
    {
        private final MsCacheDataLoaderImpl implementation;

        public PixelsProcessor(MsCacheDataLoaderImpl implementation)
        {
            this.implementation = implementation;
        }

        public final boolean isRawDataAvailable()
        {
            throw new NotImplementedException();
        }

        public final RawDataSettings getRawDataSettings()
        {
            throw new NotImplementedException();
        }

        public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialPixelLoader)
        {
            // The clone gives the implementation its own copy of the rectangle value.
            implementation.loadPartialArgb32Pixels(rectangle.Clone(), partialPixelLoader);
        }

        public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
        {
            implementation.loadRawData(rectangle, rawDataSettings, rawDataLoader);
        }
    }
}
