package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

/**
 * The class provides access to read the ArgB32 pixel data and read the raw native pixel data of a raster image.
 */


public class RasterImagePixelLoader extends DisposableObject implements IRasterImageArgb32PixelLoader {
    /**
     * Set once in initialize() and never null after a constructor returns.
     */
    private RasterImage rasterImage;
    /**
     * When true this loader owns rasterImage and disposes it in releaseManagedResources().
     */
    private boolean disposeImage;

    /**
     * Initializes a new instance of the RasterImagePixelLoader class.
     * The disposeImage will be false.
     *
     * @param image The image to work with.
     */
    public RasterImagePixelLoader(RasterImage image) {
        this(image, false);
    }

    /**
     * Initializes a new instance of the RasterImagePixelLoader class.
     *
     * @param image The image to work with.
     * @param disposeImage if set to true the image object will be disposed.
     */
    public RasterImagePixelLoader(RasterImage image, boolean disposeImage) {
        initialize(image, disposeImage);
    }

    /**
     * Gets a raster image associated with the loader.
     */
    public RasterImage getRasterImage() {
        return rasterImage;
    }

    /**
     * Gets a value indicating whether the raw data of the raster image is available.
     */
    @Override
    public boolean isRawDataAvailable() {
        return rasterImage.isRawDataAvailable();
    }

    /**
     * Gets the raw data settings of the raster image.
     */
    @Override
    public RawDataSettings getRawDataSettings() {
        return rasterImage.getRawDataSettings();
    }

    /**
     * Reads the raw data for the area specified by the rectangle and using the specified raw data settings and loader.
     *
     * @param rectangle The rectangle specifying the area to process.
     * @param rawDataSettings The raw data settings to use for decoding.
     * @param rawDataLoader The method to call for each decoded scan line.
     */
    @Override
    public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
        // The rectangle is cloned so the image cannot change the caller's instance.
        rasterImage.loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
    }

    /**
     * Reads the 32-bit per pixel ARGB data for the area specified by the rectangle and uses the specified loader method to
     * return the data.
     *
     * @param rectangle The rectangle specifying the area to process.
     * @param partialLoader The method to call for each decoded scan line.
     */
    @Override
    public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
        rasterImage.loadPartialArgb32Pixels(rectangle.Clone(), partialLoader);
    }

    /**
     * Releases the managed resources.
     */
    @Override
    protected void releaseManagedResources() {
        if (disposeImage) {
            // Disposes only when ownership was passed at construction; otherwise the caller still
            // owns the image.
            rasterImage.dispose();
        }

        // Called after the owned image is released so the base cleanup always runs last.
        super.releaseManagedResources();
    }

    /**
     * Accepts any Image but keeps only RasterImage instances; other types are refused.
     */
    private void initialize(Image image, boolean disposeImage) {
        if (image == null) {
            // A null image is refused before the try, so there is nothing to dispose.
            throw new ArgumentException("image");
        }

        try {
            // Operators.as gives null instead of throwing when the type does not match, which the
            // next check handles.
            RasterImage rImg = Operators.as(image, RasterImage.class);
            if (rImg == null) {
                throw new ArgumentException("The image is not a RasterImage type.");
            }

            this.rasterImage = rImg;
            this.disposeImage = disposeImage;
        } catch (RuntimeException exp) {
            // An owned image is disposed even when construction fails, since no loader will exist
            // to release it, then the exception is rethrown.
            if (disposeImage) {
                image.dispose();
            }
            throw exp;
        }
    }
}
