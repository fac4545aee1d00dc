package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Argb32Helper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;

/**
 * A raster image whose pixels a subclass holds itself. It is the vendored core's raster image (bounds, palette, data
 * stream container, pixel loading and saving) with the hooks its subclasses override: pixels are loaded through
 * {@link #b(Rectangle, IPartialArgb32PixelLoader)} and saved through {@link #b(Rectangle, Color[])}.
 */
public abstract class RasterImage extends com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage {

    protected RasterImage() {
        this.setDataLoader(new SubclassPixelLoader(this));
    }

    /**
     * Resizes the image to the new size with the given resize type.
     */
    public abstract void resize(int newWidth, int newHeight, int resizeType);

    /**
     * Rotates, flips, or rotates and flips the image.
     */
    public abstract void rotateFlip(int rotateFlipType);

    /**
     * Saves the image to the data stream container.
     */
    public abstract void save(StreamContainer container);

    /**
     * Loads the pixels of the rectangle and hands them to the loader.
     */
    protected abstract void b(Rectangle rectangle, IPartialArgb32PixelLoader loader);

    /**
     * Stores the pixels of the rectangle, row after row.
     */
    protected abstract void b(Rectangle rectangle, Color[] colors);

    /**
     * Saves the pixels of the rectangle, row after row.
     */
    public final void savePixels(Rectangle rectangle, Color[] pixels) {
        this.saveArgb32Pixels(rectangle.Clone(), Argb32Helper.convert(pixels));
    }

    @Override
    protected void savePixels(Rectangle rectangle, int[] pixels) {
        this.b(rectangle.Clone(), Argb32Helper.convert(pixels));
    }

    @Override
    protected void saveData(Stream stream) {
        this.save(new StreamContainer(stream, false));
    }

    /**
     * The pixels stand in the subclass, so the image is always cached.
     */
    @Override
    public boolean isCached() {
        return true;
    }

    @Override
    public void cacheData() {
        // The pixels already stand in the subclass.
    }

    /**
     * The data loader of the image: it asks the subclass for the pixels.
     */
    private static final class SubclassPixelLoader implements IRasterImageArgb32PixelLoader {
        private final RasterImage image;

        SubclassPixelLoader(RasterImage image) {
            this.image = image;
        }

        public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader loader) {
            this.image.b(rectangle.Clone(), loader);
        }

        public boolean isRawDataAvailable() {
            return false;
        }

        public RawDataSettings getRawDataSettings() {
            return null;
        }

        public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader loader) {
            throw new NotSupportedException("The image has no raw data.");
        }
    }
}
