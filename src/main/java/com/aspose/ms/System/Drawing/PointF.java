package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.lang.Struct;

/**
 * An ordered pair of floating-point x and y coordinates (a value type: copy with Clone before
 * keeping or changing one that is shared).
 */
@SerializableAttribute()
public class PointF extends Struct<PointF> {
    private float x;
    private float y;

    /**
     * A point with x and y set to zero. Shared: callers must not change it.
     */
    public static final PointF Empty = new PointF();
    public static final PointF EMPTY = Empty;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PointF getEmpty() {
        return new PointF();
    }

    public boolean isEmpty() {
        return x == 0 && y == 0;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        this.x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        this.y = value;
    }

    /**
     * Compares with ==, so NaN never matches and 0 equals -0.
     */
    public static boolean op_Equality(PointF left, PointF right) {
        return left.x == right.x && left.y == right.y;
    }

    public static boolean equals(PointF left, PointF right) {
        return op_Equality(left, right);
    }

    public static boolean notEquals(PointF left, PointF right) {
        return !op_Equality(left, right);
    }

    public static PointF fromPoint(Point p) {
        return new PointF(p.getX(), p.getY());
    }

    public static PointF[] fromPoints(Point[] points) {
        if (points == null) {
            return null;
        }
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = fromPoint(points[i]);
        }
        return result;
    }

    @Override
    public void CloneTo(PointF that) {
        that.x = this.x;
        that.y = this.y;
    }

    public void copyTo(PointF that) {
        CloneTo(that);
    }

    @Override
    public PointF Clone() {
        PointF p = new PointF();
        CloneTo(p);
        return p;
    }

    public PointF copy() {
        return Clone();
    }

    /** The point as a System.Drawing value (a copy). */
    public PointF toDrawing() {
        return Clone();
    }

    @Override
    public PointF clone() {
        return Clone();
    }

    /** The point from a java.awt one. */
    public static PointF fromPoint(java.awt.geom.Point2D.Float p) {
        return new PointF(p.x, p.y);
    }

    /** The point as a java.awt one. */
    public java.awt.geom.Point2D.Float toPoint() {
        return new java.awt.geom.Point2D.Float(x, y);
    }

    // Names the slides code calls these members by.
    public float if__4() { return getX(); }
    public float for_() { return getY(); }
    public PointF int__2() { return Clone(); }
    public void do__7(PointF that) { CloneTo(that); }
    public void assign(PointF that) { CloneTo(that); }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointF)) {
            return false;
        }
        PointF other = (PointF) obj;
        return Float.compare(other.x, x) == 0 && Float.compare(other.y, y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
