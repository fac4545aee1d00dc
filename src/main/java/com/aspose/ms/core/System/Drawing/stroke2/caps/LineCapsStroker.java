/*
 * Draws the line's start and end caps once per stroke, into startCapOut and endCapOut. It records
 * the subpath start and the current point. A start cap is considered only on the first flush and
 * an end cap only on the flush that ends the path. A cap is drawn when its cap value has any of
 * bits 0xf0 set or the global margin lies exactly at the recorded point. Only line segments can
 * set the shared forward position in params, and only while it is still null.
 */
package com.aspose.ms.core.System.Drawing.stroke2.caps;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStrokerBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenFlushEventListener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

class LineCapsStroker implements PathConsumer, WidenFlushEventListener {

    private final CapsStrokerParams params;

    // flags
    private boolean isFirstFlush = true;

    private float sx, sy;// the starting point of the subpath
    private float ex, ey; // the current point

    LineCapsStroker(CapsStrokerParams params) {
        this.params = params;
    }

    @Override
    public void moveTo(float x, float y) {
        ex = x;
        sx = x;
        ey = y;
        sy = y;
    }

    @Override
    public void lineTo(float x, float y) {

        // Only straight segments set the shared forward position, so a path that begins with a
        // curve leaves it to another consumer or null.
        if (params.globalForwardMarginRelPos == null) {

            float[] dxdy = params.marginDeltaCalculator.lineTo(ex, ey, x, y);
            LineMargin globalNextMargin = params.notCompoundPathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);
            params.globalForwardMarginRelPos = globalNextMargin.computeForwardRelPosToCenter(ex, ey, dxdy[0], dxdy[1]);
        }

        ex = x;
        ey = y;
    }

    /**
     * Curves only advance the current point and are never used for margins here.
     */
    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        ex = x2;
        ey = y2;
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        ex = x3;
        ey = y3;
    }

    @Override
    public void closePath() {
        //NOP
    }

    @Override
    public void pathDone() {
        //NOP
    }

    @Override
    public void onBeforeWidenFlush(WidenShapeEmitter emitter, boolean isPathDone) {

        if (isFirstFlush) {

            if (shouldStrokeStartCap()) {
                strokeStartCap();
            }
            isFirstFlush = false;
        }

        // Flushes before the end of the path never draw the end cap.
        if (isPathDone) {
            if (shouldStrokeEndCap()) {
                strokeEndCap();
            }
        }
    }

    private boolean shouldStrokeStartCap() {

        if ((params.startCap & 0xf0) != 0) {
            return true;
        } else if (params.globalStartMargin != null && params.globalStartMargin.pos.getX() == sx && params.globalStartMargin.pos.getY() == sy) {
            return true;
        }
        return false;
    }

    private boolean shouldStrokeEndCap() {

        if ((params.endCap & 0xf0) != 0) {
            return true;
        } else if (params.globalEndMargin != null && params.globalEndMargin.pos.getX() == ex && params.globalEndMargin.pos.getY() == ey) {
            return true;
        }
        return false;
    }

    private void strokeStartCap() {
        // The builder gets the stroke parameters, the closed-path flag and true for the start
        // side; a null result, or a missing global start margin, draws nothing.
        LineCapStroker startCapStroker = LineCapStrokerBuilder.createLineCapStroker(
                params.strokeParams,
                params.isClosedPath,
                true
        );

        if (startCapStroker != null && params.globalStartMargin != null) {

            startCapStroker.createStartCap(
                    params.startCapOut,
                    params.globalStartMargin,
                    params.globalForwardMarginRelPos
            );

        }
    }

    private void strokeEndCap() {
        // Same as strokeStartCap with false for the end side, using the global end margin and
        // endCapOut.
        LineCapStroker endCapStroker = LineCapStrokerBuilder.createLineCapStroker(
                params.strokeParams,
                params.isClosedPath,
                false
        );

        if (endCapStroker != null && params.globalEndMargin != null) {


            endCapStroker.createEndCap(
                    params.endCapOut,
                    params.globalEndMargin,
                    params.globalForwardMarginRelPos
            );

        }
    }

}
