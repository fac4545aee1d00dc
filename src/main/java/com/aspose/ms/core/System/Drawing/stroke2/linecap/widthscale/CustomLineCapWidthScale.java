package com.aspose.ms.core.System.Drawing.stroke2.linecap.widthscale;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;

import java.awt.geom.AffineTransform;

/**
 * Calculates width scale of custom line caps.
 */
public class CustomLineCapWidthScale {

    private LineCapSizeScaler capSizeScaler;
    private final AffineTransform renderTransform;
    private final StrokePen pen;

    /**
     * ctor
     *
     * @param renderTransform  the affine transform.
     * @param pen              the pen.
     */
    public CustomLineCapWidthScale(final AffineTransform renderTransform, final StrokePen pen) {
        this.renderTransform = renderTransform;
        this.pen = pen;
    }

    /**
     * Calculate scale of line cap width.
     *
     * @param cap        custom line cap.
     *
     * @return width scale coefficient.
     */
    public float calcWidthScale(final CustomLineCap cap) {
        if (cap.isStrokeCap()) {
            return calcWidthScaleForStrokeCustomCap(cap);
        } else {
            // The scaler is built on first use of a non-stroke cap and reused, so the transform is
            // only analysed once per instance.
            if (capSizeScaler == null) {
                capSizeScaler = new LineCapSizeScaler(renderTransform, pen, true);
            }
            return capSizeScaler.calcScaleValue(cap.getWidthScale());
        }
    }

    /**
     * Calculate scale of line cap width.
     *
     * @param cap        custom type-2 line cap.
     *
     * @return width scale coefficient.
     */
    private float calcWidthScaleForStrokeCustomCap(final CustomLineCap cap) {
        // Cap width in pen units; compared against the renderable minimum before ws is clamped, so
        // a non-positive width scale leaves ws at 1 but keeps capPenWidth at or below zero.
        float capPenWidth = pen.getPenOriginWidth() * cap.getWidthScale();
        float ws = cap.getWidthScale();
        // Zero or negative width scales fall back to 1 so the cap never collapses or flips.
        if (ws <= 0.0f) {
            ws = 1f;
        }
        // Caps at least as wide as the minimum renderable line are doubled, e.g. ws 1.5 becomes 3;
        // thinner ones keep ws unchanged.
        if (capPenWidth >= pen.getMinRenderableLineWidth()) {
            ws = 2 * ws;
        }
        return ws;
    }
}
