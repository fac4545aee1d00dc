package com.aspose.ms.core.System.Drawing.stroke2.margin;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

import java.util.Iterator;

/**
 * Contains calculation for last margin.
 */
public class LastMarginCalculator implements PathConsumer {

    private PathAlignment pathAlignment;
    private MarginDeltaCalculator marginDeltaCalculator;

    private PointF resultPos;
    private PointF resultDelta;

    /**
     * ctor
     *
     * @param pathAlignment path alignment.
     */
    public LastMarginCalculator(final PathAlignment pathAlignment) {
        this.pathAlignment = pathAlignment;
        this.marginDeltaCalculator = new MarginDeltaCalculator();
    }

    /**
     * Performs operation.
     *
     * @param pathItems path items.
     *
     * @return margin data.
     */
    public MarginData calc(final PathItems pathItems) {
        // State is reset on each call so one calculator can be reused across paths.
        resultPos = new PointF(0, 0);
        resultDelta = null;
        // The reverted items are walked forward, so the first drawing segment found is the last
        // segment of the original path.
        Iterator<PathItem> fi = pathItems.getRevertedItems().forwardIterator();
        while (fi.hasNext()) {
            PathItem item = fi.next();

            item.paint(this);

            // Only that final segment determines the last margin.
            if (resultDelta != null) {
                break;
            }
        }

        // A path with no line or curve segments yields null rather than margin data.
        if (resultDelta == null) {
            return null;
        } else {
            return MarginData.build(pathAlignment, resultPos, resultDelta);
        }
    }

    /**
     * Moves the path to a new starting point.
     *
     * @param x X coordinate.
     * @param y Y coordinate.
     */
    @Override public void moveTo(float x, float y) {
        resultPos.setX(x);
        resultPos.setY(y);
    }

    /**
     * Make a line.
     *
     * @param x X coordinate.
     * @param y Y coordinate.
     */
    @Override public void lineTo(final float x, final float y) {
        float[] dxdy = marginDeltaCalculator.lineTo(resultPos.getX(), resultPos.getY(), x, y);
        // The delta is negated because the segment was seen in reverted order; negating restores
        // the original path direction at its end.
        resultDelta = new PointF(-dxdy[0], -dxdy[1]);
    }

    /**
     * Make a quadratic curve.
     *
     * @param cx X coordinate of control point.
     * @param cy Y coordinate of control point.
     * @param x  X coordinate of end point.
     * @param y  Y coordinate of end point.
     */
    @Override public void quadTo(final float cx, final float cy, final float x, final float y) {
        float[] dxdy = marginDeltaCalculator.quadTo(resultPos.getX(), resultPos.getY(), cx, cy, x, y);
        resultDelta = new PointF(-dxdy[0], -dxdy[1]);
    }

    /**
     * Make a cubic curve.
     *
     * @param cx1 X coordinate of first control point.
     * @param cy1 Y coordinate of first control point.
     * @param cx2 X coordinate of second control point.
     * @param cy2 Y coordinate of second control point.
     * @param x    X coordinate of end point.
     * @param y    Y coordinate of end point.
     */
    @Override public void curveTo(final float cx1, final float cy1, final float cx2, final float cy2, final float x, final float y) {
        float[] dxdy = marginDeltaCalculator.curveTo(resultPos.getX(), resultPos.getY(), cx1, cy1, cx2, cy2, x, y);
        resultDelta = new PointF(-dxdy[0], -dxdy[1]);
    }

    /**
     * Close current path.
     */
    @Override public void closePath() {
    }

    /**
     * Reached end of path.
     */
    @Override public void pathDone() {
    }
}
