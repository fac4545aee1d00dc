/*
 * Takes the path commands of one stroked subpath and passes each one to a line-cap stroker and
 * then a dash-cap stroker, always in that order. Widen-flush notifications are forwarded the same
 * way. The constructor computes the subpath's start and end margins once, before any command
 * arrives. It then bundles them, with the pen data and the three output consumers, into a single
 * CapsStrokerParams object. Both strokers receive that same object, so any state it carries is
 * shared between them.
 */
package com.aspose.ms.core.System.Drawing.stroke2.caps;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.StrokeParams;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignmentBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.margin.FirstMarginCalculator;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LastMarginCalculator;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItemsPathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.path.StrokePath;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenFlushEventListener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenShapeEmitter;

public class CapsStroker implements PathConsumer, WidenFlushEventListener {

    private final LineCapsStroker lineCapsStroker;
    private final DashCapsStroker dashCapsStroker;

    public CapsStroker(
            StrokeParams strokeParams,
            GraphicsPath originSubPath,
            boolean isClosedSubPath,
            StrokePath adjustedStrokePath,
            PathConsumer startCapOut,
            PathConsumer endCapOut,
            PathConsumer dashCapOut) {

        // When the adjusted result has at most one item (for example only a move), it cannot
        // supply a direction, so margin scanning uses items rebuilt from the original subpath
        // instead.
        PathItems resultPathForMargins = adjustedStrokePath.getResultPath();
        if (resultPathForMargins.size() <= 1) {
            resultPathForMargins = PathItemsPathConsumer.buildPathItems(originSubPath);
        }

        // Both margins must be ready before the params object is built, because the params store
        // them in final fields.
        MarginData globalStartMargin = calcFirstMargin(strokeParams, originSubPath, adjustedStrokePath, resultPathForMargins);
        MarginData globalEndMargin = calcLastMargin(strokeParams, originSubPath, adjustedStrokePath, resultPathForMargins);

        CapsStrokerParams params = new CapsStrokerParams(
            strokeParams,
            originSubPath,
            isClosedSubPath,
            globalStartMargin,
            globalEndMargin,
            startCapOut, endCapOut, dashCapOut
        );

        // Both strokers receive the same params instance. State kept on it, such as
        // globalForwardMarginRelPos or the margin-delta calculator, is therefore seen by both.
        lineCapsStroker = new LineCapsStroker(params);
        dashCapsStroker = new DashCapsStroker(params);
    }

    /**
     * Uses the pen's start-cap alignment. If the adjusted stroke path already recorded a start
     * delta, the margin is built straight from that position and delta, with no scan. Otherwise
     * FirstMarginCalculator scans the path items.
     */
    private MarginData calcFirstMargin(StrokeParams strokeParams, GraphicsPath originSubPath, StrokePath adjustedStrokePath, PathItems resultPathForMargins) {
        PathAlignment startLineCapPathAlignment = PathAlignmentBuilder.buildStartLineCapPathAlignment(strokeParams.getStrokePen(), originSubPath);
        if (adjustedStrokePath.getStartDelta() != null) {
            return MarginData.build(startLineCapPathAlignment, adjustedStrokePath.getStartPos(), adjustedStrokePath.getStartDelta());
        } else {
            FirstMarginCalculator marginCalculator = new FirstMarginCalculator(startLineCapPathAlignment);
            return marginCalculator.calc(resultPathForMargins);
        }
    }

    /**
     * Mirrors calcFirstMargin for the end. A recorded end delta is used directly, and
     * LastMarginCalculator scans the items only when no delta is recorded.
     */
    private MarginData calcLastMargin(StrokeParams strokeParams, GraphicsPath originSubPath, StrokePath adjustedStrokePath, PathItems resultPathForMargins) {
        PathAlignment endLineCapPathAlignment = PathAlignmentBuilder.buildEndLineCapPathAlignment(strokeParams.getStrokePen(), originSubPath);
        if (adjustedStrokePath.getEndDelta() != null) {
            return MarginData.build(endLineCapPathAlignment, adjustedStrokePath.getEndPos(), adjustedStrokePath.getEndDelta());
        } else {
            LastMarginCalculator marginCalculator = new LastMarginCalculator(endLineCapPathAlignment);
            return marginCalculator.calc(resultPathForMargins);
        }
    }

    @Override
    public void moveTo(float x, float y) {
        // Every command reaches the line-cap stroker before the dash-cap stroker. Changing this
        // order in one method but not the others would desynchronise the two.
        lineCapsStroker.moveTo(x, y);
        dashCapsStroker.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        lineCapsStroker.lineTo(x, y);
        dashCapsStroker.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        lineCapsStroker.quadTo(x1, y1, x2, y2);
        dashCapsStroker.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        lineCapsStroker.curveTo(x1, y1, x2, y2, x3, y3);
        dashCapsStroker.curveTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void closePath() {
        lineCapsStroker.closePath();
        dashCapsStroker.closePath();
    }

    @Override
    public void pathDone() {
        lineCapsStroker.pathDone();
        dashCapsStroker.pathDone();
    }

    /**
     * Called just before the widen flush.
     */
    @Override
    public void onBeforeWidenFlush(WidenShapeEmitter emitter, boolean isPathDone) {
        // Both strokers get the same emitter and the same isPathDone flag. This lets each of them
        // emit its pending caps into the current widen output before it is flushed.
        lineCapsStroker.onBeforeWidenFlush(emitter, isPathDone);
        dashCapsStroker.onBeforeWidenFlush(emitter, isPathDone);
    }

}
