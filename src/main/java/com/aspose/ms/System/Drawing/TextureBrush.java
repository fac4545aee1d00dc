package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.WrapMode;
import com.aspose.ms.System.Drawing.Imaging.ColorMatrix;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Imaging.PlainImage;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.texture.TexturePaint;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.ImageRenderer;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

/**

 Encapsulates a Brush object that uses an image to fill the interior of a shape.

*/
public final class TextureBrush extends Brush
{
    /**

     Returns image, that is used to fill the interior of shape

    */
    public Image getImage()
    {
        checkDisposed();
        return (Image) _origTexture.deepClone();
    }

    /**

     Returns the geometric transform for this texture.

    */
    public com.aspose.ms.System.Drawing.Drawing2D.Matrix getTransform() {
        checkDisposed();
        return getBrushTransform();
    }


    /**

     Sets matrix transformation.

    */
    public void setTransform(com.aspose.ms.System.Drawing.Drawing2D.Matrix value) {
        checkDisposed();
        setBrushTransform(value);
    }

    /**

     returns the wrap mode for this texture.

    */
    public int getWrapMode() {
        checkDisposed();
        return _wrapMode;
    }


    /**

     Sets the wrap mode for this texture.

    */
    public void setWrapMode(int value) {
        checkDisposed();
        if (!com.aspose.ms.System.Enum.isDefined(WrapMode.class, value)) {
            throw new InvalidEnumArgumentException("wrapMode");
        }
        _renderingTexture = null;
        _wrapMode = value;
    }


    /**
     Creates a TextureBrush with Image associated and WrapMode = Tile.

     @param image Image which exactly fill a filling shape's rectangle.

    */
    public TextureBrush(Image image)
    {
        this(image, WrapMode.Tile);
    }


    /**

     Creates a TextureBrush with Image associated and WrapMode.

     If WrapMode.Tile is choosen and the wrapped rectangle has a size equal to the size of a filled shape
        target resulting image will look the same as if WrapMode.Clamp was choosen.

     @param image Image which exactly fill a filling shape's rectangle.
     @param wrapMode WrapMode value.

    */
    public TextureBrush(Image image, int wrapMode)
    {
        this(image, wrapMode, rectangleFromImage(image));
    }


    /**

     Creates a TextureBrush with Image associated and sets rectangle bounds of destination shape.

     @param image Image to base the texture on.
     @param dstRect The source rectangle from specified image that will be used by the brush for texturing purposes.

    */
    public TextureBrush(Image image, Rectangle dstRect)
    {
        this(image, WrapMode.Tile, dstRect.Clone());
    }


    /**

     Creates a TextureBrush with Image associated and sets rectangle bounds of destination shape.

     @param image Image to base the texture on.
     @param dstRect The source rectangle from specified image that will be used by the brush for texturing purposes.

    */
    public TextureBrush(Image image, RectangleF dstRect)
    {
        this(image, WrapMode.Tile, dstRect.Clone());
    }


    /**

     Creates a TextureBrush with specified Image, sets shape's rectangle bounds and an ImageAttributes object.

     @param image Image to base the texture on.
     @param dstRect The source rectangle from specified image that will be used by the brush for texturing purposes.
     @param imageAttr Object that contains more detailed information about the image.

    */
    public TextureBrush(Image image, Rectangle dstRect, ImageAttributes imageAttr)
    {
        // Supplying image attributes switches the default wrap mode from Tile to Clamp.
        this(image, imageAttr != null ? WrapMode.Clamp : WrapMode.Tile, dstRect.Clone(), imageAttr);
    }


    /**

     Creates a TextureBrush with specified Image, sets shape's rectangle bounds and an ImageAttributes object.

     @param image Image to base the texture on.
     @param dstRect The source rectangle from specified image that will be used by the brush for texturing purposes.
     @param imageAttr Object that contains more detailed information about the image.

    */
    public TextureBrush(Image image, RectangleF dstRect, ImageAttributes imageAttr)
    {
        this(image, imageAttr != null ? WrapMode.Clamp : WrapMode.Tile, dstRect.Clone(), imageAttr);
    }


    /**

     Creates a TextureBrush with Image associated, WrapMode and sets rectangle bounds of destination shape.

     @param image Image to base the texture on.
     @param wrapMode WrapMode enumeration value.
     @param dstRect The source rectangle from specified image that will be used by the brush for texturing purposes.

    */
    public TextureBrush(Image image, int wrapMode, Rectangle dstRect)
    {
        this(image, wrapMode, new RectangleF(dstRect.getX(), dstRect.getY(), dstRect.getWidth(), dstRect.getHeight()));
    }


