/*
 * Stroke builder that writes front segments straight to the consumer as they arrive, while back
 * segments still collect in the inherited subpath list. addClose flushes the last subpath's back
 * side in reverse, clears the list and closes, so each closed outline comes out as the front side
 * followed by the reversed back side.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import com.aspose.ms.core.System.Drawing.stroke.StrokePathConsumer;

public class DirectDelegateStrokeBuilder extends AbstractStrokeBuilder
{
    public DirectDelegateStrokeBuilder(float lineWidth, StrokePathConsumer out, int startCap, int endCap, int dashCap)
    {
        super(lineWidth, out, startCap, endCap, dashCap);
    }

    @Override
    public void addFrontMoveTo(float x, float y)
    {
        out.moveTo(x, y);
    }

    @Override
    public void addFrontLineTo(float x, float y)
    {
        out.lineTo(x, y);
    }

    @Override
    public void addFrontQuadTo(float x0, float y0, float x1, float y1, float x2, float y2)
    {
        out.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void addFrontCubicTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3)
    {
        out.curveTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void addClose()
    {
        // With no collected back items, only the close is emitted.
        if (!subPaths.isEmpty())
        {
            paintBackCurve(currentSubPath());
            subPaths.clear();
        }

        out.close();
    }

    // Front segments are written straight to the consumer, so nothing is left to paint here
    @Override
    protected void paintFrontCurve(SubPath subPath)
    {
        return;
    }

}
