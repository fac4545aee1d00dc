/*
 * Draws images onto a RasterGraphics target by turning each drawImage overload into three
 * destination points (upper-left, upper-right, lower-left) plus a source rectangle, and then into
 * an affine matrix for the target's native Java2D graphics. Most overloads check their arguments,
 * convert the source rectangle's unit and resolution, and nudge corners so they land on whole
 * device pixels through calculateDeltaNew. They then reach the package-level _drawImage, which
 * replays metafiles record by record and sends other images to _drawImageWithMatrix. That method
 * composes the world transform with the native scale transform, optionally normalizes and
 * pre-smooths the image, and draws it. It puts the original native transform and clip back
 * afterwards. Image attributes are applied to a byte copy of the bitmap before the geometry is
 * worked out.
 */
package com.aspose.ms.core.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ColorMatrix;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.Drawing.Imaging.PlayRecordCallback;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.Drawing2D.ExtendedGeneralPath;
import com.aspose.ms.core.System.Drawing.Drawing2D.Primitive2D;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.filter.ImageShrinkSmoother;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.CMYKColor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.CMYKHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.memory.Pointer;
import com.aspose.ms.lang.Ref;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;

/**
 * Keeps no state besides the target, so every call recomputes its transforms from the target's
 * current world transform, page unit, page scale and DPI; changes made to the target between calls
 * take effect on the next draw.
 */
public class ImageRenderer {
    /**
     * The target surface: its native Java2D object receives the draw call and has its transform
     * and clip swapped for the duration of each draw.
     */
    private final RasterGraphics graphics;

    public ImageRenderer(RasterGraphics graphics) {
        this.graphics = graphics;
    }

    /**
     * Point and PointF origins both end in drawImage(Image, float, float), which draws the whole
     * image at a size derived from resolutions rather than from the caller.
     */
    public void drawImage(Image image, Point point) {
        drawImage(image, point.getX(), point.getY());
    }

    public void drawImage(Image image, PointF point) {
        drawImage(image, point.getX(), point.getY());
    }

    /**
     * Integer points are converted with PointF.fromPoints and then take the same float path as
     * PointF arrays.
     */
    public void drawImage(Image image, Point[] destPoints) {
        drawImage(image, PointF.fromPoints(destPoints));
    }

    public void drawImage(Image image, PointF[] destPoints) {
        _drawImage(image, destPoints);
    }

    /**
     * Draws the whole image into the parallelogram spanned by three points: upper-left,
     * upper-right and lower-left. A null image or null points throw ArgumentNullException, and a
     * count other than three or four throws ArgumentException.
     */
    public void _drawImage(Image image, PointF[] destPoints) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        if (destPoints == null) {
            throw new ArgumentNullException("Value of 'destPoints' cannot be null");
        }

        int count = destPoints.length;
        if (count != 3 && count != 4) {
            throw new ArgumentException("Value of 'destPoints' is invalid");
        }

        if (count > 3) {
            throw new NotImplementedException();
        }

        // The source rectangle is the image bounds requested in unit code 2; the final draw below
        // is also passed unit code 2, so no further unit conversion happens.
        RectangleF srcRect = image.getBounds(new int[]{2});

        float srcX = srcRect.getX();
        float srcY = srcRect.getY();
        float srcWidth = srcRect.getWidth();
        float srcHeight = srcRect.getHeight();
        // matrixDest is only the world transform followed by the native scale transform and is
        // used to snap destination points; matrixSrc first maps the source rectangle onto the
        // destination points and is used to snap source corners.
        Matrix matrixDest = getFinalTransform(destPoints, srcRect, false);
        Matrix matrixSrc = getFinalTransform(destPoints, srcRect, true);

        float deltaXdst = 0, deltaYdst = 0;
        // Each result is the shift, in the point's own coordinates, that moves its device position
        // up to the next whole pixel; deep clones keep the shared matrices unchanged between
        // calls.
        float[] deltaDest1 = calculateDeltaNew(destPoints[0].getX(), destPoints[0].getY(), matrixDest.deepClone());
        deltaXdst = deltaDest1[0];
        deltaYdst = deltaDest1[1];
        float deltaXsrc = 0, deltaYsrc = 0;
        // Source corners are snapped through matrixSrc, so their deltas are in source coordinates.
        float[] deltaSrc1 = calculateDeltaNew(srcX, srcY, matrixSrc.deepClone());
        deltaXsrc = deltaSrc1[0];
        deltaYsrc = deltaSrc1[1];

        float delta1Wdst = 0, delta1Hdst = 0;
        deltaDest1 = calculateDeltaNew(destPoints[1].getX(), destPoints[1].getY(), matrixDest.deepClone());
        delta1Wdst = deltaDest1[0];
        delta1Hdst = deltaDest1[1];

        float delta2Wdst = 0, delta2Hdst = 0;
        deltaDest1 = calculateDeltaNew(destPoints[2].getX(), destPoints[2].getY(), matrixDest.deepClone());
        delta2Wdst = deltaDest1[0];
        delta2Hdst = deltaDest1[1];


        float deltaX1src = 0, deltaY1src = 0;
        deltaSrc1 = calculateDeltaNew(srcX + srcWidth, srcY, matrixSrc.deepClone());
        deltaX1src = deltaSrc1[0];
        deltaY1src = deltaSrc1[1];

        float deltaX2src = 0, deltaY2src = 0;
        deltaSrc1 = calculateDeltaNew(srcX, srcY + srcHeight, matrixSrc.deepClone());
        deltaX2src = deltaSrc1[0];
        deltaY2src = deltaSrc1[1];