    /**

     Creates a TextureBrush with Image associated, WrapMode and sets rectangle bounds of destination shape.

     @param image Image to base the texture on.
     @param wrapMode WrapMode enumeration value.
     @param dstRect The source rectangle from specified image that will be used by the brush for texturing purposes.

    */
    public TextureBrush(Image image, int wrapMode, RectangleF dstRect)
    {
        this(image, wrapMode, dstRect, null);
    }


    private TextureBrush(Image image, int wrapMode, Rectangle dstRect, ImageAttributes imageAttr)
    {
        this(image, wrapMode, new RectangleF(dstRect.getX(), dstRect.getY(), dstRect.getWidth(), dstRect.getHeight()),
            imageAttr);
    }


    private TextureBrush(Image image, int wrapMode, RectangleF dstRect, ImageAttributes imageAttr)
    {
        if (image == null)
            throw new ArgumentNullException("image");
        if (dstRect == null)
            throw new ArgumentNullException("dstRect");

        // Spec.: Exception	Condition
        // ArgumentNullException	image	Image is NULL.
        // ArgumentException	wrapMode	Value is not a member of WrapMode
        // OutOfMemoryException	image	Image was not created with a valid HBITMAP handle. 
        // -OR-
        // The dstRect argument was not a member of the rectangle of the image parameter.

        if (dstRect.isEmpty() || !rectangleFromImage(image).contains(dstRect))
        {
            throw new OutOfMemoryException("Out of memory");
        }

        if (!com.aspose.ms.System.Enum.isDefined(WrapMode.class, wrapMode))
            throw new InvalidEnumArgumentException("wrapMode");

        //copy given rectangle
        dstRect.CloneTo(_sourceRectangle);
        //cut image if necessary
        if (image instanceof Bitmap)
        {
            // Only the dstRect part of the image is kept, rounded to whole pixels. That cropped
            // copy becomes the texture, so its size, not the source image's size, is what
            // getImageSize reports.
            _origTexture = ((Bitmap) image).deepClone(Rectangle.round(dstRect));
        }
        else if (image instanceof Metafile)
        {
            _origTexture = metafileToBitmap((Metafile) image, Rectangle.round(dstRect));
        }
        else
        {
            throw new IllegalArgumentException("Image neither Bitmap nor Metafile");
        }
        _wrapMode = wrapMode;
        _imgAttrs = imageAttr;
    }

    public Paint getNativeObject()
    {
        checkDisposed();
        return this;
    }

    public PaintContext createContext(ColorModel cm, java.awt.Rectangle deviceBounds, Rectangle2D userBounds,
        AffineTransform xform, RenderingHints hints)
    {
        // deviceBounds is an unrotated rectangle
        // userBounds is a rotated rectangle
        // xform is a rotation matrix among other transformations

        //applying matrix to a given AffineTransform

        if (getBrushTransform().isInvertible())
            //AffineTransform relations user-space to the device-space
            //brush tranform relations object-space to the user-space
            //multiplying gives brush->device-space transform polynominal
            com.aspose.ms.System.Drawing.Drawing2D.Matrix.multiply(xform, getBrushTransform().getNativeObject(), com.aspose.ms.System.Drawing.Drawing2D.MatrixOrder.Append);

        // By default the caller's hints are replaced with those of a fresh Graphics, so texture
        // sampling does not depend on the hints of the target graphics.
        RenderingHints textureBrushHints = (_overrideRenderingHints) ? createDefaultTextureBrushHints() : hints;

        //rendering texture is initialized on first use only
        initializeRenderingTexture();
        if (getWrapMode() == WrapMode.Clamp)
        {
            return createClampContext(cm, deviceBounds, userBounds, xform, textureBrushHints);
        }
        else
            //tiled modes (flipped modes already have the mirrored texture)
        {
            // TileFlip modes reach here with a texture already widened and mirrored by
            // createWrappedImage, so plain tiling produces the flipped pattern.
            return createDefaultPaintContext(_renderingTexture, cm, deviceBounds, userBounds, xform, textureBrushHints);
        }
    }

    private RenderingHints createDefaultTextureBrushHints()
    {
        //takes the hints of a default graphics object
        Bitmap bmp = new Bitmap(1, 1);
        Graphics g = Graphics.fromImage(bmp);
        try
        {
            // A 1x1 bitmap is enough to obtain the default hints of a Graphics.
            return g.getNativeObject().getRenderingHints();
        }
        finally
        {
            g.dispose();
            bmp.dispose();
        }
    }

