package com.aspose.ms.core.System.Drawing.stroke2.widener.state;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerContext;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerStrideContext;

/**
 * One state of the widener (after a close, after a moveTo, while drawing). Each stride's outline
 * is built as two sides: the forward side (path point plus forward margin) in order, and the
 * backward side (path point plus backward margin), which the widener writes out reversed. At a
 * vertex the stride's line joiner adds the join on the convex side; the concave side is taken
 * through the vertex itself. Curves are cut into short lines.
 */
public abstract class WidenerState {
    private static final int CURVE_STEPS = 16;

    protected final Widener widener;
    protected final WidenerContext ctx;

    protected WidenerState(Widener widener) {
        this.widener = widener;
        this.ctx = widener.getContext();
    }

    public void moveTo(float x, float y) {
        startSubPath(x, y);
    }

    public void lineTo(float x, float y) {
        segmentTo(x, y);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        float x0 = ctx.currPos.getX();
        float y0 = ctx.currPos.getY();
        ctx.curve.set(x0, y0, x1, y1, x2, y2);
        curveSegments();
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        float x0 = ctx.currPos.getX();
        float y0 = ctx.currPos.getY();
        ctx.curve.set(x0, y0, x1, y1, x2, y2, x3, y3);
        curveSegments();
    }

    public void closePath() {
        if (!ctx.hasSegment) {
            return;
        }
        float sx = ctx.startPos.getX();
        float sy = ctx.startPos.getY();
        if (ctx.currPos.getX() != sx || ctx.currPos.getY() != sy) {
            segmentTo(sx, sy);
        }
        for (WidenerStrideContext s : widener.getStrideContexts()) {
            join(s, ctx.startDelta, s.startMargin);
            widener.emitLineTo(s, sx + s.startMargin.forwardX, sy + s.startMargin.forwardY);
            widener.emitClosePath(s);
            widener.emitLineToRev(s, sx + s.startMargin.backwardX, sy + s.startMargin.backwardY);
            // comes out first when the backward side is written reversed: it starts the inner
            // contour
            s.backItems.addLast(PathItem.createMoveToItem(sx + s.startMargin.backwardX, sy + s.startMargin.backwardY));
        }
        ctx.currPos.setX(sx);
        ctx.currPos.setY(sy);
        finishSubPath(false);
    }

    public void pathDone() {
        if (ctx.hasSegment) {
            finishSubPath(true);
        }
        widener.emitPathDone();
    }

    protected void startSubPath(float x, float y) {
        if (ctx.hasSegment) {
            finishSubPath(false);
        }
        ctx.startPos.setX(x);
        ctx.startPos.setY(y);
        ctx.currPos.setX(x);
        ctx.currPos.setY(y);
    }

    protected void finishSubPath(boolean isPathDone) {
        widener.flush(isPathDone);
        ctx.hasSegment = false;
        for (WidenerStrideContext s : widener.getStrideContexts()) {
            s.fwMiterPtStart = s.fwMiterPtEnd = null;
            s.bwMiterPtStart = s.bwMiterPtEnd = null;
        }
    }

    private void curveSegments() {
        for (int i = 1; i <= CURVE_STEPS; i++) {
            float t = (float) i / CURVE_STEPS;
            segmentTo(ctx.curve.xat(t), ctx.curve.yat(t));
        }
    }

