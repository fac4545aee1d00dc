/*
 * Builds cap outlines one piece per compound margin. The two public overrides check whether the
 * margin is composite. If it is, they call the private overload once for each element of
 * getCompoundMargins(); otherwise they call it once with the margin itself. Each private call
 * passes the whole margin's vector as the general one, so every piece measures its cap length from
 * the full line width while using its own position and edges. Start caps feed the backward vectors
 * into createCap's forward slots, and end caps feed the forward ones.
 */
package com.aspose.ms.core.System.Drawing.stroke2.linecap.standart;

import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;

import java.util.List;

/**
 * An abstraction layer for line caps that emits an individual cap for
 * each compound margin when the margin is composite
 */
abstract class AbstractCompositeLineCapStroker implements LineCapStroker
{
    /**
     * This call resolves to the private three-argument overload below because the third argument
     * is a MarginData. globalForwardMarginRelPos is not used, and an empty compound list emits no
     * cap at all.
     */
    @Override
    public void createStartCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        if (marginData.isComposite())
        {
            List<MarginData> compoundMargins = marginData.getCompoundMargins();

            for (MarginData compoundMargin : compoundMargins)
            {
                createStartCap(out, marginData, compoundMargin);
            }
        }
        else
        {
            createStartCap(out, marginData, marginData);
        }
    }

    @Override
    public void createEndCap(PathConsumer out, MarginData marginData, LineSegment.Position globalForwardMarginRelPos)
    {
        if (marginData.isComposite())
        {
            List<MarginData> compoundMargins = marginData.getCompoundMargins();

            for (MarginData compoundMargin : compoundMargins)
            {
                createEndCap(out, marginData, compoundMargin);
            }
        }
        else
        {
            createEndCap(out, marginData, marginData);
        }
    }

    /**
     * On the start side, the general backward vector and the part's backward vector fill the
     * forward slots, so subclasses see the mirror image of what an end cap passes them.
     */
    private void createStartCap(PathConsumer out, MarginData generalMarginData, MarginData marginData)
    {
        createCap(out,
                generalMarginData.margin.backwardX,     generalMarginData.margin.backwardY,
                marginData.pos.getX(),                  marginData.pos.getY(),
                marginData.margin.backwardX,            marginData.margin.backwardY,
                marginData.margin.forwardX,             marginData.margin.forwardY
        );
    }

    private void createEndCap(PathConsumer out, MarginData generalMarginData, MarginData marginData)
    {
        createCap(out,
                generalMarginData.margin.forwardX,      generalMarginData.margin.forwardY,
                marginData.pos.getX(),                  marginData.pos.getY(),
                marginData.margin.forwardX,             marginData.margin.forwardY,
                marginData.margin.backwardX,            marginData.margin.backwardY
        );
    }


    protected abstract void createCap(PathConsumer out,
                                      float generalFmx, float generalFmy,
                                      float cx,         float cy,
                                      float fmx,        float fmy,
                                      float bmx,        float bmy);
}