    public int getTransparency()
    {
        // A disposed brush reports itself as opaque. Otherwise it is always translucent, because
        // the texture or the clamp area may contain alpha.
        return isDisposed()
            ? java.awt.Transparency.OPAQUE
            : java.awt.Transparency.TRANSLUCENT;
    }


    /**
     *
     Makes a copy of this brush, including a copy of its texture.
     @return A new
     <c>object</c>
     that is a copy of this instance.

    */
    public Object deepClone()
    {
        checkDisposed();
        TextureBrush copy = (TextureBrush)internalClone();
        if (_origTexture != null)
            copy._origTexture = (Bitmap) _origTexture.deepClone();
        return copy;
    }


    /**

     Updates this Matrix object by prepending or appending another Matrix object.

     @param matrix The matrix object that the current matrix object is multiplied by.

    */
    public void multiplyTransform(com.aspose.ms.System.Drawing.Drawing2D.Matrix matrix)
    {
        checkDisposed();

        super.brushMultiplyTransform(matrix);
    }


    /**

     Updates this Matrix object by prepending or appending another Matrix object.

     @param matrix The matrix object that the current matrix object is multiplied by.
     @param order End result 'this * matrix' if order == Append, or 'matrix * this' if order is Prepend.

    */
    public void multiplyTransform(com.aspose.ms.System.Drawing.Drawing2D.Matrix matrix, int order)
    {
        checkDisposed();

        super.brushMultiplyTransform(matrix, order);
    }


    /**

     Resets the current transform to Identity.

    */
    public void resetTransform()
    {
        checkDisposed();

        super.brushResetTransform();
    }


    /**

     Rotates the texture and prepends the rotation to the current transform. New transform = 'R * M', where M is the texture transform and R is the rotation transform.

     @param angle The angle, in degrees, of rotation.

    */
    public void rotateTransform(float angle)
    {
        checkDisposed();

        super.brushRotateTransform(angle);
    }


    /**

     Rotates the texture and appends or prepends the rotation to the current transform.

     @param angle The angle of rotation in degrees.
     @param order End result 'this * R' if order is Append, or 'R * this' if order is Prepend, where R is the rotation transform.

    */
    public void rotateTransform(float angle, int order)
    {
        checkDisposed();

        super.brushRotateTransform(angle, order);
    }


    /**

     Scales the texture transform and prepends the scale operation to the current transform. New transform = 'S * M', where M is the texture transform and S is the scale transform.

     @param sx The factor by which to scale the transform in the x-axis direction.
     @param sy The factor by which to scale the transform in the y-axis direction.

    */
    public void scaleTransform(float sx, float sy)
    {
        checkDisposed();

        super.brushScaleTransform(sx, sy);
    }


    /**

     Scales the texture transform and appends or prepends the scaling operation to the current transform.

     @param sx The factor by which to scale the transform in the x-axis direction.
     @param sy The factor by which to scale the transform in the y-axis direction.
     @param order End result 'this * S' if order is Append, or 'S * this' if order is Prepend, where S is the scale transform.

    */
    public void scaleTransform(float sx, float sy, int order)
    {
        checkDisposed();

        super.brushScaleTransform(sx, sy, order);
    }


    /**

     Translates the Brush transform and prepends the translation to the Brush transformation.

     @param dx The value of the translation in x.
     @param dy The value of the translation in y.

    */
    public void translateTransform(float dx, float dy)
    {
        checkDisposed();

        super.brushTranslateTransform(dx, dy);
    }


    /**

     Translates the texture transform and appends or prepends the translation to the current transform.

     @param dx The value of the translation in x.
     @param dy The value of the translation in y.
     @param order End result 'this * translate' if order is Append, or 'translate * this' if order is Prepend, where translate is the translation transform.

    */
    public void translateTransform(float dx, float dy, int order)
    {
        checkDisposed();

        super.brushTranslateTransform(dx, dy, order);
    }


    /**

     Releases all resources used by this Brush object.

    */
    public void dispose()
    {
        // The texture is dropped before the brush is marked disposed. getImageSize has no disposed
        // check, so calling it afterwards fails on the null texture.
        _origTexture = null;

        setDisposed();
    }


    /**

     Gets the size of the image property associated with this instance of the TextureBrush class.

     @return The size of the image property.

    */
    public Size getImageSize()
    {
        return _origTexture.getSize();
    }

