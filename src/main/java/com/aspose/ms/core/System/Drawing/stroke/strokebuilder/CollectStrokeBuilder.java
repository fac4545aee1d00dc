/*
 * Stroke builder that keeps all inherited collecting behaviour, so front and back items wait for a
 * flush at pathEnd.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import com.aspose.ms.core.System.Drawing.stroke.StrokePathConsumer;

public class CollectStrokeBuilder extends AbstractStrokeBuilder
{

    public CollectStrokeBuilder(float lineWidth, StrokePathConsumer out, int startCap, int endCap, int dashCap)
    {
        super(lineWidth, out, startCap, endCap, dashCap);
    }

}
