/*
 * Represents a PNG image backed by a native bitmap held in NativeBitmap, from which width, height,
 * bit depth and resolution are read on each call. Resizing swaps in the bitmap returned by a
 * helper, and rotation or flipping changes the bitmap directly. Pixel reads go through a partial
 * processor and a pixel loader over the bitmap, and pixel writes go through a helper that also
 * receives the palette. Saving writes the bitmap's pixels back into it and then encodes the bitmap
 * as PNG.
 */
package com.aspose.imaging.fileformats.png;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.RasterImage;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.license.j;

/**
 * Provides functionality to interact with PNG images.
 */
public final class PngImage extends RasterImage {

    /**
     * The bitmap.
     */
    public Bitmap NativeBitmap;

    /**
     * The options.
     */
    private final PngOptions options;

    /**
     * Initializes a new instance of the {@link PngImage} class.
     *
     * @param bitmap The bitmap.
     * @param options The options.
     */
    public PngImage(Bitmap bitmap, PngOptions options) {
        this.NativeBitmap = bitmap;
        this.options = options;
    }

    @Override
    public int getBitsPerPixel() {
        // Bit depth is derived from the bitmap's pixel format each time, not stored on this image.
        return com.aspose.ms.System.Drawing.Image.getPixelFormatSize(this.NativeBitmap.getPixelFormat());
    }

    @Override
    public int getWidth() {
        return this.NativeBitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.NativeBitmap.getHeight();
    }

    @Override
    public double getHorizontalResolution() {
        return this.NativeBitmap.getHorizontalResolution();
    }

    @Override
    public void setHorizontalResolution(double value) {
        // setResolution sets both axes, so the current vertical value is read back to keep it
        // unchanged.
        this.setResolution(value, this.NativeBitmap.getVerticalResolution());
    }

    @Override
    public double getVerticalResolution() {
        return this.NativeBitmap.getVerticalResolution();
    }

    @Override
    public void setVerticalResolution(double value) {
        this.setResolution(this.NativeBitmap.getHorizontalResolution(), value);
    }

    @Override
    public void resize(int newWidth, int newHeight, int resizeType) {
        // The field is reassigned to the helper's result, which is built from the options and the
        // data stream container.
        this.NativeBitmap = com.aspose.imaging.internal.d.NativeBitmapHelper.resize(this.NativeBitmap, this.options, this.getDataStreamContainer(), newWidth, newHeight, resizeType);
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        this.NativeBitmap.rotateFlip(rotateFlipType);
    }

    @Override
    protected void b(Rectangle rectangle, IPartialArgb32PixelLoader stream) {
        // The partial processor drives a pixel loader over the native bitmap, passing each part of
        // the rectangle to the given loader.
        PartialProcessor.process(rectangle.Clone(), new PartialPixelLoader(this.NativeBitmap, stream));
    }

    @Override
    protected void b(Rectangle rectangle, Color[] colors) {
        // The image palette is passed along with the colors being written.
        com.aspose.imaging.internal.d.NativeBitmapHelper.savePixels(this.NativeBitmap, colors, rectangle.Clone(), this.getPalette());
    }

    /**
     * Saves the image to the specified data stream container.
     *
     * @param container The data stream container.
     */
    @Override
    public void save(StreamContainer container) {
        // The rectangle comes from the image bounds; if it is empty, the load and save of pixels
        // is skipped.
        Rectangle rect = j.a(this.getBounds().Clone()).Clone();
        if (!rect.isEmpty()) {
            Color[] pixels = this.loadPixels(rect.Clone());
            this.savePixels(rect.Clone(), pixels);
        }
        // The output is always PNG, whatever format the bitmap was loaded from.
        this.NativeBitmap.save(container.getStream(), ImageFormat.getPng());
    }

    /**
     * Sets the horizontal and vertical resolution of this instance.
     *
     * @param x The horizontal resolution.
     * @param y The vertical resolution.
     */
    @Override
    public void setResolution(double x, double y) {
        // The resolutions are narrowed from double to float for the bitmap.
        this.NativeBitmap.setResolution((float) x, (float) y);
    }
}
