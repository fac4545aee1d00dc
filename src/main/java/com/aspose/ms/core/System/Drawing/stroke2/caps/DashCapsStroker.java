/*
 * Strokes the caps at the ends of each dash: as a path consumer it receives the segments of one
 * dash, and on each widener flush it draws that dash's start and end caps. Each segment records a
 * margin at its end point, and the first segment after a reset also records one at the subpath
 * start. On a flush the caps are either merged into the widened shape or written separately to
 * dashCapOut, and then both margins are cleared. Only the very first start cap and the very last
 * end cap must pass a boundary test. The forward position in the shared params is set only if
 * still null, so whichever stroker sharing these params sees the first segment fixes it.
 */
package com.aspose.ms.core.System.Drawing.stroke2.caps;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.DasherBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.cap.DashCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenFlushEventListener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

class DashCapsStroker implements PathConsumer, WidenFlushEventListener {

    private final CapsStrokerParams params;

    /**
     * Minimum distance a boundary dash must keep from the path end to get a cap; a pen of width 4
     * gives 2.
     */
    private final float dashCapSize;
    private final int dashStyle;

    /**
     * Can be null: the builder returns null for a triangle dash cap under inset alignment, and
     * then no dash caps are drawn.
     */
    private final DashCapStroker dashCapStroker;

    private float sx, sy;// the starting point of the subpath
    private float ex, ey; // the current point

    /**
     * Built only by the first segment after a reset, while endMargin is rebuilt by every segment,
     * so after a flush's segments it holds the last end point.
     */
    private MarginData startMargin;
    private MarginData endMargin;

    private boolean isFirstFlush = true;

    DashCapsStroker(CapsStrokerParams params) {

        this.params = params;

        Pen msPen = params.strokeParams.getStrokePen().getOriginPen();

        // half of the pen width
        dashCapSize = 0.5f * msPen.getWidth();

        dashStyle = msPen.getDashStyle();

        // create a dash cap stroker for the stroke path alignment
        dashCapStroker = DasherBuilder.createDashCapStroker(msPen, params.notCompoundPathAlignment);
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

        // The first two values serve as the direction at the segment start and the last two as the
        // direction at its end.
        float[] dxdy = params.marginDeltaCalculator.lineTo(ex, ey, x, y);

        if (params.globalForwardMarginRelPos == null) {

            LineMargin globalNextMargin = params.notCompoundPathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);
            params.globalForwardMarginRelPos = globalNextMargin.computeForwardRelPosToCenter(ex, ey, dxdy[0], dxdy[1]);
        }

        // Uses the subpath start (sx, sy) rather than the current point, together with this
        // segment's start direction.
        if (startMargin == null) {
            // margin at the start point of the dash segment
            startMargin = MarginData.build(params.notCompoundPathAlignment, sx, sy, dxdy[0], dxdy[1]);
        }

        // Overwritten on each segment, so a dash made of several segments keeps only its final end
        // margin.
        endMargin = MarginData.build(params.notCompoundPathAlignment, x, y, dxdy[2], dxdy[3]);

        ex = x;
        ey = y;
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        // The control point only shapes the returned directions; the margins are placed at the
        // current point and x2, y2 as in lineTo.
        float[] dxdy = params.marginDeltaCalculator.quadTo(ex, ey, x1, y1, x2, y2);

