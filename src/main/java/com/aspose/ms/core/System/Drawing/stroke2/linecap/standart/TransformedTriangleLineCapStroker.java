/*
 * Builds a triangle whose tip is the delta-line hit on the transformed pen ellipse and whose base
 * joins the two margin edge points. One triangle covers the whole margin, since composite
 * splitting is left off. The merge methods instead add only that tip as a single vertex to a
 * WidenShapeEmitter, so the cap becomes part of the widened outline rather than a separate closed
 * shape.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

import java.awt.geom.AffineTransform;

/**
 * A triangle line cap generator for transformed pen
 */
public class TransformedTriangleLineCapStroker extends AbstractTransformedLineCapStroker
{
    public TransformedTriangleLineCapStroker(float r, AffineTransform transform)
    {
        super(r, transform);
    }

    @Override
    protected void createCap(PathConsumer out, float cx, float cy, float fmx, float fmy, float bmx, float bmy, float dx, float dy, boolean shouldBeSameDirection)
    {
        PointF pt = calcIntersection(dx, dy, shouldBeSameDirection);

        out.moveTo(cx + fmx, cy + fmy);
        out.lineTo(cx + pt.getX(), cy + pt.getY());
        out.lineTo(cx + bmx, cy + bmy);
        out.closePath();
    }

    /**
     * On the start side the tip faces against the delta and is added with emitLineToRevAtEnd; the
     * margins and globalForwardMarginRelPos are not read.
     */
    public void mergeStartCap(WidenShapeEmitter out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        mergeCap(out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.delta.getX(), marginData.delta.getY(),
                false,
                true
        );
    }

    public void mergeEndCap(WidenShapeEmitter out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        mergeCap(out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.delta.getX(), marginData.delta.getY(),
                true,
                false
        );
    }

    /**
     * rev only selects which emitter call receives the tip; the end cap passes false and uses
     * emitLineTo.
     */
    private void mergeCap(WidenShapeEmitter out, float cx, float cy, float dx, float dy, boolean shouldBeSameDirection, boolean rev)
    {
        PointF pt = calcIntersection(dx, dy, shouldBeSameDirection);

        if (rev)
        {
            out.emitLineToRevAtEnd(cx + pt.getX(), cy + pt.getY());
        }
        else
        {
            out.emitLineTo(cx + pt.getX(), cy + pt.getY());
        }
    }
}
