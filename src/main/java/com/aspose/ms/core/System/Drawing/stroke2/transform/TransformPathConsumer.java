/*
 * Applies a fixed affine matrix to every point of the path commands it receives and forwards the
 * mapped points to another consumer. Each point maps as x' = m00*x + m01*y + m02 and y' = m10*x +
 * m11*y + m12. Close and path-done carry no points and pass through as they are.
 */
package com.aspose.ms.core.System.Drawing.stroke2.transform;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

import java.awt.geom.AffineTransform;

public class TransformPathConsumer implements PathConsumer {

    private final PathConsumer out;

    /**
     * The six matrix entries are kept as floats, so later changes to the source transform do not
     * reach this consumer.
     */
    private final float m00;
    private final float m01;
    private final float m10;
    private final float m11;
    private final float m02;
    private final float m12;

    public TransformPathConsumer(final PathConsumer out, final AffineTransform at) {
        this.out = out;
        // Double entries are narrowed to float here, and this can lose precision on large
        // translations.
        this.m00 = (float) at.getScaleX();
        this.m01 = (float) at.getShearX();
        this.m10 = (float) at.getShearY();
        this.m11 = (float) at.getScaleY();
        this.m02 = (float) at.getTranslateX();
        this.m12 = (float) at.getTranslateY();
    }


    @Override
    public void moveTo(float x0, float y0) {
        // Example: with scale 2 and translation (10, 5), the point (3, 4) goes out as (16, 13).
        this.out.moveTo(
            x0 * this.m00 + y0 * this.m01 + this.m02,
            x0 * this.m10 + y0 * this.m11 + this.m12
        );
    }

    @Override
    public void lineTo(float x1, float y1) {
        this.out.lineTo(
            x1 * this.m00 + y1 * this.m01 + this.m02,
            x1 * this.m10 + y1 * this.m11 + this.m12
        );
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        // The control point and the end point are mapped one by one with the same formula.
        this.out.quadTo(
            x1 * this.m00 + y1 * this.m01 + this.m02,
            x1 * this.m10 + y1 * this.m11 + this.m12,
            x2 * this.m00 + y2 * this.m01 + this.m02,
            x2 * this.m10 + y2 * this.m11 + this.m12
        );
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.out.curveTo(
            x1 * this.m00 + y1 * this.m01 + this.m02,
            x1 * this.m10 + y1 * this.m11 + this.m12,
            x2 * this.m00 + y2 * this.m01 + this.m02,
            x2 * this.m10 + y2 * this.m11 + this.m12,
            x3 * this.m00 + y3 * this.m01 + this.m02,
            x3 * this.m10 + y3 * this.m11 + this.m12
        );
    }

    @Override
    public void closePath() {
        this.out.closePath();
    }

    @Override
    public void pathDone() {
        this.out.pathDone();
    }

}
