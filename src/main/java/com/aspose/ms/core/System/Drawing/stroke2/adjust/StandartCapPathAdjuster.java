/*
 * Cuts a path's start for the cap codes 17 to 20 where it leaves a circle around the cap centre.
 * Each code has a radius scaled by the pen width, and code 20 also has an inset. The line,
 * quadratic and cubic handlers share one rule. A segment whose end is still inside the circle is
 * dropped and only refreshes the margin delta. The first segment reaching the circle is split at
 * the crossing and emitted from the cap start point, and it sets finish.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Helpers;

public class StandartCapPathAdjuster extends AbstractCapPathAdjuster<AdjustContext> {

    /**
     * Cap code passed in by PathAdjuster; it selects both the radius and the inset.
     */
    private int lineCap;

    public StandartCapPathAdjuster(StrokePen strokePen, int lineCap) {
        super(strokePen);
        this.lineCap = lineCap;
    }


    /**
     * For pen width 2 the radius is 1.45 for code 17, 2 for codes 18 and 19, and about 3.46 for
     * code 20. Other codes give 0.
     */
    protected float getCapSurroundCircleRadius() {
        switch (lineCap) {
            case 17: { return 0.725f * msPen.getWidth(); }
            case 18: { return msPen.getWidth(); }
            case 19: { return msPen.getWidth(); }
            case 20: { return (float) Math.sqrt(3.0) * msPen.getWidth(); }
            default: { return 0; }
        }
    }

    /**
     * Only code 20 moves the path start off the centre, by half its radius, about 1.73 for pen
     * width 2.
     */
    protected float getInsetLength() {
        switch (lineCap) {
            case 17: { return 0; }
            case 18: { return 0; }
            case 19: { return 0; }
            case 20: { return getCapSurroundCircleRadius() / 2; }
            default: { return 0; }
        }
    }

    @Override
    protected AdjustContext initContext() {
        AdjustContext ctx = new AdjustContext();
        // Stored once so each segment handler compares against the same radius.
        ctx.surroundCircleRadius = getCapSurroundCircleRadius();
        return ctx;
    }


    @Override
    protected void doAdjustForLineTo(AdjustContext ctx) {
        float x1 = ctx.coords[0];
        float y1 = ctx.coords[1];
        float x0 = ctx.x0;
        float y0 = ctx.y0;

        double distFromCenterToLastPt = MathUtils.distance(ctx.globalCx, ctx.globalCy, x1, y1);

        float insetLength = getInsetLength();
        // With a zero pen width the radius is 0, so this test never passes and the segment is
        // split at once. For code 20 the inset is half the radius, so only the distance test
        // decides.
        if (distFromCenterToLastPt < ctx.surroundCircleRadius && Math.abs(insetLength) < ctx.surroundCircleRadius) {
            // A dropped segment adds no items and leaves finish false. The margin delta is still
            // recomputed from the centre toward its end.
            float[] dxdy = marginDeltaCalculator.lineTo(ctx.globalCx, ctx.globalCy, x1, y1);
            ctx.marginDelta = new PointF(dxdy[0], dxdy[1]);

        } else {
            PointF circleCenterPt = new PointF(ctx.globalCx, ctx.globalCy);
            PointF intersectiontPt = findCircleWithLineIntersection(ctx.surroundCircleRadius, ctx.globalCx, ctx.globalCy, x0, y0, x1, y1);

            PointF pathStartPt = circleCenterPt;
            // With an inset, the path starts insetLength along the line from the centre to the
            // crossing, for example 1.73 from the centre for code 20 at width 2. Otherwise it
            // starts at the centre itself.
            if (insetLength != 0) {
                pathStartPt = MathUtils.calcPtAlongLine(new LineByEquation(circleCenterPt, intersectiontPt), circleCenterPt, intersectiontPt, insetLength);
            }

            // When the segment starts at the centre, the crossing already lies on the emitted
            // line, so no separate vertex is added for it.
            if (ctx.globalCx == x0 && ctx.globalCy == y0) {
                ctx.adjustedItems.addLast(PathItem.createMoveToItem(pathStartPt.getX(), pathStartPt.getY()));
                ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));

            } else {
                ctx.adjustedItems.addLast(PathItem.createMoveToItem(pathStartPt.getX(), pathStartPt.getY()));
                ctx.adjustedItems.addLast(PathItem.createLineToItem(intersectiontPt.getX(), intersectiontPt.getY()));
                ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));
            }

            // The final margin delta is measured from the centre to the crossing rather than to
            // the segment end.
            float[] dxdy = marginDeltaCalculator.lineTo(ctx.globalCx, ctx.globalCy, intersectiontPt.getX(), intersectiontPt.getY());
            ctx.marginDelta = new PointF(dxdy[0], dxdy[1]);

            ctx.finish = true;
        }

        updateX0Y0(ctx, x1, y1);
    }


    @Override
    protected void doAdjustForQuadTo(AdjustContext ctx) {
        float x1 = ctx.coords[0];
        float y1 = ctx.coords[1];
        float x2 = ctx.coords[2];
        float y2 = ctx.coords[3];

        double distFromCenterToLastPt = MathUtils.distance(ctx.globalCx, ctx.globalCy, x2, y2);

        float insetLength = getInsetLength();
        // Same rule as for lines, judged only by the quad's end point x2,y2. A control point
        // outside the circle does not matter here.
        if (distFromCenterToLastPt < ctx.surroundCircleRadius && Math.abs(insetLength) < ctx.surroundCircleRadius) {
            float[] dxdy = marginDeltaCalculator.lineTo(ctx.globalCx, ctx.globalCy, x2, y2);
            ctx.marginDelta = new PointF(dxdy[0], dxdy[1]);

        } else {
            // intersectionT is the curve parameter where the quad meets the circle, and the point
            // at that parameter becomes the crossing.
            float intersectionT = findItersectionWithQuad(ctx.surroundCircleRadius, ctx.globalCx, ctx.globalCy, ctx.x0, ctx.y0, x1, y1, x2, y2);
            PointF intersectiontPt = MathUtils.quadBezierPt(intersectionT, ctx.x0, ctx.y0, x1, y1, x2, y2);
            PointF circleCenterPt = new PointF(ctx.globalCx, ctx.globalCy);

            PointF pathStartPt = circleCenterPt;
            if (insetLength != 0) {
                pathStartPt = MathUtils.calcPtAlongLine(new LineByEquation(circleCenterPt, intersectiontPt), circleCenterPt, intersectiontPt, insetLength);
            }

            ctx.adjustedItems.addLast(PathItem.createMoveToItem(pathStartPt.getX(), pathStartPt.getY()));
            ctx.adjustedItems.addLast(PathItem.createLineToItem(intersectiontPt.getX(), intersectiontPt.getY()));
            float[] left = new float[8];
            float[] right = new float[8];

            // Slots 2 to 5 of right supply the control and end points of the quad emitted after
            // the line to the crossing.
            Helpers.subdivideCubicAt(intersectionT, new float[]{ctx.x0, ctx.y0, x1, y1, x2, y2}, 0, left, 0, right, 0);

            x1 = right[2];
            y1 = right[3];
            x2 = right[4];
            y2 = right[5];
            ctx.adjustedItems.addLast(PathItem.createQuadToItem(x1, y1, x2, y2));

            float[] dxdy = marginDeltaCalculator.lineTo(ctx.globalCx, ctx.globalCy, intersectiontPt.getX(), intersectiontPt.getY());
            ctx.marginDelta = new PointF(dxdy[0], dxdy[1]);

            ctx.finish = true;
        }

        updateX0Y0(ctx, x2, y2);
    }


    @Override
    protected void doAdjustForCurveTo(AdjustContext ctx) {
        float x1 = ctx.coords[0];
        float y1 = ctx.coords[1];
        float x2 = ctx.coords[2];
        float y2 = ctx.coords[3];
        float x3 = ctx.coords[4];
        float y3 = ctx.coords[5];

        double distFromCenterToLastPt = MathUtils.distance(ctx.globalCx, ctx.globalCy, x3, y3);

        float insetLength = getInsetLength();
        if (distFromCenterToLastPt < ctx.surroundCircleRadius && Math.abs(insetLength) < ctx.surroundCircleRadius) {
            float[] dxdy = marginDeltaCalculator.lineTo(ctx.globalCx, ctx.globalCy, x3, y3);
            ctx.marginDelta = new PointF(dxdy[0], dxdy[1]);

        } else {
            // Same as the quad case, using the cubic's end x3,y3 and a parameter found on the
            // cubic.
            float intersectionT = findItersectionWithCurve(ctx.surroundCircleRadius, ctx.globalCx, ctx.globalCy, ctx.x0, ctx.y0, x1, y1, x2, y2, x3, y3);
            PointF intersectiontPt = MathUtils.cubicBezierPt(intersectionT, ctx.x0, ctx.y0, x1, y1, x2, y2, x3, y3);
            PointF circleCenterPt = new PointF(ctx.globalCx, ctx.globalCy);

            PointF pathStartPt = circleCenterPt;
            if (insetLength != 0) {
                pathStartPt = MathUtils.calcPtAlongLine(new LineByEquation(circleCenterPt, intersectiontPt), circleCenterPt, intersectiontPt, insetLength);
            }

            ctx.adjustedItems.addLast(PathItem.createMoveToItem(pathStartPt.getX(), pathStartPt.getY()));
            ctx.adjustedItems.addLast(PathItem.createLineToItem(intersectiontPt.getX(), intersectiontPt.getY()));
            float[] left = new float[8];
            float[] right = new float[8];

            // Slots 2 to 7 of right give the two control points and the end of the cubic emitted
            // after the crossing.
            Helpers.subdivideCubicAt(intersectionT, new float[]{ctx.x0, ctx.y0, x1, y1, x2, y2, x3, y3}, 0, left, 0, right, 0);

            x1 = right[2];
            y1 = right[3];
            x2 = right[4];
            y2 = right[5];
            x3 = right[6];
            y3 = right[7];
            ctx.adjustedItems.addLast(PathItem.createCurveToItem(x1, y1, x2, y2, x3, y3));

            float[] dxdy = marginDeltaCalculator.lineTo(ctx.globalCx, ctx.globalCy, intersectiontPt.getX(), intersectiontPt.getY());
            ctx.marginDelta = new PointF(dxdy[0], dxdy[1]);

            ctx.finish = true;
        }

        // The current point moves to x3,y3, which after a split holds the values taken from right.
        ctx.x0 = x3;
        ctx.y0 = y3;
    }
}