        // The origin moves by the upper-left delta, and the width grows by the upper-right delta
        // minus that shift, so the right edge ends at srcX + srcWidth + deltaX1src. Example: srcX
        // 0, width 100, deltas 0.3 and 0.6 give x 0.3 and width 100.3, so the right edge is 100.6.
        RectangleF srcRect1 = new RectangleF(srcX + deltaXsrc, srcY + deltaYsrc, srcWidth - deltaXsrc + deltaX1src, srcHeight - deltaYsrc + deltaY2src );
        // Each destination corner moves by its own delta, so a corner that already maps to a whole
        // pixel stays where it is, up to float error.
        destPoints = new PointF[]{new PointF(destPoints[0].getX() + deltaXdst, destPoints[0].getY() + deltaYdst),
            new PointF(destPoints[1].getX() + delta1Wdst, destPoints[1].getY() + delta1Hdst),
            new PointF(destPoints[2].getX() + delta2Wdst, destPoints[2].getY() + delta2Hdst)
        };
        // The rectangle is already in unit code 2, so that code is passed on, with normalization
        // switched on.
        _drawImage(image, destPoints, srcRect1, 2, true);

    }

    /**
     * The rectangle becomes the three-point form; a negative width or height swaps the points, and
     * the image is drawn mirrored.
     */
    public void drawImage(Image image, Rectangle rect) {
        Point[] destPoints = new Point[]{
            new Point(rect.getX(), rect.getY()),
            new Point(rect.getX() + rect.getWidth(), rect.getY()),
            new Point(rect.getX(), rect.getY() + rect.getHeight())};
        drawImage(image, destPoints);
    }

    public void drawImage(Image image, RectangleF rect) {
        PointF[] destPoints = new PointF[]{
            new PointF(rect.getX(), rect.getY()),
            new PointF(rect.getX() + rect.getWidth(), rect.getY()),
            new PointF(rect.getX(), rect.getY() + rect.getHeight())};
        drawImage(image, destPoints);
    }

    public void drawImage(Image image, int x, int y) {
        drawImage(image, (float) x, (float) y);
    }

    /**
     * The full image bounds are the source; the destination size comes from the resolution and
     * page-unit rules of the float x, y, RectangleF overload.
     */
    public void drawImage(Image image, float x, float y) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        RectangleF imageBounds = image.getBounds(new int[]{2});
        drawImage(image, x, y, imageBounds.Clone(), 2);
    }

    public void drawImage(Image image, Rectangle destRect, Rectangle srcRect, int srcUnit) {
        drawImage(image, RectangleF.to_RectangleF(destRect), RectangleF.to_RectangleF(srcRect), srcUnit);
    }

    /**
     * No image attributes are given, so the attribute steps are skipped, but unit conversion and
     * pixel snapping still run.
     */
    public void drawImage(Image image, RectangleF rect, RectangleF srcRect, int srcUnit) {
        PointF[] destPoints = new PointF[]{
            new PointF(rect.getX(), rect.getY()),
            new PointF(rect.getX() + rect.getWidth(), rect.getY()),
            new PointF(rect.getX(), rect.getY() + rect.getHeight())};
        _drawImage(image, destPoints, srcRect, srcUnit, null, true);
    }

    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit) {
        drawImage(image, PointF.fromPoints(destPoints), RectangleF.to_RectangleF(srcRect), srcUnit);
    }

    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit) {
        drawImage(image, destPoints, srcRect, srcUnit, null);
    }

    public void drawImage(Image image, int x, int y, int width, int height) {
        drawImage(image, (float) x, (float) y, (float) width, (float) height);
    }

    /**
     * Same three-point form as the rectangle overloads, but it goes straight to the whole-image
     * path, so there is no source-unit handling.
     */
    public void drawImage(Image image, float x, float y, float width, float height) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        PointF[] destPoints = new PointF[]{
            new PointF(x, y),
            new PointF(x + width, y),
            new PointF(x, y + height)};

        _drawImage(image, destPoints);
    }

    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr) {
        drawImage(image, PointF.fromPoints(destPoints), RectangleF.to_RectangleF(srcRect), srcUnit, imageAttr);
    }

    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr) {
        drawImage(image, destPoints, srcRect, srcUnit, imageAttr, true);
    }

    /**
     * Full pipeline for a source rectangle: it checks arguments, replays metafiles, converts the
     * rectangle to unit code 2 and to the image's resolution, and applies image attributes to a
     * bitmap. It then snaps corners to device pixels and draws with unit code 2.
     */
    private void _drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, boolean normalization) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        if (destPoints == null) {
            throw new ArgumentNullException("Value of 'destPoints' cannot be null");
        }

        int count = destPoints.length;
        if (count != 3 && count != 4) {
            throw new ArgumentException("Value of 'destPoints' is invalid");
        }

        if (count > 3) {
            throw new NotImplementedException();
        }

        // Unit code 1 is refused as a source unit with ArgumentException.
        if (srcUnit == 1) {
            throw new ArgumentException("Invalid parameter", "srcUnit");
        }


        // A metafile is replayed through the target's enumeration. The callback plays each record
        // and returns true so that enumeration goes on. None of the later resolution, attribute or
        // snapping steps apply to metafiles.
        if (image instanceof Metafile) {
            graphics.enumerateMetafile((Metafile) image, destPoints, srcRect, srcUnit, new Graphics.EnumerateMetafileProc() {
                public boolean invoke(Metafile metaF, IMetafileRecord recordF, Graphics graphicsF, PlayRecordCallback callbackDataF) {
                    metaF.playRecord(recordF.getId(), recordF, graphicsF);
                    return true;
                }
            });
            return;
        }

        // srcRect is converted from srcUnit into unit code 2 before any pixel arithmetic.
        srcRect = GraphicsUtils.getScaledRectangle(srcUnit, 2, srcRect);

        // For units other than pixel or display, the rectangle is scaled by image resolution over
        // system DPI and replaced by its bounding box. Example: a 300 dpi image on a 96 dpi system
        // scales by 3.125, so a rectangle 10 wide becomes 31.25 wide.
        if (!GraphicsUtils.unitPixelOrDisplay(srcUnit)) {
            float sx = image.getHorizontalResolution() / GraphicsUtils.getSystemDpiX() ;
            float sy = image.getVerticalResolution() / GraphicsUtils.getSystemDpiY() ;
            AffineTransform resolution = AffineTransform.getScaleInstance(sx, sy);
            Rectangle2D bounds2D = resolution.createTransformedShape(RectangleF.toJava(srcRect)).getBounds2D();
            srcRect = new RectangleF(bounds2D);
        }

        if (imageAttr != null) {
            // The attribute steps work on Bitmap pixel data, so any other image is first copied
            // into a new Bitmap.
            if (!(image instanceof Bitmap)) {
                image = new Bitmap(image);
            }

            // Wrap mode may swap in a tiled copy of the bitmap and reset the source rectangle to
            // cover it; the one-element array carries the new rectangle back.
            if (imageAttr.isWrapModeSet()) {
                RectangleF[] srcRectRef = new RectangleF[]{srcRect};
                image = processWrapMode((Bitmap) image, destPoints, srcRectRef, imageAttr);
                srcRect = srcRectRef[0];
            }

            // dst starts as a zero IntPtr. When processBitmapAttributes leaves a non-null,
            // non-zero pointer in it, a new bitmap of the same size and resolution takes those
            // bytes as its pixels and replaces the image.
            if (canProcessBitmapAttributes(imageAttr)) {
                Ref<IntPtr> dst = new Ref<>(new IntPtr(0L));
                processBitmapAttributes((Bitmap) image, dst, imageAttr);
                if (dst.value != null && !dst.value.isNull()) {
                    Bitmap destImg = new Bitmap(image.getWidth(), image.getHeight());
                    destImg.setResolution(image.getHorizontalResolution(), image.getVerticalResolution());
                    // Locks the whole new bitmap in the same pixel format that
                    // processBitmapAttributes reads, points its buffer at the processed bytes,
                    // then unlocks it.
                    BitmapData bd = destImg.lockBits(new Rectangle(0, 0, destImg.getWidth(), destImg.getHeight()), 3, 2498570, true);
                    bd.setScan0(dst.value);
                    destImg.unlockBits(bd);

                    image = destImg;
                }
            }
        }

        float srcX = srcRect.getX();
        float srcY = srcRect.getY();
        float srcWidth = srcRect.getWidth();
        float srcHeight = srcRect.getHeight();
        // The same snapping as the whole-image overload, now applied to the converted and possibly
        // replaced source rectangle.
        Matrix matrixDest = getFinalTransform(destPoints, srcRect, false);
        Matrix matrixSrc = getFinalTransform(destPoints, srcRect, true);

        float[] deltaDest = calculateDeltaNew(destPoints[0].getX(), destPoints[0].getY(), matrixDest.deepClone());
        float delta1Xdst = deltaDest[0];
        float delta1Ydst = deltaDest[1];
        float delta1Xsrc = 0, delta1Ysrc = 0;
        float[] deltaSrc = calculateDeltaNew(srcX, srcY, matrixSrc.deepClone());
        delta1Xsrc = deltaSrc[0];
        delta1Ysrc = deltaSrc[1];

        float delta2Xdst = 0, delta2Ydst = 0;
        deltaDest = calculateDeltaNew(destPoints[1].getX(), destPoints[1].getY(), matrixDest.deepClone());
        delta2Xdst = deltaDest[0];
        delta2Ydst = deltaDest[1];

        float delta2Xsrc = 0, delta2Ysrc = 0;
        deltaSrc = calculateDeltaNew(srcX + srcWidth, srcY, matrixSrc.deepClone());
        delta2Xsrc = deltaSrc[0];
        delta2Ysrc = deltaSrc[1];

        float delta3Xdst = 0, delta3Ydst = 0;
        deltaDest = calculateDeltaNew(destPoints[2].getX(), destPoints[2].getY(), matrixDest.deepClone());
        delta3Xdst = deltaDest[0];
        delta3Ydst = deltaDest[1];

        float delta3Xsrc = 0, delta3Ysrc = 0;
        deltaSrc = calculateDeltaNew(srcX, srcY + srcHeight, matrixSrc.deepClone());
        delta3Xsrc = deltaSrc[0];
        delta3Ysrc = deltaSrc[1];

        // The right edge moves by the upper-right corner's delta and the bottom edge by the
        // lower-left corner's delta, because width and height are corrected by subtracting the
        // origin delta again.
        RectangleF srcRect1 = new RectangleF(srcX + delta1Xsrc, srcY + delta1Ysrc, srcWidth - delta1Xsrc + delta2Xsrc, srcHeight - delta1Ysrc + delta3Ysrc);
        destPoints = new PointF[]{new PointF(destPoints[0].getX() + delta1Xdst, destPoints[0].getY() + delta1Ydst),
            new PointF(destPoints[1].getX() + delta2Xdst, destPoints[1].getY() + delta2Ydst),
            new PointF(destPoints[2].getX() + delta3Xdst, destPoints[2].getY() + delta3Ydst)
        };

        // The last stage receives unit code 2 and passes on the caller's normalization flag.
        _drawImage(image, destPoints, srcRect1, 2, normalization);
    }


    private void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, boolean normalization) {
        _drawImage(image, destPoints, srcRect, srcUnit, imageAttr, normalization);
    }

    /**
     * Final stage for explicit three-point destinations. srcUnit is only checked here and not
     * converted, so callers pass rectangles already in unit code 2. Metafiles are replayed as
     * elsewhere. Other images may be padded by updateImage, are clipped to the transformed
     * destination parallelogram, and are drawn with the matrix that maps srcRect onto destPoints.
     */
    void _drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, boolean normalization) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        if (destPoints == null) {
            throw new ArgumentNullException("Value of 'destPoints' cannot be null");
        }

        int count = destPoints.length;
        if (count != 3 && count != 4) {
            throw new ArgumentException("Value of 'destPoints' is invalid");
        }

        if (count > 3) {
            throw new NotImplementedException();
        }

        if (srcUnit == 1) {
            throw new ArgumentException("Invalid parameter", "srcUnit");
        }


        if (image instanceof Metafile) {
            graphics.enumerateMetafile((Metafile) image, destPoints, srcRect, srcUnit, new Graphics.EnumerateMetafileProc() {
                public boolean invoke(Metafile metaF, IMetafileRecord recordF, Graphics graphicsF, PlayRecordCallback callbackDataF) {
                    metaF.playRecord(recordF.getId(), recordF, graphicsF);
                    return true;
                }
            });
        } else {
            // A padded image carries one extra column and row beyond srcRect; the clip computed
            // next limits drawing to the destination parallelogram, so that extra edge is cut off.
            image = updateImage(image);
            // The clip is the destination parallelogram after the world transform, intersected
            // with any clip already on the native graphics.
            Area newClip = getTransformedDestShape(destPoints);
            // Maps the rectangle's upper-left, upper-right and lower-left corners onto the three
            // destination points, in that order.
            Matrix matrix = new Matrix(srcRect, destPoints);
            _drawImageWithMatrix(image, newClip, matrix, normalization);
        }
    }

    /**
     * Draws with a caller-built matrix and no clip beyond the target's current one; a null image
     * throws ArgumentNullException.
     */
    public void _drawImage(Image image, Matrix matrix, boolean normalization) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        _drawImageWithMatrix(image, null, matrix, normalization);
    }


    /**
     * The original native transform and clip are saved first. While the matrices are computed, the
     * native transform is set to only the scale transform. The finally block puts the transform
     * back before the clip because Graphics2D reads setClip in the current user space; reversing
     * the order would shift the restored clip.
     */
    private void _drawImageWithMatrix(Image image, Area clip, Matrix matrix, boolean normalization) {
        AffineTransform nativeTransform = graphics.getNativeObject().getTransform();
        AffineTransform tx = GraphicsUtils.calculateNativeScaleTransform(graphics);
        Shape nativeClip = graphics.getNativeObject().getClip();
        graphics.getNativeObject().setTransform(tx);
        // A matrix that cannot be inverted is replaced by identity, so the image is drawn with
        // only the world and scale transforms.
        if (!matrix.isInvertible()) {
            matrix = Matrix.IdentityTransform.deepClone();
        }

        try
        {
            // multiply updates matrix itself, composing the target's world transform with the
            // image mapping.
            matrix.multiply(graphics.getTransform(), 1);
            // Concatenating onto the scale transform makes the image mapping apply first, so mx
            // takes image pixels all the way to device pixels.
            AffineTransform finalTransform = GraphicsUtils.calculateNativeScaleTransform(graphics);
            finalTransform.concatenate(matrix.getNativeObject());
            Matrix mx = Matrix.fromJava(finalTransform);
            // Normalization needs both the caller's flag and the target's request; the X and Y
            // translations are both enabled.
            if (normalization && graphics.isNeedsNormalization()) {
                Matrix mm = computeImageNormalization(image, mx, true,true);
                mx = mm;
            }

            // Pre-filtering sees the complete device matrix, so it measures the real amount of
            // shrinking.
            image = processQualitySettings(image, mx);

            // The destination clip is installed while the native transform is still the scale-only
            // tx, so its coordinates are read in that space.
            if (clip != null) {
                graphics.getNativeObject().setClip(clip);
            }
            // The original transform is back before drawing because Graphics2D.drawImage with a
            // transform applies mx on top of the current transform.
            graphics.getNativeObject().setTransform(nativeTransform);
            drawImageCore(image, mx);
        } finally {
            //Set original transform and clip
            graphics.getNativeObject().setTransform(nativeTransform);
            graphics.getNativeObject().setClip(nativeClip);
        }
    }

    /**
     * Snaps every vertex of a clip outline up to the next whole unit and keeps the segment types;
     * an empty area is returned as it is. Rounding to three decimals first stops float noise from
     * adding a unit: 10.0004 becomes 10.000 and stays 10, while 10.0006 becomes 10.001 and rises
     * to 11.
     */
    public Area correctClipArea(Area area) {
        GraphicsPath path = GraphicsPath.fromJava(area);
        if (area.isEmpty()) {
            return area;
        }
        PointF[] points = path.getPathPoints();
        byte[] types = path.getPathTypes();

        //round each point to three decimals, then snap it up to whole pixels
        PointF[] newPoints = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            float x = points[i].getX();
            float y = points[i].getY();
            x = (Math.round(x * 1000f)) / 1000f;
            y = Math.round(y * 1000f) / 1000f;
            x = (float) (Math.ceil(x));
            y = (float) (Math.ceil(y));
            newPoints[i] = new PointF(x, y);
        }
        // The snapped points are rebuilt with the original types, so curves keep their shape codes
        // with snapped control points.
        ExtendedGeneralPath nativeObject = new GraphicsPath(newPoints, types).getNativeObject();
        return new Area(nativeObject);
    }


    /**
     * Image-to-device matrix for srcRect mapped onto destPoints, used by the wrap-mode fill.
     */
    private Matrix getFinalTransform(PointF[] destPoints, RectangleF srcRect) {
        return getFinalTransform(destPoints, srcRect, true);
    }

    /**
     * With isSrc true, the result maps srcRect onto destPoints, then applies the world transform,
     * then the native scale; with false, it is only world and scale. A non-invertible mapping
     * falls back to identity, because calculateDeltaNew inverts the result.
     */
    private Matrix getFinalTransform(PointF[] destPoints, RectangleF srcRect, boolean isSrc) {
        Matrix matrix = isSrc ? new Matrix(srcRect, destPoints) : Matrix.IdentityTransform.deepClone();
        if (!matrix.isInvertible()) {
            matrix = Matrix.IdentityTransform.deepClone();
        }

        matrix.multiply(graphics.getTransform(), 1);
        AffineTransform finalTransform = GraphicsUtils.calculateNativeScaleTransform(graphics);
        finalTransform.concatenate(matrix.getNativeObject());
        return Matrix.fromJava(finalTransform);
    }


    private RectangleF createDestRectByPoints(PointF[] points) {
        RectangleF rect = new RectangleF();
        rect.setX(points[0].getX());
        rect.setY(points[0].getY());
        rect.setWidth(Primitive2D.linelen(points[1], points[0]));
        rect.setHeight(Primitive2D.linelen(points[2], points[0]));
        return rect;
    }

    private float[] calcRectanglesZoom(PointF[] points, float destWidth, float destHeight, RectangleF srcRect) {
        float[] zoomXY = new float[]{1f, 1f};
        float c = Primitive2D.linelen(points[1], points[2]);
        float a = destWidth;
        float b = destHeight;
        float p = (a + b + c) / 2;
        float s = (float) Math.pow(p * (p - a) * (p - b) * (p - c), 0.5d);
        float dH = (s * 2 / a);
        zoomXY[0] = destWidth / srcRect.getWidth();
        zoomXY[1] = dH / srcRect.getHeight();
        return zoomXY;
    }


    public void drawImage(Image image, int x, int y, Rectangle srcRect, int srcUnit) {
        drawImage(image, x, y, RectangleF.to_RectangleF(srcRect), srcUnit);
    }


    /**
     * Draws srcRect at (x, y) at a size derived from units and resolutions, not supplied by the
     * caller; a null image or source unit code 1 throws.
     */
    public void drawImage(Image image, float x, float y, RectangleF srcRect, int srcUnit) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        if (srcUnit == 1) {
            throw new ArgumentException("Invalid parameter", "srcUnit");
        }

        // The destination size is taken from the converted rectangle before the resolution rescale
        // below, so that rescale changes only the source rectangle.
        srcRect = GraphicsUtils.getScaledRectangle(srcUnit, 2, srcRect);
        float dstX = x;
        float dstY = y;
        float dstWidth = srcRect.getWidth();
        float dstHeight = srcRect.getHeight();

        if (!GraphicsUtils.unitPixelOrDisplay(srcUnit)) {
            float sx = image.getHorizontalResolution() / GraphicsUtils.getSystemDpiX();
            float sy = image.getVerticalResolution() / GraphicsUtils.getSystemDpiY() ;
            AffineTransform resolution = AffineTransform.getScaleInstance(sx, sy);
            Rectangle2D bounds2D = resolution.createTransformedShape(RectangleF.toJava(srcRect)).getBounds2D();
            srcRect = new RectangleF(bounds2D);
        }

        float srcX = srcRect.getX();
        float srcY = srcRect.getY();
        float srcWidth = srcRect.getWidth();
        float srcHeight = srcRect.getHeight();

        // When the page unit and the source unit are both pixel or display, the size scales by
        // target DPI over image resolution. Example: 100 pixels of a 72 dpi image on a 96 dpi
        // target become 133.33 units.
        if (GraphicsUtils.unitPixelOrDisplay(graphics.getPageUnit()) && GraphicsUtils.unitPixelOrDisplay(srcUnit)) {
            dstWidth *= graphics.getDpiX() / image.getHorizontalResolution();
            dstHeight *= graphics.getDpiY() / image.getVerticalResolution();
        } else {
            if (GraphicsUtils.unitPixelOrDisplay(srcUnit)) {

                // A pixel-unit source on a non-pixel page is converted from unit code 2 into the
                // page unit using the image resolution and the target DPI.
                dstWidth = (float) GraphicsUtils.unitConversion(2, graphics.getPageUnit(), dstWidth, image.getHorizontalResolution(), graphics.getDpiX());
                dstHeight = (float) GraphicsUtils.unitConversion(2, graphics.getPageUnit(), dstHeight, image.getVerticalResolution(), graphics.getDpiY());
            } else {
                // A non-pixel source is converted the same way but with the system DPI in place of
                // the image resolution.
                dstWidth = (float) GraphicsUtils.unitConversion(2, graphics.getPageUnit(), dstWidth, GraphicsUtils.getSystemDpiX(), graphics.getDpiX());
                dstHeight = (float) GraphicsUtils.unitConversion(2, graphics.getPageUnit(), dstHeight, GraphicsUtils.getSystemDpiY(), graphics.getDpiY());
            }
        }

        // The size is divided by the page scale for every page unit except code 1;
        // calculateSrcDelta multiplies by it under the same condition.
        if (graphics.getPageUnit() != 1) {
            dstWidth /= graphics.getPageScale();
            dstHeight /= graphics.getPageScale();
        }

        // Upper-left, upper-right and lower-left corners of an axis-aligned destination in page
        // coordinates.
        PointF[] destPoints = new PointF[]{new PointF(dstX, dstY), new PointF(dstX + dstWidth, dstY), new PointF(dstX, dstY + dstHeight)};
        Matrix matrixDest = getFinalTransform(destPoints, srcRect, false);
        getFinalTransform(destPoints, srcRect, true);
        // A rotation in the device matrix turns off the adjustment below: the deltas are still
        // computed, but destPoints and srcRect are drawn as built.
        boolean isRotateTransform = (matrixDest.getNativeObject().getType() & (AffineTransform.TYPE_QUADRANT_ROTATION | AffineTransform.TYPE_GENERAL_ROTATION)) != 0;

        float deltaXdst = 0, deltaYdst = 0;
        float[] deltaDest1 = calculateDeltaNew(destPoints[0].getX(), destPoints[0].getY(), matrixDest.deepClone());
        deltaXdst = deltaDest1[0];
        deltaYdst = deltaDest1[1];
        float deltaXsrc, deltaYsrc;
        // Source deltas are derived from destination deltas by unit conversion rather than by
        // snapping source corners through a second matrix.
        float[] deltaSrc1 = calculateSrcDelta(deltaXdst, deltaYdst, image);
        deltaXsrc = deltaSrc1[0];
        deltaYsrc = deltaSrc1[1];

        float deltaWdst, delta1Hdst;
        deltaDest1 = calculateDeltaNew(destPoints[1].getX(), destPoints[1].getY(), matrixDest.deepClone());
        // Width and height deltas are taken relative to the origin delta, so they measure the
        // change in span rather than in position. Example: origin delta 0.4 and upper-right delta
        // 0.9 give deltaWdst 0.5.
        deltaWdst = deltaDest1[0] - deltaXdst;
        delta1Hdst = deltaDest1[1] - deltaYdst;

        float delta2Wdst, deltaHdst;
        deltaDest1 = calculateDeltaNew(destPoints[2].getX(), destPoints[2].getY(), matrixDest.deepClone());
        delta2Wdst = deltaDest1[0] - deltaXdst;
        deltaHdst = deltaDest1[1] - deltaYdst;


        float deltaWsrc, deltaY1src;
        deltaSrc1 = calculateSrcDelta(deltaWdst, delta1Hdst, image);
        deltaWsrc = deltaSrc1[0];
        deltaY1src = deltaSrc1[1];

        float deltaX2src, deltaHsrc;
        deltaSrc1 = calculateSrcDelta(delta2Wdst, deltaHdst, image);
        deltaX2src = deltaSrc1[0];
        deltaHsrc = deltaSrc1[1];

        if (!isRotateTransform) {
            // The right corner moves by deltaXdst + deltaWdst, which equals its own snap delta,
            // and the source rectangle grows by the matching source amounts.
            srcRect = new RectangleF(srcX + deltaXsrc, srcY + deltaYsrc, srcWidth + deltaWsrc, srcHeight + deltaHsrc);
            destPoints = new PointF[]{new PointF(dstX + deltaXdst, dstY + deltaYdst),
                new PointF(dstX + deltaXdst + dstWidth + deltaWdst, dstY + deltaYdst),
                new PointF(dstX + deltaXdst, dstY + deltaYdst + dstHeight + deltaHdst)
            };
        }
        _drawImage(image, destPoints, srcRect, 2, true);


    }

    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit) {
        drawImage(image, destRect.Clone(), new Rectangle(srcX, srcY, srcWidth, srcHeight), srcUnit);
    }

    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit) {
        drawImage(image, RectangleF.to_RectangleF(destRect), new RectangleF(srcX, srcY, srcWidth, srcHeight), srcUnit);
    }

    /**
     * Goes through the private overload with normalization explicitly on, the same result as the
     * public attribute overload.
     */
    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr) {
        Point[] destPoints = new Point[]{
            new Point(destRect.getX(), destRect.getY()),
            new Point(destRect.getX() + destRect.getWidth(), destRect.getY()),
            new Point(destRect.getX(), destRect.getY() + destRect.getHeight())};
        drawImage(image, PointF.fromPoints(destPoints), new RectangleF(srcX, srcY, srcWidth, srcHeight), srcUnit, imageAttr, true);
    }

    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs) {
        PointF[] destPoints = new PointF[]{
            new PointF(destRect.getX(), destRect.getY()),
            new PointF(destRect.getX() + destRect.getWidth(), destRect.getY()),
            new PointF(destRect.getX(), destRect.getY() + destRect.getHeight())};
        drawImage( image, destPoints,  new RectangleF(srcX, srcY, srcWidth, srcHeight),  srcUnit,  imageAttrs);
    }

    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr, Graphics.DrawImageAbort callback) {
        throw new NotImplementedException();
    }

    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, Graphics.DrawImageAbort callback) {
        throw new NotImplementedException();
    }

    public void drawImage(Image image, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes imageAttr, Graphics.DrawImageAbort callback, int callbackData) {
        throw new NotImplementedException();
    }

    public void drawImage(Image image, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttr, Graphics.DrawImageAbort callback, int callbackData) {
        throw new NotImplementedException();
    }

    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr, Graphics.DrawImageAbort callback) {
        throw new NotImplementedException();
    }

    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, Graphics.DrawImageAbort callback) {
        throw new NotImplementedException();
    }

    public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttrs, Graphics.DrawImageAbort callback, IntPtr callbackData) {
        throw new NotImplementedException();
    }

    public void drawImage(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, ImageAttributes imageAttrs, Graphics.DrawImageAbort callback, IntPtr callbackData) {
        throw new NotImplementedException();
    }

    /**
     * Snaps the current clip to whole units with correctClipArea before drawing; a null clip stays
     * null, which Java2D treats as no clip.
     */
    private void drawImageCore(Image image, Matrix mm) {
        Shape clip = graphics.getNativeObject().getClip();
        if (clip != null) {
            clip = correctClipArea(new Area(clip));
        }
        graphics.getNativeObject().setClip(clip);


        // A matrix whose determinant is NaN is replaced by a default Matrix, so NaN coefficients
        // detected this way do not reach the native draw.
        if (Double.isNaN(mm.getNativeObject().getDeterminant())) {
            mm = new Matrix();
        }
        // Metafiles that arrive through the public matrix overload are played with the native
        // matrix instead of being rasterized here.
        if (image instanceof Metafile) {
            ((Metafile) image).playMetafile(graphics, mm.getNativeObject());
        } else {
            // After every raster draw, the target's own bitmap is passed to the alpha fix.
            graphics.getNativeObject().drawImage(image.getCurrentImage().getNativeImage(), mm.getNativeObject(), null);
            fixAlphaChannelFor32bppRgb(graphics._image);
        }
    }


    /**
     * When the target's pixel format is 32bpp RGB and its Java image is an int RGB or BGR raster,
     * every pixel gets alpha 0xFF; other layouts are left as they are. The writes reach the
     * BufferedImage from Bitmap.toJava because DataBufferInt.getData returns its backing array.
     */
    private void fixAlphaChannelFor32bppRgb(Bitmap image) {
        //139273 is the 32bpp RGB pixel format
        if (image.getPixelFormat() == 139273) {
            BufferedImage awtImg = Bitmap.toJava(image);

            if (awtImg.getType() == BufferedImage.TYPE_INT_RGB || awtImg.getType() == BufferedImage.TYPE_INT_BGR) {
                DataBufferInt db = (DataBufferInt) awtImg.getRaster().getDataBuffer();
                int[] pixels = db.getData();
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] |= 0xFF000000;
                }
            }
        }
    }

    private static PointF[] toDestPoints(RectangleF rect) {
        return new PointF[]{new PointF(rect.getX(), rect.getY()), new PointF(rect.getX() + rect.getWidth(), rect.getY()), new PointF(rect.getX(), rect.getY() + rect.getHeight())};
    }


    /**
     * Returns true when attribute set 0 holds a non-empty color map, a non-zero gamma, a threshold
     * or channel setting, both low and high key colors, or a color matrix; null attributes or a
     * null set 0 give false. A gamma of exactly 1 still passes here, although
     * processBitmapAttributes then skips the gamma step.
     */
    private boolean canProcessBitmapAttributes(ImageAttributes attr) {
        if (attr == null) {
            return false;
        }

        ImageAttributes.ImageAttribute imgattr = attr.getAttribute(0);

        if (imgattr == null) {
            return false;
        }

        ImageAttributes.ImageAttribute def = attr.getAttribute(0);
        ImageAttributes.ImageAttribute colormap = imgattr.clrMap != null && imgattr.clrMap.length > 0 ? imgattr : def;
        ImageAttributes.ImageAttribute gamma = imgattr.gamma != 0 ? imgattr : def;
        ImageAttributes.ImageAttribute trans = !imgattr.clrHigh.isEmpty() && !imgattr.clrLow.isEmpty() ? imgattr : def;
        ImageAttributes.ImageAttribute cmatrix = imgattr.clrMatrix != null ? imgattr : def;
        if ((colormap.clrMap != null && colormap.clrMap.length > 0)
                || (gamma.gamma != 0f
                || (imgattr.threshSet)
                || (imgattr.channelSet)
                || (!imgattr.clrHigh.isEmpty() && !imgattr.clrLow.isEmpty()))
                || (cmatrix.clrMatrix != null)) {
            return true;
        }

        if (!trans.clrLow.isEmpty() && !trans.clrHigh.isEmpty()) {
            return true;
        }

        if (cmatrix.clrMatrix != null) {
            return true;
        }

        return false;
    }

    /**
     * Applies image attributes to a copy of the bitmap's pixels, stored as four bytes per pixel in
     * B, G, R, A order with rows stride bytes apart. The steps run in a fixed order: color map,
     * gamma, threshold, CMYK channel, color-key transparency, color matrix. Each step sees the
     * output of the one before it. writeDest decides whether dest ends up pointing at the modified
     * bytes.
     */
    private void processBitmapAttributes(Bitmap bitmap, Ref<IntPtr> dest, ImageAttributes attr) {
        Bitmap bmpdest = null;
        BitmapData bmdestData = null;

        // Any null argument returns at once and leaves dest as the caller set it.
        if (bitmap == null || dest == null || attr == null) {
            return;
        }

        ImageAttributes.ImageAttribute imgattr = attr.getAttribute(0);

        if (imgattr == null) {
            return;
        }

        ImageAttributes.ImageAttribute def = attr.getAttribute(0);
        ImageAttributes.ImageAttribute colormap = imgattr.clrMap != null && imgattr.clrMap.length > 0 ? imgattr : def;
        ImageAttributes.ImageAttribute gamma = imgattr.gamma != 0 ? imgattr : def;
        ImageAttributes.ImageAttribute trans = !imgattr.clrHigh.isEmpty() && !imgattr.clrLow.isEmpty() ? imgattr : def;
        ImageAttributes.ImageAttribute cmatrix = imgattr.clrMatrix != null ? imgattr : def;
        if ((colormap.clrMap != null && colormap.clrMap.length > 0)
                || (gamma.gamma != 0f
                || (imgattr.threshSet)
                || (imgattr.channelSet)
                || (!imgattr.clrHigh.isEmpty() && !imgattr.clrLow.isEmpty()))
                || (cmatrix.clrMatrix != null)) {
            Rectangle rectangle = new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Locks the source, puts its buffer pointer into dest as a first result, and copies
            // its locked data into a second bitmap. Both are then unlocked, and later steps edit
            // the bytes of that copy.
            BitmapData bmd = bitmap.lockBits(rectangle, 3, 2498570);
            dest.value = bmd.getScan0();
            bmpdest = new Bitmap(ImageUtils.imageFromNativeImage(bitmap.getCurrentImage().getNativeImage(), bitmap.getRawFormat(), bitmap.getPixelFormat()));
            bmdestData = bmpdest.lockBits(rectangle, 3, 2498570);
            bmd.CloneTo(bmdestData);
            bmpdest.unlockBits(bmdestData);
            bitmap.unlockBits(bmd);
        }
        boolean writeDest = false;
        // v is the byte array behind the copy's buffer pointer; it is null when no attribute
        // triggered the copy.
        byte[] v = bmdestData != null ? (byte[]) bmdestData.getScan0().toPointer().getData() : null;

        BitmapData data = bmdestData;

        // Each pixel is compared with every entry's old color, alpha included, and a match is
        // overwritten with the new color. pix is read once before the entry loop, so entries
        // compare against the original pixel; a pixel that matches several old colors ends with
        // the last matching entry's new color.
        if (colormap.clrMap != null) {
            int vi = 0;
            int[] pix = new int[4];
            for (int y = 0; y < data.getHeight(); y++) {
                int scan = vi;
                for (int x = 0; x < data.getWidth(); x++) {
                    pix[0] = v[scan];
                    pix[1] = v[scan + 1];
                    pix[2] = v[scan + 2];
                    pix[3] = v[scan + 3];

                    for (int cnt = 0; cnt < colormap.clrMap.length; cnt++) {
                        Color old = colormap.clrMap[cnt].getOldColor();
                        Color newColor = colormap.clrMap[cnt].getNewColor();

                        if ((pix[0] & 0xFF) == (old.getB() & 0xFF)
                                && (pix[1] & 0xFF) == (old.getG() & 0xFF)
                                && (pix[2] & 0xFF) == (old.getR() & 0xFF)
                                && (pix[3] & 0xFF) == (old.getA() & 0xFF)) {
                            v[scan] = (byte) newColor.getB();
                            v[scan + 1] = (byte) newColor.getG();
                            v[scan + 2] = (byte) newColor.getR();
                            v[scan + 3] = (byte) newColor.getA();
                            writeDest = true;
                        }
                    }
                    scan += 4;
                }
                // Rows advance by stride rather than width * 4, so any row padding is skipped.
                vi += data.getStride();
            }
        }
        // Gamma runs only for values above 0 other than 1 and changes all four bytes, alpha
        // included, through GraphicsUtils.calcGammaCorrection; writeDest is set even if no byte
        // changes.
        if (gamma != null && gamma.gamma > 0f && gamma.gamma != 1.0f) {
            double gammaK = gamma.gamma;

            writeDest = true;//always write

            int scan;
            int vi = 0;
            for (int y = 0; y < data.getHeight(); y++) {
                scan = vi;
                for (int x = 0; x < data.getWidth(); x++) {
                    v[scan + 0] = (byte) GraphicsUtils.calcGammaCorrection(v[scan + 0], gammaK);//B
                    v[scan + 1] = (byte) GraphicsUtils.calcGammaCorrection(v[scan + 1], gammaK);//G
                    v[scan + 2] = (byte) GraphicsUtils.calcGammaCorrection(v[scan + 2], gammaK);//R
                    v[scan + 3] = (byte) GraphicsUtils.calcGammaCorrection(v[scan + 3], gammaK);//A
                    scan += 4;
                }
                vi += data.getStride();
            }
        }
        // The cutoff is the fractional part of thresh times 255. For thresh 0.5 the border is
        // 127.5, so bytes from 128 up become 255 and the rest 0. For thresh -0.25 the fraction
        // wraps to 0.75, giving border 191.25. A whole positive thresh such as 1 gives border 255,
        // so every channel becomes 0. Alpha is not changed.
        if (imgattr.threshSet) {
            float floatThresh = imgattr.thresh - ((int) imgattr.thresh);
            float border = (floatThresh < 0f ? 1f + floatThresh : floatThresh) * 255f;
            if (floatThresh == 0 && imgattr.thresh > 0) {
                border = 255f;
            }
            writeDest = true;
            int scan;
            int vi = 0;
            for (int y = 0; y < data.getHeight(); y++) {
                scan = vi;
                for (int x = 0; x < data.getWidth(); x++) {
                    v[scan + 0] = (byte) ((v[scan + 0] & 0xFF) > border ? 255 : 0);//B
                    v[scan + 1] = (byte) ((v[scan + 1] & 0xFF) > border ? 255 : 0);//G
                    v[scan + 2] = (byte) ((v[scan + 2] & 0xFF) > border ? 255 : 0);//R
                    scan += 4;
                }
                vi += data.getStride();

            }
        }
        // Each pixel is converted to CMYK with an IccCmm built from the default RGB profile and
        // either the file at clrProfileFilename or the default CMYK profile. The chosen channel is
        // written inverted as gray into B, G and R, and alpha stays. Example: a channel value of
        // 64 gives 1 - 64/255 ≈ 0.749, so gray is 191. A flag outside 0 to 3 leaves grayC at 0,
        // which gives white.
        if (imgattr.channelSet) {
            writeDest = true;
            Stream rgbProfileStream = IccProfileHelper.getDefaultRGBProfile().getStream();

            Stream cmykProfileStream = null;
            if (imgattr.clrProfileFilename != null) {
                File profile = new File(imgattr.clrProfileFilename);
                // The profile path must name an existing absolute file; otherwise
                // NotImplementedException is thrown before the channel loop starts.
                if (!profile.isFile() || !profile.isAbsolute() || !profile.exists()) {
                    throw new NotImplementedException("File path is not exist or is not absolute. Color-profile's filepath must be absolute.");
                }
                cmykProfileStream = new FileStream(imgattr.clrProfileFilename, 3);
            } else {
                cmykProfileStream = IccProfileHelper.getDefaultCmykProfile().getStream();
            }

            IccCmm converter = new IccCmm(rgbProfileStream, cmykProfileStream);

            int scan;
            int vi = 0;
            for (int y = 0; y < data.getHeight(); y++) {
                scan = vi;
                for (int x = 0; x < data.getWidth(); x++) {
                    // Bytes are passed as alpha, red, green, blue, taken from offsets 3, 2, 1 and
                    // 0 of the pixel.
                    CMYKColor cmykColor = CMYKHelper.toCMYKIcc((v[scan + 3] & 0xFF), (v[scan + 2] & 0xFF), (v[scan + 1] & 0xFF), (v[scan + 0] & 0xFF), converter);
                    float grayC = 0f;
                    if (imgattr.clrChannelFlags == 0)//C
                    {
                        grayC = (0xFF & cmykColor.getC()) / 255f;
                    } else if (imgattr.clrChannelFlags == 1)//M
                    {
                        grayC = (0xFF & cmykColor.getM()) / 255f;
                    } else if (imgattr.clrChannelFlags == 2)//Y
                    {
                        grayC = (0xFF & cmykColor.getY()) / 255f;
                    } else if (imgattr.clrChannelFlags == 3)//K
                    {
                        grayC = (0xFF & cmykColor.getK()) / 255f;
                    }
                    byte gray = (byte) ((1f - grayC) * 255f);
                    v[scan + 0] = gray;//B
                    v[scan + 1] = gray;//G
                    v[scan + 2] = gray;//R
                    scan += 4;//to next
                }
                vi += data.getStride();
            }
            // Only a stream opened from a profile file is closed here; the default profile streams
            // are left open.
            if (imgattr.clrProfileFilename != null) {
                cmykProfileStream.close();
            }
        }
        int[] pix = new int[4];
        // A pixel whose B, G and R each lie inclusively between the low and high key colors
        // becomes fully transparent black, whatever its alpha. writeDest is set even when nothing
        // matches.
        if (!trans.clrLow.isEmpty() && !trans.clrHigh.isEmpty()) {
            int clb = trans.clrLow.getB() & 0xFF;
            int chb = trans.clrHigh.getB() & 0xFF;

            int clg = trans.clrLow.getG() & 0xFF;
            int chg = trans.clrHigh.getG() & 0xFF;

            int clr = trans.clrLow.getR() & 0xFF;
            int chr = trans.clrHigh.getR() & 0xFF;

            int dstIdx;
            int height = bmdestData.getHeight();
            int width = bmdestData.getWidth();
            for (int y = 0; y < height; y++) {

                for (int x = 0; x < width; x++) {
                    bmdestData.getPixel(x, y, pix);
                    int pb = pix[0] & 0xFF;
                    int pg = pix[1] & 0xFF;
                    int pr = pix[2] & 0xFF;

                    if ((pb >= clb) && (pb <= chb) && (pg >= clg) && (pg <= chg) && (pr >= clr) && (pr <= chr)) {
                        dstIdx = (y * width + x) * 4;
                        v[dstIdx] = (byte) 0;
                        v[dstIdx + 1] = (byte) 0;
                        v[dstIdx + 2] = (byte) 0;
                        v[dstIdx + 3] = (byte) 0;
                    }
                }
            }
            writeDest = true;
        }
        // Applies a row-vector color matrix: each new channel is r*M0c + g*M1c + b*M2c + a*M3c +
        // 255*M4c, with column c = 0 for R, 1 for G, 2 for B and 3 for A. Results are clamped to
        // 0..255. Example: an identity matrix with Matrix33 set to 0.5 turns alpha 200 into 100
        // and leaves the colors as they are.
        if (cmatrix.clrMatrix != null)
        {
            int vi = 0;
            int flags = cmatrix.clrMatrixFlag;
            for (int y = 0; y < data.getHeight(); y++) {
                int scan = vi;
                for (int x = 0; x < data.getWidth(); x++) {
                    int b = v[scan] & 0xFF;
                    int g = v[scan + 1] & 0xFF;
                    int r = v[scan + 2] & 0xFF;
                    int a = v[scan + 3] & 0xFF;


                    if ((a < 0) || (b < 0) || (r < 0) || (g < 0)) {
                        throw new ArgumentException("a=" + a + ", r=" + r + ", g=" + g + ", b=" + b);
                    }
                    // Gray pixels are skipped or use the gray matrix when a flag is set
                    ColorMatrix cm;
                    // Flag 1 leaves pixels with B = G = R untouched; any other non-zero flag sends
                    // them through gMatrix.
                    if (flags != 0
                            && (b == g && b == r)) {
                        if (flags == 1) {
                            scan += 4;
                            continue;
                        } else {
                            cm = cmatrix.gMatrix;
                        }
                    } else {
                        cm = cmatrix.clrMatrix;
                    }

                    int a_new = (int) (r * cm.getMatrix03() + g * cm.getMatrix13() + b * cm.getMatrix23() + a * cm.getMatrix33() + 255 * cm.getMatrix43());

                    // The cast to int truncates toward zero, so any alpha result strictly between
                    // -1 and 1 counts as 0 and clears the whole pixel.
                    if (a_new == 0)//completely transparent
                    {
                        v[scan] = 0;
                        v[scan + 1] = 0;
                        v[scan + 2] = 0;
                        v[scan + 3] = 0;
                        scan += 4;//to next
                        continue;
                    }
                    int r_new = (int) (r * cm.getMatrix00() + g * cm.getMatrix10() + b * cm.getMatrix20() + a * cm.getMatrix30() + 255 * cm.getMatrix40());
                    int g_new = (int) (r * cm.getMatrix01() + g * cm.getMatrix11() + b * cm.getMatrix21() + a * cm.getMatrix31() + 255 * cm.getMatrix41());
                    int b_new = (int) (r * cm.getMatrix02() + g * cm.getMatrix12() + b * cm.getMatrix22() + a * cm.getMatrix32() + 255 * cm.getMatrix42());
                    //Get fixed clamped
                    r = r_new > 255 ? 255 : r_new;
                    g = g_new > 255 ? 255 : g_new;
                    b = b_new > 255 ? 255 : b_new;
                    a = a_new > 255 ? 255 : a_new;
                    //Get fixed clamped
                    r = r_new < 0 ? 0 : r;
                    g = g_new < 0 ? 0 : g;
                    b = b_new < 0 ? 0 : b;
                    a = a_new < 0 ? 0 : a;

                    v[scan] = (byte) (b & 0xFF);
                    v[scan + 1] = (byte) (g & 0xFF);
                    v[scan + 2] = (byte) (r & 0xFF);
                    v[scan + 3] = (byte) (a & 0xFF);

                    scan += 4;//to next
                }
                vi += data.getStride();
            }

            writeDest = true;
        }
        // dest points at a new Pointer over v only when some step ran; otherwise it keeps the
        // source buffer pointer set after locking, or the caller's value if nothing was locked.
        if (writeDest) {
            dest.value = new IntPtr(Pointer.create(v));
        }
    }

    /**
     * Acts only when srcRect reaches past the right or bottom edge of the bitmap. Modes other than
     * clamp tile the bitmap with a TextureBrush into a new bitmap, crop the requested size and
     * reset srcRect to that whole bitmap. Clamp with a color fills the uncovered part of srcRect
     * on the target and keeps the bitmap.
     */
    private Bitmap processWrapMode(Bitmap bitmap, PointF[] destPoints, RectangleF[] srcRectRef, ImageAttributes attr) {
        if (attr == null) {
            return bitmap;
        } else {
            RectangleF srcRect = srcRectRef[0];
            Rectangle2D shape = RectangleF.toJava(srcRect).getBounds2D();

            if (((shape.getX() + shape.getWidth()) > bitmap.getWidth())
                    || ((shape.getY() + shape.getHeight()) > bitmap.getHeight())) {
                //4 is the clamp wrap mode
                if (attr.wrapMode != 4) {
                    // An origin beyond the bitmap size is reduced modulo that size: x 250 on a
                    // 100-wide bitmap becomes 50. An origin exactly equal to the size is kept.
                    float x = srcRect.getX() > bitmap.getWidth() ? (srcRect.getX() % bitmap.getWidth()) : srcRect.getX();
                    float y = srcRect.getY() > bitmap.getHeight() ? (srcRect.getY() % bitmap.getHeight()) : srcRect.getY();
                    float width = (bitmap.getWidth() - x);
                    float height = (bitmap.getHeight() - y);
                    // The brush rectangle spans the full bitmap width, starting at row y.
                    RectangleF dstRect = new RectangleF(0, y, bitmap.getWidth(), height);
                    TextureBrush textureB = new TextureBrush(bitmap, attr.wrapMode, dstRect);
                    // create bitmap with size for apply Texture brush
                    float width1 = srcRectRef[0].getWidth() + x;
                    float height1 = srcRectRef[0].getHeight();
                    Bitmap textureBmp = new Bitmap(Math.round(width1), Math.round(height1));
                    Graphics textureG = Graphics.fromImage(textureBmp);
                    textureG.fillRectangle(textureB, 0, 0, width1, height1);
                    textureG.dispose();
                    // Crop width and height are the requested source size rounded to whole pixels,
                    // and the crop starts at the rounded x.
                    Rectangle rect = new Rectangle(Math.round(x), 0, Math.round(srcRectRef[0].getWidth()), Math.round(srcRectRef[0].getHeight()));
                    Bitmap clipedImage = textureBmp.deepClone(rect);
                    bitmap = clipedImage;
                    // The new bitmap is exactly the cropped area, so the source rectangle becomes
                    // all of it.
                    srcRectRef[0] = new RectangleF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                } else if (attr.color != null) {
                    Matrix transform = getFinalTransform(destPoints, srcRect);

                    // The part of srcRect outside the bitmap is mapped by the same image-to-device
                    // matrix used for snapping, and it is filled on the target before the image
                    // itself is drawn.
                    Region srcRegion = new Region(srcRect.Clone());
                    srcRegion.exclude(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                    srcRegion.transform(transform);
                    graphics.fillRegion(new SolidBrush(attr.color), srcRegion);
                }
            }
            return bitmap;
        }
    }


    /**
     * Maps the destination parallelogram with the world transform. When a native clip exists, the
     * area is also mapped by the saved native transform and intersected with that clip; otherwise
     * it is returned without intersecting. The clip is read while the native transform is the
     * scale-only one, and the original transform is put back before returning.
     */
    private Area getTransformedDestShape(PointF[] destPoints) {
        AffineTransform nativeTransform = graphics.getNativeObject().getTransform();
        graphics.getNativeObject().setTransform(GraphicsUtils.calculateNativeScaleTransform(graphics));
        Shape nativeClip = graphics.getNativeObject().getClip();
        Area area = new Area(getParallelogram(destPoints));
        Area transformedArea = area.createTransformedArea(graphics.getTransform().getNativeObject());
        if (nativeClip != null) {
            transformedArea = transformedArea.createTransformedArea(nativeTransform);
            transformedArea.intersect(new Area(nativeClip));
        }

        graphics.getNativeObject().setTransform(nativeTransform);
        return transformedArea;
    }


    /**
     * Closed outline through point 0, point 1, the derived fourth corner and point 2, in an order
     * that does not cross itself. Example: (0,0), (10,0) and (0,5) give the fourth corner (10,5).
     */
    private GeneralPath getParallelogram(PointF[] destPoints) {
        //the fourth corner lies opposite to the first point
        PointF p4 = new PointF(destPoints[1].getX() + destPoints[2].getX() - destPoints[0].getX(),
                destPoints[1].getY() + destPoints[2].getY() - destPoints[0].getY());

        Area parallelogram = new Area();
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(destPoints[0].getX(), destPoints[0].getY());
        generalPath.lineTo(destPoints[1].getX(), destPoints[1].getY());
        generalPath.lineTo(p4.getX(), p4.getY());
        generalPath.lineTo(destPoints[2].getX(), destPoints[2].getY());
        generalPath.closePath();

        return generalPath;
    }

    /**
     * Identity matrices pass through unchanged. Otherwise the matrix is translated by minus half
     * of (scaleX + shearX) and of (scaleY + shearY). The image corners (0,0), (w,0) and (0,h) are
     * mapped through it and shifted by half a pixel, and the result maps the image rectangle onto
     * those shifted points.
     */
    private static Matrix computeImageNormalization(Image img, Matrix m, boolean translateX, boolean translateY) {
        if (m.isIdentity()) {
            return m;
        }
        // mm is the same object as m, so the translation also changes the matrix passed in.
        Matrix mm = m;
        if (translateX || translateY) {
            mm .translate(
                    translateX ? -(float) (m .getNativeObject() .getScaleX() + m.getNativeObject().getShearX()) / (float) 2 : 0,
                    translateY ? -(float) (m .getNativeObject() .getScaleY() + m.getNativeObject().getShearY()) / (float) 2 : 0,
                    1
            );
        }

        //Map the image corners with the normalized matrix and shift them by half a pixel
        PointF[] p = new PointF[]{
                new PointF(0, 0),
                new PointF(img.getWidth(), 0),
                new PointF(0, img.getHeight())
        };
        mm .transformPoints(p);
        for (int i = 0; i < p.length; i++) {
            p [i].setX(p[i].getX() + 0.5f);
            p[i].setY(p[i].getY() + 0.5f);
        }
        return new Matrix(RectangleF.to_RectangleF(new Rectangle(0, 0, img.getWidth(), img.getHeight())), p);
    }

    /**
     * Returns the offset that moves the point so that its transformed position is rounded up to whole pixels.
     */
    private float[] calculateDeltaNew(float x, float y, Matrix transform1) {
        // Works on a clone because invert changes the matrix in place. Example: under a scale of
        // 2, x 5.15 maps to 10.3 and is raised to 11, which inverts to 5.5, so the delta is 0.35.
        // A point that already maps to a whole pixel gets a delta of 0, up to float error.
        Matrix transform = transform1.deepClone();
        float deltaXdst = 0, deltaYdst = 0;
        float tmpX = x, tmpY = y;
        PointF[] points = new PointF[]{new PointF(tmpX, tmpY)};
        transform.transformPoints(points);
        tmpX = points[0].getX();
        tmpY = points[0].getY();

        float tmpX1 = (float) Math.ceil(tmpX);
        float tmpY1 = (float) Math.ceil(tmpY);
        points = new PointF[]{new PointF(tmpX1, tmpY1)};
        transform.invert();
        transform.transformPoints(points);
        tmpX1 = points[0].getX();
        tmpY1 = points[0].getY();
        deltaXdst = tmpX1 - x;
        deltaYdst = tmpY1 - y;
        return new float[]{deltaXdst, deltaYdst};
    }

    /**
     * Converts a destination offset in page units to a source offset in pixels.
     */
    private float[] calculateSrcDelta(float deltaXdst, float deltaYdst, Image image) {
        float deltaXsrc = 0, deltaYsrc = 0;
        // Converts from the page unit to unit code 2 using target DPI and system DPI. The result
        // is multiplied by the page scale except for page unit 1. For an image below system
        // resolution it is then scaled by the resolution ratio; a 72 dpi image on a 96 dpi system
        // multiplies it by 0.75.
        deltaXsrc = (float) GraphicsUtils.unitConversion(graphics.getPageUnit(), 2, deltaXdst, graphics.getDpiX(), GraphicsUtils.getSystemDpiX());
        deltaYsrc = (float) GraphicsUtils.unitConversion(graphics.getPageUnit(), 2, deltaYdst, graphics.getDpiY(), GraphicsUtils.getSystemDpiY());

        if (graphics.getPageUnit() != 1) {
            deltaXsrc *= graphics.getPageScale();
            deltaYsrc *= graphics.getPageScale();
        }


        if (image.getHorizontalResolution() < GraphicsUtils.getSystemDpiX()) {
            deltaXsrc *= (image.getHorizontalResolution() / GraphicsUtils.getSystemDpiX());
        }
        if (image.getVerticalResolution() < GraphicsUtils.getSystemDpiY()) {
            deltaYsrc *= (image.getVerticalResolution() / GraphicsUtils.getSystemDpiY());
        }
        return new float[]{deltaXsrc, deltaYsrc};
    }

    /**
     * Metafiles and targets that do not ask for normalization keep the source image. Padding
     * happens only for interpolation modes outside 2, 7 and 6, the same set that
     * processQualitySettings smooths, so a single draw is either padded or smoothed but never
     * both.
     */
    private Image updateImage(Image srcImg) {
        if (srcImg instanceof Metafile)
            return srcImg;
        if (!graphics.isNeedsNormalization())
            return srcImg;

        int im = graphics.getInterpolationMode();
        if (im != 2 &&
                im != 7 &&
                im != 6)
        {
            // copy the image onto a canvas one pixel larger in each direction
            Image newImage = new Bitmap(srcImg.getWidth() + 1, srcImg.getHeight() + 1);
            Graphics g = Graphics.fromImage(newImage);
            // An identity transform places the source at the origin, so the extra column and row
            // are at the right and bottom.
            g.getNativeObject().drawImage(srcImg.getCurrentImage().getNativeImage(), new AffineTransform(), null);
            g.dispose();

            return newImage;
        }
        return srcImg;
    }

    /**
     * Non-bitmaps and interpolation modes outside 2, 7 and 6 are returned unchanged. Otherwise
     * smoothing happens only when the image shrinks in both directions. Example: a 200x100 image
     * mapped to 100x80 gives factors 0.5 and 0.8 and is smoothed, while 100x120 gives 0.5 and 1.2
     * and is not.
     */
    private Image processQualitySettings(Image image, Matrix mx) {
        if (!(image instanceof Bitmap))
        {
            return image;
        }
        int im = graphics.getInterpolationMode();
        if (im != 2 &&
                im != 7 &&
                im != 6)
        {
            return image;
        }

        float[] scaleCoeff = getScaleCoeff(image, mx);
        if (scaleCoeff[0] < 1.0f && scaleCoeff[1] < 1.0f)
        {
            return preFilter((Bitmap) image, graphics.getInterpolationMode(), mx);
        }
        return image;
    }

    /**
     * Transforms the image rectangle by tr and measures its edge from point 0 to 1 as the width
     * and from 1 to 2 as the height, so the factors follow the edges even under rotation or shear.
     */
    private float[] getScaleCoeff(Image origImage, Matrix tr) {
        GraphicsPath dstParallelogram = new GraphicsPath();
        dstParallelogram.addRectangle(new Rectangle(0, 0, origImage.getWidth(), origImage.getHeight()));
        dstParallelogram.transform(tr);

        PointF[] dstParallelogramPts = dstParallelogram.getPathPoints();
        float dstWidth = (float) MathUtils.distance(dstParallelogramPts[0], dstParallelogramPts[1]);
        float dstHeight = (float) MathUtils.distance(dstParallelogramPts[1], dstParallelogramPts[2]);

        return new float[]{dstWidth / (float) origImage.getWidth(), dstHeight / (float) origImage.getHeight()};
    }


    /**
     * Repeats the mode check, so any other mode returns the original. For modes 2, 7 and 6 the
     * chosen algorithm and the device matrix go to ImageShrinkSmoother.smooth, and its bitmap is
     * drawn in place of the original.
     */
    private Bitmap preFilter(Bitmap origImage, int im, Matrix mx) {
        ImageShrinkSmoother.SmootherAlgo algo = null;
        if (im == 2 || im == 7 || im == 6)
        {
            algo = ImageShrinkSmoother.SmootherAlgo.ASPOSE_MS_AREA_AVG_SCALE_SMOOTHER;
        }

        if (algo == null)
        {
            return origImage;
        }

        ImageShrinkSmoother smoother = new ImageShrinkSmoother();
        return smoother.smooth(origImage, mx, algo);
    }


}
