package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IObjectWithBounds;

import java.awt.Color;

/**
 * The base abstract class which represents common image properties.
 */
public abstract class Image extends DataStreamSupporter implements IObjectWithBounds {
    private Image container;
    private boolean isWatermarkPartlyVisible = true;
    private IColorPalette palette;

    // <summary>
    // Initializes a new instance of the <see cref = "Image"/> class.
    // </summary>
    protected Image() {
    }

    // <summary>
    // Initializes a new instance of the <see cref = "Image"/> class.
    // </summary>
    // <param name = "palette">
    // The color palette for indexed images. For non-index images
    // the param can be passed as a null value.
    // </param>
    protected Image(IColorPalette palette) {
        this.palette = palette;
    }

    // <summary>
    // Gets an image's bits per pixel.
    // </summary>
    public abstract int getBitsPerPixel();

    // <summary>
    // Gets the bounds.
    // </summary>
    @Override
    public Rectangle getBounds() {
        verifyNotDisposed();
        return new Rectangle(Point.getEmpty().Clone(), getSize().Clone());
    }

    // <summary>
    // Gets the container.
    // </summary>
    public Image getContainer() {
        return this.container;
    }

    // <summary>
    // Gets an image's height.
    // </summary>
    @Override
    public abstract int getHeight();

    // <summary>
    // Gets the color palette for indexed images.
    // </summary>
    public IColorPalette getPalette() {
        return this.palette;
    }

    // <summary>
    // Sets an image's color palette. Use this property when you want to apply
    // a whole new palette. If you want to change color of a particular palette entry,
    // you need to get a whole palette via <see cref = "Palette"/> first
    // and then change required color and set a palette back again via <see cref = "Palette"/>.
    // </summary>
    public void setPalette(IColorPalette value) {
        // Reference comparison: assigning the same palette instance again fires neither hook.
        if (this.palette != value) {
            IColorPalette oldPalette = this.palette;
            // The changing hook sees the old palette still in place, and the changed hook runs
            // after the field is updated.
            this.onPaletteChanging(oldPalette, value);
            this.palette = value;
            this.onPaletteChanged(oldPalette, value);
        }
    }

    // <summary>
    // Gets an image's width and height.
    // </summary>
    @Override
    public Size getSize() {
        verifyNotDisposed();
        return new Size(getWidth(), getHeight());
    }

    // <summary>
    // Gets an image's width.
    // </summary>
    @Override
    public abstract int getWidth();

    boolean isWatermarkPartlyVisible() {
        return this.isWatermarkPartlyVisible;
    }

    void isWatermarkPartlyVisible(boolean value) {
        this.isWatermarkPartlyVisible = value;
    }

    // <summary>
    // Gets a value indicating whether image has background color specified.
    // If this property returns <c>true</c>, then <seealso cref = "BackgroundColor"/> property
    // will contain a valid transparent color. If this property returns <c>false</c> then
    // <seealso cref = "BackgroundColor"/> property always returns a <see cref = "Color.White"/>.
    // </summary>
    public boolean hasBackgroundColor() {
        // Always false here, so getBackgroundColor gives white unless a subclass overrides both.
        return false;
    }

    // <summary>
    // Sets a value indicating whether image has background color specified.
    // </summary>
    public void setBackgroundColor(boolean value) {
    }

    // <summary>
    // Returns image's background color. If image has no background color specified,
    // this property returns <see cref = "Color.White"/> (if <seealso cref = "HasBackgroundColor"/>
    // property returns <c>false</c>).
    // </summary>
    public int getBackgroundColor() {
        return Color.WHITE.getRGB();
    }

    // <summary>
    // Sets image's background color.
    // </summary>
    public void setBackgroundColor(int value) {
    }

    // <summary>
    // Gets the fitting rectangle which corresponds to specified maximal rows and columns count specification.
    // </summary>
    // <param name = "rectangle">The rectangle which needs to be approved.</param>
    // <param name = "maxColumns">The maximal columns count.</param>
    // <param name = "maxRows">The maximal rows count.</param>
    // <returns>Approved fitting rectangle.</returns>
    public static Rectangle getFittingRectangle(Rectangle rectangle, int maxColumns, int maxRows) {
        // Approving a rectangle is relative to pixel data array
        Rectangle rect = Rectangle.intersect(rectangle.Clone(), new Rectangle(new Point(), new Size(msMath.abs(maxColumns), msMath.abs(maxRows)))).Clone();

        // Rectangle has no common area
        if ((rect.getWidth() <= 0) || (rect.getHeight() <= 0)) {
            throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
        }
        return rect;
    }