    public void setPixelOffsetMode(int pixelOffsetMode)
    {
        _graphicsPixelOffsetMode = pixelOffsetMode;
    }


    private int getPixelOffsetMode()
    {
        return _graphicsPixelOffsetMode;
    }

    public void setOverrideRenderingHints(boolean overrideRenderingHints)
    {
        _overrideRenderingHints = overrideRenderingHints;
    }

    /**

     Lazily creates the texture used for rendering.

    */
    private void initializeRenderingTexture()
    {
        // The texture is built once and cached. Changing the wrap mode clears the cache, so the
        // next paint rebuilds it.
        if (_renderingTexture != null)
        //re-using previously initialized rendering texture
        {
            return;
        }
        //texture initialization
        if (_wrapMode != WrapMode.Tile)
        {
            _renderingTexture = createWrappedImage(_origTexture, _wrapMode, _sourceRectangle);
        }
        else
        {
            // Tile mode gets a copy, so applyAttributes edits its pixels and never the ones
            // returned by getImage.
            _renderingTexture = (Bitmap) _origTexture.deepClone();
        }
        //applying image attributes to the rendering texture
        applyAttributes();
    }


    private Bitmap createWrappedImage(Bitmap image, int wrapMode, RectangleF rect)
    {
        Bitmap b = null;
        Graphics g = null;
        int rectWidth = (int) (rect.getWidth());
        int rectHeight = (int) (rect.getHeight());
        switch (wrapMode)
        {
            case WrapMode.TileFlipX:
                // A width of 1 is not doubled, so a single-column texture gets no mirrored copy.
                // Example: width 5 gives a 10-pixel-wide bitmap, with the mirror image drawn from
                // x=10 back to x=5.
                if (rectWidth != 1)
                {
                    rectWidth *= 2;
                }
                b = new Bitmap(rectWidth, rectHeight, true);
                g = Graphics.fromImage(b);
                drawImage(g, image, new Matrix()); //drawing non-flipped texture
                if (rectWidth != 1)
                {
                    //drawing flipped texture
                    drawImage(g, image, new Matrix(-1f, 0f, 0f, 1f, rectWidth, 0f));
                }
                break;
            case WrapMode.TileFlipY:
                if (rectHeight != 1)
                {
                    rectHeight *= 2;
                }
                b = new Bitmap(rectWidth, rectHeight, true);
                g = Graphics.fromImage(b);
                drawImage(g, image, new Matrix()); //drawing non-flipped texture
                if (rectHeight != 1)
                {
                    //drawing flipped texture
                    drawImage(g, image, new Matrix(1f, 0f, 0f, -1f, 0f, rectHeight));
                }
                break;
            case WrapMode.TileFlipXY:
                if (rectWidth != 1)
                {
                    rectWidth *= 2;
                }
                if (rectHeight != 1)
                {
                    rectHeight *= 2;
                }
                b = new Bitmap(rectWidth, rectHeight, true);
                g = Graphics.fromImage(b);
                drawImage(g, image, new Matrix()); //drawing non-flipped texture
                if (rectWidth != 1)
                //creating flipped texture for X
                {
                    drawImage(g, image, new Matrix(-1f, 0f, 0f, 1f, rectWidth, 0f));
                }
                if (rectHeight != 1)
                //creating flipped texture for Y
                {
                    drawImage(g, image, new Matrix(1f, 0f, 0f, -1f, 0f, rectHeight));
                }
                if (rectWidth != 1 && rectHeight != 1)
                //flipping texture in diagonal
                {
                    // The corner copy is flipped on both axes. It is drawn only when both
                    // dimensions were doubled, because otherwise it would overlap the other
                    // copies.
                    drawImage(g, image, new Matrix(-1f, 0f, 0f, -1f, rectWidth, rectHeight));
                }
                break;
            case WrapMode.Clamp:
            case WrapMode.Tile:
            default:
                // Tile and Clamp get a copy of the original bitmap, so applyAttributes never edits it.
                // initializeRenderingTexture only calls this for modes other than Tile.
                b = (Bitmap) image.deepClone();
                break;
        }
        return b;
    }

    private void drawImage(Graphics g, Image image, Matrix m)
    {
        ImageRenderer imgHelper = new ImageRenderer((RasterGraphics)g);
        imgHelper._drawImage(image, m, false);
    }

