/*
 * Describes an arrow-shaped line cap through its height, width, filled flag and inset, and keeps
 * the inherited ratio equal to width divided by height whenever either size changes. drawCap
 * checks its arguments and hands off to drawArrow. drawArrow saves the back end's state, moves the
 * origin to (x1, y1) and rotates by the angle from PairEnum.computeAngle. It then strokes an open
 * arrow or fills a triangle or notched polygon, and restores the saved state. deepClone builds the
 * copy through the three-argument constructor, then copies the base properties and the inset.
 */
package com.aspose.imaging.internal.brushes;

import com.aspose.imaging.internal.arrays.Copyable;
import com.aspose.imaging.internal.arrays.DeepCloneable;
import com.aspose.ms.System.NotImplementedException;

public class ArrowLineCap extends PairEnum implements DeepCloneable, Copyable {
    private boolean filled;

    private float width;

    private float inset;

    private float height;

    /**
     * Copies the PairEnum base properties first; the arrow fields are copied only when the source
     * is itself an ArrowLineCap. initDefaults is not called here, so for any other source filled
     * stays false and all sizes stay 0. The setters recompute the ratio only when a value actually
     * changes.
     */
    ArrowLineCap(PairEnum keys) {
        PairEnum.copyProperties(keys, this);
        if (keys instanceof ArrowLineCap) {
            ArrowLineCap aKey = (ArrowLineCap) keys;
            setHeight(aKey.getHeight());
            setWidth(aKey.getWidth());
            setFilled(aKey.isFilled());
            setInset(aKey.getInset());
        }
    }

    public ArrowLineCap(float arrowHeight, float arrowWidth) {
        this(arrowHeight, arrowWidth, true);
    }

    /**
     * initDefaults must run before the assignments, because it resets the base and zeroes every
     * size field. The ratio is recomputed last; for example, height 4 and width 2 give a ratio of
     * 0.5.
     */
    public ArrowLineCap(float arrowHeight, float arrowWidth, boolean filledFigure) {
        initDefaults();
        height = arrowHeight;
        width = arrowWidth;
        filled = filledFigure;
        recalculateRatio();
    }

    /**
     * Float division does not throw, so a height of 0 gives an infinite ratio, or NaN when the
     * width is also 0.
     */
    private void recalculateRatio() {
        ratio = width / height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        // The equality check skips recomputing the ratio when the new value matches the stored
        // one; setHeight follows the same rule.
        if (value != width) {
            width = value;
            recalculateRatio();
        }
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean value) {
        filled = value;
    }

    public float getInset() {
        return inset;
    }

    public void setInset(float value) {
        inset = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        if (value != height) {
            height = value;
            recalculateRatio();
        }
    }

    /**
     * Sets the starting state: cap style 3, ratio 1, stroke scale 1, a filled arrow and zero
     * height, width and inset, after resetBase clears the inherited fields.
     */
    void initDefaults() {
        resetBase();
        capStyle = 3;
        ratio = 1f;
        strokeScale = 1f;
        filled = true;
        inset = 0f;
        height = 0f;
        width = 0f;
    }

    boolean validateTarget(com.aspose.imaging.internal.colors.RenderBackEnd graphics) {
        if (graphics != null) {
            throw new NotImplementedException();
        }
        return false;
    }

    @Override
    public boolean drawCap(com.aspose.imaging.internal.colors.RenderBackEnd backEnd, com.aspose.imaging.internal.colors.Pen pen, float x1, float y1, float x2, float y2) {
        // Returns false without drawing when either the back end or the pen is null; otherwise it
        // returns drawArrow's result, which is true once drawing finishes.
        if (backEnd != null && pen != null) {
            return drawArrow(backEnd, pen, x1, y1, x2, y2);
        }
        return false;
    }

