/*
 * Older cap stroker that tracks dash pieces itself, where each moveTo starts a new piece. For the
 * current piece it records the margin at the first point and at the last point. The next moveTo
 * calls endFlush, which emits that piece's dash caps to dashCapOut. Line start and end caps go to
 * startCapOut and endCapOut when the pen cap has anchor bits, or when a piece starts or ends
 * exactly at the subpath's global start or end margin. pathDone emits only line caps. The expected
 * order of calls is moveTo, then segment commands, then pathDone.
 */
package com.aspose.ms.core.System.Drawing.stroke2.caps;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.StrokeParams;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignmentBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.DasherBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.cap.DashCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.linecap.LineCapStrokerBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.margin.FirstMarginCalculator;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LastMarginCalculator;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginDeltaCalculator;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItemsPathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.path.StrokePath;

public class CapsStrokerOld implements PathConsumer {

    private final StrokeParams strokeParams;

    /**
     * Copied from the origin pen once. Caps are compared as raw ints: any of the bits 0xf0 counts
     * as an anchor cap, and the value 16 also forces dash caps.
     */
    private final int startCap;
    private final int endCap;
    private final int dashStyle;
    private final boolean isClosedPath;

    private final PathConsumer startCapOut;
    private final PathConsumer endCapOut;
    private final PathConsumer dashCapOut;

    /**
     * Counts the dash pieces flushed so far. While it is zero the current piece is the first one,
     * and only the first piece can receive the line start cap.
     */
    private int flushedItemsCount = 0;

    //position of the forward margin relative to the center, taken from the first segment
    public LineSegment.Position globalForwardMarginRelPos = null;

    /**
     * Margins of the whole subpath's start and end. Exact float comparison against piece endpoints
     * tells whether a piece touches the true subpath boundary.
     */
    private final MarginData globalStartMargin;
    private final MarginData globalEndMargin;
    /**
     * Alignment used for every dash cap and for finding the forward side. The stroker built from
     * it may be null, which is checked before each dash cap.
     */
    private final PathAlignment dashCapPathAlignment;
    private final DashCapStroker dashCapStroker;

    /**
     * Each call returns four values: dxdy[0..1] is the direction at the segment's start and
     * dxdy[2..3] the direction at its end, and margins are built from these.
     */
    private final MarginDeltaCalculator marginDeltaCalculator = new MarginDeltaCalculator();

    /**
     * Margins at the first and last point of the current piece. They stay null until the piece has
     * a segment and are reset on moveTo and after each flush.
     */
    private MarginData dashStartMargin;
    private MarginData dashEndMargin;

    /**
     * Start point and current end point of the current piece. The end moves forward with every
     * segment, so after the last segment it is the piece's final point.
     */
    private float dashSegmentStartX;
    private float dashSegmentStartY;
    private float dashSegmentEndX;
    private float dashSegmentEndY;

    public CapsStrokerOld(
            StrokeParams strokeParams,
            GraphicsPath originSubPath,
            boolean isClosedSubPath,
            StrokePath adjustedStrokePath,
            PathConsumer startCapOut,
            PathConsumer endCapOut,
            PathConsumer dashCapOut) {

        this.strokeParams = strokeParams;

        Pen msPen = strokeParams.getStrokePen().getOriginPen();
        startCap = msPen.getStartCap();
        endCap = msPen.getEndCap();
        dashStyle = strokeParams.getStrokePen().getOriginPen().getDashStyle();
        isClosedPath = isClosedSubPath;

        this.startCapOut = startCapOut;
        this.endCapOut = endCapOut;
        this.dashCapOut = dashCapOut;

        // A result with at most one item gives no direction, so margins come from the original
        // subpath's items instead.
        PathItems resultPathForMargins = adjustedStrokePath.getResultPath();
        if (resultPathForMargins.size() <= 1) {
            resultPathForMargins = PathItemsPathConsumer.buildPathItems(originSubPath);
        }

        PathAlignment startLineCapPathAlignment = PathAlignmentBuilder.buildStartLineCapPathAlignment(strokeParams.getStrokePen(), originSubPath);
        // A recorded start delta lets the margin be built directly at the recorded position.
        // Otherwise the items are scanned.
        if (adjustedStrokePath.getStartDelta() != null) {
            globalStartMargin = MarginData.build(startLineCapPathAlignment, adjustedStrokePath.getStartPos(), adjustedStrokePath.getStartDelta());
        } else {
            globalStartMargin = calcFirstMargin(startLineCapPathAlignment, resultPathForMargins);
        }

        PathAlignment endLineCapPathAlignment = PathAlignmentBuilder.buildEndLineCapPathAlignment(strokeParams.getStrokePen(), originSubPath);
        // Same rule as the start margin: a recorded end delta takes priority over scanning.
        if (adjustedStrokePath.getEndDelta() != null) {
            globalEndMargin = MarginData.build(endLineCapPathAlignment, adjustedStrokePath.getEndPos(), adjustedStrokePath.getEndDelta());

        } else {
            globalEndMargin = calcLastMargin(endLineCapPathAlignment, resultPathForMargins);
        }

        dashCapPathAlignment = PathAlignmentBuilder.buildDashCapPathAlignment(strokeParams.getStrokePen(), originSubPath);
        dashCapStroker = DasherBuilder.createDashCapStroker(msPen, dashCapPathAlignment);
    }