    /**
     * A straight segment from the current point to (x, y). A zero-length first segment is taken
     * as pointing along x; later zero-length segments add nothing.
     */
    protected void segmentTo(float x, float y) {
        float x0 = ctx.currPos.getX();
        float y0 = ctx.currPos.getY();
        float dx = x - x0;
        float dy = y - y0;
        if (dx == 0 && dy == 0) {
            if (ctx.hasSegment) {
                return;
            }
            dx = 1;
        }
        PointF delta = new PointF(dx, dy);

        if (!ctx.hasSegment) {
            ctx.startDelta.setX(dx);
            ctx.startDelta.setY(dy);
            LineMargin global = ctx.globalPathAlignment.computeLineOffsets(dx, dy);
            ctx.globalForwardMarginRelPos = global.computeForwardRelPosToCenter(x0, y0, dx, dy);
        }

        for (WidenerStrideContext s : widener.getStrideContexts()) {
            LineMargin m = s.pathAlignment.computeLineOffsets(dx, dy);
            if (!ctx.hasSegment) {
                m.CloneTo(s.startMargin);
                s.forwardMarginRelPos = LineSegment.position(new PointF(x0, y0), new PointF(x0 + dx, y0 + dy),
                        new PointF(x0 + m.forwardX, y0 + m.forwardY));
                s.backwardMarginRelPos = LineSegment.position(new PointF(x0, y0), new PointF(x0 + dx, y0 + dy),
                        new PointF(x0 + m.backwardX, y0 + m.backwardY));
                widener.emitMoveTo(s, x0 + m.forwardX, y0 + m.forwardY);
            } else {
                join(s, delta, m);
                widener.emitLineTo(s, x0 + m.forwardX, y0 + m.forwardY);
            }
            widener.emitLineToRev(s, x0 + m.backwardX, y0 + m.backwardY);
            widener.emitLineTo(s, x + m.forwardX, y + m.forwardY);
            widener.emitLineToRev(s, x + m.backwardX, y + m.backwardY);
            m.CloneTo(s.currMargin);
        }

        ctx.currDelta.setX(dx);
        ctx.currDelta.setY(dy);
        ctx.currPos.setX(x);
        ctx.currPos.setY(y);
        ctx.hasSegment = true;
    }

    /**
     * The join at the current point between the previous segment (ctx.currDelta,
     * s.currMargin) and the next one.
     */
    private void join(WidenerStrideContext s, PointF newDelta, LineMargin newMargin) {
        float pdx = ctx.currDelta.getX();
        float pdy = ctx.currDelta.getY();
        float ndx = newDelta.getX();
        float ndy = newDelta.getY();
        // no turn, no join
        if (pdx * ndy - pdy * ndx == 0 && pdx * ndx + pdy * ndy > 0) {
            return;
        }
        boolean cw = pdx * ndy <= pdy * ndx;
        float x = ctx.currPos.getX();
        float y = ctx.currPos.getY();

        s.lineJoiner.drawJoin(widener, s, newDelta, newMargin, cw);

        boolean forwardDone = false;
        boolean backwardDone = false;
        if (s.fwMiterPtStart != null) {
            widener.emitLineTo(s, s.fwMiterPtStart.getX(), s.fwMiterPtStart.getY());
            if (s.fwMiterPtEnd != null && !s.fwMiterPtEnd.equals(s.fwMiterPtStart)) {
                widener.emitLineTo(s, s.fwMiterPtEnd.getX(), s.fwMiterPtEnd.getY());
            }
            s.fwMiterPtStart = s.fwMiterPtEnd = null;
            forwardDone = true;
        }
        if (s.bwMiterPtStart != null) {
            widener.emitLineToRev(s, s.bwMiterPtStart.getX(), s.bwMiterPtStart.getY());
            if (s.bwMiterPtEnd != null && !s.bwMiterPtEnd.equals(s.bwMiterPtStart)) {
                widener.emitLineToRev(s, s.bwMiterPtEnd.getX(), s.bwMiterPtEnd.getY());
            }
            s.bwMiterPtStart = s.bwMiterPtEnd = null;
            backwardDone = true;
        }

        if (widener.isSingleStride()) {
            // the concave side runs through the vertex, so its two offset lines do not leave a
            // notch
            boolean forwardConvex = (cw && s.forwardMarginRelPos == LineSegment.Position.LEFT)
                    || (!cw && s.forwardMarginRelPos == LineSegment.Position.RIGHT);
            if (forwardConvex && !backwardDone) {
                widener.emitLineToRev(s, x, y);
            } else if (!forwardConvex && !forwardDone) {
                widener.emitLineTo(s, x, y);
            }
        }
    }
}
