/*
 * Mutable float rectangle stored as a corner (x, y) plus width and height, with value-copy
 * semantics built on copyTo and duplicate. Right and bottom are derived from the corner and the
 * size. The left and top setters move one edge while the opposite edge stays put. Static helpers
 * such as intersect, union, fromPoints and inflated build new instances and leave their arguments
 * untouched. inflate, offset, normalize and intersectWith change the receiver in place.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

public class RectangleF2 extends com.aspose.ms.lang.Struct {
    /**
     * Shared by every getEmpty call. Callers must not mutate it, or
     * every later holder sees the change.
     */
    private static final RectangleF2 empty = new RectangleF2();
    private float height;
    private float width;
    private float x;
    private float y;

    public RectangleF2() {
    }

    public RectangleF2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectangleF2(PointF2 location, SizeF size) {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public static RectangleF2 getEmpty() {
        return empty;
    }

    public PointF2 getLocation() {
        return new PointF2(getX(), getY());
    }

    public void setLocation(PointF2 value) {
        setX(value.getX());
        setY(value.getY());
    }

    public SizeF getSize() {
        return new SizeF(getWidth(), getHeight());
    }

    public void setSize(SizeF value) {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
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

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public float getLeft() {
        return getX();
    }

    /**
     * Moves the left edge while the right edge stays fixed: x 10, width 20 and value 15 give x 15
     * and width 15, with right still 30.
     */
    public void setLeft(float value) {
        float fLeft = value - x;
        x = value;
        width -= fLeft;
    }

    public float getTop() {
        return getY();
    }

    public void setTop(float value) {
        float fTop = value - y;
        y = value;
        height -= fTop;
    }

    public float getRight() {
        return getX() + getWidth();
    }

    /**
     * Only width changes and x stays put, so a value left of x leaves a negative width.
     */
    public void setRight(float value) {
        float fRight = value - getRight();
        width += fRight;
    }

    public float getBottom() {
        return getY() + getHeight();
    }

    public void setBottom(float value) {
        float fBottom = value - getBottom();
        height += fBottom;
    }

    /**
     * True when either side is zero or negative, so a 5 by 0 rectangle counts as empty.
     * Size.isEmpty instead needs both sides to be zero.
     */
    public boolean isEmpty() {
        if (getWidth() > 0.0f) {
            return getHeight() <= 0.0f;
        }
        return true;
    }

    /**
     * Orders the coordinates first, so the points may be any two opposite corners and the result
     * never has a negative side.
     */
    public static RectangleF2 fromPoints(PointF2 p1, PointF2 p2) {
        float left = msMath.min(p1.getX(), p2.getX());
        float right = msMath.max(p1.getX(), p2.getX());
        return fromLTRB(left, msMath.min(p1.getY(), p2.getY()), right, msMath.max(p1.getY(), p2.getY()));
    }

    /**
     * Works on a copy, so r1 is left as it was.
     */
    public static RectangleF2 inflated(RectangleF2 r1, float x, float y) {
        RectangleF2 r11 = r1.duplicate();
        r11.inflate(x, y);
        return r11;
    }

    /**
     * Edges that only touch give a zero-width or zero-height rectangle at the shared edge. Only a
     * real gap returns a new (0,0,0,0) rectangle.
     */
    public static RectangleF2 intersect(RectangleF2 r1, RectangleF2 r2) {
        float x1 = msMath.max(r1.getX(), r2.getX());
        float x2 = msMath.min(r1.getX() + r1.getWidth(), r2.getX() + r2.getWidth());
        float y1 = msMath.max(r1.getY(), r2.getY());
        float y2 = msMath.min(r1.getY() + r1.getHeight(), r2.getY() + r2.getHeight());
        // Example: (0,0,10,10) and (5,5,10,10) give x1 5, x2 10, y1 5 and y2 10, so the result is
        // (5,5,5,5).
        if (x2 >= x1 && y2 >= y1) {
            return new RectangleF2(x1, y1, x2 - x1, y2 - y1);
        }
        return new RectangleF2();
    }

    /**
     * Empty inputs still count by their position: (10,10,5,5) with (0,0,0,0) gives (0,0,15,15).
     */
    public static RectangleF2 union(RectangleF2 r1, RectangleF2 r2) {
        float x1 = msMath.min(r1.getX(), r2.getX());
        float x2 = msMath.max(r1.getX() + r1.getWidth(), r2.getX() + r2.getWidth());
        float y1 = msMath.min(r1.getY(), r2.getY());
        float y2 = msMath.max(r1.getY() + r1.getHeight(), r2.getY() + r2.getHeight());
        return new RectangleF2(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Compares all four fields as exact floats, so a NaN field never compares equal, not even to
     * itself.
     */
    public static boolean isEqual(RectangleF2 r1, RectangleF2 r2) {
        if (r1.getX() == r2.getX() && r1.getY() == r2.getY() && r1.getWidth() == r2.getWidth()) {
            return r1.getHeight() == r2.getHeight();
        }
        return false;
    }

    public static boolean isNotEqual(RectangleF2 r1, RectangleF2 r2) {
        return !isEqual(r1, r2);
    }

    public static RectangleF2 fromRect(Rectangle2 r) {
        return new RectangleF2(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public static RectangleF2 fromLTRB(float left, float top, float right, float bottom) {
        return new RectangleF2(left, top, right - left, bottom - top);
    }

    /**
     * Flips a negative side and shifts the corner so the covered area stays the same: x 10 with
     * width -4 becomes x 6 with width 4.
     */
    public void normalize() {
        if (this.width < 0.0f) {
            this.x += this.width;
            this.width = -this.width;
        }
        if (this.height < 0.0f) {
            this.y += this.height;
            this.height = -this.height;
        }
    }

    /**
     * Half-open test: the left and top edges are inside and the right and bottom edges are not, so
     * (0,0,10,10) holds (0,0) but not (10,5).
     */
    public boolean contains(float x, float y) {
        if (getX() <= x && x < getX() + getWidth() && getY() <= y) {
            return y < getY() + getHeight();
        }
        return false;
    }

    public boolean containsPoint(PointF2 pt) {
        return contains(pt.getX(), pt.getY());
    }

    /**
     * All comparisons are inclusive, so a rectangle contains itself.
     */
    public boolean containsRect(RectangleF2 r) {
        if (getX() <= r.getX() && r.getX() + r.getWidth() <= getX() + getWidth() && getY() <= r.getY() && r.getY() + r.getHeight() <= getY() + getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Each side moves out by the given amount, so the size grows by twice that amount:
     * (10,10,20,20) inflated by (5,2) becomes (5,8,30,24). Negative amounts shrink the rectangle
     * and can leave a negative size.
     */
    public void inflate(float x, float y) {
        setX(getX() - x);
        setY(getY() - y);
        setWidth(getWidth() + (2.0f * x));
        setHeight(getHeight() + (2.0f * y));
    }

    public void inflateBySize(SizeF size) {
        inflate(size.getWidth(), size.getHeight());
    }

    /**
     * Without overlap the receiver becomes (0,0,0,0).
     */
    public void intersectWith(RectangleF2 r) {
        RectangleF2 a = duplicate();
        RectangleF2 b = r.duplicate();
        RectangleF2 x = intersect(b, a).duplicate();
        setX(x.getX());
        setY(x.getY());
        setWidth(x.getWidth());
        setHeight(x.getHeight());
    }

    /**
     * Uses strict comparisons, so rectangles that only share an edge do not count as intersecting
     * here. For the same pair, intersect returns a zero-size strip.
     */
    public boolean intersectsWith(RectangleF2 r) {
        if (r.getX() < getX() + getWidth() && getX() < r.getX() + r.getWidth() && r.getY() < getY() + getHeight()) {
            return getY() < r.getY() + r.getHeight();
        }
        return false;
    }

    public void offsetByPoint(PointF2 pos) {
        offset(pos.getX(), pos.getY());
    }

    public void offset(float x, float y) {
        setX(getX() + x);
        setY(getY() + y);
    }

    /**
     * Accepts subclasses through instanceof and compares the four fields exactly, like isEqual.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof RectangleF2)) {
            return false;
        }
        RectangleF2 comp = ((RectangleF2) obj).duplicate();
        if (comp.getX() == getX() && comp.getY() == getY() && comp.getWidth() == getWidth()) {
            return comp.getHeight() == getHeight();
        }
        return false;
    }

    public int hashCode() {
        // The long casts drop fractions, so fields with the same whole part, such as x 1.2 and x
        // 1.7, give the same hash; equal rectangles always hash alike.
        return (int) (((long) this.x) ^ (((((long) this.y) << 13) & 4294967295L) | (((long) this.y) >> 19)) ^ (((((long) this.width) << 26) & 4294967295L) | (((long) this.width) >> 6)) ^ (((((long) this.height) << 7) & 4294967295L) | (((long) this.height) >> 25)));
    }

    public String toString() {
        // The doubled braces print as literal braces around X, Y, Width and Height, with numbers
        // formatted for the default culture.
        return StringExtensions.format(CultureInfo.getDefault(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", new Object[]{this.x, this.y, this.width, this.height});
    }

    /**
     * Writes the four fields straight into value, which must not be null.
     */
    public void copyTo(RectangleF2 value) {
        value.height = this.height;
        value.width = this.width;
        value.x = this.x;
        value.y = this.y;
    }

    public RectangleF2 duplicate() {
        RectangleF2 rv = new RectangleF2();
        copyTo(rv);
        return rv;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    public static boolean equalsValue(RectangleF2 a, RectangleF2 b) {
        return a.equals(b);
    }

    /**
     * Casts target, so any argument other than a RectangleF2 raises ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((RectangleF2)target);
    }
}
