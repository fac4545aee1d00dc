/*
 * Turns one part of a shape into what AWT needs to draw it: a path plus a Paint for its fill and a
 * Stroke for its outline. The fill and the stroke each come from one of three sources: none, the
 * parent shape's FillFormat or LineFormat, or the element's own colour and stroke settings. An
 * optional texture map, set by applyTexture, both moves the path and changes how the parent's fill
 * brush is built. So applyTexture must run before createBrush for the brush to follow the moved
 * path.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Brush;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.GradientBrush;
import com.aspose.slides.imaging.bitmap.Pen2;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.imaging.bitmap.SolidBrush;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.LinearGradientBrush;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.TextureBrush;
import com.aspose.slides.system.internal.TextureMap;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

public class ShapeElement {
    Shape parentShape;
    Path shapePath;
    boolean isCustom;
    int elementType;
    /**
     * buildFill treats 0 as no fill, 1 as the parent shape's fill and any other value as the
     * element's own colour in fill.
     */
    int fillSource;
    ShapeElementFill fill = null;
    /**
     * buildPen treats 0 as no stroke, 1 as the parent shape's line and any other value as the
     * element's own stroke settings.
     */
    int strokeSource;
    ShapeElementStroke stroke = null;
    /**
     * Passed negated to the parent fill's brush builders, so the brush is built with the element's
     * rotation undone.
     */
    float rotation;
    TextureMap textureMap = null;

    public Shape getParentShape() {
        return parentShape;
    }

    /**
     * Builds a new GeneralPath from the path on each call, so changing the result leaves the
     * element's path as it is.
     */
    public GeneralPath getGraphicsPath() {
        if (null == shapePath) return null;
        return new GeneralPath(getShapePath().toAwtShape());
    }

    Path getShapePath() {
        return shapePath;
    }

    public int getElementType() {
        return elementType;
    }

    public int getFillSource() {
        return fillSource;
    }

    public ShapeElementFill getFill() {
        return fill;
    }

    public int getStrokeSource() {
        return strokeSource;
    }

    public ShapeElementStroke getStroke() {
        return stroke;
    }

    void applyTexture(TextureMap textureMap) {
        // A null map leaves both the stored map and the path unchanged. Otherwise the path is
        // transformed in place, so each further call moves it again.
        if (textureMap == null) return;
        this.textureMap = textureMap;
        shapePath.transform(BrushConverter.toElementData(textureMap));
    }

    /**
     * Creates a brush for the filling an element.
     *
     * @return a brush for the filling an element.
     */
    public Paint createBrush() {
        Brush brush = buildFill();
        // Solid and texture brushes are unwrapped into AWT paints; any other brush, gradients
        // included, is returned as it is. With fill source 0 the brush is null and so is the
        // result.
        if (brush instanceof SolidBrush) return ((SolidBrush) brush).getColor().toPaint();
        if (brush instanceof TextureBrush) return ((TextureBrush) brush).toPaint();
        return brush;
    }

    /**
     * Builds Brush for element according to Fill settings
     *
     * @return Brush for element
     */
    Brush buildFill() {
        Brush brush;
        switch (getFillSource()) {
            // no fill
            case 0:
                return null;
            // fill taken from the parent shape
            case 1:
                FillFormat fillFormat = getParentShape().getFillFormat();
                float shapeRotation = -rotation;
                // Only with a texture map, fill type 2 and a gradient style other than 1 does the
                // brush follow the mapped shape. It is built from the four corners of the parent's
                // bounds, sent through the map, instead of from the plain rectangle.
                if ((textureMap != null) && (fillFormat.getType() == 2) && (fillFormat.getGradientStyle() != 1)) {
                    Shape parent = getParentShape();
                    float x = parent.getBoundsX();
                    float y = parent.getBoundsY();
                    float width = parent.getBoundsWidth();
                    float height = parent.getBoundsHeight();

                    PathPoint[] vects = new PathPoint[4];
                    vects[0] = new PathPoint(x, y);
                    vects[1] = new PathPoint(x + width, y);
                    vects[2] = new PathPoint(x + width, y + height);
                    vects[3] = new PathPoint(x, y + height);
                    textureMap.transformPoints(vects);
                    brush = fillFormat.buildTransformedBrush(new Rect(x, y, width, height), vects, shapeRotation, 576, null);
                }
                else {
                    // Every other parent fill is built as usual. If a texture map is set and the
                    // brush is a gradient, the map's element data is multiplied into the brush's
                    // transform.
                    brush = fillFormat.buildBrush(getParentShape(), shapeRotation, null);
                    if (textureMap != null) {
                        if (brush instanceof GradientBrush) {
                            ((GradientBrush)brush).multiplyTransform(BrushConverter.toElementData(textureMap), 1);
                        } else if (brush instanceof LinearGradientBrush) {
                            ((LinearGradientBrush)brush).multiplyTransform(BrushConverter.toElementData(textureMap), 1);
                        }
                    }
                }
                return brush;
            default:
                return new SolidBrush(getFill().getColorSource().toColorValue());
        }
    }

    /**
     * Creates a pen for the stroke of an element.
     *
     * @return a pen for the stroke of an element.
     */
    public Stroke createPen() {
        return buildPen();
    }

    /**
     * Builds Pen for element according to Stroke settings
     *
     * @return Pen for element
     */
    Pen2 buildPen() {
        switch (getStrokeSource()) {
            // no stroke
            case 0:
                return null;
            // stroke taken from the parent shape
            case 1:
                return getParentShape().getLineFormat().getPen();

            default:
                ShapeElementStroke stroke = getStroke();
                // The pen comes from the element's own stroke settings: colour, width, style,
                // dash, end cap and both arrowheads.
                Pen2 pen = LineFormat.createPen(576, stroke.getColorSource().toColorValue(), stroke.getWidth(),
                        stroke.getStyle(), stroke.getDashStyle(), stroke.getRoundEndCap(), stroke.getBeginArrowheadStyle(),
                                stroke.getBeginArrowheadLength(), stroke.getBeginArrowheadWidth(),
                                stroke.getEndArrowheadStyle(), stroke.getEndArrowheadLength(), stroke.getEndArrowheadWidth(), null);

                // Element type 2 gets a miter limit of 1; all other types keep the pen's default.
                if (getElementType() == 2)
                    pen.setMiterLimit(1);

                return pen;
        }
    }

    ShapeElement(Shape parentShape, Path shapePath, int elementType, int fillSource, Color2 fill, int strokeSource, ShapeElementStroke stroke) {
        // The colour is wrapped into a ShapeElementFill only for fill source 2. For any other
        // source the colour is ignored and fill stays null.
        this(parentShape, shapePath, elementType, false, fillSource, fillSource == 2 ? new ShapeElementFill(fill.toColorValue()) : null, strokeSource, stroke);
    }

    ShapeElement(Shape parentShape, Path shapePath, boolean isCustom, int fillSource, Color2 fill, int strokeSource, ShapeElementStroke stroke) {
        // This constructor always sets element type 0, so buildPen never lowers the miter limit
        // for elements made here.
        this(parentShape, shapePath, 0, isCustom, fillSource,
             fillSource == 2 ? new ShapeElementFill(fill.toColorValue()) : null, strokeSource, stroke);
    }
    ShapeElement(Shape parentShape, Path shapePath, int elementType, boolean isCustom, int fillSource, ShapeElementFill fill, int strokeSource, ShapeElementStroke stroke) {
        this.parentShape = parentShape;
        this.shapePath = shapePath;
        this.isCustom = isCustom;
        this.elementType= elementType;
        this.fillSource = fillSource;
        // own fill
        if (fillSource == 2)
            this.fill = fill;
        this.strokeSource = strokeSource;
        // own stroke
        if (strokeSource == 2)
            this.stroke = stroke;
    }
}
