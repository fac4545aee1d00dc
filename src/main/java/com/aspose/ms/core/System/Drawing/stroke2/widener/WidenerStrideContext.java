/*
 * Holds the state of one stride: the alignment and line joiner fixed at construction, start and
 * current margins, and two outline buffers.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;
import com.aspose.ms.core.System.Drawing.stroke2.widener.join.LineJoiner;

public class WidenerStrideContext {

    public final PathAlignment pathAlignment;
    public final LineJoiner lineJoiner;

    public final LineMargin startMargin = new LineMargin();
    public final LineMargin currMargin = new LineMargin();

    /**
     * forwardItems are walked in order at flush; backItems are walked with the reverse walker and
     * skipped in thin mode.
     */
    public final PathItems forwardItems = new PathItems();
    public final PathItems backItems = new PathItems();

    public LineSegment.Position forwardMarginRelPos;
    public LineSegment.Position backwardMarginRelPos;

    /**
     * Miter points stay null until set; nothing in this class assigns them.
     */
    public PointF fwMiterPtStart;
    public PointF fwMiterPtEnd;

    public PointF bwMiterPtStart;
    public PointF bwMiterPtEnd;

    public WidenerStrideContext(final PathAlignment pathAlignment,
                                final LineJoiner lineJoiner) {
        this.pathAlignment = pathAlignment;
        this.lineJoiner = lineJoiner;
    }
}
