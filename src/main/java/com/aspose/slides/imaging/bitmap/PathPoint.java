/*
 * Holds a mutable 2-D point as two floats, with conversions from and to java.awt.geom points.
 * Several getters (toPointF, getPoint, getPointData, getIndex, clone) return a fresh copy, so a
 * caller can change the result without touching the source. copyTo and set write into their
 * argument, while copyFrom writes into this. The four constants are one object with both
 * coordinates zero.
 */
package com.aspose.slides.imaging.bitmap;

import java.awt.geom.Point2D;

/**
 * A point with float coordinates (a value type: copy() and copyTo() give independent copies).
 */
public class PathPoint implements Cloneable {
    /**
     * DEFAULT, ORIGIN and ZERO reference this same instance, so a setX or setY on any one of them
     * is seen through all four.
     */
    public static final PathPoint EMPTY = new PathPoint();
    public static final PathPoint DEFAULT = EMPTY;
    public static final PathPoint ORIGIN = EMPTY;
    public static final PathPoint ZERO = EMPTY;

    private float x;
    private float y;

    public PathPoint() {
    }

    public PathPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PathPoint fromPoint(Point2D point) {
        // The doubles are narrowed to float, so any precision beyond float is lost.
        return new PathPoint((float) point.getX(), (float) point.getY());
    }

    public boolean isEmpty() {
        // Empty means exactly at the origin, and -0f counts because -0f == 0f is true.
        return x == 0f && y == 0f;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    /** x and y under the names 002's SVG writer calls. */
    public float if__4() {
        return x;
    }

    public float for_() {
        return y;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public PathPoint toPointF() {
        return copy();
    }

    public Point2D.Float toPoint() {
        return new Point2D.Float(x, y);
    }

    public void copyTo(PathPoint that) {
        that.x = x;
        that.y = y;
    }

    /** Copies this point's values into that. */
    public void set(PathPoint that) {
        // This point's values go into the argument, as with copyTo; copyFrom goes the other way.
        copyTo(that);
    }

    public PathPoint getPoint() {
        return copy();
    }

    public PathPoint getPointData() {
        return copy();
    }

    public void copyFrom(PathPoint that) {
        that.copyTo(this);
    }

    /** A copy, under the name the PDF page writer calls. */
    public PathPoint getIndex() {
        return copy();
    }

    public PathPoint copy() {
        return new PathPoint(x, y);
    }

    @Override
    public PathPoint clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PathPoint)) {
            return false;
        }
        PathPoint p = (PathPoint) obj;
        // Unlike ==, Float.compare treats NaN as equal to NaN and 0f as different from -0f. So
        // (-0f, 0f) is empty but not equal to EMPTY.
        return Float.compare(p.x, x) == 0 && Float.compare(p.y, y) == 0;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so only y's bits are scaled by 31. floatToIntBits
        // agrees with Float.compare, so equal points hash alike.
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y) * 31;
    }

    @Override
    public String toString() {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
