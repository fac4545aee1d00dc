/*
 * Draws a square line cap centred on a stroke's start or end point, with a side equal to the line
 * width, so the stroke extends half a width past that point. initialize computes the four corners
 * with buildCap, using the first segment for a start cap and the last segment for an end cap.
 * paintCap then appends the outline to the stroke's front items. Nothing is trimmed or joined, so
 * adjustCurve does nothing. initialize must run before paintCap, which reads the corners it sets.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class SquareCapPainter extends AbstractCapPainter {
    /**
     * This flag, fixed at construction, selects the start or end branch in both initialize and
     * paintCap.
     */
    private boolean isStart;

    /**
     * These corners are set by buildCap. The bottom corners lie half a side behind the cap point
     * and the top corners half a side ahead; front and back are the two sides of the stroke.
     */
    protected PointF frontBottomPoint;
    protected PointF frontTopPoint;
    protected PointF backBottomPoint;
    protected PointF backTopPoint;

    public SquareCapPainter(boolean isStart, float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint) {
        super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
        this.isStart = isStart;
    }

    @Override
    public void initialize() {
        if (isStart) {
            buildCap(secondPoint, startPoint);
        } else {
            buildCap(prevCurrentPoint, currentPoint);
            swapPointValues(frontBottomPoint, backBottomPoint);
            swapPointValues(frontTopPoint, backTopPoint);
        }
    }

    @Override
    public void adjustCurve() {

    }

    @Override
    public void paintCap() {
        if (isStart) {
            // The start-cap outline runs up the back side, across the top and down the front side.
            // The end cap below walks the same square beginning with the front.
            strokeBuilder.addFrontMoveTo(backBottomPoint.getX(), backBottomPoint.getY());
            strokeBuilder.addFrontLineTo(backTopPoint.getX(), backTopPoint.getY());
            strokeBuilder.addFrontLineTo(frontTopPoint.getX(), frontTopPoint.getY());
            strokeBuilder.addFrontLineTo(frontBottomPoint.getX(), frontBottomPoint.getY());
        } else {
            strokeBuilder.addFrontMoveTo(frontBottomPoint.getX(), frontBottomPoint.getY());
            strokeBuilder.addFrontLineTo(frontTopPoint.getX(), frontTopPoint.getY());
            strokeBuilder.addFrontLineTo(backTopPoint.getX(), backTopPoint.getY());
            strokeBuilder.addFrontLineTo(backBottomPoint.getX(), backBottomPoint.getY());
        }

    }

    /**
     * Places a square of side lineWidth centred on end and aligned with the start-to-end
     * direction. sin and cos come from absolute coordinate differences, and each comparison of
     * start with end restores the sign per axis. Example: start (0,0), end (10,0), lineWidth 4
     * give half side 2, sin 0, cos 1, bottom centre (8,0), top centre (12,0) and heightVector
     * (2,0). If start equals end, the hypotenuse is zero, so sin and cos become NaN and carry into
     * every corner.
     */
    protected void buildCap(PointF start, PointF end) {
        float squareSideLen = lineWidth;
        float halfSquareSideLen = squareSideLen / 2;
        float cathetusA1 = Math.abs(start.getY() - end.getY());
        float cathetusB1 = Math.abs(start.getX() - end.getX());
        float hypotenuse1 = (float) Math.sqrt(cathetusB1 * cathetusB1 + cathetusA1 * cathetusA1);
        float sin = cathetusA1 / hypotenuse1;
        float cos = cathetusB1 / hypotenuse1;
        float hypotenuse2 = halfSquareSideLen;
        float cathetusA2 = hypotenuse2 * sin;
        float cathetusB2 = hypotenuse2 * cos;
        float squareCenterX = end.getX();
        float squareCenterY = end.getY();
        float bottomCenterX = start.getX() < end.getX() ? squareCenterX - cathetusB2 : squareCenterX + cathetusB2;
        float bottomCenterY = start.getY() < end.getY() ? squareCenterY - cathetusA2 : squareCenterY + cathetusA2;
        float topCenterX = start.getX() < end.getX() ? squareCenterX + cathetusB2 : squareCenterX - cathetusB2;
        float topCenterY = start.getY() < end.getY() ? squareCenterY + cathetusA2 : squareCenterY - cathetusA2;
        PointF heightVector = new PointF(squareCenterX - bottomCenterX, squareCenterY - bottomCenterY);
        PointF normalToHeight;
        // A horizontal heightVector gives a vertical normal. Otherwise (1, -x/y) is perpendicular
        // to (x, y), because their dot product is zero.
        if (heightVector.getY() == 0) {
            normalToHeight = new PointF(-heightVector.getY() / heightVector.getX(), 1f);
        } else {
            normalToHeight = new PointF(1f, -heightVector.getX() / heightVector.getY());
        }
        normalToHeight = normalizeTo(normalToHeight, halfSquareSideLen);
        // Only magnitudes are kept here. Checked per branch, front corners are offset along the
        // travel direction turned a quarter turn from +x toward +y, and back corners the opposite
        // way. Example: heightVector (2,0) takes the else branch below, putting the front corners
        // at +y.
        float absNormalX = Math.abs(normalToHeight.getX());
        float absNormalY = Math.abs(normalToHeight.getY());
        if (heightVector.getX() > 0) {
            if (heightVector.getY() > 0) {
                frontBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY + absNormalY);
                frontTopPoint = new PointF(topCenterX - absNormalX, topCenterY + absNormalY);
                backBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY - absNormalY);
                backTopPoint = new PointF(topCenterX + absNormalX, topCenterY - absNormalY);
            } else {
                frontBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY + absNormalY);
                frontTopPoint = new PointF(topCenterX + absNormalX, topCenterY + absNormalY);
                backBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY - absNormalY);
                backTopPoint = new PointF(topCenterX - absNormalX, topCenterY - absNormalY);
            }
        } else {
            if (heightVector.getY() > 0) {
                frontBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY - absNormalY);
                frontTopPoint = new PointF(topCenterX - absNormalX, topCenterY - absNormalY);
                backBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY + absNormalY);
                backTopPoint = new PointF(topCenterX + absNormalX, topCenterY + absNormalY);
            } else {
                frontBottomPoint = new PointF(bottomCenterX + absNormalX, bottomCenterY - absNormalY);
                frontTopPoint = new PointF(topCenterX + absNormalX, topCenterY - absNormalY);
                backBottomPoint = new PointF(bottomCenterX - absNormalX, bottomCenterY + absNormalY);
                backTopPoint = new PointF(topCenterX - absNormalX, topCenterY + absNormalY);
            }
        }
    }
}
