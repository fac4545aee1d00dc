package com.aspose.ms.core.System.Drawing.stroke2.widener.join;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerStrideContext;

/**
 * Offers the drawJoin method, which handles the joins between line segments.
 */
public interface LineJoiner {

    /**
     * Draws the joins between line segments.
     *
     * @param widener      the Widener object
     * @param strideCtx    stride context
     * @param newDelta     delta of the next segment
     * @param newMargin    the margin of the next segment
     * @param isCW         is drawn clock-wise?
     */
    public void drawJoin(Widener widener, WidenerStrideContext strideCtx, PointF newDelta, LineMargin newMargin, boolean isCW);
}