        if (params.globalForwardMarginRelPos == null) {

            LineMargin globalNextMargin = params.notCompoundPathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);
            params.globalForwardMarginRelPos = globalNextMargin.computeForwardRelPosToCenter(ex, ey, dxdy[0], dxdy[1]);
        }

        if (startMargin == null) {

            startMargin = MarginData.build(params.notCompoundPathAlignment, sx, sy, dxdy[0], dxdy[1]);
        }

        endMargin = MarginData.build(params.notCompoundPathAlignment, x2, y2, dxdy[2], dxdy[3]);

        ex = x2;
        ey = y2;
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Same steps as lineTo, with x3, y3 as the end point.
        float[] dxdy = params.marginDeltaCalculator.curveTo(ex, ey, x1, y1, x2, y2, x3, y3);

        if (params.globalForwardMarginRelPos == null) {

            LineMargin globalNextMargin = params.notCompoundPathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);
            params.globalForwardMarginRelPos = globalNextMargin.computeForwardRelPosToCenter(ex, ey, dxdy[0], dxdy[1]);
        }

        if (startMargin == null) {

            startMargin = MarginData.build(params.notCompoundPathAlignment, sx, sy, dxdy[0], dxdy[1]);
        }

        endMargin = MarginData.build(params.notCompoundPathAlignment, x3, y3, dxdy[2], dxdy[3]);

        ex = x3;
        ey = y3;
    }

    /**
     * No closing segment is recorded, so no margin is built here.
     */
    @Override
    public void closePath() {
        //NOP
    }

    @Override
    public void pathDone() {
    }

    @Override
    public void onBeforeWidenFlush(WidenShapeEmitter emitter, boolean isPathDone) {
        strokeCaps(emitter, isPathDone);
    }

    /**
     * Flushes between the first and the last always attempt both caps, and strokeDashStartCap and
     * strokeDashEndCap still apply their own checks.
     */
    public void strokeCaps(WidenShapeEmitter widener, boolean isPathDone) {

        // the first dash start cap and the last dash end cap are only stroked when the boundary allows it
        if (isFirstFlush) {
            if (shouldStrokeFirstDashStartCap()) {
                strokeDashStartCap(widener);
            }
            isFirstFlush = false;
        } else {
            strokeDashStartCap(widener);
        }

        if (isPathDone) {
            if (shouldStrokeLastDashEndCap()) {
                strokeDashEndCap(widener);
            }
        } else {
            strokeDashEndCap(widener);
        }

        // The reset makes the next dash build a fresh startMargin; a flush that received no new
        // segments then draws nothing, because both cap methods need a non-null margin.
        startMargin = null;
        endMargin = null;

    }

    protected boolean shouldStrokeFirstDashStartCap() {
        return shouldStrokeBoundaryDashCap(params.startCap, params.globalStartMargin, sx, sy);
    }

    protected boolean shouldStrokeLastDashEndCap() {
        return shouldStrokeBoundaryDashCap(params.endCap, params.globalEndMargin, ex, ey);
    }

    /**
     * Checks run in order: closed path, then the 0xf0 bits of the cap, then distance; e.g. pen
     * width 4, boundary at (0,0): a dash point at (1,0) is 1 away, below 2, so false, while (3,0)
     * gives true.
     */
    private boolean shouldStrokeBoundaryDashCap(
            int lineCap,
            MarginData boundaryGlobalMargin,
            float boundaryDashSegmentX,
            float boundaryDashSegmentY
    ) {
        if (params.isClosedPath) {
            // closed paths get dash caps unless the dash style is solid
            return dashStyle != 0;
        } else if ((lineCap & 0xf0) != 0) {
            return true;
        } else if (boundaryGlobalMargin != null) {
            // stroke only if the dash segment is at least the cap size away from the path boundary
            double distFromDashSegmentToBoundary = MathUtils.distance(
                    boundaryGlobalMargin.pos.getX(),
                    boundaryGlobalMargin.pos.getY(),
                    boundaryDashSegmentX,
                    boundaryDashSegmentY
            );
            return distFromDashSegmentToBoundary >= dashCapSize;
        }
        // On an open path with none of those bits set and no global margin, no cap is drawn.
        return false;
    }

    protected void strokeDashStartCap(WidenShapeEmitter widener) {

        // Needs a stroker, a recorded margin, and either a non-solid dash style or a start cap
        // equal to 16.
        if (dashCapStroker != null && startMargin != null && (dashStyle != 0 || params.startCap == 16)) {

            // merge the cap into the widened shape when possible, otherwise emit it separately
            if (!params.strokeParams.isCompound() && widener.hasInitialMoveTo()) {
                dashCapStroker.mergeStartCap(widener, startMargin, params.globalForwardMarginRelPos);
            } else {
                dashCapStroker.createStartCap(params.dashCapOut, startMargin, params.globalForwardMarginRelPos);
            }
        }

    }

    /**
     * Mirrors strokeDashStartCap, using endMargin and the end cap value.
     */
    protected void strokeDashEndCap(WidenShapeEmitter widener) {

        if (dashCapStroker != null && endMargin != null && (dashStyle != 0 || params.endCap == 16)) {

            // merge the cap into the widened shape when possible, otherwise emit it separately
            if (!params.strokeParams.isCompound() && widener.hasInitialMoveTo()) {
                dashCapStroker.mergeEndCap(widener, endMargin, params.globalForwardMarginRelPos);
            } else {
                dashCapStroker.createEndCap(params.dashCapOut, endMargin, params.globalForwardMarginRelPos);
            }
        }

    }

}
