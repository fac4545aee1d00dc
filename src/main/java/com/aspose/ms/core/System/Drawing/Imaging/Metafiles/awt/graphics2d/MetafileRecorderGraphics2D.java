/*
 * Records Java2D drawing calls as GDI-style operations on a GdiDeviceContext. Paints, strokes and
 * composites go through a chain of converters: the caller's converter first, then the built-in
 * one. Paints become brushes, strokes become geometric pens and composites become raster ops.
 * Every drawing call registers its brush, pen or font, selects it, emits the drawing record and
 * then releases it. Shapes are classified by walking their path iterators and are emitted as
 * rectangles, rectangle regions, polylines, polygons or general paths. Transform, clip, fill mode
 * and selected objects are kept locally and sent to the device only when the cached device copy is
 * stale.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d;

import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.BuiltinGraphicObjectConverter;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.GraphicObjectConverter;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext.GdiDeviceContext;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.Util;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations.Rop2;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushInfo;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenInfo;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.RenderContext;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public abstract class MetafileRecorderGraphics2D extends Graphics2D
{
    /**
     * Builds the converter chain that convertPaint, convertStroke and convertComposite walk in
     * order.
     */
    protected MetafileRecorderGraphics2D(GdiDeviceContext deviceContext, GraphicObjectConverter converter)
    {
        this.m_dc = deviceContext;

        // With no caller converter only the built-in one is used. Otherwise the caller's converter
        // comes first, so any non-null answer from it wins over the built-in mapping.
        if (converter == null)
            this.m_converters = new GraphicObjectConverter[]{BuiltinGraphicObjectConverter.Instance};
        else
            this.m_converters = new GraphicObjectConverter[]{converter, BuiltinGraphicObjectConverter.Instance};
    }

    /**
     * Merges the given hints into the current set: keys already present are overwritten and all
     * other keys are kept. setRenderingHints replaces the whole set instead.
     */
    public void addRenderingHints(Map renderingHints)
    {
        this.m_renderingHints.add(new RenderingHints(renderingHints));
    }

    /**
     * The clip is kept in user coordinates as an Area. A null clip means unclipped, so the first
     * call simply adopts the shape and later calls intersect with it. impInvalidateClip marks a
     * clip already sent to the device as stale, so the next drawing call sends the new one.
     */
    public void clip(Shape clip)
    {
        if (this.m_clip == null)
            this.m_clip = new Area(clip);
        else
            this.m_clip.intersect(new Area(clip));
        impInvalidateClip();
    }

    public void draw(Shape shape)
    {
        // Slot 0 receives a transform that maps the shape into texture-image coordinates before it
        // is classified. Slot 1 receives the device transform to use instead of the current one.
        // convertPaintToBrush fills both only for texture brushes and leaves both null for solid
        // and hatched brushes.
        AffineTransform[] affineTransforms = new AffineTransform[2];
        // Keeps the untransformed shape because the fallback branch must outline the original
        // geometry, not the texture-mapped one.
        Shape userShape = shape;

        // The brush is derived before the pen because the pen carries the brush. A texture brush
        // is not a BrushData, so the pen falls back to solid black.
        Object brushObj = convertPaintToBrush(this.m_paint, shape, affineTransforms);


        if (affineTransforms[0] != null)
            shape = affineTransforms[0].createTransformedShape(shape);

        BrushData brush = null;

        if (brushObj instanceof BrushData)
            brush = (BrushData) brushObj;
        else
            brush = new BrushData(Color.black);

        // A pen is used only when device capability 0 is reported and a converter can map the
        // stroke. Otherwise the stroke outline is filled with the paint in the else branch.
        PenData pen = m_dc.getDeviceCap(0) ? convertStrokeToPen(this.m_stroke, brush) : null;

        if (pen != null) //  draw by pen
        {
            brush = null;
            int penIndex = this.m_dc.registerGdiObject(pen);

            impSelectPen(penIndex);

            // Classification runs on the pre-transformed shape, because that is the geometry the
            // conversion helpers read.
            int shapeType = getShapeType(shape);
            switch (shapeType)
            {
                case SHAPE_TYPE_NONE:
                    break;
                // An open polyline and a closed polygon both go out as one point list.
                // convertShapeToPolyLine appends the first point again on a close segment, so a
                // polygon outline ends where it started.
                case SHAPE_TYPE_POLYLINE:   // polyline
                case SHAPE_TYPE_POLYGON: // polygon
                {
                    // A texture mapping transform in slot 1 replaces the user transform on the
                    // device. Without it the current transform and clip are sent, but only if they
                    // changed since the last call.
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    this.m_dc.drawPolyLine(convertShapeToPolyLine(shape));
                }
                break;
                // Curved outlines cannot be reduced to points, so they are recorded as a path and
                // stroked with the selected pen.
                case SHAPE_TYPE_FREEFORM:
                {
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    impCreatePath(shape);
                    m_dc.strokePath();
                }
                break;
                // Reached by rectangles, rectangle groups, multiple polylines and multiple
                // polygons. Each subpath becomes its own point list, and closed subpaths repeat
                // their first point.
                default: // rectangles, regions and poly shapes
                {
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    this.m_dc.drawPolyPolyLine(convertShapeToPolyPolyline(shape));
                }
            }

            // Releasing frees the pen slot. impReleasePen forgets the cached selection when the
            // slot was actually deleted.
            impReleasePen(penIndex);
        } else //  fill stroked shape
        {
            // The stroke outline is an area, so it is filled rather than stroked. The brush is
            // rebuilt because a generated texture must cover the bounds of the outline, not the
            // bounds of the thin original shape.
            shape = this.m_stroke.createStrokedShape(userShape);
            brushObj = convertPaintToBrush(this.m_paint, shape, affineTransforms);
            if (affineTransforms[0] != null)
                shape = affineTransforms[0].createTransformedShape(shape);
            int shapeType = getShapeType(shape);

            // brushObj may be a BrushData or a TextureBrushData; the device context registers
            // either kind and returns the slot index used below.
            int brushIndex = m_dc.registerGdiObject(brushObj);

            // Open subpaths enclose no area, so nothing is recorded for them. The registered brush
            // is still released below.
            switch (shapeType)
            {
                case SHAPE_TYPE_NONE:
                case SHAPE_TYPE_POLYLINE:
                case SHAPE_TYPE_POLYPOLYLINE:
                    break;
                case SHAPE_TYPE_RECTANGLE: // rectangle
                {
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    // fillRect takes the integer bounding box, which is exact for the single
                    // axis-aligned closed subpath that the RECTANGLE class stands for.
                    m_dc.fillRect(convertShapeToRectangle(shape), brushIndex);
                }
                break;
                case SHAPE_TYPE_POLYRECT: // polyregion
                {
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    // Several axis-aligned closed subpaths are decomposed into a region of
                    // rectangles and filled with the brush slot.
                    m_dc.fillRegion(convertShapeToRegion(shape), brushIndex);
                }
                break;
                case SHAPE_TYPE_POLYGON:  // polygon filled
                {
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    // The brush paints the interior. The null pen is selected so no outline is
                    // added around the filled polygon, and it is released again right after.
                    impSelectBrush(brushIndex);
                    impSelectNullPen();
                    this.m_dc.drawPolygon(convertShapeToPolygon(shape));
                    impReleaseNullPen();
                }
                break;
                case SHAPE_TYPE_POLYPOLYGON:  // poly polygon filled
                {
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    impSelectBrush(brushIndex);
                    impSelectNullPen();
                    this.m_dc.drawPolyPolygon(convertShapeToPolyPolygon(shape));
                    impReleaseNullPen();
                }
                break;
                // Only freeform outlines reach this branch. They are filled as a path whose fill
                // mode follows the shape's winding rule.
                default:
                {
                    if (affineTransforms[1] != null)
                        impApplyTransform(affineTransforms[1]);
                    else
                        impApplyCurrentClipAndTransform();
                    impSelectBrush(brushIndex);
                    impCreatePath(shape);
                    m_dc.fillPath();
                }
            }
            impReleaseBrush(brushIndex);
        }
    }

    public void drawGlyphVector(GlyphVector glyphVector, float x, float y)
    {
        // emulated by filling the glyph outline
        fill(glyphVector.getOutline(x, y));
    }

    /**
     * Normalises any Image to a BufferedImage. A BufferedImage is used as is, and a RenderedImage
     * has its pixels copied with the same colour model. Any other image is painted into a new
     * 4-byte ABGR buffer.
     */
    public boolean drawImage(Image image, AffineTransform transform, ImageObserver observer)
    {
        // A null image counts as already drawn, so true is returned and nothing is recorded.
        if (image == null) return true;
        BufferedImage bufImage = null;
        if (image instanceof BufferedImage)
        {
            bufImage = (BufferedImage) image;
        } else if (image instanceof RenderedImage)
        {
            RenderedImage rendImage = (RenderedImage) image;
            bufImage = new BufferedImage(rendImage.getColorModel(), rendImage.copyData(null), false, null);
        } else
        {
            Graphics gr = null;
            try
            {
                // AWT reports -1 for a size that is not yet known. Such an image, and an empty
                // one, is reported as not drawn.
                if (image.getWidth(observer) <= 0 || image.getHeight(observer) <= 0)
                    return false;
                bufImage = new BufferedImage(image.getWidth(observer), image.getHeight(observer), BufferedImage.TYPE_4BYTE_ABGR);

                gr = bufImage.getGraphics();
                gr.drawImage(image, 0, 0, observer); // may complete asynchronously
            } finally
            {
                if (gr != null)
                    gr.dispose();
            }
        }

        if (bufImage == null) return false;

        // The image's own transform is combined with the user transform on the device. The bitmap
        // can then be written at its native pixel size.
        impApplyPreTransform(transform);

        Rectangle rect = new Rectangle(0, 0, bufImage.getWidth(), bufImage.getHeight());
        // Source and destination rectangles are identical, so the blit itself neither scales nor
        // moves; all placement comes from the device transform.
        m_dc.stretchBlt(bufImage, rect, rect);
        return true;
    }

    /**
     * The filter produces a new image when given a null destination. The x and y offsets become a
     * pure translation for the transform-based overload, which receives no observer.
     */
    public void drawImage(BufferedImage image, BufferedImageOp imageOp, int x, int y)
    {
        if (image == null) return;
        if (imageOp != null) image = imageOp.filter(image, null);

        drawImage(image, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, x, y), null);
    }

    /**
     * The image is rendered by its own createRendering at device resolution, and the result is
     * then blitted with an identity device transform. Applying the user transform again would
     * place it twice.
     */
    public void drawRenderableImage(RenderableImage image, AffineTransform transform)
    {
        if (image == null) return;
        AffineTransform userToDevice = null;

        // There are three cases. With an identity or absent user transform, the given transform is
        // used as is. With both transforms present, the user transform is applied last. Otherwise
        // the user transform alone is used.
        if (this.m_affineTransform == null || this.m_affineTransform.isIdentity())
            userToDevice = transform;
        else if (transform != null && !transform.isIdentity())
        {
            userToDevice = (AffineTransform) this.m_affineTransform.clone();
            userToDevice.concatenate(transform);
        }
        else
            userToDevice = this.m_affineTransform;

        RenderContext context = new RenderContext(userToDevice);
        RenderedImage rendImage = image.createRendering(context);

        // The device transform is reset because the rendering already carries the combined
        // transform.
        impApplyNullTransform();

        BufferedImage bufImage = null;

        if (rendImage instanceof BufferedImage)
            bufImage = (BufferedImage) rendImage;
        else
        {
            bufImage = new BufferedImage(rendImage.getColorModel(), rendImage.copyData(null), false, null);
        }

        if (bufImage == null) return;

        Rectangle rect = new Rectangle(0, 0, bufImage.getWidth(), bufImage.getHeight());
        m_dc.stretchBlt(bufImage, rect, rect);
    }

    /**
     * Same path as the Image overload without the asynchronous case: a RenderedImage that is not a
     * BufferedImage is copied first.
     */
    public void drawRenderedImage(RenderedImage image, AffineTransform transform)
    {
        if (image == null) return;
        BufferedImage bufImage = null;
        if (image instanceof BufferedImage)
        {
            bufImage = (BufferedImage) image;
        } else
        {
            RenderedImage rendImage = image;
            bufImage = new BufferedImage(rendImage.getColorModel(), rendImage.copyData(null), false, null);
        }
        if (bufImage == null) return;

        // The given transform is combined with the user transform before the unscaled blit.
        impApplyPreTransform(transform);

        Rectangle rect = new Rectangle(0, 0, bufImage.getWidth(), bufImage.getHeight());
        m_dc.stretchBlt(bufImage, rect, rect);
    }

    public void drawString(String string, int x, int y)
    {
        // The paint is looked up through the converter chain only to choose between recording text
        // and filling glyph outlines; the brush itself is not registered here.
        BrushInfo brushInfo = convertPaint(this.m_paint);

        // only solid and hollow brushes are written as text, anything else is filled as outline
        if (brushInfo == null || brushInfo.getAdvancedType() != 0 || (brushInfo.getBrushType() >= 2))
            fill(this.m_font.createGlyphVector(getFontRenderContext(), string).getOutline(x, y));
        else
        {
            // Brush type 1 is the hollow brush, so text drawn with it would be invisible and
            // nothing is recorded.
            if (brushInfo.getBrushType() == 1)
                return;

            // A text record takes a plain colour, which is why only solid brushes reach this
            // point.
            this.m_dc.setTextColor(brushInfo.getColor());

            // A fresh font object is registered for each call and released after textOut. The font
            // slot is therefore held only while this string is written.
            int fontIndex = this.m_dc.registerGdiObject(new FontData(this.m_font));
            impApplyCurrentClipAndTransform();
            impSelectFont(fontIndex);
            this.m_dc.textOut(string, new Point(x, y), getFontRenderContext());
            impReleaseFont(fontIndex);
        }
    }

    /**
     * Coordinates are rounded to whole units before reaching the integer overload, so fractional
     * positions are lost. For example, 10.5 becomes 11.
     */
    public void drawString(String string, float x, float y)
    {
        drawString(string, Math.round(x), Math.round(y));
    }

    /**
     * Draws each attribute run as a separate string. The font comes from the run's FAMILY
     * attribute, the x position advances by each run's measured width, and the caller's font is
     * restored at the end.
     */
    public void drawString(AttributedCharacterIterator iterator, int x, int y)
    {
        float floatX = x;
        StringBuffer sb = new StringBuffer();
        Font fontBackup = getFont();

        iterator.getIndex();

        while (iterator.current() != AttributedCharacterIterator.DONE)
        {
            int end = iterator.getRunLimit();
            Map attributes = new HashMap(iterator.getAttributes());

            sb.setLength(0);
            // The run spans from the current index to getRunLimit. The capacity is reserved for
            // exactly that many characters.
            sb.ensureCapacity(end - iterator.getIndex());
            while (iterator.getIndex() < end)
            {
                sb.append(iterator.current());
                iterator.next();
            }

            String substring = sb.toString();

            FontFamily fontFamily = FontFamilyHelper.getFontFamily((String) attributes.get(TextAttribute.FAMILY));
            // The family is resolved first with a placeholder size of 16. deriveFont then applies
            // the run's own attributes, such as size or weight, on top.
            com.aspose.ms.System.Drawing.Font msFont = new com.aspose.ms.System.Drawing.Font(fontFamily, 16.0f);

            // This writes into a copy of the iterator's attribute map so the family name matches
            // the resolved font family.
            attributes.put(TextAttribute.FAMILY, fontFamily.getName());

            Font font = msFont.getNativeObject().deriveFont(attributes);

            // drawString(String, int, int) reads m_font, so each run's font must be set before it
            // is drawn.
            setFont(font);

            drawString(sb.toString(), Math.round(floatX), y);

            // Each run's width is rounded before it is added. For example, widths 10.4 and 7.6
            // place the second run at x+10 and the third at x+18.
            floatX += (float) Math.round(this.getFontMetrics().getStringBounds(substring, 0, substring.length(), this).getWidth());
        }

        setFont(fontBackup);
    }

    public void drawString(AttributedCharacterIterator iterator, float x, float y)
    {
        drawString(iterator, Math.round(x), Math.round(y));
    }

    /**
     * Follows the fill branch of draw. When a texture mapping transform exists, the brush origin
     * is also moved to its translation so the tile pattern lines up with the shape.
     */
    public void fill(Shape shape)
    {
        AffineTransform[] affineTransforms = new AffineTransform[2];

        Object brushObj = convertPaintToBrush(this.m_paint, shape, affineTransforms);

        if (affineTransforms[0] != null)
            shape = affineTransforms[0].createTransformedShape(shape);

        int shapeType = getShapeType(shape);

        int brushIndex = m_dc.registerGdiObject(brushObj);

        switch (shapeType)
        {
            case SHAPE_TYPE_NONE:
            case SHAPE_TYPE_POLYLINE:
            case SHAPE_TYPE_POLYPOLYLINE:
                break;
            case SHAPE_TYPE_RECTANGLE: // rectangle
            {
                if (affineTransforms[1] != null)
                {
                    impApplyTransform(affineTransforms[1]);

                    // The brush origin is the rounded translation of the mapping transform. For
                    // example, a translation of (12.6, -3.2) gives an origin of (13, -3).
                    this.m_dc.setBrushOrg(
                            (int) Math.round(affineTransforms[1].getTranslateX()),
                            (int) Math.round(affineTransforms[1].getTranslateY())
                    );
                } else
                    impApplyCurrentClipAndTransform();
                // A single axis-aligned closed subpath is recorded as a rectangle fill of its
                // integer bounds.
                m_dc.fillRect(convertShapeToRectangle(shape), brushIndex);
            }
            break;
            case SHAPE_TYPE_POLYRECT: // polyregion
            {
                if (affineTransforms[1] != null)
                {
                    impApplyTransform(affineTransforms[1]);

                    this.m_dc.setBrushOrg(
                            (int) Math.round(affineTransforms[1].getTranslateX()),
                            (int) Math.round(affineTransforms[1].getTranslateY())
                    );
                } else
                    impApplyCurrentClipAndTransform();
                // Several axis-aligned closed subpaths become one region of rectangles, built by
                // convertShapeToRegion.
                m_dc.fillRegion(convertShapeToRegion(shape), brushIndex);
            }
            break;
            case SHAPE_TYPE_POLYGON:  // polygon
            {
                if (affineTransforms[1] != null)
                {
                    impApplyTransform(affineTransforms[1]);

                    this.m_dc.setBrushOrg(
                            (int) Math.round(affineTransforms[1].getTranslateX()),
                            (int) Math.round(affineTransforms[1].getTranslateY())
                    );
                } else
                    impApplyCurrentClipAndTransform();
                // Selecting the brush and the null pen makes the polygon record paint only the
                // interior.
                impSelectBrush(brushIndex);
                impSelectNullPen();
                this.m_dc.drawPolygon(convertShapeToPolygon(shape));
                impReleaseNullPen();
            }
            break;
            case SHAPE_TYPE_POLYPOLYGON:  // poly polygon
            {
                if (affineTransforms[1] != null)
                {
                    impApplyTransform(affineTransforms[1]);

                    this.m_dc.setBrushOrg(
                            (int) Math.round(affineTransforms[1].getTranslateX()),
                            (int) Math.round(affineTransforms[1].getTranslateY())
                    );
                } else
                    impApplyCurrentClipAndTransform();
                impSelectBrush(brushIndex);
                impSelectNullPen();
                // Every subpath in this class is closed, so convertShapeToPolyPolygon yields one
                // point list per subpath.
                this.m_dc.drawPolyPolygon(convertShapeToPolyPolygon(shape));
                impReleaseNullPen();
            }
            break;
            default:
            {
                if (affineTransforms[1] != null)
                {
                    impApplyTransform(affineTransforms[1]);

                    this.m_dc.setBrushOrg(
                            (int) Math.round(affineTransforms[1].getTranslateX()),
                            (int) Math.round(affineTransforms[1].getTranslateY())
                    );
                } else
                    impApplyCurrentClipAndTransform();
                // Curved or mixed outlines are filled as a path, with the fill mode taken from the
                // winding rule by impCreatePath.
                impSelectBrush(brushIndex);
                impCreatePath(shape);
                m_dc.fillPath();
            }
        }
        impReleaseBrush(brushIndex);
    }

    public Color getBackground()
    {
        return this.m_background;
    }

    public Composite getComposite()
    {
        return this.m_composite;
    }

    /**
     * Always reports the local default screen configuration. AWT throws HeadlessException here
     * when no display is available.
     */
    public GraphicsConfiguration getDeviceConfiguration()
    {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
    }

    /**
     * The render context always has an identity transform. Antialiasing and fractional metrics are
     * on only when the matching hint is exactly ON; a missing or DEFAULT value counts as off.
     */
    public FontRenderContext getFontRenderContext()
    {
        Object antialiasingValue = this.m_renderingHints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
        Object fractionalValue = this.m_renderingHints.get(RenderingHints.KEY_FRACTIONALMETRICS);

        return new FontRenderContext(
                null,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON.equals(antialiasingValue),
                RenderingHints.VALUE_FRACTIONALMETRICS_ON.equals(fractionalValue)
        );
    }

    public Paint getPaint()
    {
        return this.m_paint;
    }

    public Object getRenderingHint(RenderingHints.Key key)
    {
        return this.m_renderingHints.get(key);
    }

    public RenderingHints getRenderingHints()
    {
        return this.m_renderingHints;
    }

    public Stroke getStroke()
    {
        return this.m_stroke;
    }

    /**
     * A copy is returned so callers cannot change the recorder's transform in place. Null stands
     * for identity throughout this class.
     */
    public AffineTransform getTransform()
    {
        return this.m_affineTransform != null ? (AffineTransform) this.m_affineTransform.clone() : null;
    }

    public boolean hit(Rectangle rect, Shape shape, boolean onStroke)
    {
        return false;
    }

    /**
     * The transform is created lazily. Rotating an absent transform starts from the rotation
     * itself, which equals rotating an identity transform.
     */
    public void rotate(double theta)
    {
        if (this.m_affineTransform == null)
            this.m_affineTransform = AffineTransform.getRotateInstance(theta);
        else
            this.m_affineTransform.rotate(theta);
    }

    public void rotate(double theta, double x, double y)
    {
        if (this.m_affineTransform == null)
            this.m_affineTransform = AffineTransform.getRotateInstance(theta, x, y);
        else
            this.m_affineTransform.rotate(theta, x, y);
    }

    public void scale(double sx, double sy)
    {
        if (this.m_affineTransform == null)
            this.m_affineTransform = AffineTransform.getScaleInstance(sx, sy);
        else
            this.m_affineTransform.scale(sx, sy);

    }

    public void setBackground(Color color)
    {
        this.m_background = color;
    }

    /**
     * The composite maps to a binary raster op through the converter chain. When no converter
     * knows the composite, the plain copy-pen op is stored.
     */
    public void setComposite(Composite composite)
    {
        this.m_composite = composite;

        Rop2 rop2 = convertComposite(composite);

        this.m_rop2 = rop2 != null ? rop2.intValue() : Rop2.COPY_PEN.intValue();
    }

    /**
     * m_color follows the paint only when the paint is a Color, so getColor keeps the last solid
     * colour while a gradient or texture paint is set.
     */
    public void setPaint(Paint paint)
    {
        this.m_paint = paint;
        if (paint instanceof Color)
            this.m_color = (Color) paint;
    }

    public void setRenderingHint(RenderingHints.Key key, Object value)
    {
        this.m_renderingHints.put(key, value);
    }


    /**
     * Unlike addRenderingHints, every earlier hint is discarded.
     */
    public void setRenderingHints(Map renderingHints)
    {
        this.m_renderingHints = new RenderingHints(renderingHints);
    }

    public void setStroke(Stroke stroke)
    {
        this.m_stroke = stroke;
    }

    /**
     * Cloning keeps later changes to the caller's transform object from leaking into the
     * recorder's state.
     */
    public void setTransform(AffineTransform transform)
    {
        if (transform != null)
            this.m_affineTransform = (AffineTransform) transform.clone();
        else
            this.m_affineTransform = null;
    }

    public void shear(double shx, double shy)
    {
        if (this.m_affineTransform != null)
            this.m_affineTransform.shear(shx, shy);
        else
            this.m_affineTransform = AffineTransform.getShearInstance(shx, shy);
    }

    /**
     * Concatenation applies the given transform to coordinates first and the existing transform
     * after it. A null transform is ignored.
     */
    public void transform(AffineTransform transform)
    {
        if (transform == null) return;

        if (this.m_affineTransform != null)
            this.m_affineTransform.concatenate(transform);
        else
            this.m_affineTransform = (AffineTransform) transform.clone();
    }

    public void translate(int x, int y)
    {
        if (this.m_affineTransform != null)
            this.m_affineTransform.translate(x, y);
        else
            this.m_affineTransform = AffineTransform.getTranslateInstance(x, y);
    }

    public void translate(double x, double y)
    {
        if (this.m_affineTransform != null)
            this.m_affineTransform.translate(x, y);
        else
            this.m_affineTransform = AffineTransform.getTranslateInstance(x, y);
    }

    /**
     * Fills the rectangle with a temporary solid brush of the background colour. The brush is
     * released straight after the region fill.
     */
    public void clearRect(int x, int y, int width, int height)
    {
        int index = this.m_dc.registerGdiObject(new BrushData(this.m_background));
        this.m_dc.fillRegion(new RegionData(new Rectangle(x, y, width, height)), index);
        impReleaseBrush(index);
    }

    public void clipRect(int x, int y, int width, int height)
    {
        // Same intersection rule as clip(Shape), restricted to an integer rectangle.
        Area rectArea = new Area(new Rectangle(x, y, width, height));

        if (this.m_clip != null)
            this.m_clip.intersect(rectArea);
        else
            this.m_clip = rectArea;
        impInvalidateClip();
    }

    public void copyArea(int x, int y, int width, int height, int dx, int dy)
    {
    }

    public Graphics create()
    {
        return null;
    }

    public void dispose()
    {
    }

    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        draw(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
    }

    public boolean drawImage(Image image, int x, int y, ImageObserver obs)
    {
        return drawImage(image, AffineTransform.getTranslateInstance(x, y), obs);
    }

    public boolean drawImage(Image image, int x, int y, Color bgColor, ImageObserver obs)
    {
        return drawImage(image, AffineTransform.getTranslateInstance(x, y), obs);
    }

    /**
     * The scale factors are the target size over the image size. For example, a 200x100 image
     * drawn at 100x50 gets a scale of 0.5 on each axis before the translation to (x, y).
     */
    public boolean drawImage(Image image, int x, int y, int width, int height, ImageObserver obs)
    {
        AffineTransform transform = AffineTransform.getTranslateInstance(x, y);
        transform.concatenate(AffineTransform.getScaleInstance((double) width / image.getWidth(obs), (double) height / image.getHeight(obs)));

        return drawImage(image, transform, obs);
    }


    public boolean drawImage(Image image, int x, int y, int width, int height, Color bgColor, ImageObserver obs)
    {
        AffineTransform transform = AffineTransform.getTranslateInstance(x, y);
        transform.concatenate(AffineTransform.getScaleInstance((double) width / image.getWidth(obs), (double) height / image.getHeight(obs)));

        return drawImage(image, transform, obs);
    }

    /**
     * Only a BufferedImage can be cut to a sub-image, and any other image reports false. Corners
     * are normalised with min and abs, so sx1=50, sx2=10 selects the range from x=10 with width
     * 40.
     */
    public boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver obs)
    {
        BufferedImage bufImage = null;

        if (image instanceof BufferedImage)
            bufImage = ((BufferedImage) image).getSubimage(
                    Math.min(sx1, sx2),
                    Math.min(sy1, sy2),
                    Math.abs(sx2 - sx1),
                    Math.abs(sy2 - sy1)
            );

        if (bufImage != null)
            return drawImage(bufImage, Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1), obs);
        else
            return false;
    }

    public boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgColor, ImageObserver obs)
    {
        return drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, obs);
    }

    public void drawLine(int x1, int y1, int x2, int y2)
    {
        draw(new Line2D.Double(x1, y1, x2, y2));
    }

    public void drawOval(int x, int y, int width, int height)
    {
        draw(new Ellipse2D.Double(x, y, width, height));
    }

    /**
     * closePath adds the edge from the last point back to the first. With n of zero nothing is
     * drawn.
     */
    public void drawPolygon(int[] xCoords, int[] yCoords, int n)
    {
        if (n == 0) return;
        GeneralPath path = new GeneralPath();
        path.moveTo(xCoords[0], yCoords[0]);
        for (int i = 1; i < n; i++)
            path.lineTo(xCoords[i], yCoords[i]);

        path.closePath();
        draw(path);
    }

    /**
     * No closePath is added, so the last point is not joined back to the first.
     */
    public void drawPolyline(int[] xCoords, int[] yCoords, int n)
    {
        if (n == 0) return;
        GeneralPath path = new GeneralPath();
        path.moveTo(xCoords[0], yCoords[0]);
        for (int i = 1; i < n; i++)
            path.lineTo(xCoords[i], yCoords[i]);

        draw(path);
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcw, int arch)
    {
        draw(new RoundRectangle2D.Float(x, y, width, height, arcw, arch));
    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        // PIE closure joins both arc ends to the centre, giving a fillable wedge.
        fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
    }

    public void fillOval(int x, int y, int width, int height)
    {
        fill(new Ellipse2D.Float(x, y, width, height));
    }

    public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints)
    {
    }

    public void fillRect(int x, int y, int width, int height)
    {
        fill(new Rectangle(x, y, width, height));
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcw, int arch)
    {
        fill(new RoundRectangle2D.Float(x, y, width, height, arcw, arch));
    }

    /**
     * A clone is returned so callers cannot change the stored clip without going through a setter
     * that invalidates the device clip.
     */
    public Shape getClip()
    {
        return this.m_clip != null ? (Shape) this.m_clip.clone() : null;
    }

    public Rectangle getClipBounds()
    {
        return this.m_clip != null ? this.m_clip.getBounds() : null;
    }

    public Color getColor()
    {
        return this.m_color;
    }

    public Font getFont()
    {
        return this.m_font;
    }

    public FontMetrics getFontMetrics(Font font)
    {
        return Toolkit.getDefaultToolkit().getFontMetrics(font);
    }

    public void setClip(Shape clip)
    {
        // A null clip removes clipping. impInvalidateClip makes the next drawing call reset or
        // resend the device clip.
        this.m_clip = clip != null ? new Area(clip) : null;
        impInvalidateClip();
    }

    public void setClip(int x, int y, int width, int height)
    {
        this.m_clip = new Area(new Rectangle(x, y, width, height));
        impInvalidateClip();
    }

    /**
     * Keeps m_color and m_paint together, so a later fill uses this colour.
     */
    public void setColor(Color color)
    {
        this.m_color = color;
        this.m_paint = color;
    }

    public void setFont(Font font)
    {
        this.m_font = font;
    }

    public void setPaintMode()
    {
    }

    public void setXORMode(Color xorMode)
    {
        this.m_xorMode = xorMode;
    }

    /**
     * Rasterises any Paint over the device-space bounds of the shape and wraps the pixels as a
     * texture brush. The bounds are returned through outDeviceBounds, so the caller can map shape
     * coordinates into the image.
     */
    private TextureBrushData convertPaintToTexture(Paint paint, AffineTransform userToDeviceTransform, Shape shapeToFill, Rectangle[] outDeviceBounds) throws MetafilesException
    {
        Shape transformedShape = userToDeviceTransform != null
                ? userToDeviceTransform.createTransformedShape(shapeToFill)
                : shapeToFill;

        PaintContext paintContext = null;
        WritableRaster writableRaster = null;

        try
        {
            Rectangle bounds = transformedShape.getBounds();

            // When device capability 1 is not reported, the bounds grow to the left and upward.
            // For example, x=250 and width=100 give 250%100=50 and 250/100+1=3, so the pad is
            // round(50/3)=17, making x=233 and width=117.
            if (!this.m_dc.getDeviceCap(1))
            {
                int leftPad = Math.round((float) (bounds.x % bounds.width) / (bounds.x / bounds.width + 1));
                int topPad = Math.round((float) (bounds.y % bounds.height) / (bounds.y / bounds.height + 1));

                bounds.x -= leftPad;
                bounds.y -= topPad;
                bounds.width += leftPad;
                bounds.height += topPad;
            }

            outDeviceBounds[0] = bounds;

            // The paint context gets the device bounds, the user-space bounds of the shape and the
            // user-to-device transform, using identity when there is none.
            paintContext =
                    paint.createContext(
                            DirectColorModel.getRGBdefault(),
                            bounds, shapeToFill.getBounds2D(),
                            userToDeviceTransform == null ? new AffineTransform() : userToDeviceTransform,
                            this.m_renderingHints
                    );


            ColorModel cm = paintContext.getColorModel();
            Raster raster = paintContext.getRaster(bounds.x, bounds.y, bounds.width, bounds.height);

            // The pixels are copied into a new writable raster so the image does not depend on the
            // paint context, which is disposed in the finally block.
            writableRaster = raster.createCompatibleWritableRaster();
            writableRaster.setDataElements(0, 0, raster);
            BufferedImage image = new BufferedImage(cm, writableRaster, false, null);

            int[] compression = new int[1];
            return new TextureBrushData(
                    (short) 6,
                    (short) 0,
                    new BitmapData(image, false, compression)
            );
        } finally
        {
            // The context is disposed whether the raster was produced or an exception was thrown.
            if (paintContext != null)
                paintContext.dispose();
        }
    }

    private static boolean convertTransformToWindowAndViewport(AffineTransform transform, Rectangle[] windowAndViewport)
    {
        if (transform != null && !transform.isIdentity()) // non identity transform
        {
            double scaleX = transform.getScaleX();
            double scaleY = transform.getScaleY();
            double shearX = transform.getShearX();
            double shearY = transform.getShearY();

            double sum = Math.abs(scaleX) + Math.abs(scaleY) + Math.abs(shearX) + Math.abs(shearY);
            if ((Math.abs(shearX) + Math.abs(shearY)) / sum < 0.0001) // shear below 0.01% of the total is treated as no shear or rotation
            {
                long x = convertFloatToFraction(scaleX, 0x7FFF);
                long y = convertFloatToFraction(scaleY, 0x7FFF);

                windowAndViewport[0] = new Rectangle(0, 0, (int) (x & 0xFFFFFFFFL), (int) (y & 0xFFFFFFFFL));
                windowAndViewport[1] = new Rectangle(
                        (int) Math.round(transform.getTranslateX()),
                        (int) Math.round(transform.getTranslateY()),
                        (int) (x >> 32),
                        (int) (y >> 32)
                );

                return true;
            }
        } else
        {
            windowAndViewport[0] = new Rectangle(0, 0, 1, 1);
            windowAndViewport[1] = new Rectangle(0, 0, 1, 1);
            return true;
        }

        return false;
    }

    /**
     * Approximates a value by a fraction whose numerator and denominator are both at most
     * valueLimit. It first scales by a large power of two, then strips shared factors of two, then
     * divides by small primes until both parts fit. For example, 1.5 yields 3/2, returned as
     * (3<<32)|2.
     */
    static public long convertFloatToFraction(double value, int valueLimit)
    {
        int sign = 1;

        // The sign is set aside and the work is done on the magnitude; it is reapplied to the
        // numerator when the result is packed.
        if (value < 0)
        {
            sign = -1;
            value = -value;
        }

        long numerator = 0;
        long denominator = 1;

        long maxNum = 0x3FFFFFFFFFFFFFFFL;

        // The denominator doubles while both it and value*denominator stay within 2^62-1, so the
        // rounded numerator keeps as many binary digits of the value as possible. For 1.5 the
        // denominator ends at 2^62.
        while ((denominator <= maxNum) && (value * denominator <= maxNum))
            denominator <<= 1;

        numerator = Math.round(value * denominator);

        // cut lower bits
        while (((numerator & 0xF) == 0) && ((denominator & 0xF) == 0))
        {
            numerator >>= 4;
            denominator >>= 4;
        }

        // Nibbles are stripped first in bulk, then single bits. Both parts must be even to be
        // halved, so the fraction stays equal: 3*2^61 over 2^62 reduces to 3/2.
        while (((numerator & 1) == 0) && ((denominator & 1) == 0))
        {
            numerator >>= 1;
            denominator >>= 1;
        }

        // This loop runs only while a part still exceeds the limit. Each pass divides both parts
        // by one prime, after rounding them to multiples of it in the direction that best
        // preserves the value.
        while ((numerator > valueLimit) || (denominator > valueLimit))
        {
            double minDiff = Double.MAX_VALUE;
            int numIncrement = 0;
            int denIncrement = 0;
            int prime = 0;

            // Primes are tried from largest to smallest, and only a strictly smaller error
            // replaces the current choice. On a tie the larger prime is kept, which shrinks the
            // fraction faster.
            for (int i = primeNumbers.length - 1; i >= 0; i--)
            {
                int currentPrime = primeNumbers[i];

                int numModule = (int) (numerator % currentPrime);

                int denomModule = (int) (denominator % currentPrime);

                // Four candidates are tried for each prime: numerator rounded down or up to a
                // multiple of it, combined with the denominator rounded down or up.
                double currentDiff = Math.abs(((double) numerator - (double) numModule) / ((double) denominator - (double) denomModule) - value);

                if (currentDiff < minDiff)
                {
                    minDiff = currentDiff;
                    prime = currentPrime;
                    numIncrement = -numModule;
                    denIncrement = -denomModule;
                }

                currentDiff = Math.abs(((double) numerator + (double) currentPrime - (double) numModule) / ((double) denominator - (double) denomModule) - value);

                if (currentDiff < minDiff)
                {
                    minDiff = currentDiff;
                    prime = currentPrime;
                    numIncrement = currentPrime - numModule;
                    denIncrement = -denomModule;
                }

                currentDiff = Math.abs(((double) numerator - (double) numModule) / ((double) denominator + (double) currentPrime - (double) denomModule) - value);

                if (currentDiff < minDiff)
                {
                    minDiff = currentDiff;
                    prime = currentPrime;
                    numIncrement = -numModule;
                    denIncrement = currentPrime - denomModule;
                }

                currentDiff = Math.abs(((double) numerator + (double) currentPrime - (double) numModule) / ((double) denominator + (double) currentPrime - (double) denomModule) - value);

                if (currentDiff < minDiff)
                {
                    minDiff = currentDiff;
                    prime = currentPrime;
                    numIncrement = currentPrime - numModule;
                    denIncrement = currentPrime - denomModule;
                }
            }

            // Both adjusted parts are exact multiples of the chosen prime, so these divisions are
            // exact.
            numerator = (numerator + numIncrement) / prime;
            denominator = (denominator + denIncrement) / prime;
        }

        // The high 32 bits hold the signed numerator and the low 32 bits hold the denominator.
        return (((numerator * sign) << 32) & 0xFFFFFFFF00000000L) | (denominator & 0xFFFFFFFFL);
    }

    /**
     * The candidate divisors for shrinking the fraction, listed in ascending order and scanned
     * from the end.
     */
    static private final int primeNumbers[] = {
            2, 3, 5, 7, 11,
            13, 17, 19, 23, 29,
            31, 37, 41, 43, 47,
            53, 59, 61, 67, 71,
            73, 79, 83, 89, 97
    };

    /**
     * Consumes one subpath from the shared iterator and stops at the next move-to without
     * advancing past it, so getShapeType can call it again for the following subpath. Zero-length
     * segments are not counted.
     */
    static private int getSubpathType(PathIterator pathIterator)
    {
        float[] coords = new float[6];
        int segmentCount = 0;
        int segmentType = 0;

        float subpathStartX = 0;
        float subpathStartY = 0;

        float x = 0;
        float y = 0;

        boolean curveFound = false;
        boolean slopingFound = false;
        boolean subpathClosed = false;

        while (!pathIterator.isDone())
        {
            segmentType = pathIterator.currentSegment(coords);
            segmentCount++;

            switch (segmentType)
            {
                case PathIterator.SEG_CLOSE:
                    // A close segment is treated as a line back to the subpath start by falling
                    // through with the start point as its end.
                    coords[0] = subpathStartX;
                    coords[1] = subpathStartY;
                case PathIterator.SEG_LINETO:
                    // A segment that changes both x and y is diagonal, which rules out rectangle
                    // classes. A segment that changes neither has zero length and is uncounted.
                    if (x != coords[0] && y != coords[1])
                        slopingFound = true;
                    else if (x == coords[0] && y == coords[1])
                        segmentCount--;

                    x = coords[0];
                    y = coords[1];
                    break;
                case PathIterator.SEG_MOVETO:
                    // Only the first move-to sets the start point, because a later move-to ends
                    // this subpath.
                    if (segmentCount <= 1)
                    {
                        subpathStartX = x = coords[0];
                        subpathStartY = y = coords[1];
                    }
                    break;
                case PathIterator.SEG_QUADTO:
                    curveFound = true;

                    x = coords[2];
                    y = coords[3];
                    break;
                case PathIterator.SEG_CUBICTO:
                    curveFound = true;

                    x = coords[4];
                    y = coords[5];
                    break;
                default:
                    break;
            }

            // a second move-to starts the next subpath and is left for the next call
            if (segmentType == PathIterator.SEG_MOVETO && segmentCount > 1)
                break;

            subpathClosed = segmentType == PathIterator.SEG_CLOSE;
            pathIterator.next();
        }

        // Curves win over everything else, and diagonal edges give a polygon or polyline. An
        // axis-aligned closed subpath with fewer than six counted segments is a rectangle. For
        // example, a Rectangle iterates as a move, four lines and a close that adds no length,
        // which counts as 5.
        if (curveFound)
            return SHAPE_TYPE_FREEFORM;
        else if (slopingFound)
            return subpathClosed ? SHAPE_TYPE_POLYGON : SHAPE_TYPE_POLYLINE;
        else if (!subpathClosed)
            return SHAPE_TYPE_POLYLINE;
        else
            return segmentCount < 6 ? SHAPE_TYPE_RECTANGLE : SHAPE_TYPE_POLYRECT;
    }

    /**
     * Combines the subpath classes of the whole shape. An empty shape stays SHAPE_TYPE_NONE.
     */
    static private int getShapeType(Shape shape)
    {
        int result = 0;
        PathIterator pathIterator = shape.getPathIterator(null);

        while (!pathIterator.isDone())
        {
            int subpathType = getSubpathType(pathIterator);

            switch (subpathType)
            {
                case SHAPE_TYPE_NONE:

                    break;
                case SHAPE_TYPE_RECTANGLE:
                case SHAPE_TYPE_POLYRECT: // rectangles can be drawn as polyregions

                    // Rectangles combine with rectangles into POLYRECT and join polygons as
                    // POLYPOLYGON. After a polyline they force FREEFORM. For example, a triangle
                    // then a rectangle gives POLYPOLYGON.
                    if (result == 0) result = subpathType;
                    else if (result == SHAPE_TYPE_RECTANGLE || result == SHAPE_TYPE_POLYRECT)
                        result = SHAPE_TYPE_POLYRECT;
                    else if (result == SHAPE_TYPE_POLYLINE)
                        return SHAPE_TYPE_FREEFORM;
                    else
                        result = SHAPE_TYPE_POLYPOLYGON;

                    break;
                case SHAPE_TYPE_POLYLINE:

                    // Open subpaths combine only with other open subpaths. An open subpath after
                    // any closed one makes the shape FREEFORM.
                    if (result == 0) result = subpathType;
                    else if (result == SHAPE_TYPE_POLYLINE || result == SHAPE_TYPE_POLYPOLYLINE)
                        result = SHAPE_TYPE_POLYPOLYLINE;
                    else
                        return SHAPE_TYPE_FREEFORM;

                    break;
                case SHAPE_TYPE_POLYGON:

                    // Polygons combine with polygons. A polygon after a rectangle gives FREEFORM,
                    // so a rectangle then a triangle is FREEFORM even though the reverse order is
                    // POLYPOLYGON.
                    if (result == 0) result = SHAPE_TYPE_POLYGON;
                    else if (result == SHAPE_TYPE_POLYGON || result == SHAPE_TYPE_POLYPOLYGON)
                        result = SHAPE_TYPE_POLYPOLYGON;
                    else
                        return SHAPE_TYPE_FREEFORM;

                    break;
                case SHAPE_TYPE_FREEFORM:
                    return SHAPE_TYPE_FREEFORM;
            }
        }

        return result;
    }

    static private Rectangle convertShapeToRectangle(Shape shape)
    {
        return shape.getBounds();
    }

    /**
     * Builds a grid from the distinct vertex coordinates and tests the centre of each cell with
     * shape.contains. Adjacent inside cells in the same horizontal band merge into one rectangle.
     * For example, an L-shape over x and y of {0,10,20} with the top-right cell missing gives
     * (0,0,10,10) and (0,10,20,10).
     */
    static private RegionData convertShapeToRegion(Shape shape)
    {
        ArrayList rectangles = new ArrayList();
        TreeSet xCoords = new TreeSet();
        TreeSet yCoords = new TreeSet();


        PathIterator pathIterator = shape.getPathIterator(null);

        while (!pathIterator.isDone())
        {
            float[] coords = new float[6];
            int segmentType = pathIterator.currentSegment(coords);

            switch (segmentType)
            {
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:

                    xCoords.add(new Float(coords[0]));
                    yCoords.add(new Float(coords[1]));
                    break;
                case PathIterator.SEG_CUBICTO:
                case PathIterator.SEG_QUADTO:
                    // Only rectangle classes reach this method, since any curve makes a shape
                    // FREEFORM first.
                    throw new AssertionError("Can't convert curves to GDI region.");
            }

            pathIterator.next();
        }

        Iterator xIter = xCoords.iterator();
        Iterator yIter = yCoords.iterator();

        // A shape with no vertices becomes a single empty rectangle.
        if (!xIter.hasNext() || !yIter.hasNext()) return new RegionData(new Rectangle(0, 0, 0, 0));

        float lastY = ((Float) yIter.next()).floatValue();

        while (yIter.hasNext())
        {
            float y = ((Float) yIter.next()).floatValue();
            int rectangleTop = Math.round(lastY);

            // A band whose rounded height is zero is skipped without moving lastY, so it merges
            // into the next band. For example, y values 0, 0.3 and 10 give one band from 0 to 10.
            if (Math.round(y) - rectangleTop == 0)
                continue;

            xIter = xCoords.iterator();
            float lastX = ((Float) xIter.next()).floatValue();
            float left = Float.NaN;

            float centerY = (lastY + y) / 2;

            while (xIter.hasNext())
            {
                float x = ((Float) xIter.next()).floatValue();

                // The cell's centre point decides whether the whole cell lies inside the shape;
                // edges can only fall on grid lines.
                if (shape.contains((lastX + x) / 2, centerY))
                {
                    if (Float.isNaN(left))
                        left = lastX;
                } else if (!Float.isNaN(left))
                {
                    int rectangleLeft = Math.round(left);
                    int rectangleWidth = Math.round(lastX) - rectangleLeft;

                    rectangles.add(new Rectangle(rectangleLeft, rectangleTop, rectangleWidth, Math.round(y) - rectangleTop));

                    left = Float.NaN;
                }

                lastX = x;
            }

            // A run of inside cells that reaches the last x coordinate is closed here.
            if (!Float.isNaN(left))
            {
                int rectangleLeft = Math.round(left);
                int rectangleWidth = Math.round(lastX) - rectangleLeft;

                rectangles.add(new Rectangle(rectangleLeft, rectangleTop, rectangleWidth, Math.round(y) - rectangleTop));

                left = Float.NaN;
            }

            lastY = y;
        }

        return new RegionData((Rectangle[]) rectangles.toArray(new Rectangle[rectangles.size()]));
    }

    private void impSetClipRegion(RegionData region)
    {
        this.m_dc.selectClipRegion(region);
    }

    private void impSetClipPath(Shape shape)
    {
        impCreatePath(shape);
        this.m_dc.selectClipPath();
    }

    /**
     * The fill mode is cached, so it is sent only when it changes. Its initial value of -1 forces
     * the first call to send it.
     */
    private void impCreatePath(Shape shape)
    {
        // GDI fill modes: 2 = WINDING, 1 = ALTERNATE
        int fillMode = shape.getPathIterator(null).getWindingRule() == PathIterator.WIND_NON_ZERO ? 2 : 1;

        if (fillMode != this.m_fillModeSet)
        {
            this.m_dc.setFillMode(fillMode);
            this.m_fillModeSet = fillMode;
        }

        this.m_dc.setPath(shape);
    }

    /**
     * GDI polygons close themselves, so close segments add no point. The caller passes only shapes
     * classified as a single closed polygon.
     */
    private Point[] convertShapeToPolygon(Shape shape)
    {
        ArrayList points = new ArrayList();
        float[] coords = new float[6];

        for (PathIterator iterator = shape.getPathIterator(null); !iterator.isDone(); iterator.next())
        {
            int segmentType = iterator.currentSegment(coords);

            switch (segmentType)
            {
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case PathIterator.SEG_CLOSE:
                    break;
                default:
                    throw new AssertionError("Trying to convert inapropriate shape to a polygon");
            }
        }

        return (Point[]) points.toArray(new Point[points.size()]);
    }

    /**
     * Each close segment ends one polygon. All subpaths in the shapes passed here are closed, so
     * no points are left over at the end.
     */
    private Point[][] convertShapeToPolyPolygon(Shape shape)
    {
        ArrayList polygons = new ArrayList();
        ArrayList points = new ArrayList();

        float[] coords = new float[6];

        for (PathIterator iterator = shape.getPathIterator(null); !iterator.isDone(); iterator.next())
        {
            int segmentType = iterator.currentSegment(coords);

            switch (segmentType)
            {
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case PathIterator.SEG_CLOSE:
                    polygons.add((Point[]) points.toArray(new Point[points.size()]));
                    points.clear();
                    break;
                default:
                    throw new AssertionError("Trying to convert inapropriate shape to a polygon");
            }
        }

        return (Point[][]) polygons.toArray(new Point[polygons.size()][]);
    }

    /**
     * A close segment repeats the first point so the polyline ends where it started; the shape
     * must hold only one subpath for that point to be the right one.
     */
    private Point[] convertShapeToPolyLine(Shape shape)
    {
        ArrayList points = new ArrayList();
        float[] coords = new float[6];
        float x = 0;
        float y = 0;

        for (PathIterator iterator = shape.getPathIterator(null); !iterator.isDone(); iterator.next())
        {
            int segmentType = iterator.currentSegment(coords);

            switch (segmentType)
            {
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case PathIterator.SEG_CLOSE:
                    points.add(((Point) points.get(0)).clone());
                    break;
                default:
                    throw new AssertionError("Trying to convert inapropriate shape to a polyline");
            }
        }

        return (Point[]) points.toArray(new Point[points.size()]);
    }

    /**
     * A move-to first flushes the current list as a finished polyline and then falls through, so
     * the move point starts the next list.
     */
    private Point[][] convertShapeToPolyPolyline(Shape shape)
    {
        ArrayList polylines = new ArrayList();
        ArrayList points = new ArrayList();
        float[] coords = new float[6];
        for (PathIterator iterator = shape.getPathIterator(null); !iterator.isDone(); iterator.next())
        {
            int segmentType = iterator.currentSegment(coords);

            switch (segmentType)
            {
                case PathIterator.SEG_MOVETO:
                    if (points.size() != 0)
                    {
                        polylines.add(points.toArray(new Point[points.size()]));
                        points.clear();
                    }
                case PathIterator.SEG_LINETO:
                    points.add(new Point(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case PathIterator.SEG_CLOSE:
                    // The close point repeats the first point of the current subpath, because the
                    // list was cleared at its move-to.
                    points.add(((Point) points.get(0)).clone());
                    break;
                default:
                    throw new AssertionError("Trying to convert inapropriate shape to a polypolyline");
            }
        }

        // The last subpath has no following move-to to flush it, so it is added after the loop.
        if (points.size() != 0)
        {
            polylines.add(points.toArray(new Point[points.size()]));
        }

        return (Point[][]) polylines.toArray(new Point[polylines.size()][]);
    }

    /**
     * There are three outcomes. Solid and hatched brushes become a BrushData. A texture whose tile
     * matches its image size becomes a texture brush directly when device capability 1 is
     * reported. Any other paint is rasterised by convertPaintToTexture, and a MetafilesException
     * there yields a gray solid brush.
     */
    private Object convertPaintToBrush(Paint paint, Shape shape, AffineTransform[] shapePreTransformAndLocalTransform)
    {
        BrushInfo binfo = convertPaint(paint);

        // Only advanced type 0 takes the direct path; all other advanced types are rasterised
        // below.
        if (binfo != null &&
                binfo.getAdvancedType() != 1 &&
                binfo.getAdvancedType() == 0
                )
        {
            if (binfo.getBrushType() != 5) // color or hatched brush
            {
                BrushData bd = new BrushData();
                bd.setColor(binfo.getColor());
                bd.setStyle(binfo.getBrushType());
                bd.setHatch(binfo.getHatchStyle() != null ? binfo.getHatchStyle().intValue() : 0);
                return bd;

            } else // texture
            {
                try
                {
                    int[] compression = new int[1];
                    Rectangle imageRect = new Rectangle(0, 0, binfo.getImage().getWidth(), binfo.getImage().getHeight());
                    // The image can be used as is only when the tile has its exact size. Slot 1
                    // then maps from the image rectangle to the tile, followed by the user
                    // transform. Slot 0 maps from the tile to the image rectangle, so the shape is
                    // classified in image pixels.
                    if (binfo.getTile().width == imageRect.width && binfo.getTile().height == imageRect.height &&
                            m_dc.getDeviceCap(1))
                    {
                        if (shapePreTransformAndLocalTransform != null)
                        {
                            shapePreTransformAndLocalTransform[1] = Util.createMappingTransform(imageRect, binfo.getTile());
                            if (this.m_affineTransform != null)
                                shapePreTransformAndLocalTransform[1].preConcatenate(this.m_affineTransform);
                            shapePreTransformAndLocalTransform[0] = Util.createMappingTransform(binfo.getTile(), imageRect);
                        }

                        return new TextureBrushData((short) 6, (short) 0, new BitmapData(binfo.getImage(), false, compression));
                    }
                } catch (MetafilesException e)
                {
                }
            }
        }

        //  create texture

        try
        {
            Rectangle[] outDeviceBounds = new Rectangle[1];

            // The rasterised image covers the shape's device bounds. Slot 0 applies the user
            // transform first and then maps from device bounds to image pixels. Slot 1 maps from
            // the image back to the device bounds with no user transform, since those bounds are
            // already in device space.
            TextureBrushData tbd = convertPaintToTexture(paint, this.m_affineTransform, shape, outDeviceBounds);
            if (shapePreTransformAndLocalTransform != null)
            {
                Rectangle imageRect = new Rectangle(0, 0, tbd.getTexture().getImage().getWidth(), tbd.getTexture().getImage().getHeight());

                shapePreTransformAndLocalTransform[1] = Util.createMappingTransform(imageRect, outDeviceBounds[0]);
                shapePreTransformAndLocalTransform[0] = Util.createMappingTransform(outDeviceBounds[0], imageRect);
                if (this.m_affineTransform != null)
                    shapePreTransformAndLocalTransform[0].concatenate(this.m_affineTransform);
            }

            return tbd;
        } catch (MetafilesException e)
        {
            return new BrushData(Color.gray);
        }
    }

    /**
     * Returns null when no converter maps the stroke, which sends draw to its fill-the-outline
     * branch. Width, style and custom dashes come from the converter's PenInfo.
     */
    private PenData convertStrokeToPen(Stroke stroke, BrushData brush)
    {
        PenInfo penInfo = convertStroke(stroke);

        if (penInfo != null)
        {
            PenData pen = new PenData();

            pen.setBrush(brush);
            pen.setPenStyle(penInfo.getPenStyle() | 0x10000); // PS_GEOMETRIC
            pen.setWidth(penInfo.getPenWidth());
            pen.setDashes(penInfo.getCustomDash());

            return pen;
        } else
            return null;
    }

    /**
     * A select record is written only when the brush slot differs from the one cached as selected.
     */
    private void impSelectBrush(int index)
    {
        if (this.m_brushSelected != index)
        {
            this.m_brushSelected = index;
            this.m_dc.selectObject(this.m_brushSelected);
        }
    }

    private void impReleaseBrush(int index)
    {
        this.m_dc.releaseGdiObject(index);
        // A deleted object's slot can be reused by the next one, which must then be selected anew.
        if (this.m_brushSelected == index && this.m_dc.getGdiObject(index) == null)
            this.m_brushSelected = -2;
    }

    private void impSelectCurrentBrush(Shape shape)
    {
        Object obj = convertPaintToBrush(this.m_paint, shape, null);

        if (obj != null)
        {
            int brushIndex = this.m_dc.registerGdiObject(obj);

            if (this.m_brushSelected != brushIndex)
            {
                this.m_brushSelected = brushIndex;
                this.m_dc.selectObject(brushIndex);
            }
        }
    }

    private void impReleaseCurrentBrush(Shape shape)
    {
        Object obj = convertPaintToBrush(this.m_paint, shape, null);

        if (obj != null)
        {
            int brushIndex = this.m_dc.registerGdiObject(obj);

            if (this.m_brushSelected != brushIndex)
                this.m_dc.releaseGdiObject(brushIndex);
        }
    }

    private void impSelectNullBrush()
    {
        if (this.m_brushSelected == -1) return;

        this.m_brushSelected = -1;
        this.m_dc.selectObject(this.m_dc.registerGdiObject(BrushData.NULL_BRUSH));
    }

    /**
     * Same caching as impSelectBrush, kept separately for pens.
     */
    private void impSelectPen(int index)
    {
        if (this.m_penSelected == index) return;

        this.m_penSelected = index;
        this.m_dc.selectObject(this.m_penSelected);
    }

    private void impReleasePen(int index)
    {
        this.m_dc.releaseGdiObject(index);
        // A deleted object's slot can be reused by the next one, which must then be selected anew.
        if (this.m_penSelected == index && this.m_dc.getGdiObject(index) == null)
            this.m_penSelected = -2;
    }

    /**
     * Same caching for fonts. impReleaseFont resets the cache when the slot is freed.
     */
    private void impSelectFont(int index)
    {
        if (this.m_fontSelected != index)
        {
            this.m_dc.selectObject(index);
            this.m_fontSelected = index;
        }
    }

    private void impReleaseFont(int index)
    {
        this.m_dc.releaseGdiObject(index);
        // A deleted object's slot can be reused by the next one, which must then be selected anew.
        if (this.m_fontSelected == index && this.m_dc.getGdiObject(index) == null)
            this.m_fontSelected = -2;
    }

    private int impSelectCurrentFont()
    {
        int fontIndex = this.m_dc.registerGdiObject(new FontData(this.m_font));
        impSelectFont(fontIndex);

        return fontIndex;
    }

    /**
     * The transform is sent when it is stale, or when the device holds identity but the user
     * transform is not identity. Sending it marks an applied clip as stale, because the clip is
     * set under the transform in force. The raster op is sent when it is non-negative and differs
     * from m_rop2Applied.
     */
    private void impApplyCurrentClipAndTransform()
    {
        boolean transformExist = (this.m_affineTransform != null) && (!this.m_affineTransform.isIdentity());

        if (this.m_affineTransformSet < 0 || (this.m_affineTransformSet == 0 && transformExist))
        {
            this.m_dc.setTransform(this.m_affineTransform);

            this.m_affineTransformSet = (transformExist) ? 1 : 0;

            if (this.m_clipSet > 0)
                this.m_clipSet = -1;
        }

        impApplyClip(this.m_affineTransform);

        if (this.m_rop2 != this.m_rop2Applied && this.m_rop2 >= 0)
            this.m_dc.setRop2(this.m_rop2);
    }

    /**
     * The clip is sent when it is stale, or when a clip exists but none has been sent. It is first
     * transformed to device space: rectangle classes become a region of device rectangles, and
     * other clips become a path built from the user-space clip.
     */
    private void impApplyClip(AffineTransform transform)
    {
        boolean transformExist = ((transform != null) && (!transform.isIdentity()));

        if (this.m_clipSet < 0 || (this.m_clipSet == 0 && this.m_clip != null))
        {
            if (this.m_clip == null)
            {
                this.m_dc.resetClip();
                this.m_clipSet = 0;
            } else // clip exists - determine its type
            {
                Shape deviceCoordClip = transformExist ? transform.createTransformedShape(this.m_clip) : this.m_clip;
                int shapeType = getShapeType(deviceCoordClip);

                if (shapeType == SHAPE_TYPE_RECTANGLE || shapeType == SHAPE_TYPE_POLYRECT)
                {
                    this.m_dc.selectClipRegion(convertShapeToRegion(deviceCoordClip));
                } else
                {
                    impCreatePath(this.m_clip);
                    this.m_dc.selectClipPath();
                }
                this.m_clipSet = 1;
            }
        }
    }

    /**
     * Used for texture mapping. The device copy is marked stale (-1), so the next ordinary drawing
     * call resends the user transform. The clip is resent under the new transform.
     */
    private void impApplyTransform(AffineTransform transform)
    {
        this.m_dc.setTransform(transform);
        this.m_affineTransformSet = (transform != null) && (!transform.isIdentity()) ? -1 : 0;

        impInvalidateClip();
        impApplyClip(transform);

        if (this.m_rop2 != this.m_rop2Applied && this.m_rop2 >= 0)
            this.m_dc.setRop2(this.m_rop2);
    }

    /**
     * With an identity user transform, the given transform is used alone. With both present, the
     * given one is applied first, and both cases mark the device state as stale. Otherwise the
     * user transform is sent and recorded as current.
     */
    private void impApplyPreTransform(AffineTransform transform)
    {
        if (this.m_affineTransform == null || this.m_affineTransform.isIdentity())
        {
            this.m_dc.setTransform(transform);
            this.m_affineTransformSet = (transform != null) && (!transform.isIdentity()) ? -1 : 0;

            impInvalidateClip();
            impApplyClip(transform);
        } else if (transform != null && !transform.isIdentity())
        {
            AffineTransform combined = (AffineTransform) this.m_affineTransform.clone();
            combined.concatenate(transform);

            this.m_dc.setTransform(combined);
            this.m_affineTransformSet = combined != null && !combined.isIdentity() ? -1 : 0;

            impInvalidateClip();
            impApplyClip(combined);
        } else
        {
            this.m_dc.setTransform(this.m_affineTransform);
            this.m_affineTransformSet = this.m_affineTransform != null && !this.m_affineTransform.isIdentity() ? 1 : 0;

            impInvalidateClip();
            impApplyClip(this.m_affineTransform);
        }

        if (this.m_rop2 != this.m_rop2Applied && this.m_rop2 >= 0)
            this.m_dc.setRop2(this.m_rop2);
    }

    /**
     * Resets the device to identity only when it is not already there, then resends the clip in
     * device coordinates.
     */
    private void impApplyNullTransform()
    {
        if (this.m_affineTransformSet != 0)
        {

            this.m_dc.setTransform(null);
            this.m_affineTransformSet = 0;

            impInvalidateClip();
            impApplyClip(null);
        }

        if (this.m_rop2 != this.m_rop2Applied && this.m_rop2 >= 0)
            this.m_dc.setRop2(this.m_rop2);
    }

    /**
     * Only a clip that was sent becomes stale. A state of 0 needs no change, because impApplyClip
     * already sends a clip that exists while the state is 0.
     */
    private void impInvalidateClip()
    {
        if (this.m_clipSet > 0)
            this.m_clipSet = -1;
    }

    private void impInvalidateTransform()
    {
        if (this.m_affineTransformSet > 0)
            this.m_affineTransformSet = -1;

        if (this.m_clipSet > 0)
            this.m_clipSet = -1;
    }

    private void impSelectCurrentPen(Shape shape)
    {
        Object obj = convertPaintToBrush(this.m_paint, shape, null);
        BrushData brush;

        if (obj != null && obj instanceof BrushData)
            brush = (BrushData) obj;
        else
            brush = new BrushData(Color.BLACK);

        PenData pen = convertStrokeToPen(this.m_stroke, brush);

        if (pen != null)
        {
            int penIndex = this.m_dc.registerGdiObject(pen);

            if (this.m_penSelected != penIndex)
            {
                this.m_penSelected = penIndex;
                this.m_dc.selectObject(this.m_penSelected);
            }
        }
    }

    private void impReleaseCurrentPen(Shape shape)
    {
        Object obj = convertPaintToBrush(this.m_paint, shape, null);
        BrushData brush;

        if (obj != null && obj instanceof BrushData)
            brush = (BrushData) obj;
        else
            brush = new BrushData(Color.BLACK);

        PenData pen = convertStrokeToPen(this.m_stroke, brush);

        if (pen != null)
        {
            int penIndex = this.m_dc.registerGdiObject(pen);
            impReleasePen(penIndex);
        }
    }

    private void impSelectNullPen()
    {
        if (this.m_penSelected == -1) return;

        this.m_penSelected = -1;
        this.m_dc.selectObject(this.m_dc.registerGdiObject(PenData.NULL_PEN));
    }

    private void impReleaseNullPen()
    {
        this.m_dc.releaseGdiObject(this.m_dc.registerGdiObject(PenData.NULL_PEN));
    }

    /**
     * Returns the first non-null answer in converter order, or null when no converter handles the
     * paint.
     */
    private BrushInfo convertPaint(Paint paint)
    {
        BrushInfo result = null;

        for (int i = 0; i < this.m_converters.length; i++)
        {
            result = this.m_converters[i].paintToBrush(paint);

            if (result != null) return result;
        }

        return result;
    }

    private PenInfo convertStroke(Stroke stroke)
    {
        PenInfo result = null;

        for (int i = 0; i < this.m_converters.length; i++)
        {
            result = this.m_converters[i].strokeToPen(stroke);

            if (result != null) return result;
        }

        return result;
    }

    /**
     * Same first-answer rule for composites. A null result makes setComposite fall back to the
     * copy-pen op.
     */
    private Rop2 convertComposite(Composite composite)
    {
        Rop2 result = null;

        for (int i = 0; i < this.m_converters.length; i++)
        {
            result = this.m_converters[i].compositeToRop(composite);

            if (result != null) return result;
        }

        return result;
    }

    // constants
    final private static int SHAPE_TYPE_NONE = 0;

    /**
     * Shape classes produced by getShapeType. The value 0 of SHAPE_TYPE_NONE also serves as the
     * "nothing seen yet" starting value there.
     */
    final private static int SHAPE_TYPE_RECTANGLE = 1;

    final private static int SHAPE_TYPE_POLYRECT = 2;

    final private static int SHAPE_TYPE_POLYLINE = 3;

    final private static int SHAPE_TYPE_POLYPOLYLINE = 4;

    final private static int SHAPE_TYPE_POLYGON = 5;

    final private static int SHAPE_TYPE_POLYPOLYGON = 6;

    final private static int SHAPE_TYPE_FREEFORM = 7;

    /**
     * The device context receives every record and owns the slots for registered pens, brushes and
     * fonts; subclasses share it.
     */
    protected GdiDeviceContext m_dc;

    // primary state

    private AffineTransform m_affineTransform = null;
    /**
     * The caller's converter, if any, comes first and the built-in converter last.
     */
    private GraphicObjectConverter[] m_converters;
    private Paint m_paint = null;
    private Stroke m_stroke = null;
    /**
     * Kept in user coordinates; null means no clipping.
     */
    private Area m_clip;
    private Composite m_composite;
    /**
     * Stays -1 until setComposite runs, and a negative value is never sent to the device.
     */
    private int m_rop2 = -1;
    private Font m_font;
    /**
     * Starts empty; getFontRenderContext treats missing text hints as off.
     */
    private RenderingHints m_renderingHints = new RenderingHints(null);
    private Color m_background;
    private Color m_xorMode;
    private Color m_color;

    /**
     * Cached selected slot indexes: -2 means nothing known to be selected, and -1 means the null
     * pen or brush is selected.
     */
    private int m_penSelected = -2;
    private int m_brushSelected = -2;
    private int m_fontSelected = -2;

    // state for optimized operations

    private int m_rop2Applied = -2;

    /**
     * The device transform state: -1 is stale, 0 means the device holds identity, and 1 means it
     * holds the user transform. The device is assumed to start at identity.
     */
    private int m_affineTransformSet = 0;

    /**
     * The device clip state: -1 is stale, 0 means no clip has been sent, and 1 means the current
     * clip is applied.
     */
    private int m_clipSet = 0;

    /**
     * The last fill mode sent. -1 forces the first path to send one.
     */
    private int m_fillModeSet = -1;
}