    // <summary>
    // Gets the fitting rectangle which corresponds to specified maximal rows and columns count 
    // specification and pixels array length.
    // </summary>
    // <param name = "rectangle">The rectangle which needs to be approved.</param>
    // <param name = "pixels">The pixels array to pass to load to partial pixel loader.</param>
    // <param name = "maxColumns">The maximal columns count.</param>
    // <param name = "maxRows">The maximal rows count.</param>
    // <returns>Approved fitting rectangle.</returns>
    public static Rectangle getFittingRectangle(Rectangle rectangle, int[] pixels, int maxColumns, int maxRows) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        Rectangle fitRectangle = getFittingRectangle(rectangle.Clone(), maxColumns, maxRows).Clone();

        // The passed rectangle does not correspond to pixels array size
        if (pixels.length < fitRectangle.getWidth() * fitRectangle.getHeight()) {
            String error =
                    StringExtensions.format("The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.", fitRectangle.getWidth() * fitRectangle
                            .getHeight(), pixels.length);
            throw new ArgumentException(error);
        }
        return fitRectangle;
    }

    // <summary>
    // Changes the dimensions of this instance to the specified
    // <paramref name = "newWidth"/> and <paramref name = "newHeight"/>.
    // </summary>
    public void resize(int newWidth, int newHeight) {
        // Resampling mode 1 is the default for the two-argument overload.
        this.resize(newWidth, newHeight, 1);
    }

    // <summary>
    // Changes this instance dimensions to the specified
    // <paramref name = "newWidth"/> and <paramref name = "newHeight"/>.
    // </summary>
    // <param name = "newWidth">New image's width.</param>
    // <param name = "newHeight">New image's height.</param>
    // <param name = "resamplingMode">
    // A value that specifies the interpolation mode to use when
    // this instance is scaled.
    // </param>
    public abstract void resize(int newWidth, int newHeight, int resamplingMode);

    // <summary>
    // Rotates, flips, or rotates and flips the image.
    // </summary>
    // <param name = "rotateFlipType">The type of rotation and flip to apply to the image.</param>
    public abstract void rotateFlip(int rotateFlipType);

    // <summary>
    // Sets the image's palette and, optionally, performs pixels data expansion to match the number of palette's
    // colors compactness.
    // </summary>
    // <param name = "palette">
    // The new palette.
    // </param>
    // <param name = "updateColors">
    // When set to <c>true</c> this parameter forces pixels data expansion
    // to match the number of palette's colors. If number of palette's entries
    // is smaller than current image's bpp implies, then this parameter forces pixels
    // reduction.
    // </param>
    public abstract void setPalette(IColorPalette palette, boolean updateColors);

    // <summary>
    // Sets the container.
    // </summary>
    public void setContainer(Image container) {
        this.container = container;
    }

    // <summary>
    // Gets the fitting rectangle which corresponds to the image dimensions.
    // </summary>
    // <param name = "rectangle">The rectangle which needs to be approved.</param>
    // <returns>Approved fitting rectangle.</returns>
    protected Rectangle getFitRectangle(Rectangle rectangle) {
        return getFittingRectangle(rectangle.Clone(), getWidth(), getHeight());
    }

    // <summary>
    // Gets the fitting rectangle which corresponds to the image dimensions and pixels array length.
    // </summary>
    // <param name = "rectangle">The rectangle which needs to be approved.</param>
    // <param name = "pixels">The pixels array to pass to load to partial pixel loader.</param>
    // <returns>Approved fitting rectangle.</returns>
    protected Rectangle getFitRectangle(Rectangle rectangle, int[] pixels) {
        return getFittingRectangle(rectangle.Clone(), pixels, getWidth(), getHeight());
    }

    // <summary>
    // Occurs when palette is changed.
    // </summary>
    // <param name = "oldPalette">The palette being replaced.</param>
    // <param name = "newPalette">The new palette.</param>
    protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette) {
    }

    // <summary>
    // Occurs when palette is being changed.
    // </summary>
    // <param name = "oldPalette">The palette being replaced.</param>
    // <param name = "newPalette">The new palette.</param>
    protected void onPaletteChanging(IColorPalette oldPalette, IColorPalette newPalette) {
    }

    // <summary>
    // Releases the managed resources.
    // </summary>
    @Override
    protected void releaseManagedResources() {
        // Links are cleared before the base release so this object no longer holds other images or
        // palettes.
        this.container = null;
        this.palette = null;
        super.releaseManagedResources();
    }
}
