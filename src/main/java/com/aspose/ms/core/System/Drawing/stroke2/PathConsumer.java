package com.aspose.ms.core.System.Drawing.stroke2;

/**
 * Receiver of path segments. Stages such as dasher, widener and transform implement this interface
 * and chain into one another, ending in a collector.
 */
public interface PathConsumer {
    /**
     * Sets current point.
     *
     * @param x the x
     * @param y the y
     */
    void moveTo(float x, float y);

    /**
     * Draws a line from the current point to the point (x, y).
     *
     * @param x the x
     * @param y the y
     */
    void lineTo(float x, float y);

    /**
     * Draws a quadratic spline from the current point to the point (x2, y2) via the control point (x1, y1).
     *
     * @param x1 the x 1
     * @param y1 the y 1
     * @param x2 the x 2
     * @param y2 the y 2
     */
    void quadTo(float x1, float y1, float x2, float y2);

    /**
     * Draws a cubic spline from the current point to the point (x3, y3) via the control points (x1, y1) and (x2, y2).
     *
     * @param x1 the x 1
     * @param y1 the y 1
     * @param x2 the x 2
     * @param y2 the y 2
     * @param x3 the x 3
     * @param y3 the y 3
     */
    void curveTo(float x1, float y1, float x2, float y2, float x3, float y3);

    /**
     * Draws a straight line from the current point to the first point of this object and closes the path.
     */
    void closePath();

    /**
     * Pathwalk done.
     */
    void pathDone();

}
