/*
 * Adjusts the start of a path to fit a custom line cap drawn from the cap's fill path. Each line
 * segment reaches doAdjustForLineTo with a context holding the cap centre, the current point x0,y0
 * and the items collected so far. Segment ends within the cap's width-scaled reach are dropped.
 * The first end at or beyond the surrounding circle sets finish and may rotate the cap to follow
 * that segment.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.StrokePen;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;

public class FillCustomCapPathAdjuster extends AbstractCustomCapPathAdjuster<CustomCapAdjustContext> {

    public FillCustomCapPathAdjuster(StrokePen strokePen, CustomLineCap cap) {
        super(strokePen, cap);
    }

    @Override
    protected GraphicsPath getUsedPath() {
        return cap.getCapFillPath();
    }

    @Override
    protected CustomCapAdjustContext instantiateCtx() {
        return new CustomCapAdjustContext();
    }

    @Override
    protected void doAdjustForLineTo(CustomCapAdjustContext ctx) {
        float x1 = ctx.coords[0];
        float y1 = ctx.coords[1];
        float x0 = ctx.x0;
        float y0 = ctx.y0;

        double distFromCenterToLastPt = MathUtils.distance(ctx.globalCx, ctx.globalCy, x1, y1);
        // The cap reaches widthScale times the pen width from the centre. With a scale of 2 and a
        // width of 3, any end closer than 6 adds no item and only becomes the current point.
        float maxDist = cap.getWidthScale() * msPen.getWidth();
        // points still inside the cap are skipped
        if (!(distFromCenterToLastPt < maxDist)) {
            // An end exactly on the surrounding circle discards whatever was collected and keeps
            // just this line. An end between maxDist and the radius adds nothing and leaves finish
            // unset.
            if (distFromCenterToLastPt == ctx.surroundCircleRadius) {
                ctx.adjustedItems.clear();
                ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));
                ctx.finish = true;

            } else if (distFromCenterToLastPt > ctx.surroundCircleRadius) {
                ctx.adjustedItems.addLast(PathItem.createLineToItem(x1, y1));
                ctx.finish = true;

                // A segment that starts at the cap centre is not used to rotate the cap.
                if (ctx.globalCx != x0 || ctx.globalCy != y0) {
                    float angle = calcCapRotateAngle(ctx, x0, y0, x1, y1);
                    if (angle != 0) {
                        Matrix rotateTransform = new Matrix();
                        rotateTransform.rotate((float) Math.toDegrees(angle));
                        // The angle is converted from radians to degrees for Matrix.rotate. The
                        // rotation is applied to the path getCapFillPath returns, and the cap is
                        // reported back through updatedCustomLineCap.
                        cap.getCapFillPath().transform(rotateTransform);
                        ctx.updatedCustomLineCap = cap;
                    }
                }
            }
        }

        updateX0Y0(ctx, x1, y1);
    }
}
