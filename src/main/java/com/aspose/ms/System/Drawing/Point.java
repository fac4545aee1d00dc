package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.lang.Struct;

/**
 * An ordered pair of integer x and y coordinates (a value type: copy with Clone before keeping
 * or changing one that is shared).
 */
@SerializableAttribute()
public class Point extends Struct<Point> {
    private int x;
    private int y;

    /**
     * A point with x and y set to zero. Shared: callers must not change it.
     */
    public static final Point Empty = new Point();

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static Point getEmpty() {
        return new Point();
    }

    public boolean isEmpty() {
        return x == 0 && y == 0;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        this.x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        this.y = value;
    }

    public void offset(int dx, int dy) {
        this.x += dx;
        this.y += dy;
    }

    public void offset(Point p) {
        offset(p.x, p.y);
    }

    public static boolean op_Equality(Point left, Point right) {
        return left.x == right.x && left.y == right.y;
    }

    public static boolean op_Inequality(Point left, Point right) {
        return !op_Equality(left, right);
    }

    /**
     * Rounds each coordinate to the nearest integer, halves to the even neighbour (as .NET
     * Math.Round does).
     */
    public static Point round(PointF value) {
        return new Point(roundHalfEven(value.getX()), roundHalfEven(value.getY()));
    }

    /**
     * Drops the fraction of each coordinate (toward zero).
     */
    public static Point truncate(PointF value) {
        return new Point((int) value.getX(), (int) value.getY());
    }

    public static Point fromPointF(PointF value) {
        return truncate(value);
    }

    public static Point roundedFromPointF(PointF value) {
        return round(value);
    }

    static int roundHalfEven(double v) {
        return (int) Math.rint(v);
    }

    public static java.awt.Point toJava(Point p) {
        return new java.awt.Point(p.x, p.y);
    }

    @Override
    public void CloneTo(Point that) {
        that.x = this.x;
        that.y = this.y;
    }

    @Override
    public Point Clone() {
        Point p = new Point();
        CloneTo(p);
        return p;
    }

    @Override
    public Point clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point)) {
            return false;
        }
        Point other = (Point) obj;
        return other.x == x && other.y == y;
    }

    @Override
    public int hashCode() {
        return x ^ y;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + "}";
    }


    // The members under the names 001's Comment uses.
    public static Point fromPoint(java.awt.Point value) { return new Point(value.x, value.y); }
    public java.awt.Point toPoint() { return toJava(this); }
    public Point copy() { return Clone(); }
    public void copyTo(Point that) { CloneTo(that); }
}
