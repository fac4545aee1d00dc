package com.aspose.ms.core.System.Drawing.stroke2.linecap.widthscale;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;

import java.awt.geom.AffineTransform;

/**
 * Contains calculation for width scale coefficient.
 */
public class LineCapSizeScaler {

    private final StrokePen pen;
    private float sx = 1.0f;
    private float sy = 1.0f;
    private boolean isSvdCase = false;
    private float svd = 1.0f;
    private final float scaleCoeff;

    /**
     * ctor
     *
     * @param renderTransform  transform
     * @param pen              the pen.
     * @param processSvdFirst  determine usage of SVD.
     */
    public LineCapSizeScaler(final AffineTransform renderTransform, final StrokePen pen, final boolean processSvdFirst) {
        this(renderTransform, pen, processSvdFirst, 2.0f);
    }

    /**
     * ctor
     *
     * @param renderTransform  transform
     * @param pen              the pen.
     * @param processSvdFirst  determine usage of SVD.
     * @param scaleCoeff       the scale coefficient.
     */
    public LineCapSizeScaler(final AffineTransform renderTransform, final StrokePen pen, final boolean processSvdFirst, final float scaleCoeff) {
        this.pen = pen;
        this.scaleCoeff = scaleCoeff;

        // A zero diagonal scale (for example a pure 90 degree rotation) makes getScaleX/getScaleY
        // useless, so the matrix is decomposed instead.
        if (processSvdFirst || renderTransform.getScaleX() == 0.0f || renderTransform.getScaleY() == 0.0f) {
            float[] coef = MatrixUtil.getOriginalScalingCoeff(Matrix.fromJava(renderTransform));
            // Two coefficients mean the transform reduces to separate axis scales; any other
            // length falls back to a single SVD-derived factor.
            if (coef.length == 2) {
                sx = Math.abs(coef[0]);
                sy = Math.abs(coef[1]);
            } else {
                isSvdCase = true;
                float z = MatrixUtil.getSvdZ(Matrix.fromJava(renderTransform));
                // A zero z leaves svd at 1 rather than dividing by zero.
                if (Math.abs(z) > 0.0f) {
                    // Example: scaleCoeff 2 and z 4 give svd 0.5.
                    svd = scaleCoeff / z;
                }
            }
        } else {
            sx = (float) Math.abs(renderTransform.getScaleX());
            sy = (float) Math.abs(renderTransform.getScaleY());
        }
    }

    /**
     * Calculate width scale
     *
     * @param initialWidthScale initial scale coeff.
     *
     * @return  width scale coefficient.
     */
    public float calcScaleValue(final float initialWidthScale) {
        float ws = initialWidthScale;
        // Non-positive width scales are treated as 1.
        if (ws <= 0.0f) {
            ws = 1f;
        }

        if (isSvdCase) {
            ws *= svd;
        } else {
            float penWidth = pen.getPenOriginEffectiveWidth();

            // Equivalent to sx > sy (NaN aside): the smaller axis scale is used, so the cap stays
            // at least scaleCoeff device units wide along the thinner axis.
            if (sx != sy && !(sx < sy)) {
                // Example: sx 2, sy 0.5, pen width 1, scaleCoeff 2 gives a floor of 2 / 0.5 = 4,
                // so ws 1 becomes 4.
                ws = Math.max(ws, scaleCoeff / (sy * penWidth));
            } else {
                ws = Math.max(ws, scaleCoeff / (sx * penWidth));
            }
        }

        // Applied in both branches after the floor; with the example above the result is 8.
        ws *= scaleCoeff;

        return ws;
    }
}