    @Override
    public void moveTo(float x, float y) {
        // A piece that already has a segment is flushed before a new piece begins. Consecutive
        // moveTo calls with no segment in between emit nothing.
        if (dashStartMargin != null) {
            endFlush();
        }
        // Start and end both move to the new point, so the next segment takes its start margin
        // from here.
        dashSegmentEndX = x;
        dashSegmentStartX = x;
        dashSegmentEndY = y;
        dashSegmentStartY = y;
        dashStartMargin = null;
        dashEndMargin = null;
    }

    @Override
    public void lineTo(float x, float y) {
        if (MathUtils.isEqual(dashSegmentEndX, dashSegmentEndY, x, y, 0.000001f)) {
        }
        // The start direction is measured from the current end point, so segments chain without
        // gaps.
        float[] dxdy = marginDeltaCalculator.lineTo(dashSegmentEndX, dashSegmentEndY, x, y);
        // The forward side is computed only from the first segment this instance ever sees, and
        // every later cap reuses it across all pieces.
        if (globalForwardMarginRelPos == null) {
            LineMargin globalNextMargin = dashCapPathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);
            globalForwardMarginRelPos = globalNextMargin.computeForwardRelPosToCenter(dashSegmentEndX, dashSegmentEndY, dxdy[0], dxdy[1]);
        }

        // Set once per piece, from the first segment's start direction.
        if (dashStartMargin == null) {
            dashStartMargin = MarginData.build(dashCapPathAlignment, dashSegmentStartX, dashSegmentStartY, dxdy[0], dxdy[1]);
        }

        // Overwritten by every segment, so at flush time it holds the margin at the last segment's
        // end.
        dashEndMargin = MarginData.build(dashCapPathAlignment, x, y, dxdy[2], dxdy[3]);

