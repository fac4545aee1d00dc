package com.aspose.ms.core.System.Drawing.stroke2.widener.join;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerStrideContext;

/**
 * Provides an empty method body which does not draw joins.
 */
public class BevelLineJoiner implements LineJoiner {

    /**
     * Adds no geometry and sets no miter points in the stride context, so nothing extra connects
     * the two segments.
     */
    @Override
    public void drawJoin(Widener widener, WidenerStrideContext ctx, PointF newDelta, LineMargin newMargin, boolean isCW) {
        // empty body
    }
}
