/*
 * Walks a stroke path's items in order and hands each moveTo, lineTo, quadTo and curveTo item to a
 * per-type hook that fills a context made fresh by initContext on every adjust call. A close item,
 * or any hook, can set the context's finish flag; after that every remaining item is copied
 * unchanged into the output. When the walk ends, a post-process hook runs and the context's output
 * items, updated cap, margin position and margin delta are packed into a Result. Shared helpers
 * find where a line, a quadratic curve or a cubic curve crosses a circle around a center.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginDeltaCalculator;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

import java.util.Iterator;

abstract class AbstractCapPathAdjuster<TCtx extends AdjustContext> implements CapPathAdjuster {
    /**
     * T_EPS is the width of the t interval at which bisection stops, and DIST_EPS is the accepted
     * gap between a curve point's distance from the center and the radius.
     */
    protected static final float T_EPS = 0.01f;
    protected static final float DIST_EPS = 0.01f;
    protected static final float INTERSECTION_EPS = 0.0001f;
    /**
     * Tolerance that subclasses pass to LineSegment.containsPt when they check that a point lies
     * on a segment.
     */
    protected static final float LINE_SEGMENT_POS_EPS = 0.01f;

    protected final StrokePen strokePen;
    protected final Pen msPen;

    protected final MarginDeltaCalculator marginDeltaCalculator;

    protected AbstractCapPathAdjuster(StrokePen strokePen) {
        this.strokePen = strokePen;
        msPen = strokePen.getOriginPen();

        marginDeltaCalculator = new MarginDeltaCalculator();
    }

    @Override
    public Result adjust(PathItems srcItems) {
        TCtx ctx = initContext();

        Iterator<PathItem> fi = srcItems.forwardIterator();
        while (fi.hasNext()) {
            PathItem item = fi.next();

            // Once finish is set, the rest of the path passes through unadjusted, including any
            // later moveTo items.
            if (ctx.finish) {
                ctx.adjustedItems.addLast(item);
                continue;
            }

            ctx.coords = item.getCoords();

            // item types: 2 - moveTo, 4 - lineTo, 6 - quadTo, 8 - curveTo, 10 - close
            switch (item.getType()) {
                case 2:
                    doAdjustForMoveTo(ctx);
                    break;
                case 4:
                    doAdjustForLineTo(ctx);
                    break;
                case 6:
                    doAdjustForQuadTo(ctx);
                    break;
                case 8:
                    doAdjustForCurveTo(ctx);
                    break;
                // The close item that sets finish is not copied itself; only the items after it
                // are.
                case 10:
                    ctx.finish = true;
                    break;
                default:
                    // do nothing
            }
        }

        // Runs after the walk, so subclasses see the complete output list, for example to prepend
        // a new start point.
        adjustPostProcess(ctx);

        return buildResult(ctx);
    }

    protected abstract TCtx initContext();

    /**
     * marginPos is the point of the last moveTo handled before finish, or (0,0) if there was none;
     * marginDelta stays null unless a hook set it.
     */
    private Result buildResult(TCtx ctx) {
        Result result = new Result();

        result.adjustedItems = ctx.adjustedItems;
        result.updatedCustomLineCap = ctx.updatedCustomLineCap;
        result.marginPos = new PointF(ctx.globalCx, ctx.globalCy);
        result.marginDelta = ctx.marginDelta;

        return result;
    }

    /**
     * The center is set before updateX0Y0 so that an override measuring distance from the center
     * sees zero for the moveTo point itself.
     */
    protected void doAdjustForMoveTo(TCtx ctx) {
        ctx.globalCx = ctx.coords[0];
        ctx.globalCy = ctx.coords[1];

        updateX0Y0(ctx, ctx.coords[0], ctx.coords[1]);
    }

    protected abstract void doAdjustForLineTo(TCtx ctx);

    protected abstract void doAdjustForQuadTo(TCtx ctx);

    protected abstract void doAdjustForCurveTo(TCtx ctx);

    protected void adjustPostProcess(TCtx ctx) {
        // do nothing
    }

    /**
     * The base version only records the last point; overrides may also end the walk from here.
     */
    protected void updateX0Y0(TCtx ctx, float x, float y) {
        ctx.x0 = x;
        ctx.y0 = y;
    }

    /**
     * With a single crossing (a tangent) that point is returned; otherwise, of the first two
     * crossings, the one nearer (x2,y2) wins.
     */
    protected PointF findCircleWithLineIntersection(float r, float cx, float cy, float x1, float y1, float x2, float y2) {
        PointF[] intersections = MathUtils.findCircleWithLineIntersection(r, cx, cy, x1, y1, x2, y2);

        if (intersections.length == 1) {
            return intersections[0];
        }

        double dist1 = MathUtils.distance(intersections[0].getX(), intersections[0].getY(), x2, y2);
        double dist2 = MathUtils.distance(intersections[1].getX(), intersections[1].getY(), x2, y2);
        return (dist1 < dist2) ? intersections[0] : intersections[1];
    }

    /**
     * Bisects t on [0,1] on the assumption that the curve starts inside the circle and leaves it:
     * a point inside raises the lower bound and a point outside lowers the upper bound. It stops
     * when a point is within DIST_EPS of r, or once the interval is narrower than T_EPS, which
     * takes seven halvings (1/128 ≈ 0.0078).
     */
    protected float findItersectionWithQuad(float r, float cx, float cy, float x0, float y0, float x1, float y1, float x2, float y2) {
        float startT = 0;
        float endT = 1;

        while (true) {
            float middleT = (startT + endT) / 2;
            if (Math.abs(startT - endT) < T_EPS) {
                return middleT;
            }

            PointF curvePt = MathUtils.quadBezierPt(middleT, x0, y0, x1, y1, x2, y2);
            double dist = MathUtils.distance(cx, cy, curvePt.getX(), curvePt.getY());

            if (Math.abs(dist - r) < DIST_EPS) {
                return middleT;
            } else if (dist < r) {
                startT = middleT;
            } else {
                endT = middleT;
            }
        }
    }

    protected float findItersectionWithCurve(float r, float cx, float cy, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // A coarse scan in steps of 0.1 (i = 0..9) finds the first tenth of the curve whose end is
        // at or beyond r; if no end reaches r, the last tenth [0.9, 1] is kept.
        float step = 0.1f;
        float startT = 0, endT = 1;

        for (int i = 0; i * step < 1 - step / 2; i++) {
            startT = i * step;
            endT = startT + step;
            PointF curvePt = MathUtils.cubicBezierPt(endT, x0, y0, x1, y1, x2, y2, x3, y3);
            double dist = MathUtils.distance(cx, cy, curvePt.getX(), curvePt.getY());
            if (dist >= r) {
                break;
            }
        }

        // Bisection inside the chosen tenth: the starting width of 0.1 falls below T_EPS after
        // four halvings (0.00625).
        while (true) {
            float middleT = (startT + endT) / 2;
            if (Math.abs(startT - endT) < T_EPS) {
                return middleT;
            }

            PointF curvePt = MathUtils.cubicBezierPt(middleT, x0, y0, x1, y1, x2, y2, x3, y3);
            double dist = MathUtils.distance(cx, cy, curvePt.getX(), curvePt.getY());

            if (Math.abs(dist - r) < DIST_EPS) {
                return middleT;
            } else if (dist < r) {
                startT = middleT;
            } else {
                endT = middleT;
            }
        }
    }
}
