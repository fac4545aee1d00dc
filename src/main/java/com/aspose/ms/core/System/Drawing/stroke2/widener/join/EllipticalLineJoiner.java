/*
 * Draws round joins along an ellipse that the pen transform shapes, with one ellipse for forward
 * margins and one for backward margins. drawJoin reads the join point and previous delta from the
 * widener context and the previous margin from the stride context. On the convex side it emits an
 * elliptical arc from the old margin endpoint to the new one through the widener's emit methods.
 * In two-stride mode the other side instead gets the miter intersection, stored in the stride
 * context's miter start and end fields. Arc items are relative to the join point and are
 * translated by it before emission.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener.join;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.math.EllipticalArcPathItems;
import com.aspose.ms.core.System.Drawing.stroke2.math.TransformedEllipse;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerContext;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerStrideContext;

import java.awt.geom.AffineTransform;
import java.util.Iterator;

public class EllipticalLineJoiner extends AbstractLineJoiner {

    /**
     * Both ellipses are built once in the constructor, from their own radius and the shared pen
     * transform.
     */
    private final TransformedEllipse fwEllipse;
    private final TransformedEllipse bwEllipse;

    public EllipticalLineJoiner(float fwRadius, float bwRadius, AffineTransform penTransform) {
        fwEllipse = new TransformedEllipse(fwRadius, penTransform);
        bwEllipse = new TransformedEllipse(bwRadius, penTransform);
    }

    @Override
    public void drawJoin(Widener widener, WidenerStrideContext strideCtx, PointF newDelta, LineMargin newMargin, boolean isCW) {
        drawRoundJoin(widener, widener.getContext(), strideCtx, newDelta, newMargin, isCW);
    }

    private void drawRoundJoin(Widener widener, WidenerContext ctx, WidenerStrideContext strideContext, PointF newDelta, LineMargin newMargin, boolean cw) {
        float prevDx = ctx.currDelta.getX();
        float prevDy = ctx.currDelta.getY();
        float nextDx = newDelta.getX();
        float nextDy = newDelta.getY();
        float x = ctx.currPos.getX();
        float y = ctx.currPos.getY();
        LineMargin prevMargin = strideContext.currMargin;
        // In single-stride mode only one side gets a join: the forward margin if it is convex,
        // otherwise the backward margin. No miter points are stored in this mode.
        if (widener.isSingleStride()) {
            if (isOnConvexSide(strideContext.forwardMarginRelPos, cw)) {
                drawRoundJoinIfNeed(fwEllipse, widener, strideContext, x, y, prevMargin.forwardX, prevMargin.forwardY, newMargin.forwardX, newMargin.forwardY, false, cw);
            } else {
                drawRoundJoinIfNeed(bwEllipse, widener, strideContext, x, y, prevMargin.backwardX, prevMargin.backwardY, newMargin.backwardX, newMargin.backwardY, true, cw);
            }

        } else {
            // In two-stride mode each side is handled on its own. The convex side gets an arc, and
            // the concave side gets a single miter point used as both start and end, so its two
            // edges meet there.
            if (isOnConvexSide(strideContext.forwardMarginRelPos, cw)) {
                drawRoundJoinIfNeed(fwEllipse, widener, strideContext, x, y, prevMargin.forwardX, prevMargin.forwardY, newMargin.forwardX, newMargin.forwardY, false, cw);
            } else {
                strideContext.fwMiterPtStart = strideContext.fwMiterPtEnd =
                        calcMiterPt(x, y, prevDx, prevDy, nextDx, nextDy, prevMargin.forwardX, prevMargin.forwardY, newMargin.forwardX, newMargin.forwardY);
            }
            if (isOnConvexSide(strideContext.backwardMarginRelPos, cw)) {
                drawRoundJoinIfNeed(bwEllipse, widener, strideContext, x, y, prevMargin.backwardX, prevMargin.backwardY, newMargin.backwardX, newMargin.backwardY, true, cw);
            } else {
                strideContext.bwMiterPtStart = strideContext.bwMiterPtEnd =
                        calcMiterPt(x, y, prevDx, prevDy, nextDx, nextDy, prevMargin.backwardX, prevMargin.backwardY, newMargin.backwardX, newMargin.backwardY);
            }
        }
    }

    private void drawRoundJoinIfNeed(TransformedEllipse e, Widener widener, WidenerStrideContext strideCtx, float cx, float cy, float pmx, float pmy, float nmx, float nmy, boolean isBackward, boolean cw) {
        // If the old and new margin vectors match within 0.00001, the offset edges already meet,
        // so no arc is emitted. Collinear segments with the same margin are one such case.
        if (MathUtils.isEqual(pmx, pmy, nmx, nmy, 0.00001f)) {
            return;
        }
        // The arc is built from margin vectors relative to the centre. Its reversed flag decides
        // the order in which its items are emitted.
        EllipticalArcPathItems ellipticalArc = new EllipticalArcPathItems(e, pmx, pmy, nmx, nmy, cw);
        emitArcPathItems(widener, strideCtx, cx, cy, isBackward, ellipticalArc.isArcReversed(), ellipticalArc.getArcPathItems());
    }

    private void emitArcPathItems(Widener widener, WidenerStrideContext strideCtx, float cx, float cy, boolean isBackward, boolean isArcReversed, PathItems arcPathItems) {
        // The consumer shifts every relative point by (cx, cy) and forwards it with the side flag.
        // moveTo, closePath and pathDone are ignored, so the arc extends the current edge rather
        // than opening a new subpath.
        PathConsumer consumer = new PathConsumer() {
            @Override
            public void moveTo(float x, float y) {
            }

            @Override
            public void lineTo(float x, float y) {
                widener.emitLineTo(strideCtx, cx + x, cy + y, isBackward);
            }

            @Override
            public void quadTo(float x1, float y1, float x2, float y2) {
                widener.emitQuadTo(strideCtx, cx + x1, cy + y1, cx + x2, cy + y2, isBackward);
            }

            @Override
            public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
                widener.emitCurveTo(strideCtx, cx + x1, cy + y1, cx + x2, cy + y2, cx + x3, cy + y3, isBackward);
            }

            @Override
            public void closePath() {
            }

            @Override
            public void pathDone() {
            }
        };
        // Each item paints itself into the consumer above. The items are walked backward when the
        // arc reports itself reversed, and forward otherwise.
        Iterator<PathItem> it = isArcReversed ? arcPathItems.backwardIterator() : arcPathItems.forwardIterator();
        while (it.hasNext()) {
            PathItem item = it.next();
            item.paint(consumer);
        }
    }
}
