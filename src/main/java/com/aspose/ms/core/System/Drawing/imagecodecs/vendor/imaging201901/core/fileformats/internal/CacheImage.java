/*
 * Represents a raster image of fixed size and 32 bits per pixel whose pixel data sits behind a
 * licensed cache data loader. Construction obtains that loader from MsCacheDataLoader for the
 * given original image and installs it as the image's data loader. If setup throws, the loader is
 * disposed. Saved pixels go straight to the loader, and palette changes reach the loader before
 * the base class handles them. Caching and saving to a stream are not supported.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.fileformats.internal.MsCacheDataLoader;

final class CacheImage extends RasterImage {
    private final int width;
    private final int height;
    private IDataLoader dataLoader;

    /**
     * Width and height are stored before initialize runs, because getWidth and getHeight return
     * these fields rather than asking the loader.
     */
    CacheImage(RasterImage originalImage, int width, int height) {
        this.width = width;
        this.height = height;

        initialize(originalImage);
    }

    private void initialize(RasterImage originalImage) {
        IDataLoader loader = null;
        try {
            // The loader is seeded with whatever palette the image has at this point.
            loader = new MsCacheDataLoader(this.getPalette());
            loader = ((MsCacheDataLoader) loader).createLicensedDataReader(originalImage);
            dataLoader = loader;
            setDataLoaderDirectly(dataLoader);
            if (originalImage != null) {
                initVenture(originalImage);
            }
        } catch (RuntimeException e) {
            // release the loader only when initialization fails
            if (loader instanceof IDisposable) {
                ((IDisposable) loader).dispose();
            }
            throw e;
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getBitsPerPixel() {
        return 32;
    }

    @Override
    public boolean isCached() {
        throw new NotImplementedException();
    }

    @Override
    public void cacheData() {
        throw new NotImplementedException();
    }

    @Override
    protected void saveData(Stream stream) {
        throw new NotImplementedException();
    }

    @Override
    protected void savePixels(Rectangle rectangle, int[] pixels) {
        dataLoader.saveArgb32Pixels(rectangle.Clone(), pixels);
    }

    @Override
    protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette) {
        // Updated first so the loader already uses the new palette when the base class reacts to
        // the change.
        dataLoader.setPalette(newPalette);
        super.onPaletteChanged(oldPalette, newPalette);
    }

    private void initVenture(Image originalImage) {
    }
}
