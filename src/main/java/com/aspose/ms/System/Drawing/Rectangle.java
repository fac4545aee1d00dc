/*
 * A mutable integer rectangle copied like a value: Clone and CloneTo copy the four fields, and
 * getLocation, getSize and the AWT conversions build new objects, so changing those never moves
 * this one. Left and top are inclusive and right and bottom exclusive in the containment tests;
 * round and truncate convert from RectangleF.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.lang.Struct;

/**
 * An integer rectangle: location (x, y) of the upper-left corner, width and height (a value type:
 * copy with Clone before keeping or changing one that is shared).
 */
@SerializableAttribute()
public class Rectangle extends Struct<Rectangle> {
    /**
     * No invariant ties these fields: width and height may be negative, and then getRight is below
     * getLeft and contains(px, py) is always false.
     */
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * A rectangle with every value zero. Shared: callers must not change it.
     */
    public static final Rectangle Empty = new Rectangle();

    public Rectangle() {
    }

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle(Point location, Size size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public static Rectangle getEmpty() {
        return new Rectangle();
    }

    /**
     * Right and bottom are exclusive: (10, 20, 30, 50) gives x 10, y 20, width 20, height 30.
     */
    public static Rectangle fromLTRB(int left, int top, int right, int bottom) {
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Rectangle fromLeftTopRightBottom(int left, int top, int right, int bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    /**
     * True only when every value is zero.
     */
    public boolean isEmpty() {
        return x == 0 && y == 0 && width == 0 && height == 0;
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        // Computed as x + width, so it can overflow int: x 2147483000 with width 1000 wraps to a
        // negative value.
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    public void setLocation(Point value) {
        this.x = value.getX();
        this.y = value.getY();
    }

    public Size getSize() {
        return new Size(width, height);
    }

    public boolean contains(int px, int py) {
        // For (0, 0, 10, 10), point (0, 0) is inside but (10, 5) is not, since the right and
        // bottom edges are excluded.
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean contains(Rectangle rect) {
        return x <= rect.x && rect.x + rect.width <= x + width && y <= rect.y && rect.y + rect.height <= y + height;
    }

    /**
     * Grows the rectangle by width on the left and right and by height on the top and bottom.
     */
    public void inflate(int width, int height) {
        // Negative values shrink it, and a width below zero is kept as it is: inflate(-6, 0) on
        // width 10 adds 6 to x and leaves width -2.
        this.x -= width;
        this.y -= height;
        this.width += 2 * width;
        this.height += 2 * height;
    }

    /**
     * The overlap of a and b, or Empty (all zero) when they do not overlap.
     */
    public static Rectangle intersect(Rectangle a, Rectangle b) {
        // Trace with a (0, 0, 10, 10) and b (5, 5, 10, 10): x1 5, x2 10, y1 5, y2 10, giving (5,
        // 5, 5, 5). The test is >=, so rectangles that only touch, such as b at (10, 0, 5, 5),
        // give the zero-width (10, 0, 0, 5) rather than all zero; the all-zero result is a new
        // object, not the shared Empty.
        int x1 = Math.max(a.x, b.x);
        int x2 = Math.min(a.x + a.width, b.x + b.width);
        int y1 = Math.max(a.y, b.y);
        int y2 = Math.min(a.y + a.height, b.y + b.height);
        if (x2 >= x1 && y2 >= y1) {
            return new Rectangle(x1, y1, x2 - x1, y2 - y1);
        }
        return new Rectangle();
    }

    /**
     * Replaces this rectangle with its overlap with rect.
     */
    public void intersect(Rectangle rect) {
        // The overlap is built in a new rectangle and then copied over this one, so this object
        // changes in place and rect stays as it was.
        intersect(rect, this).CloneTo(this);
    }

    public boolean intersectsWith(Rectangle rect) {
        // Comparisons are strict, so touching rectangles do not intersect here: (0, 0, 10, 10) and
        // (10, 0, 5, 5) give false, although intersect returns a zero-width rectangle for them.
        return rect.x < x + width && x < rect.x + rect.width && rect.y < y + height && y < rect.y + rect.height;
    }

    public void offset(int dx, int dy) {
        this.x += dx;
        this.y += dy;
    }

    public void offset(Point pos) {
        offset(pos.getX(), pos.getY());
    }

    public static Rectangle round(RectangleF value) {
        return new Rectangle(Point.roundHalfEven(value.getX()), Point.roundHalfEven(value.getY()), Point.roundHalfEven(value.getWidth()),
                Point.roundHalfEven(value.getHeight()));
    }

    public static Rectangle truncate(RectangleF value) {
        // The casts go toward zero: -1.7 becomes -1 and 2.9 becomes 2; NaN becomes 0, and values
        // beyond the int range clamp to its limits.
        return new Rectangle((int) value.getX(), (int) value.getY(), (int) value.getWidth(), (int) value.getHeight());
    }

    public static boolean op_Equality(Rectangle left, Rectangle right) {
        return left.x == right.x && left.y == right.y && left.width == right.width && left.height == right.height;
    }

    public static java.awt.Rectangle toJava(Rectangle rect) {
        // A new AWT rectangle each time, so toAwtRectangle and getNativeObject also hand out
        // copies the caller may change.
        return new java.awt.Rectangle(rect.x, rect.y, rect.width, rect.height);
    }

    public java.awt.Rectangle toAwtRectangle() {
        return toJava(this);
    }

    public java.awt.Rectangle getNativeObject() {
        return toJava(this);
    }

    public static Rectangle fromJava(java.awt.Rectangle rect) {
        return new Rectangle(rect.x, rect.y, rect.width, rect.height);
    }

    @Override
    public void CloneTo(Rectangle that) {
        that.x = this.x;
        that.y = this.y;
        that.width = this.width;
        that.height = this.height;
    }

    @Override
    public Rectangle Clone() {
        Rectangle r = new Rectangle();
        CloneTo(r);
        return r;
    }

    @Override
    public Rectangle clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Rectangle)) {
            return false;
        }
        Rectangle other = (Rectangle) obj;
        return other.x == x && other.y == y && other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        // y, width and height are rotated left by 13, 26 and 7 bits before the XOR, so swapped
        // sizes usually differ: (0, 0, 1, 2) hashes to 67109120 and (0, 0, 2, 1) to 134217856.
        return x ^ ((y << 13) | (y >>> 19)) ^ ((width << 26) | (width >>> 6)) ^ ((height << 7) | (height >>> 25));
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }

    // The members under the names 002's callers use.
    public static final Rectangle do__2 = new Rectangle();
    /**
     * Each of these only forwards to the member it calls; do__2 above is its own all-zero
     * instance, separate from Empty.
     */
    public int goto_() { return getX(); }
    public int long_() { return getY(); }
    public int else_() { return getWidth(); }
    public int for__3() { return getHeight(); }
    public void for__4(int value) { setX(value); }
    public void int__3(int value) { setY(value); }
    public void if__6(int value) { setWidth(value); }
    public void do__10(int value) { setHeight(value); }
    public int byte_() { return getRight(); }
    public int if__4() { return getBottom(); }
    public Rectangle this_() { return Clone(); }
    public void int__4(Rectangle that) { CloneTo(that); }
    public void copyTo(Rectangle that) { CloneTo(that); }
}
