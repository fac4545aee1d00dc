/*
 * Feeds one cap per call to createCap from the margin's position and its two edge vectors, never
 * splitting composite margins and never reading globalForwardMarginRelPos. The start cap passes
 * the backward vector as fmx/fmy and the forward vector as bmx/bmy, and the end cap passes them
 * unswapped. A subclass therefore draws a single shape that comes out mirrored at the two ends of
 * the line.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;

/**
 * An abstraction layer for line caps that emits a single cap for the whole margin,
 * without regard to compound margins
 */
abstract class AbstractLineCapStroker implements LineCapStroker
{
    @Override
    public void createStartCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        createCap(out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.margin.backwardX, marginData.margin.backwardY,
                marginData.margin.forwardX, marginData.margin.forwardY
        );
    }

    @Override
    public void createEndCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        createCap(out,
                marginData.pos.getX(), marginData.pos.getY(),
                marginData.margin.forwardX, marginData.margin.forwardY,
                marginData.margin.backwardX, marginData.margin.backwardY
        );
    }


    /**
     * cx, cy is the line end; fmx/fmy and bmx/bmy are offsets from that point to the two margin
     * edges.
     */
    protected abstract void createCap(PathConsumer out, float cx, float cy,
                                      float fmx, float fmy,
                                      float bmx, float bmy);
}
