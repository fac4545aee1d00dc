package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

/**
 * Cap path adjuster required for all path elements that go to StrokePen cap path (of existing cap path items).
 */
public interface CapPathAdjuster {

    /**
     * marginPos is the cap centre, that is, the first moveTo point.
     */
    class Result {
        public PathItems adjustedItems;
        public CustomLineCap updatedCustomLineCap;
        public PointF marginPos;
        public PointF marginDelta;
    }

    Result adjust(PathItems srcItems);
}
