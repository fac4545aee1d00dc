/*
 * Adjusts a path's start for a custom cap drawn from the cap's stroke path, following the
 * fill-path variant with two extra cases. If the cap's own line width is too thin to render, the
 * inset is skipped and the walk ends on the first line. If the cap is closed around the centre,
 * the path is cut where it leaves the cap instead of rotating the cap.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;

public class StrokeCustomCapPathAdjuster extends AbstractCustomCapPathAdjuster<StrokeCustomCapAdjustContext> {

    public StrokeCustomCapPathAdjuster(StrokePen strokePen, CustomLineCap cap) {
        super(strokePen, cap);
    }

    @Override
    protected GraphicsPath getUsedPath() {
        return cap.getCapStrokePath();
    }

    @Override
    protected StrokeCustomCapAdjustContext instantiateCtx() {
        return new StrokeCustomCapAdjustContext();
    }

    @Override
    protected StrokeCustomCapAdjustContext initContext() {
        StrokeCustomCapAdjustContext ctx = super.initContext();

        // The flag is set when twice the cap's pen width is below the minimum. With a cap width of
        // 0.2 and a minimum of 0.5, 0.4 < 0.5, so it is set.
        float capOriginPenWidth = getCapOriginPenWidth();
        if (2 * capOriginPenWidth < strokePen.getMinRenderableLineWidth()) {
            ctx.isNotVisibleLineWidth = true;
        }
        return ctx;
    }

    @Override
    protected float getWidthScaleForInsetLength() {
        // For a non-negative pen width, the scale is halved when it would give a line thinner than
        // the minimum. A scale of 2 and a width of 0.2 give 0.4 < 0.5, so 1 is used.
        float ws = super.getWidthScaleForInsetLength();
        if (strokePen.getPenOriginWidth() >= 0 && ws * strokePen.getPenOriginWidth() < strokePen.getMinRenderableLineWidth()) {
            ws = ws / 2;
        }
        return ws;
    }

    @Override
    protected boolean shouldProcessInset(StrokeCustomCapAdjustContext ctx) {
        // Thin caps skip the inset unless the pen width is negative.
        if (ctx.isNotVisibleLineWidth && strokePen.getPenOriginWidth() >= 0) {
            return false;
        }
        return true;
    }

    @Override
    protected void doAdjustForLineTo(StrokeCustomCapAdjustContext ctx) {
        float x1 = ctx.coords[0];
        float y1 = ctx.coords[1];
        float x0 = ctx.x0;
        float y0 = ctx.y0;

        double distFromCenterToLastPt = MathUtils.distance(ctx.globalCx, ctx.globalCy, x1, y1);

        if (ctx.isNotVisibleLineWidth) {
            // A thin cap ends the walk on this segment. The exception is a negative pen width with
            // an end inside the circle, which is still dropped.
            if (!(strokePen.getPenOriginWidth() < 0) || !(distFromCenterToLastPt < ctx.surroundCircleRadius)) {
                ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));
                ctx.finish = true;
            }

        } else {
            float maxDist = cap.getWidthScale() * msPen.getWidth();
            // points still inside the cap are skipped
            if (!(distFromCenterToLastPt < maxDist)) {
                if (distFromCenterToLastPt == ctx.surroundCircleRadius) {
                    // A closed cap that lands exactly on the circle restarts the collected items
                    // with this line. An open cap adds nothing here and does not finish.
                    if (ctx.isSurroundedByClosedCap) {
                        ctx.adjustedItems.clear();
                        ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));
                        ctx.finish = true;
                    }

                } else if (distFromCenterToLastPt > ctx.surroundCircleRadius) {
                    if (ctx.isSurroundedByClosedCap) {

                        // The exit point lies on the cap's local y axis at surroundCircleLocalY
                        // and is mapped to global coordinates from the context and this segment's
                        // end.
                        PointF localIntersectionPt = new PointF(0, ctx.surroundCircleLocalY);
                        PointF globalIntersectionPt = convertCapLocalPtToGlobalPt(ctx, x1, y1, localIntersectionPt);

                        ctx.adjustedItems.clear();
                        // The exit vertex is left out when it is within 0.01 of the current point,
                        // so no near-zero line is added.
                        if (!MathUtils.isEqual(globalIntersectionPt, new PointF(ctx.x0, ctx.y0), 0.01f)) {
                            ctx.adjustedItems.addLast(PathItem.createLineToItem(globalIntersectionPt.getX(), globalIntersectionPt.getY()));
                        }
                        ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));
                        ctx.finish = true;

                    } else {
                        ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));
                        ctx.finish = true;

                        // An open cap instead turns to follow the segment, unless the segment
                        // starts at the centre or the computed angle is 0.
                        if (ctx.globalCx != x0 || ctx.globalCy != y0) {
                            float angle = calcCapRotateAngle(ctx, x0, y0, x1, y1);
                            if (angle != 0) {
                                Matrix rotateTransform = new Matrix();
                                rotateTransform.rotate((float) Math.toDegrees(angle));
                                cap.getCapStrokePath().transform(rotateTransform);
                                ctx.updatedCustomLineCap = cap;
                            }
                        }
                    }
                }
            }
        }

        updateX0Y0(ctx, x1, y1);
    }
}