        dashSegmentEndX = x;
        dashSegmentEndY = y;
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        // Same bookkeeping as lineTo, but the delta calculator also receives the control point.
        // Only (x2,y2) becomes the new end point.
        float[] dxdy = marginDeltaCalculator.quadTo(dashSegmentEndX, dashSegmentEndY, x1, y1, x2, y2);
        if (globalForwardMarginRelPos == null) {
            LineMargin globalNextMargin = dashCapPathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);
            globalForwardMarginRelPos = globalNextMargin.computeForwardRelPosToCenter(dashSegmentEndX, dashSegmentEndY, dxdy[0], dxdy[1]);
        }

        if (dashStartMargin == null) {
            dashStartMargin = MarginData.build(dashCapPathAlignment, dashSegmentStartX, dashSegmentStartY, dxdy[0], dxdy[1]);
        }

        dashEndMargin = MarginData.build(dashCapPathAlignment, x2, y2, dxdy[2], dxdy[3]);

        dashSegmentEndX = x2;
        dashSegmentEndY = y2;
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Same bookkeeping as lineTo, but with both control points passed to the delta calculator.
        // (x3,y3) becomes the new end point.
        float[] dxdy = marginDeltaCalculator.curveTo(dashSegmentEndX, dashSegmentEndY, x1, y1, x2, y2, x3, y3);

        if (globalForwardMarginRelPos == null) {
            LineMargin globalNextMargin = dashCapPathAlignment.computeLineOffsets(dxdy[0], dxdy[1]);
            globalForwardMarginRelPos = globalNextMargin.computeForwardRelPosToCenter(dashSegmentEndX, dashSegmentEndY, dxdy[0], dxdy[1]);
        }

        if (dashStartMargin == null) {
            dashStartMargin = MarginData.build(dashCapPathAlignment, dashSegmentStartX, dashSegmentStartY, dxdy[0], dxdy[1]);
        }
        dashEndMargin = MarginData.build(dashCapPathAlignment, x3, y3, dxdy[2], dxdy[3]);

        dashSegmentEndX = x3;
        dashSegmentEndY = y3;
    }

    /**
     * Closing adds no segment and does not end a piece, so nothing changes here.
     */
    @Override
    public void closePath() {
    }

    @Override
    public void pathDone() {
        // The start line cap is handled here only when nothing was flushed; otherwise the first
        // endFlush already decided it. For example, a single piece that never saw a second moveTo
        // reaches this point with the count still at zero.
        if (flushedItemsCount == 0 && shouldStrokeFirstLineStartCap()) {
            strokeLineStartCap();
        }

        // After the last segment the piece's end point is the subpath's last point, so the
        // comparison inside decides whether the end line cap applies.
        if (shouldStrokeLastLineEndCap()) {
            strokeLineEndCap();
        }
    }

    public void endFlush() {
        // The first piece may also receive the line start cap and a boundary-dependent dash start
        // cap. Later pieces always attempt a dash start cap, subject to strokeDashStartCap's own
        // checks. Every piece attempts a dash end cap.
        if (flushedItemsCount == 0) {
            if (shouldStrokeFirstLineStartCap()) {
                strokeLineStartCap();
            }
            if (shouldStrokeFirstDashStartCap()) {
                strokeDashStartCap();
            }
            strokeDashEndCap();
        } else {
            strokeDashStartCap();
            strokeDashEndCap();
        }

        // Clearing the margins keeps the next moveTo from flushing this piece a second time.
        dashStartMargin = null;
        dashEndMargin = null;
        flushedItemsCount++;
    }

    private boolean shouldStrokeFirstLineStartCap() {
        //anchor cap bits
        if ((startCap & 0xf0) != 0) {
            // Anchor caps are drawn wherever the piece starts. For example, a cap value of 16
            // gives 16 & 0xf0 = 16, which is non-zero.
            return true;
        }
        // Exact equality means the current piece begins at the subpath's global start point.
        if (globalStartMargin != null && globalStartMargin.pos.getX() == dashSegmentStartX && globalStartMargin.pos.getY() == dashSegmentStartY) {
            return true;
        }

        return false;
    }

    private boolean shouldStrokeLastLineEndCap() {
        //anchor cap bits
        if ((endCap & 0xf0) != 0) {
            return true;
        }

        // Exact equality means the current piece ends at the subpath's global end point.
        if (globalEndMargin != null && globalEndMargin.pos.getX() == dashSegmentEndX && globalEndMargin.pos.getY() == dashSegmentEndY) {
            return true;
        }

        return false;
    }

    private boolean shouldStrokeFirstDashStartCap() {
        return shouldStrokeBoundaryDashCap(startCap, globalStartMargin, dashSegmentStartX, dashSegmentStartY);
    }

    private boolean shouldStrokeLastDashEndCap() {
        return shouldStrokeBoundaryDashCap(endCap, globalEndMargin, dashSegmentEndX, dashSegmentEndY);
    }

    private boolean shouldStrokeBoundaryDashCap(int lineCap, MarginData boundaryGlobalMargin, float boundaryDashSegmentX, float boundaryDashSegmentY) {
        // On a closed path only the dash style matters: any non-zero style draws the cap.
        if (isClosedPath) {
            return (dashStyle != 0);
        }

        // On an open path the cap is drawn when it equals 16, or when the piece boundary differs
        // from the global boundary. In that case the piece ends inside the path, where no line cap
        // covers it.
        return (lineCap == 16) ||
                (boundaryGlobalMargin != null
                        && (boundaryGlobalMargin.pos.getX() != boundaryDashSegmentX || boundaryGlobalMargin.pos.getY() != boundaryDashSegmentY));
    }

    private void strokeLineStartCap() {
        // A null stroker or a null global margin means no start cap is emitted.
        LineCapStroker startCapStroker = LineCapStrokerBuilder.createLineCapStroker(strokeParams, isClosedPath, true);
        if (startCapStroker != null && globalStartMargin != null) {
            startCapStroker.createStartCap(startCapOut, globalStartMargin, globalForwardMarginRelPos);
        }
    }

    private void strokeLineEndCap() {
        // A null stroker or a null global margin means no end cap is emitted.
        LineCapStroker endCapStroker = LineCapStrokerBuilder.createLineCapStroker(strokeParams, isClosedPath, false);
        if (endCapStroker != null && globalEndMargin != null) {
            endCapStroker.createEndCap(endCapOut, globalEndMargin, globalForwardMarginRelPos);
        }
    }

    private void strokeDashStartCap() {
        if (dashCapStroker != null && dashStartMargin != null) {
            // Dash caps apply only to dashed pens (non-zero style) or when the start cap is 16.
            if (dashStyle != 0 || startCap == 16) {
                dashCapStroker.createStartCap(dashCapOut, dashStartMargin, globalForwardMarginRelPos);
            }
        }
    }

    private void strokeDashEndCap() {
        if (dashCapStroker != null && dashEndMargin != null) {

            // Same condition as the dash start cap, but tested against the end cap.
            if (dashStyle != 0 || endCap == 16) {
                dashCapStroker.createEndCap(dashCapOut, dashEndMargin, globalForwardMarginRelPos);
            }
        }
    }

    /**
     * Scans the items from the front with the given alignment to find the first usable margin.
     */
    private MarginData calcFirstMargin(PathAlignment pathAlignment, PathItems pathItems) {
        FirstMarginCalculator marginCalculator = new FirstMarginCalculator(pathAlignment);
        return marginCalculator.calc(pathItems);
    }

    /**
     * Scans the items from the back with the given alignment to find the last usable margin.
     */
    private MarginData calcLastMargin(PathAlignment pathAlignment, PathItems pathItems) {
        LastMarginCalculator marginCalculator = new LastMarginCalculator(pathAlignment);
        return marginCalculator.calc(pathItems);
    }

}
