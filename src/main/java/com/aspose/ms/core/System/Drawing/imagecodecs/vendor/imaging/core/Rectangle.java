/*
 * A mutable rectangle stored as an integer origin and size, with right and bottom edges derived as
 * x+width and y+height. Edge setters change width or height so the opposite edge stays put.
 * Instance operations such as inflate, intersect and offset change this object in place; the
 * static forms return new rectangles. Equality, hashing and copying all use the same four fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Struct;

/**
 * Stores a set of four integers that represent the location and size of a rectangle.
 */
@SerializableAttribute()
public class Rectangle extends Struct<Rectangle> {
    private int x;
    private int y;
    private int width;
    private int height;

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

    /**
     * Gets a new empty rectangle.
     */
    public static Rectangle getEmpty() {
        return new Rectangle();
    }

    public static Rectangle fromLTRB(int left, int top, int right, int bottom) {
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Rectangle fromLeftTopRightBottom(int left, int top, int right, int bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    public boolean isEmpty() {
        // Empty means all four fields are zero, so a 0x0 rectangle at (5,5) is not empty.
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    /** Moves the left edge, keeping the right one. */
    public void setLeft(int value) {
        // Width must be updated before x because it uses the old x: x=10, width=20 (right 30),
        // then setLeft(4) gives width 26 and x 4, so right is still 30.
        width += x - value;
        x = value;
    }

    /** Moves the top edge, keeping the bottom one. */
    public void setTop(int value) {
        height += y - value;
        y = value;
    }

    /** Moves the right edge, keeping the left one. */
    public void setRight(int value) {
        // A value left of x gives a negative width; nothing clamps it.
        width = value - x;
    }

    /** Moves the bottom edge, keeping the top one. */
    public void setBottom(int value) {
        height = value - y;
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    public void setLocation(Point value) {
        x = value.getX();
        y = value.getY();
    }

    public Size getSize() {
        return new Size(width, height);
    }

    public void setSize(Size value) {
        width = value.getWidth();
        height = value.getHeight();
    }

    public boolean contains(int px, int py) {
        // Right and bottom edges are excluded: with x=0 and width=10, px=9 is inside and px=10 is
        // not.
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean contains(Point pt) {
        return contains(pt.getX(), pt.getY());
    }

    public boolean contains(Rectangle rect) {
        // Edges may coincide, so a rectangle contains itself.
        return x <= rect.x && rect.x + rect.width <= x + width
                && y <= rect.y && rect.y + rect.height <= y + height;
    }

    public void inflate(int width, int height) {
        // Each side moves out by the amount, so the size grows by twice it: x=5, width=10,
        // inflate(3, 0) gives x=2, width=16. Negative amounts shrink the rectangle.
        x -= width;
        y -= height;
        this.width += 2 * width;
        this.height += 2 * height;
    }

    public void inflate(Size size) {
        inflate(size.getWidth(), size.getHeight());
    }

    public static Rectangle inflate(Rectangle rect, int x, int y) {
        // The clone keeps the argument unchanged.
        Rectangle r = rect.Clone();
        r.inflate(x, y);
        return r;
    }

    /**
     * Returns the intersection of two rectangles, or an empty rectangle when they do not intersect.
     */
    public static Rectangle intersect(Rectangle a, Rectangle b) {
        int left = Math.max(a.x, b.x);
        int right = Math.min(a.x + a.width, b.x + b.width);
        int top = Math.max(a.y, b.y);
        int bottom = Math.min(a.y + a.height, b.y + b.height);
        // Using >= means rectangles that only touch give a zero-size result: (0,0,10,10) and
        // (10,0,5,10) give (10,0,0,10), which isEmpty reports as not empty. Only disjoint
        // rectangles give the all-zero rectangle.
        if (right >= left && bottom >= top) {
            return new Rectangle(left, top, right - left, bottom - top);
        }
        return new Rectangle();
    }

    public void intersect(Rectangle rect) {
        // The result is computed into a new rectangle and then copied over this one's fields.
        intersect(rect, this).CloneTo(this);
    }

    /**
     * The comparisons are strict, so rectangles that only share an edge do not intersect here,
     * even though intersect returns a zero-width rectangle for them.
     */
    public boolean intersectsWith(Rectangle rect) {
        return rect.x < x + width && x < rect.x + rect.width
                && rect.y < y + height && y < rect.y + rect.height;
    }

    public static Rectangle union(Rectangle a, Rectangle b) {
        // All-zero rectangles are not skipped, so one still pulls the bounds out to include the
        // origin.
        int left = Math.min(a.x, b.x);
        int right = Math.max(a.x + a.width, b.x + b.width);
        int top = Math.min(a.y, b.y);
        int bottom = Math.max(a.y + a.height, b.y + b.height);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public void offset(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public void offset(Point pos) {
        offset(pos.getX(), pos.getY());
    }

    public static Rectangle ceiling(RectangleF value) {
        // Each field is rounded up on its own, so the right edge can differ from the ceiling of
        // the float right edge.
        return new Rectangle((int) Math.ceil(value.getX()), (int) Math.ceil(value.getY()),
                (int) Math.ceil(value.getWidth()), (int) Math.ceil(value.getHeight()));
    }

    public static Rectangle round(RectangleF value) {
        // Halves round up: 2.5 becomes 3 and -2.5 becomes -2.
        return new Rectangle(Math.round(value.getX()), Math.round(value.getY()),
                Math.round(value.getWidth()), Math.round(value.getHeight()));
    }

    public static Rectangle truncate(RectangleF value) {
        // Casting truncates toward zero: -1.7 becomes -1.
        return new Rectangle((int) value.getX(), (int) value.getY(), (int) value.getWidth(), (int) value.getHeight());
    }

    public static boolean op_Equality(Rectangle left, Rectangle right) {
        return left.x == right.x && left.y == right.y && left.width == right.width && left.height == right.height;
    }

    public static boolean op_Inequality(Rectangle left, Rectangle right) {
        return !op_Equality(left, right);
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-Rectangle argument gives false.
        return obj instanceof Rectangle && op_Equality(this, (Rectangle) obj);
    }

    public static boolean equals(Rectangle obj1, Rectangle obj2) {
        // obj1 must not be null; a null obj2 gives false.
        return obj1.equals((Object) obj2);
    }

    @Override
    public int hashCode() {
        // y, width and height are rotated by different amounts before XOR, so equal field values
        // do not cancel each other out.
        return x ^ ((y << 13) | (y >>> 19)) ^ ((width << 26) | (width >>> 6)) ^ ((height << 7) | (height >>> 25));
    }

    @Override
    public String toString() {
        // The doubled braces print as literal braces, e.g. {X=1,Y=2,Width=3,Height=4}, with
        // numbers formatted for the current culture.
        return StringExtensions.format(CultureInfo.getCurrentCulture(), "{{X={0},Y={1},Width={2},Height={3}}}",
                new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(width), Integer.valueOf(height)});
    }

    @Override
    public void CloneTo(Rectangle target) {
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    @Override
    public Rectangle Clone() {
        Rectangle copy = new Rectangle();
        CloneTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return Clone();
    }
}
