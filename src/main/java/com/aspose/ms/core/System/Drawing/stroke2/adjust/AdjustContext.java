/*
 * Mutable state of one adjust pass: the center set by the last moveTo, the last processed point,
 * the current item's coordinates, margin data, the collected output, and the finish flag that
 * makes the remaining items copy through.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

class AdjustContext {
    float surroundCircleLocalY;
    float surroundCircleRadius;

    // global coords
    float globalCx = 0;
    float globalCy = 0;

    // last processed point
    float x0 = 0;
    float y0 = 0;

    float[] coords;

    PointF marginDelta;

    PathItems adjustedItems = new PathItems();
    CustomLineCap updatedCustomLineCap = null;

    public boolean finish = false;
}