    private boolean drawArrow(com.aspose.imaging.internal.colors.RenderBackEnd backEnd, com.aspose.imaging.internal.colors.Pen pen, float x1, float y1, float x2, float y2) {
        if (backEnd == null) {
            return false;
        }

        final float penWidth = pen.getWidth();
        ArrowLineCap arrowPen = this;
        // Height is halved because the arrow spreads half its height to each side of the line.
        // Width is the arrow's length back along the line, drawn toward negative y.
        final float arrHalfHeight = arrowPen.getHeight() / 2f;
        final float arrWidth = arrowPen.getWidth();

        final double angle = PairEnum.computeAngle(x1, y1, x2, y2);

        // Saving the state before translate and rotate lets restoreState undo the transform.
        // Without it, later drawing on this back end would stay shifted and rotated.
        GraphicsState savedState = backEnd.saveState();

        // After these two calls the tip sits at the local origin and the arrow body extends toward
        // negative y.
        backEnd.translate(x1, y1);
        backEnd.rotate((float) Math.toDegrees(angle));

        if (!arrowPen.filled) {
            // In the open form, the pen width times getSizeFactor() serves both as the stroke
            // width and as the scale of the geometry. For example, arrSize 3 with height 4 and
            // width 2 strokes lines from (0,0) to (-6,-6) and from (6,-6) to (0,0).
            float arrSize = penWidth * getSizeFactor();
            com.aspose.imaging.internal.colors.Pen drPen = new com.aspose.imaging.internal.colors.Pen(pen.getColor(), arrSize);
            backEnd.drawLine(drPen, 0, 0, -arrHalfHeight * arrSize, -arrWidth * arrSize);
            backEnd.drawLine(drPen, arrHalfHeight * arrSize, -arrWidth * arrSize, 0, 0);
            if (drPen.getWidth() > 1) {
                new com.aspose.imaging.internal.colors.Pen(pen.getColor());

                // For strokes wider than 1, a small diamond is filled at the tip, sized from the
                // hypotenuse of the half-height and the width. For example, half-height 3 and
                // width 4 give 5; with a stroke of 2, baseWidth = 5*2/8 = 1.25 and nHeight = 5*2/6
                // ≈ 1.67.
                final float straightPenWidth = (float) Math.sqrt(arrHalfHeight * arrHalfHeight + arrWidth * arrWidth);
                final float baseWidth = straightPenWidth * drPen.getWidth() / (2 * arrWidth);

                final float nHeight = straightPenWidth * drPen.getWidth() / (2 * arrHalfHeight);

                backEnd.fillPolygon(pen.getColor(), new com.aspose.imaging.internal.colors.PointF[]{
                        new com.aspose.imaging.internal.colors.PointF(0, 0),
                        new com.aspose.imaging.internal.colors.PointF(baseWidth, 0),
                        new com.aspose.imaging.internal.colors.PointF(0, nHeight),
                        new com.aspose.imaging.internal.colors.PointF(-baseWidth, 0),
                        new com.aspose.imaging.internal.colors.PointF(0, 0)
                });
            }
        } else {
            // The filled form's scale never goes below 2, so a very thin pen still produces a
            // visible head.
            final float arrSize = (float) Math.max(penWidth * getSizeFactor(), 2);
            // With zero inset the head is a plain triangle. Otherwise a fourth vertex on the axis
            // pulls the middle of the back edge toward the tip by inset*arrSize. For example,
            // width 2, arrSize 3 and inset 1 put the back corners at y=-6 and the notch at y=-3.
            if (getInset() == 0) {
                backEnd.fillPolygon(pen.getColor(), new com.aspose.imaging.internal.colors.PointF[]{
                        new com.aspose.imaging.internal.colors.PointF(0, 0),
                        new com.aspose.imaging.internal.colors.PointF(-arrHalfHeight * arrSize, -arrWidth * arrSize),
                        new com.aspose.imaging.internal.colors.PointF(arrHalfHeight * arrSize, -arrWidth * arrSize),
                        new com.aspose.imaging.internal.colors.PointF(0, 0)
                });
            } else {
                backEnd.fillPolygon(pen.getColor(), new com.aspose.imaging.internal.colors.PointF[]{
                        new com.aspose.imaging.internal.colors.PointF(0, 0),
                        new com.aspose.imaging.internal.colors.PointF(-arrHalfHeight * arrSize, -arrWidth * arrSize),
                        new com.aspose.imaging.internal.colors.PointF(0, -arrWidth * arrSize + arrSize * getInset()),
                        new com.aspose.imaging.internal.colors.PointF(arrHalfHeight * arrSize, -arrWidth * arrSize),
                        new com.aspose.imaging.internal.colors.PointF(0, 0)
                });
            }
        }
        backEnd.restoreState(savedState);
        return true;
    }

    @Override
    public Object deepClone() {
        // The constructor recomputes the ratio from height and width. The inset must be copied
        // separately, because no constructor sets it.
        ArrowLineCap arrowEnd = new ArrowLineCap(height, width, filled);
        PairEnum.copyProperties(this, arrowEnd);
        arrowEnd.inset = inset;
        return arrowEnd;
    }
}
