/*
 * Wraps the miter join with a length test. Before delegating, it computes the unclipped miter
 * point for the side that the parent would join. If that point is invalid or lies farther from the
 * join point than maxMiterLength, nothing is drawn; otherwise the parent draws its usual miter.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener.join;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerContext;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerStrideContext;

/**
 * Draws a miter join only when the miter length does not exceed the limit;
 * otherwise no join is drawn.
 */
public class MiterClippedLineJoiner extends MiterLineJoiner {

    public MiterClippedLineJoiner(Pen msPen) {
        super(msPen);
    }

    @Override
    public void drawJoin(Widener widener, WidenerStrideContext strideCtx, PointF newDelta, LineMargin newMargin, boolean isCW) {
        if (!isClipped(widener, widener.getContext(), strideCtx, newDelta, newMargin, isCW)) {
            super.drawJoin(widener, strideCtx, newDelta, newMargin, isCW);
        }
    }

    /**
     * Only the first qualifying side is tested. When the forward side passes
     * shouldDoJoinForForward, the backward side is never checked, even in two-stride mode. If
     * neither side qualifies the result is false, and the parent is called, which then joins
     * neither side either.
     */
    private boolean isClipped(Widener widener, WidenerContext ctx, WidenerStrideContext strideContext, PointF newDelta, LineMargin newMargin, boolean cw) {
        float prevDx = ctx.currDelta.getX();
        float prevDy = ctx.currDelta.getY();
        float nextDx = newDelta.getX();
        float nextDy = newDelta.getY();
        float x = ctx.currPos.getX();
        float y = ctx.currPos.getY();
        LineMargin prevMargin = strideContext.currMargin;

        if (this.shouldDoJoinForForward(widener, strideContext, cw)) {
            return isMiterLengthExceedMaximum(x, y, prevDx, prevDy, nextDx, nextDy, prevMargin.forwardX, prevMargin.forwardY, newMargin.forwardX, newMargin.forwardY, this.maxMiterLength);
        }
        if (this.shouldDoJoinForBackward(widener, strideContext, cw)) {
            return isMiterLengthExceedMaximum(x, y, prevDx, prevDy, nextDx, nextDy, prevMargin.backwardX, prevMargin.backwardY, newMargin.backwardX, newMargin.backwardY, this.maxMiterLength);
        }
        return false;
    }

    /**
     * An invalid miter point counts as exceeding the limit. Example: with maxMiterLength 10 and a
     * miter 12 units from the join point, the method returns true and the join is skipped.
     */
    private boolean isMiterLengthExceedMaximum(float x, float y, float pdx, float pdy, float ndx, float ndy, float pmx, float pmy, float nmx, float nmy, float maxMiterLength) {
        PointF miter = calcMiterPt(x, y, pdx, pdy, ndx, ndy, pmx, pmy, nmx, nmy);
        if (!MathUtils.isValidPt(miter)) {
            return true;
        }
        PointF originPt = new PointF(x, y);
        float lenFromOriginPtToMiter = (float) MathUtils.distance(originPt, miter);
        return maxMiterLength < lenFromOriginPtToMiter;
    }
}
