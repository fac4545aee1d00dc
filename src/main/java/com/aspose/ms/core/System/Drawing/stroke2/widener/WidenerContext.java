/*
 * Holds widening state shared by all strides of one Widener: start and current positions with
 * their deltas, a curve workspace, the global alignment and the hasSegment flag.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;

public class WidenerContext {
    public LineSegment.Position globalForwardMarginRelPos = null;
    /**
     * Set in the Widener constructor to the single stride's alignment, or to a center alignment
     * when there are several strides.
     */
    public PathAlignment globalPathAlignment = null;

    public final PointF startPos = new PointF();
    public final PointF startDelta = new PointF();
    public final PointF currPos = new PointF();
    public final PointF currDelta = new PointF();
    public final Curve curve = new Curve();

    /**
     * True once the current sub-path has a segment (its outline buffers hold items).
     */
    public boolean hasSegment = false;

    private static final int MAX_N_CURVES = 11;

    /**
     * Fixed-size scratch buffers that are reused instead of being allocated for each segment.
     */
    public final float[] middle = new float[16];
    public final float[] subdivTs = new float[10];
}
