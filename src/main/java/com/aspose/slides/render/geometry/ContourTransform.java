/*
 * Wraps a single ColorChoice and uses its transformPoint to map the context's point. mapPoint
 * returns that point directly, and buildPath wraps it in a PointGeometry. When no ColorChoice is
 * set, getTransform creates a HexColor on first access, so each method also works on an instance
 * built with no arguments.
 */
package com.aspose.slides.render.geometry;

public class ContourTransform extends TransformBase {
    public ContourTransform() {
    }

    public ContourTransform(com.aspose.slides.colortransform.ColorChoice transform) {
        this.transform = transform;
    }

    public com.aspose.slides.internal.common.GeometryPath buildPath(GeometryContext ctx) {
        com.aspose.slides.internal.common.Point point = mapPoint(ctx);
        return new com.aspose.slides.internal.common.PointGeometry(point);
    }

    public void applyTransform(com.aspose.slides.colortransform.ColorChoice other) {
        getTransform().applyTransform(other);
    }

    /**
     * The ColorChoice is duplicated through its own copy method; calling getTransform here also
     * gives the source a HexColor if it had none.
     */
    public TransformBase copy() {
        ContourTransform result = new ContourTransform();
        result.setTransform(this.getTransform().copy());
        return result;
    }

    public com.aspose.slides.internal.common.Point mapPoint(GeometryContext ctx) {
        return getTransform().transformPoint(ctx.getPointX(), ctx.getPointY());
    }

    public com.aspose.slides.colortransform.ColorChoice getTransform() {
        if (transform == null) {
            transform = new com.aspose.slides.colortransform.HexColor();
        }

        return transform;
    }

    public void setTransform(com.aspose.slides.colortransform.ColorChoice transform) {
        this.transform = transform;
    }

    private com.aspose.slides.colortransform.ColorChoice transform;
}
