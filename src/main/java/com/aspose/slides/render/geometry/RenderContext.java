/*
 * Carries the state shared by one render pass. Loader, hints, guides and style are fixed by the
 * constructor, while the colour transform, bounds, scale and geometry list are set afterwards and
 * read by records such as EmfArcRecord and PaintSource.
 */
package com.aspose.slides.render.geometry;

import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.graphics.model.core.ImageLoader;
import com.aspose.slides.graphics.model.core.RenderHints;
import com.aspose.slides.colortransform.filter.ColorTransform;
import com.aspose.slides.graphics.model.core.styles.ShapeGuides;
import com.aspose.slides.graphics.model.core.styles.ShapeStyle;
import com.aspose.slides.imaging.bitmap.Rect;

public class RenderContext {
    /**
     * This is null until setColorTransform is called; PaintSource passes it as is to each
     * ColorStop.
     */
    private ColorTransform colorTransform;
    private GeometryList geometry;
    private ImageLoader loader;
    private RenderHints hints;
    private Rect bounds = new Rect();
    private double scale;
    private ShapeStyle style;
    private ShapeGuides guides;

    public RenderContext(RenderHints hints, ShapeGuides guides, ImageLoader loader, ShapeStyle style) {
        this.loader = loader;
        this.style = style;
        this.hints = hints;
        this.guides = guides;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public RenderHints getHints() {
        return hints;
    }

    public ShapeGuides getGuides() {
        return guides;
    }

    public ColorTransform getColorTransform() {
        return colorTransform;
    }

    public void setColorTransform(ColorTransform colorTransform) {
        this.colorTransform = colorTransform;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        // The argument is copied into the context's own Rect, so later changes to the argument do
        // not reach the context, whereas changes made to the Rect returned by getBounds do.
        bounds.copyTo(this.bounds);
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public GeometryList getGeometry() {
        return geometry;
    }

    public void setGeometry(GeometryList geometry) {
        this.geometry = geometry;
    }

    public ShapeStyle getStyle() {
        return style;
    }
}
