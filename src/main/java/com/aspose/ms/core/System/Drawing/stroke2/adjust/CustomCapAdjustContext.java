/*
 * Adds to the pass state the flattened cap and its sub-caps with their parallel segment and
 * closed-flag lists, the scale used to place cap points, and where the path meets the circle.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;

import java.util.List;

class CustomCapAdjustContext extends AdjustContext {
    public GraphicsPath cap;
    public List<GraphicsPath> subCaps;
    public List<List<LineSegment>> subCapsSegments;
    public List<Boolean> subCapsClosedFlags;
    public boolean isSurroundedByClosedCap = false;

    public float widthScale;

    public PointF updatedCustomLineCapStuckPt = null;
}