    private void applyAttributes()
    {
        if (_imgAttrs == null)
        {
            return;
        }
        // Only the attribute stored under key 1 is read, and only the diagonal and translation row
        // of its colour matrix are used.
        ImageAttributes.ImageAttribute ia = _imgAttrs.getAttribute(1);
        if (ia == null)
        {
            return;
        }
        ColorMatrix cm = ia.clrMatrix;
        if (cm == null)
        {
            return;
        }
        //walking throwgh pixels
        BufferedImage bi = (BufferedImage) _renderingTexture.getCurrentImage().getNativeImage();
        for (int x = 0; x < bi.getWidth(); x++)
        {
            for (int y = 0; y < bi.getHeight(); y++)
            {
                int argb = bi.getRGB(x, y);
                int a = (argb >> 24) & 0xFF;
                int r = (argb >> 16) & 0xFF;
                int g = (argb >> 8) & 0xFF;
                int b = (argb >> 0) & 0xFF;

                float k = (float) 1.0;
                //applying color matrix to every pixel
                r = (int) ((Math.abs(cm.getMatrix00() * k) * r) > 255.0f ? 255.0f : r * Math.abs(cm.getMatrix00() * k));
                g = (int) ((Math.abs(cm.getMatrix11() * k) * g) > 255.0f ? 255.0f : g * Math.abs(cm.getMatrix11() * k));
                b = (int) ((Math.abs(cm.getMatrix22() * k) * b) > 255.0f ? 255.0f : b * Math.abs(cm.getMatrix22() * k));
                a = (int) ((Math.abs(cm.getMatrix33() * k) * a) > 255.0f ? 255.0f : a * Math.abs(cm.getMatrix33() * k));

                // Row 4 offsets are multiplied by 255 before being added, and are capped at
                // 255. Example: r=100 with m40=0.5 gives 227.
                r = (int) ((Math.abs(cm.getMatrix40() * k) * 255.0f + r) > 255.0f ? 255.0f : r + Math.abs(cm.getMatrix40() * k) * 255.0f);
                g = (int) ((Math.abs(cm.getMatrix41() * k) * 255.0f + g) > 255.0f ? 255.0f : g + Math.abs(cm.getMatrix41() * k) * 255.0f);
                b = (int) ((Math.abs(cm.getMatrix42() * k) * 255.0f + b) > 255.0f ? 255.0f : b + Math.abs(cm.getMatrix42() * k) * 255.0f);
                a = (int) ((Math.abs(cm.getMatrix43() * k) * 255.0f + a) > 255.0f ? 255.0f : a + Math.abs(cm.getMatrix43() * k) * 255.0f);

                //combining color components to a pixel int value
                argb = ((a & 0xFF) << 24) |
                    ((r & 0xFF) << 16) |
                    ((g & 0xFF) << 8) |
                    ((b & 0xFF) << 0);
                bi.setRGB(x, y, argb);
            }
        }
    }

