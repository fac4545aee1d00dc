/*
 * Draws a triangular line cap: two base corners are placed across the stroke at its start or end
 * point, and the apex lies half a line width beyond that point along the stroke. initialize builds
 * the three points from the first or the last segment, and paintCap appends the outline, base
 * corner to apex to base corner, to the front items. Nothing is trimmed, so adjustCurve does
 * nothing. initialize must run before paintCap, which reads the points it sets.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class TriangleCapPainter extends AbstractCapPainter {
    private boolean isStart;

    private PointF topPoint;
    private PointF frontPoint;
    private PointF backPoint;

    protected TriangleCapPainter(boolean isStart, float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint) {
        super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
        this.isStart = isStart;
    }

    @Override
    public void initialize() {
        if (isStart) {
            buildCap(secondPoint, startPoint);
        } else {
            buildCap(prevCurrentPoint, currentPoint);
            // As in the square cap, the end cap exchanges its front and back base corners after
            // building.
            swapPointValues(frontPoint, backPoint);
        }
    }

    @Override
    public void adjustCurve() {

    }

    @Override
    public void paintCap() {
        if (isStart) {
            // The start cap runs from the back corner through the apex to the front corner. The
            // end cap goes round the other way, starting from the front corner.
            strokeBuilder.addFrontMoveTo(backPoint.getX(), backPoint.getY());
            strokeBuilder.addFrontLineTo(topPoint.getX(), topPoint.getY());
            strokeBuilder.addFrontLineTo(frontPoint.getX(), frontPoint.getY());
        } else {
            strokeBuilder.addFrontMoveTo(frontPoint.getX(), frontPoint.getY());
            strokeBuilder.addFrontLineTo(topPoint.getX(), topPoint.getY());
            strokeBuilder.addFrontLineTo(backPoint.getX(), backPoint.getY());
        }

    }

    /**
     * Example: start (0,0), end (10,0), lineWidth 4 give height 2, sin 0, cos 1, apex (12,0), base
     * middle (10,0) and heightVector (2,0). The apex is moved out by the legs and then back, so
     * the base middle returns to end, up to float rounding. If start equals end, the hypotenuse is
     * zero and NaN reaches every point.
     */
    private void buildCap(PointF start, PointF end) {
        float triangleHeightLen = lineWidth / 2;
        float cathetusA1 = Math.abs(start.getY() - end.getY());
        float cathetusB1 = Math.abs(start.getX() - end.getX());
        float hypotenuse1 = (float) Math.sqrt(cathetusB1 * cathetusB1 + cathetusA1 * cathetusA1);
        float sin = cathetusA1 / hypotenuse1;
        float cos = cathetusB1 / hypotenuse1;
        float hypotenuse2 = triangleHeightLen;
        float cathetusA2 = hypotenuse2 * sin;
        float cathetusB2 = hypotenuse2 * cos;

        // The comparisons restore the signs lost by taking absolute differences. A tie adds or
        // subtracts a zero leg, so either choice gives the same value.
        float triangleTopX = start.getX() < end.getX() ? end.getX() + cathetusB2 : end.getX() - cathetusB2;
        float triangleTopY = start.getY() < end.getY() ? end.getY() + cathetusA2 : end.getY() - cathetusA2;
        float triangleBaseSideMiddleX = start.getX() < end.getX() ? triangleTopX - cathetusB2 : triangleTopX + cathetusB2;
        float triangleBaseSideMiddleY = start.getY() < end.getY() ? triangleTopY - cathetusA2 : triangleTopY + cathetusA2;
        PointF heightVector = new PointF(triangleTopX - triangleBaseSideMiddleX, triangleTopY - triangleBaseSideMiddleY);
        PointF normalToHeight;
        // A horizontal heightVector gives a vertical normal. Otherwise (1, -x/y) is perpendicular
        // to (x, y).
        if (heightVector.getY() == 0) {
            normalToHeight = new PointF(-heightVector.getY() / heightVector.getX(), 1f);
        } else {
            normalToHeight = new PointF(1f, -heightVector.getX() / heightVector.getY());
        }

        normalToHeight = normalizeTo(normalToHeight, lineWidth / 2);
        // As in the square cap, the branches below put the front corner on the side reached by
        // turning the travel direction from +x toward +y. The back corner goes the opposite way.
        float absNormalX = Math.abs(normalToHeight.getX());
        float absNormalY = Math.abs(normalToHeight.getY());

        if (heightVector.getX() > 0) {
            if (heightVector.getY() > 0) {
                frontPoint = new PointF(triangleBaseSideMiddleX - absNormalX, triangleBaseSideMiddleY + absNormalY);
                backPoint = new PointF(triangleBaseSideMiddleX + absNormalX, triangleBaseSideMiddleY - absNormalY);
            } else {
                frontPoint = new PointF(triangleBaseSideMiddleX + absNormalX, triangleBaseSideMiddleY + absNormalY);
                backPoint = new PointF(triangleBaseSideMiddleX - absNormalX, triangleBaseSideMiddleY - absNormalY);
            }
        } else {
            if (heightVector.getY() > 0) {
                frontPoint = new PointF(triangleBaseSideMiddleX - absNormalX, triangleBaseSideMiddleY - absNormalY);
                backPoint = new PointF(triangleBaseSideMiddleX + absNormalX, triangleBaseSideMiddleY + absNormalY);
            } else {
                frontPoint = new PointF(triangleBaseSideMiddleX + absNormalX, triangleBaseSideMiddleY - absNormalY);
                backPoint = new PointF(triangleBaseSideMiddleX - absNormalX, triangleBaseSideMiddleY + absNormalY);
            }
        }
        topPoint = new PointF(triangleTopX, triangleTopY);
    }
}
