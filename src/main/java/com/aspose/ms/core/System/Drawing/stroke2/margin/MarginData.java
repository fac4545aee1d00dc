package com.aspose.ms.core.System.Drawing.stroke2.margin;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.CompositePathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;

import java.util.List;

/**
 * Holds margin data.
 */
public class MarginData {

    public PointF pos;
    public LineMargin margin;
    public PointF delta;

    /**
     * ctor
     *
     * @param pathAlignment path alignment.
     * @param x             x coordinate.
     * @param y             y coordinate.
     * @param dx            delta x.
     * @param dy            delta y.
     */
    protected MarginData(final PathAlignment pathAlignment, final float x, final float y, final float dx, final float dy) {
        // Wraps the coordinates in new points, so this instance owns them.
        this(pathAlignment, new PointF(x, y), new PointF(dx, dy));
    }

    /**
     * ctor
     *
     * @param pathAlignment path alignment.
     * @param pos           position.
     * @param delta         delta values.
     */
    protected MarginData(final PathAlignment pathAlignment, final PointF pos, final PointF delta) {
        this.pos = pos;
        // Offsets depend only on the direction delta, not on the position.
        this.margin = pathAlignment.computeLineOffsets(delta.getX(), delta.getY());
        this.delta = delta;
    }

    /**
     * Determines that margin is composite.
     *
     * @return      false.
     */
    public boolean isComposite() {
        return false;
    }

    /**
     * Gets list of margin data.
     *
     * @return  margin data.
     */
    public List<MarginData> getCompoundMargins() {
        // Callers must check isComposite() before asking for compound margins.
        throw new java.lang.UnsupportedOperationException("Not CompoundMarginData does not support CompoundMargins");
    }

    /**
     * Creates margin data instance.
     *
     * @param pathAlignment path alignment.
     * @param x             X coordinate.
     * @param y             Y coordinate.
     * @param dx            delta x.
     * @param dy            delta y.
     *
     * @return margin data.
     */
    public static MarginData build(final PathAlignment pathAlignment, final float x, final float y, final float dx, final float dy) {
        return build(pathAlignment, new PointF(x, y), new PointF(dx, dy));
    }

    /**
     * Creates margin data instance.
     *
     * @param pathAlignment path alignment.
     * @param pos           position.
     * @param delta         delta values.
     *
     * @return margin data.
     */
    public static MarginData build(final PathAlignment pathAlignment, final PointF pos, final PointF delta) {
        // Composite alignments get one margin per compound alignment; the cast relies on
        // isComposite() being true only for CompositePathAlignment.
        if (pathAlignment.isComposite()) {
            return new CompositeMarginData((CompositePathAlignment) pathAlignment, pos, delta);
        } else {
            return new MarginData(pathAlignment, pos, delta);
        }
    }
}
