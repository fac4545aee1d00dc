/*
 * Shapes caps for a pen under an affine transform. The constructor builds the transformed ellipse
 * once. Both public entry points pass each margin, or each compound margin when a subclass returns
 * true from isSupportComposite, to createCap. Each call carries the margin's position, both edge
 * vectors unswapped, its delta vector and a direction flag. Subclasses call calcIntersection with
 * that delta and flag to find where the cap reaches the ellipse, so the cap length follows the
 * transformed pen shape rather than the margin width.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineByEquation;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.math.TransformedEllipseEquation;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;

import java.awt.geom.AffineTransform;
import java.util.List;

/**
 * An abstraction layer for line caps of a transformed pen; subclasses may opt in
 * to emitting an individual cap for each compound margin
 */
public abstract class AbstractTransformedLineCapStroker implements LineCapStroker
{
    /**
     * Built once per stroker and read by every calcIntersection call.
     */
    private final TransformedEllipseEquation ee;

    protected AbstractTransformedLineCapStroker(float r, AffineTransform transform)
    {
        this.ee = TransformedEllipseEquation.build(r, transform);
    }

    @Override
    public void createStartCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        // Composite margins are split only when the subclass opts in; with the default false, the
        // whole margin gets a single cap.
        if (isSupportComposite() && marginData.isComposite())
        {
            List<MarginData> compoundMargins = marginData.getCompoundMargins();

            for (MarginData compoundMargin : compoundMargins)
            {
                doCreateStartCap(out, compoundMargin);
            }
        }
        else
        {
            doCreateStartCap(out, marginData);
        }
    }

    @Override
    public void createEndCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        if (isSupportComposite() && marginData.isComposite())
        {
            List<MarginData> compoundMargins = marginData.getCompoundMargins();

            for (MarginData compoundMargin : compoundMargins)
            {
                doCreateEndCap(out, compoundMargin);
            }
        }
        else
        {
            doCreateEndCap(out, marginData);
        }
    }

    protected boolean isSupportComposite()
    {
        return false;
    }

    /**
     * Start caps pass false, so calcIntersection picks the ellipse point facing against the delta;
     * end caps pass true.
     */
    private void doCreateStartCap(PathConsumer out, MarginData marginData)
    {
        createCap(out,
                marginData.pos.getX(),      marginData.pos.getY(),
                marginData.margin.forwardX, marginData.margin.forwardY,
                marginData.margin.backwardX, marginData.margin.backwardY,
                marginData.delta.getX(),   marginData.delta.getY(),
                false
        );
    }

    private void doCreateEndCap(PathConsumer out, MarginData marginData)
    {
        createCap(out,
                marginData.pos.getX(),      marginData.pos.getY(),
                marginData.margin.forwardX, marginData.margin.forwardY,
                marginData.margin.backwardX, marginData.margin.backwardY,
                marginData.delta.getX(),   marginData.delta.getY(),
                true
        );
    }

    protected abstract void createCap(PathConsumer out,
                                      float cx,         float cy,
                                      float fmx,        float fmy,
                                      float bmx,        float bmy,
                                      float dx,         float dy,
                                      boolean shouldBeSameDirection);


    /**
     * Returns, relative to the origin, the point where the ellipse meets the line along (dx, dy),
     * choosing between the two hits by their angle to the delta. It expects
     * computeIntersectionsWithLine to return at least two points, because pts[1] is read whenever
     * the first one is rejected.
     */
    protected PointF calcIntersection(float dx, float dy, boolean shouldBeSameDirection)
    {
        // Intersect the pen ellipse with the line through the origin along the delta vector
        LineByEquation originLine = new LineByEquation(new PointF(0, 0), new PointF(dx, dy));

        PointF[] pts = ee.computeIntersectionsWithLine(originLine);

        PointF   resultPt;

        resultPt = pts[0];


        // Example with a circular pen of radius r and delta (1, 0): if pts[0] is (r, 0), the angle
        // is 0, so an end cap keeps it and a start cap switches to pts[1]. An angle of exactly 90
        // or -90 counts as opposite for an end cap and is kept by a start cap.
        float angle = (float) Math.toDegrees(MathUtils.angleBetweenVectors(resultPt.getX(), resultPt.getY(), dx, dy));

        // Pick the other intersection when the first one points the wrong way relative to the delta vector
        boolean changeDirection = (shouldBeSameDirection && (-90 >= angle || angle >= 90)) ||
                (!shouldBeSameDirection && (-90 < angle && angle < 90));

        if (changeDirection)
        {
            resultPt = pts[1];
        }

        return resultPt;
    }
}
