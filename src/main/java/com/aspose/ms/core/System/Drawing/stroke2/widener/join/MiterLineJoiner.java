/*
 * Computes miter joins and stores them as start and end points in the stride context, for the
 * widener to use when it connects the offset edges. The pen's miter limit sets maxMiterLength, and
 * an ellipse equation of that radius under the pen transform bounds long miters. When the raw
 * miter intersection is farther than the limit, each edge gets its own point where it crosses that
 * ellipse, which cuts the tip off. shouldDoJoinForForward and shouldDoJoinForBackward pick the
 * sides and are reused by the clipped subclass.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener.join;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.math.TransformedEllipseEquation;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerContext;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerStrideContext;

public class MiterLineJoiner extends AbstractLineJoiner {

    /**
     * The limit is in pen units: the miter limit times half the pen width. For example, a limit of
     * 10 with width 4 gives 20.
     */
    protected float maxMiterLength;
    /**
     * The limit is an ellipse equation built from maxMiterLength and the native pen transform.
     * Clipped miter points come from intersecting it with lines.
     */
    private TransformedEllipseEquation ee;

    public MiterLineJoiner(Pen msPen) {
        this.maxMiterLength = msPen.getMiterLimit() * (msPen.getWidth() / 2.0f);
        this.ee = TransformedEllipseEquation.build(maxMiterLength, msPen.getTransform().getNativeObject());
    }

    @Override
    public void drawJoin(Widener widener, WidenerStrideContext strideCtx, PointF newDelta, LineMargin newMargin, boolean isCW) {
        drawMiter(widener, widener.getContext(), strideCtx, newDelta, newMargin, isCW);
    }

    private void drawMiter(Widener widener, WidenerContext ctx, WidenerStrideContext strideContext,
            PointF newDelta, LineMargin newMargin, boolean cw) {
        float prevDx = ctx.currDelta.getX();
        float prevDy = ctx.currDelta.getY();
        float nextDx = newDelta.getX();
        float nextDy = newDelta.getY();
        float x = ctx.currPos.getX();
        float y = ctx.currPos.getY();
        LineMargin prevMargin = strideContext.currMargin;

        if (this.shouldDoJoinForForward(widener, strideContext, cw)) {
            PointF[] miterPts = calcMiterPts(x, y, prevDx, prevDy, nextDx, nextDy,
                    prevMargin.forwardX, prevMargin.forwardY, newMargin.forwardX, newMargin.forwardY, this.maxMiterLength);
            // The stride miter points are written only when both are valid. Otherwise the fields
            // keep whatever they held before.
            if (MathUtils.isValidPt(miterPts[0]) && MathUtils.isValidPt(miterPts[1])) {
                strideContext.fwMiterPtStart = miterPts[0];
                strideContext.fwMiterPtEnd = miterPts[1];
            }
        }
        if (this.shouldDoJoinForBackward(widener, strideContext, cw)) {
            PointF[] miterPts = calcMiterPts(x, y, prevDx, prevDy, nextDx, nextDy,
                    prevMargin.backwardX, prevMargin.backwardY, newMargin.backwardX, newMargin.backwardY, this.maxMiterLength);
            if (MathUtils.isValidPt(miterPts[0]) && MathUtils.isValidPt(miterPts[1])) {
                strideContext.bwMiterPtStart = miterPts[0];
                strideContext.bwMiterPtEnd = miterPts[1];
            }
        }
    }

    /**
     * With inset alignment only the backward side joins: forward returns false and backward
     * returns true. Otherwise single-stride mode joins only the convex side, and multi-stride mode
     * joins both sides.
     */
    protected boolean shouldDoJoinForForward(Widener widener, WidenerStrideContext strideContext, boolean cw) {
        if (strideContext.pathAlignment.isInset()) {
            return false;
        }
        return !widener.isSingleStride() || isOnConvexSide(strideContext.forwardMarginRelPos, cw);
    }

    protected boolean shouldDoJoinForBackward(Widener widener, WidenerStrideContext strideContext, boolean cw) {
        if (strideContext.pathAlignment.isInset()) {
            return true;
        }
        return !widener.isSingleStride() || isOnConvexSide(strideContext.backwardMarginRelPos, cw);
    }

    protected PointF[] calcMiterPts(float x, float y, float pdx, float pdy, float ndx, float ndy, float pmx, float pmy,
            float nmx, float nmy, float maxMiterLength) {
        // Both results start as the raw miter. They are replaced only when that miter is valid and
        // longer than the limit, and then each is clipped separately using its own edge margin.
        PointF miter = calcMiterPt(x, y, pdx, pdy, ndx, ndy, pmx, pmy, nmx, nmy);
        PointF result1 = miter;
        PointF result2 = miter;
        if (MathUtils.isValidPt(miter)) {
            PointF originPt = new PointF(x, y);
            float lenFromOriginPtToMiter = (float) MathUtils.distance(originPt, miter);
            if (maxMiterLength < lenFromOriginPtToMiter) {
                result1 = computeMiterPtByMiterLimit(originPt, miter, lenFromOriginPtToMiter, pmx, pmy);
                // If the limit ellipse gives no intersection, the result falls back to the plain
                // endpoint of the previous offset edge. The block below does the same with the
                // start of the next edge.
                if (result1 == null) {
                    PointF prevEnd = new PointF(x + pmx, y + pmy);
                    result1 = prevEnd;
                }
                result2 = computeMiterPtByMiterLimit(originPt, miter, lenFromOriginPtToMiter, nmx, nmy);
                if (result2 == null) {
                    PointF nextStart = new PointF(x + nmx, y + nmy);
                    result2 = nextStart;
                }
            }
        }
        return new PointF[] {result1, result2};
    }

    /**
     * Works relative to the join point. It intersects the limit ellipse with a line built from the
     * margin offset and the relative miter, then keeps the intersection nearer the miter and moves
     * it back to absolute coordinates. A point farther than the unclipped miter is replaced by
     * that miter, so clipping never lengthens the join. It returns null when there is no
     * intersection.
     */
    private PointF computeMiterPtByMiterLimit(PointF originPt, PointF originMiter, float lenFromOriginPtToMiter, float mx, float my) {
        PointF relativeMiter = new PointF(originMiter.getX() - originPt.getX(), originMiter.getY() - originPt.getY());
        PointF[] pts1 = this.ee.computeIntersectionsWithLine(new LineByEquation(new PointF(mx, my), relativeMiter));
        if (pts1 != null) {
            PointF result = MathUtils.distance(pts1[0], relativeMiter) < MathUtils.distance(pts1[1], relativeMiter) ? pts1[0] : pts1[1];
            result.setX(result.getX() + originPt.getX());
            result.setY(result.getY() + originPt.getY());
            if (MathUtils.distance(originPt, result) > lenFromOriginPtToMiter) {
                result = originMiter;
            }
            return result;
        }
        return null;
    }
}
