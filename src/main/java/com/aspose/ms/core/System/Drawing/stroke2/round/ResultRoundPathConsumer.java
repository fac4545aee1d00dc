/*
 * Sits in front of another path consumer and moves every coordinate by half a unit before passing
 * it on. Close and path-done calls go through unchanged.
 */
package com.aspose.ms.core.System.Drawing.stroke2.round;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

public class ResultRoundPathConsumer implements PathConsumer {
    private final PathConsumer out;

    public ResultRoundPathConsumer(final PathConsumer out) {
        this.out = out;
    }

    @Override
    public void moveTo(float x, float y) {
        this.out.moveTo(round(x), round(y));
    }

    @Override
    public void lineTo(float x, float y) {
        this.out.lineTo(round(x), round(y));
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        this.out.quadTo(
            round(x1), round(y1),
            round(x2), round(y2)
        );
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.out.curveTo(
            round(x1), round(y1),
            round(x2), round(y2),
            round(x3), round(y3)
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

    /**
     * Adds 0.5 and nothing more, so 3.0 becomes 3.5 and -1.2 becomes -0.7; no whole-number
     * snapping happens here.
     */
    private float round(float v) {
        return v + 0.5f;
    }
}
