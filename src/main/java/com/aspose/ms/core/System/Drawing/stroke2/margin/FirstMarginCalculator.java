package com.aspose.ms.core.System.Drawing.stroke2.margin;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

import java.util.Iterator;

/**
 * Gets calculation for first margin.
 */
public class FirstMarginCalculator implements PathConsumer {

    private final PathAlignment pathAlignment;
    private final MarginDeltaCalculator marginDeltaCalculator;

    private PointF resultPos;
    private PointF resultDelta;

    /**
     * ctor
     *
     * @param pathAlignment path alignment.
     */
    public FirstMarginCalculator(final PathAlignment pathAlignment) {
        this.pathAlignment = pathAlignment;
        this.marginDeltaCalculator = new MarginDeltaCalculator();
    }

    /**
     * Perform operation.
     *
     * @param pathItems path items.
     *
     * @return  margin data.
     */
    public MarginData calc(final PathItems pathItems) {
        // State is reset on each call so one calculator can be reused across paths.
        resultPos = new PointF(0, 0);
        resultDelta = null;
        for (Iterator<PathItem> fi = pathItems.forwardIterator(); fi.hasNext(); ) {
            PathItem item = fi.next();

            // Painting dispatches back into this consumer; moveTo only updates resultPos, while
            // any drawing segment sets resultDelta.
            item.paint(this);

            // Stops at the first drawing segment, so its direction alone defines the first margin.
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
     * Moves to specified coordinates.
     *
     * @param x X coordinate.
     * @param y Y coordinate.
     */
    @Override public void moveTo(final float x, final float y) {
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
        // The delta is taken from the most recent moveTo point; resultPos is not advanced because
        // the loop ends right after.
        float[] dxdy = marginDeltaCalculator.lineTo(resultPos.getX(), resultPos.getY(), x, y);
        resultDelta = new PointF(dxdy[0], dxdy[1]);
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
        resultDelta = new PointF(dxdy[0], dxdy[1]);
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
        resultDelta = new PointF(dxdy[0], dxdy[1]);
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
