/*
 * Fits the start of a stroke path to a custom line cap. The cap path is cloned, flattened and
 * split into sub-caps; the lowest point where the cap crosses the negative local y axis sets the
 * radius of a circle around the first moveTo point, and the walk finishes once a processed point
 * lies outside that circle. Quadratic and cubic items are dropped; subclasses supply the cap path,
 * the context and the lineTo handling, and they may use calcCapRotateAngle, which records where a
 * segment meets the circle. Post-processing then derives the margin delta, moves the start point
 * inward by the cap's base inset and prepends a moveTo to that point.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.PathWalker;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignmentBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;

import java.util.Iterator;
import java.util.List;

abstract class AbstractCustomCapPathAdjuster<TCtx extends CustomCapAdjustContext> extends AbstractCapPathAdjuster<TCtx> {
    protected final CustomLineCap cap;

    protected AbstractCustomCapPathAdjuster(StrokePen strokePen, CustomLineCap cap) {
        super(strokePen);

        this.cap = cap;
    }

    /**
     * initContext compares this with the pen's minimum renderable width to decide whether
     * widthScale doubles.
     */
    protected float getCapOriginPenWidth() {
        return strokePen.getPenOriginWidth() * cap.getWidthScale();
    }

    protected abstract GraphicsPath getUsedPath();
    protected abstract TCtx instantiateCtx();

    @Override
    protected TCtx initContext() {
        TCtx ctx = instantiateCtx();

        // Works on a deep clone so that flattening leaves the path from getUsedPath unchanged;
        // flattening must come before splitting, because the splitter records segments only for
        // straight lines and closes.
        ctx.cap = (GraphicsPath) getUsedPath().deepClone();
        ctx.cap.flatten();
        splitCapToSubCaps(ctx);

        // For example, a lowest crossing at y = -2 with pen width 3 and width scale 1 gives
        // surroundCircleLocalY = -2 and a radius of 6.
        float maxDist = calcMaxDistForPtsWithNegativeY(ctx);
        ctx.surroundCircleLocalY = -maxDist;
        float ws = getWidthScaleForInsetLength();
        ctx.surroundCircleRadius = maxDist * msPen.getWidth() * ws;

        float capOriginPenWidth = getCapOriginPenWidth();
        // The doubling happens after the radius is computed, so it affects only how cap points are
        // placed: ws 1 becomes widthScale 2.
        if (capOriginPenWidth >= strokePen.getMinRenderableLineWidth()) {
            ws = 2 * ws;
        }
        ctx.widthScale = ws;

        return ctx;
    }

    protected float getWidthScaleForInsetLength() {
        float ws = cap.getWidthScale();
        // A zero or negative cap scale counts as 1, so a scale of 0 still yields a circle and an
        // inset.
        if (ws <= 0) {
            ws = 1;
        }
        return ws;
    }

    private float getInsetLength() {
        float ws = getWidthScaleForInsetLength();

        // For example, base inset 1.5 with pen width 2 and scale 1 gives an inset of 3.
        return cap.getBaseInset() * msPen.getWidth() * ws;
    }

    @Override
    protected void updateX0Y0(TCtx ctx, float x, float y) {
        super.updateX0Y0(ctx, x, y);

        // A radius of 0 means the cap never crosses the negative y axis, and then distance never
        // ends the walk.
        if (ctx.finish || ctx.surroundCircleRadius == 0) {
            return;
        }

        double distFromCenterToLastPt = MathUtils.distance(ctx.globalCx, ctx.globalCy, x, y);
        // Leaving the circle ends adjustment: adjust copies every later item unchanged.
        if (distFromCenterToLastPt > ctx.surroundCircleRadius) {
            ctx.finish = true;
        }
    }

    protected boolean shouldProcessInset(TCtx ctx) {
        return true;
    }

    @Override
    protected void adjustPostProcess(TCtx ctx) {
        setResultMarginData(ctx);

        // The margin data is taken first, from the unshifted center toward the first output item.
        PointF startPt = new PointF(ctx.globalCx, ctx.globalCy);

        float insetLength = getInsetLength();
        if (insetLength != 0 && shouldProcessInset(ctx)) {
            // Without a recorded circle crossing, the direction comes from the first output item's
            // end point, and that item may be consumed by the inset.
            if (ctx.updatedCustomLineCapStuckPt == null) {
                Iterator<PathItem> fwIt = ctx.adjustedItems.forwardIterator();

                if (fwIt.hasNext()) {
                    PathItem firstLineToItem = fwIt.next();
                    PointF firstLineToPt = firstLineToItem.getEndPoint();

                    startPt = calcNewStartPtForInset(insetLength, startPt, firstLineToPt, fwIt);
                }
            } else {
                // A recorded crossing gives the direction instead, and no item is removed in that
                // case.
                startPt = calcNewStartPtForInset(insetLength, startPt, ctx.updatedCustomLineCapStuckPt, null);
            }
        }

        // The output always starts with this moveTo, even when no other items were collected.
        ctx.adjustedItems.addFirst(PathItem.createMoveToItem(startPt.getX(), startPt.getY()));
    }

    private void setResultMarginData(TCtx ctx) {
        Iterator<PathItem> fwIt = ctx.adjustedItems.forwardIterator();

        if (fwIt.hasNext()) {
            PathItem firstLineToItem = fwIt.next();
            PointF firstLineToPt = firstLineToItem.getEndPoint();

            // marginDelta stays null when the output has no items.
            float[] dxdy = marginDeltaCalculator.lineTo(ctx.globalCx, ctx.globalCy, firstLineToPt.getX(), firstLineToPt.getY());
            ctx.marginDelta = new PointF(dxdy[0], dxdy[1]);
        }
    }

    private PointF calcNewStartPtForInset(float insetLength, PointF startPt, PointF lineToPt, Iterator<PathItem> fwIt) {
        // The new start is the point insetLength along the line from startPt toward lineToPt.
        PointF newStartPt = MathUtils.calcPtAlongLine(new LineByEquation(startPt, lineToPt), startPt, lineToPt, insetLength);

        // When a positive inset reaches or passes lineToPt, the item just read is removed: start
        // (0,0), lineTo (2,0) and inset 3 drop that lineTo.
        if (insetLength > 0
                && insetLength >= MathUtils.distance(startPt, lineToPt)
                && fwIt != null) {
            fwIt.remove();
        }

        return newStartPt;
    }

    @Override
    protected abstract void doAdjustForLineTo(TCtx ctx);

    /**
     * Final and empty, so quadratic items before finish never reach the output and never move the
     * last point; the same holds for curveTo below.
     */
    @Override
    protected final void doAdjustForQuadTo(TCtx ctx) {
        // ignore quadTo
    }

    @Override
    protected final void doAdjustForCurveTo(TCtx ctx) {
        // ignore curveTo
    }

    private void splitCapToSubCaps(CustomCapAdjustContext ctx) {
        CapPathSplitter pathSplitter = new CapPathSplitter();
        // Fills three parallel lists in which index i describes the same sub-cap: its path, its
        // straight segments and its closed flag.
        PathWalker.walkPath(ctx.cap, pathSplitter);
        ctx.subCaps = pathSplitter.getSubPaths();
        ctx.subCapsSegments = pathSplitter.getSubPathsSegments();
        ctx.subCapsClosedFlags = pathSplitter.getClosedFlags();
    }

    private float calcMaxDistForPtsWithNegativeY(CustomCapAdjustContext ctx) {
        LineByEquation yAxis = new LineByEquation(new PointF(0, 0), new PointF(0, 1));

        // Starting at 0 means only crossings below the origin count, and a cap with none yields 0.
        float minY = 0;

        for(int i = 0; i < ctx.subCapsSegments.size(); i++) {
            List<LineSegment> subCapSegments = ctx.subCapsSegments.get(i);

            // check subCap segments
            for(LineSegment subCapSegment : subCapSegments) {
                LineByEquation subCapSegmentEquation = new LineByEquation(subCapSegment.getStart(), subCapSegment.getEnd());
                PointF intersectionPt = yAxis.intersection(subCapSegmentEquation);
                // Null or invalid intersections, and those off the segment by more than
                // LINE_SEGMENT_POS_EPS, are skipped.
                if(intersectionPt != null
                        && MathUtils.isValidPt(intersectionPt)
                        && intersectionPt.getY() < minY
                        && subCapSegment.containsPt(intersectionPt, LINE_SEGMENT_POS_EPS)) {

                    minY = intersectionPt.getY();
                    // The closed flag is read from the sub-cap that produced the crossing.
                    ctx.isSurroundedByClosedCap = ctx.subCapsClosedFlags.get(i);
                }
            }

            // check segments that connects subCaps
            if(i > 0) {
                List<LineSegment> prevSubCapSegments = ctx.subCapsSegments.get(i - 1);
                // The gap from the end of the previous sub-cap to the start of this one is tested
                // as a segment too, when both have segments.
                if (!prevSubCapSegments.isEmpty() && !subCapSegments.isEmpty()) {
                    LineSegment lastPrevSegment = prevSubCapSegments.get(prevSubCapSegments.size() - 1);
                    LineSegment firstCurrSegment = subCapSegments.get(0);
                    LineSegment connectSegment = new LineSegment(lastPrevSegment.getEnd(), firstCurrSegment.getStart());
                    LineByEquation connectSegmentEquation = new LineByEquation(connectSegment.getStart(), connectSegment.getEnd());

                    PointF intersectionPt = yAxis.intersection(connectSegmentEquation);

                    if (intersectionPt != null
                            && MathUtils.isValidPt(intersectionPt)
                            && intersectionPt.getY() < minY
                            && connectSegment.containsPt(intersectionPt, LINE_SEGMENT_POS_EPS)) {

                        minY = intersectionPt.getY();
                        // A crossing on a connecting segment belongs to no sub-cap, so the cap is
                        // not treated as closed there.
                        ctx.isSurroundedByClosedCap = false;
                    }
                }
            }
        }

        // For example, crossings at y = -1 and y = -3 return 3.
        return Math.abs(minY);
    }

    protected PointF convertCapLocalPtToGlobalPt(CustomCapAdjustContext ctx, float x1, float y1, PointF localPt) {
        float cx = ctx.globalCx;
        float cy = ctx.globalCy;

        // Direction from the center toward (x1,y1), turned into a forward offset of a
        // center-aligned pen; negated and scaled, it becomes the (mx,my) rotation-and-scale pair.
        float[] dxdy = marginDeltaCalculator.lineTo(cx, cy, x1, y1);
        PathAlignment pathAlignment = PathAlignmentBuilder.createCenterPathAlignment(strokePen);
        LineMargin margin = pathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);

        float mx = -margin.forwardX * ctx.widthScale;
        float my = -margin.forwardY * ctx.widthScale;

        return new PointF(calcX(cx, mx, my, localPt.getX(), localPt.getY()), calcY(cy, mx, my, localPt.getX(), localPt.getY()));
    }

    /**
     * calcX and calcY compute the complex product (x + iy)(mx + i·my) added to the center: with mx
     * = 0, my = 2 and local (1,0), the result is (cx, cy + 2).
     */
    private float calcX(float cx, float mx, float my, float x, float y) {
        return cx + x * mx - y * my;
    }
    private float calcY(float cy, float mx, float my, float x, float y) {
        return cy + x * my + y * mx;
    }

    /**
     * Intersects the line through (x0,y0) and (x1,y1) with the surrounding circle. The first root
     * lying on the segment is stored as updatedCustomLineCapStuckPt, and the method returns the
     * angle from the center→(x1,y1) vector to the center→root vector. It returns 0, leaving the
     * stored point untouched, when there is no real root or no root on the segment.
     */
    protected float calcCapRotateAngle(CustomCapAdjustContext ctx, float x0, float y0, float x1, float y1) {
        LineByEquation line = new LineByEquation(new PointF(x0, y0), new PointF(x1, y1));
        LineSegment lineSegment = new LineSegment(x0, y0, x1, y1);

        double cx = ctx.globalCx;
        double cy = ctx.globalCy;
        double r = ctx.surroundCircleRadius;

        // For a vertical line x is fixed at x1, and y solves y² − 2·cy·y + cy² + (x1 − cx)² − r² =
        // 0.
        if (line.isVertical()) {
            double resX = x1;

            double A = 1;
            double B = -2 * cy;
            double C = cy * cy + resX * resX - 2 * resX * cx + cx * cx - r * r;

            double[] resYs = MathUtils.solveQuadrEquation(A, B, C);
            if (resYs == null) {
                return 0;
            }

            // The roots are tried in the order returned; a single root (a tangent) that is not on
            // the segment ends the search.
            double resY = resYs[0];
            if (lineSegment.containsPt(new PointF((float) resX, (float) resY), LINE_SEGMENT_POS_EPS)) {
                ctx.updatedCustomLineCapStuckPt = new PointF((float) resX, (float) resY);
                return MathUtils.angleBetweenVectors((float)(x1 - cx), (float)(y1 - cy), (float)(resX - cx), (float)(resY - cy));
            } else if (resYs.length < 2) {
                return 0;
            }

            resY = resYs[1];
            if (lineSegment.containsPt(new PointF((float) resX, (float) resY), LINE_SEGMENT_POS_EPS)) {
                ctx.updatedCustomLineCapStuckPt = new PointF((float) resX, (float) resY);
                return MathUtils.angleBetweenVectors((float)(x1 - cx), (float)(y1 - cy), (float)(resX - cx), (float)(resY - cy));
            }
            return 0;
        }

        // Writing the line as y = kx + b and substituting into (x − cx)² + (y − cy)² = r² with m =
        // b − cy gives (1 + k²)x² + (2km − 2cx)x + cx² + m² − r² = 0.
        double lineK = -line.a / line.b;
        double lineB = -line.c / line.b;
        double m = lineB - cy;

        double A = 1 + lineK * lineK;
        double B = 2 * lineK * m - 2 * cx;
        double C = cx * cx + m * m - r * r;

        double[] resXs = MathUtils.solveQuadrEquation(A, B, C);
        if (resXs == null) {
            return 0;
        }

            // Center (0,0), r = 5 and segment (0,0)-(10,0) give roots −5 and 5; only (5,0) lies on
            // the segment and becomes the stuck point, with angle 0.
            double resX1 = resXs[0];
            double resY1 = line.calcYByX((float) resX1);
            if (lineSegment.containsPt(new PointF((float) resX1, (float) resY1), LINE_SEGMENT_POS_EPS)) {
                ctx.updatedCustomLineCapStuckPt = new PointF((float) resX1, (float) resY1);
                return MathUtils.angleBetweenVectors((float)(x1 - cx), (float)(y1 - cy), (float)(resX1 - cx), (float)(resY1 - cy));
            } else if (resXs.length < 2) {
                return 0;
            }

        double resX2 = resXs[1];
        double resY2 = line.calcYByX((float) resX2);
        if (lineSegment.containsPt(new PointF((float) resX2, (float) resY2), LINE_SEGMENT_POS_EPS)) {
            ctx.updatedCustomLineCapStuckPt = new PointF((float) resX2, (float) resY2);
            return MathUtils.angleBetweenVectors((float)(x1 - cx), (float)(y1 - cy), (float)(resX2 - cx), (float)(resY2 - cy));
        }

        return 0;
    }
}