    private PaintContext createDefaultPaintContext(Bitmap texture, ColorModel cm, java.awt.Rectangle deviceBounds,
        Rectangle2D userBounds, AffineTransform xform, RenderingHints hints)
    {
        // The tile is anchored at the origin with the texture's own pixel size. Any placement
        // comes from the transform, not from the anchor rectangle.
        return (new TexturePaint((BufferedImage) texture.getCurrentImage().getNativeImage(),
            new Rectangle2D.Double(0, 0, texture.getWidth(), texture.getHeight())))
            .createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    private PaintContext createClampContext(ColorModel cm, java.awt.Rectangle deviceBounds,
        Rectangle2D userBounds, AffineTransform xform, RenderingHints hints)
    {
        // Size the intermediate bitmap from the device origin to the far edge of deviceBounds, so
        // device coordinates can be used as bitmap coordinates. Example: bounds at x=10, width
        // 20.5 give getMaxX 30.5, ceil to 31.
        int bmpWidth = (int) Math.ceil(deviceBounds.getMaxX());
        int bmpHeight = (int) Math.ceil(deviceBounds.getMaxY());
        if (bmpWidth < 1 || bmpHeight < 1)
        {
            return new EmptyPaintContext();
        }
        // The product is computed as long so a large width times height cannot overflow int before
        // the comparison. Example: 50000 x 50000 is 2.5e9, over Integer.MAX_VALUE, so the clipped
        // path below is used.
        if ((long) bmpWidth * bmpHeight < Integer.MAX_VALUE)
        {
            Bitmap bmp = new Bitmap(bmpWidth, bmpHeight, true);
            Graphics g = Graphics.fromImage(bmp);
            // Only Half is passed on. Other offset modes keep the Graphics default.
            if (getPixelOffsetMode() == com.aspose.ms.System.Drawing.Drawing2D.PixelOffsetMode.Half)
            {
                g.setPixelOffsetMode(getPixelOffsetMode());
            }
            ImageRenderer imgHelper = new ImageRenderer((RasterGraphics)g);
            // The texture is drawn once into device space with the full transform. The clamp area
            // outside the texture stays transparent because the bitmap is created with
            // transparency.
            imgHelper._drawImage(_renderingTexture, Matrix.fromJava(xform), true);
            g.dispose();
            // The identity transform is passed because bmp already holds device-space pixels, so
            // xform must not be applied a second time.
            return createDefaultPaintContext(bmp, cm, deviceBounds, userBounds, new AffineTransform(), hints);
        }

        //too large for an intermediate bitmap: clip the tiled texture to the texture area instead
        Matrix userToDeviceSpaceTransform = Matrix.fromJava(xform);
        PaintContext textureAreaContext = createDefaultPaintContext(_renderingTexture, cm, deviceBounds, userBounds, xform, hints);

        // With no shear the transformed texture stays an axis-aligned rectangle, so a rectangle
        // clip is enough. Rotation or shear needs the path-based clip below.
        if (xform.getShearX() == 0.0 && xform.getShearY() == 0.0) {
            Point leftTop = new Point(0, 0);
            Point rightBottom = new Point(_origTexture.getWidth(), _origTexture.getHeight());
            // The two corners are mapped in place to device space. Only scale and translation
            // remain here, so the corners keep their opposite positions, though negative scale can
            // swap left and right.
            userToDeviceSpaceTransform.transformPoints(new Point[] {leftTop, rightBottom});
            Rectangle textureArea = Rectangle.fromLTRB(Math.min(leftTop.getX(), rightBottom.getX()),
                Math.min(leftTop.getY(), rightBottom.getY()), Math.max(leftTop.getX(), rightBottom.getX()),
                Math.max(leftTop.getY(), rightBottom.getY()));
            return new RectClampPaintContext(textureArea, textureAreaContext);
        }

        GraphicsPath textureArea = new GraphicsPath();
        // The clip uses the size of the original texture rather than the rendering texture, so the
        // flipped copies made for the TileFlip modes are never shown in Clamp mode.
        textureArea.addRectangle(0, 0, _origTexture.getWidth(), _origTexture.getHeight());
        textureArea.transform(userToDeviceSpaceTransform);

        return new ClampPaintContext(textureArea, textureAreaContext);
    }

    private void checkDisposed()
    {
        if (isDisposed())
            throw new ArgumentException("TextureBrush object already disposed.");
    }

    private static RectangleF rectangleFromImage(Image image)
    {
        if (image == null)
            throw new ArgumentNullException("image");
        if (image instanceof Metafile) {
            // For a metafile the size is taken from its raster image, which is the same image
            // metafileToBitmap crops from.
            java.awt.Image awtImg = ((Metafile) image).getCurrentImage().getNativeImage();
            return new RectangleF(0, 0, awtImg.getWidth(null), awtImg.getHeight(null));
        } else
            return new RectangleF(0, 0, image.getWidth(), image.getHeight());
    }

    private Bitmap metafileToBitmap(Metafile metafile, Rectangle rectangle)
    {
        BufferedImage srcImage = (BufferedImage) metafile.getCurrentImage().getNativeImage();
        // The crop rectangle is assumed to lie inside the image, which the constructor's bounds
        // check ensures.
        BufferedImage bitmapImg = JavaImageHelper.cloneImage(srcImage, rectangle.getX(), rectangle.getY(),
            rectangle.getWidth(), rectangle.getHeight());

        PlainImage pi = new PlainImage(bitmapImg, null, ImageFormat.getMemoryBmp(),
            GraphicsUtils.getDefaultScreenResolution(), GraphicsUtils.getDefaultScreenResolution(),
            FrameDimension.getPage());
        return new Bitmap(pi);
    }

    private final RectangleF _sourceRectangle = new RectangleF();

    private Bitmap _origTexture = null; //origional (full) texture
    private Bitmap _renderingTexture = null; //texture used for rendering
    private boolean _overrideRenderingHints = true;
    private int _wrapMode;
    private ImageAttributes _imgAttrs = null;
    private int _graphicsPixelOffsetMode = com.aspose.ms.System.Drawing.Drawing2D.PixelOffsetMode.Default;
}
