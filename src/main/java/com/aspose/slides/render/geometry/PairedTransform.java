/*
 * Keeps two ColorChoice transforms and an integer mode. buildPath maps the context's point through
 * both transforms and hands the mode and both points to a PairedPath, while mapPoint reports only
 * the second transform's point. applyTransform forwards the same argument to both transforms, and
 * each getter creates a HexColor on first access when its field is null.
 */
package com.aspose.slides.render.geometry;

public class PairedTransform extends TransformBase {
    private com.aspose.slides.colortransform.ColorChoice firstTransform;
    /**
     * Passed unchanged to PairedPath; no value is checked here.
     */
    private int mode;
    private com.aspose.slides.colortransform.ColorChoice secondTransform;

    public com.aspose.slides.internal.common.GeometryPath buildPath(GeometryContext ctx) {
        com.aspose.slides.internal.common.Point secondPoint = mapSecond(ctx);
        com.aspose.slides.internal.common.Point firstPoint = mapFirst(ctx);
        // PairedPath receives the second transform's point before the first's, matching the order
        // in which they are computed above.
        return new com.aspose.slides.internal.common.PairedPath(getMode(), secondPoint, firstPoint);
    }

    private com.aspose.slides.internal.common.Point mapSecond(GeometryContext ctx) {
        return getSecondTransform().transformPoint(ctx.getPointX(), ctx.getPointY());
    }

    private com.aspose.slides.internal.common.Point mapFirst(GeometryContext ctx) {
        return getFirstTransform().transformPoint(ctx.getPointX(), ctx.getPointY());
    }

    public void applyTransform(com.aspose.slides.colortransform.ColorChoice other) {
        getSecondTransform().applyTransform(other);
        getFirstTransform().applyTransform(other);
    }

    public TransformBase copy() {
        PairedTransform result = new PairedTransform();
        result.setMode(this.getMode());
        result.setFirstTransform(this.getFirstTransform().copy());
        // Copies the mode and duplicates both transforms through their copy methods; the getters
        // give the source HexColor defaults if its fields were null.
        result.setSecondTransform(this.getSecondTransform().copy());
        return result;
    }

    /**
     * Uses only the second transform, giving the same point that buildPath passes first to
     * PairedPath.
     */
    public com.aspose.slides.internal.common.Point mapPoint(GeometryContext ctx) {
        return mapSecond(ctx);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public com.aspose.slides.colortransform.ColorChoice getFirstTransform() {
        if (firstTransform == null) {
            firstTransform = new com.aspose.slides.colortransform.HexColor();
        }

        return firstTransform;
    }

    public void setFirstTransform(com.aspose.slides.colortransform.ColorChoice firstTransform) {
        this.firstTransform = firstTransform;
    }

    public com.aspose.slides.colortransform.ColorChoice getSecondTransform() {
        if (secondTransform == null) {
            secondTransform = new com.aspose.slides.colortransform.HexColor();
        }

        return secondTransform;
    }

    public void setSecondTransform(com.aspose.slides.colortransform.ColorChoice secondTransform) {
        this.secondTransform = secondTransform;
    }
}
