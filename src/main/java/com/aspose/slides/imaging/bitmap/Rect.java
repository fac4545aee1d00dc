/*
 * Holds a mutable float rectangle as an origin plus a size, with the edges derived on demand:
 * right is x + width and bottom is y + height. Factories accept either an origin and size or two
 * corners, and fromLTRB turns corners into a size. setLeft and setTop move one edge and keep the
 * opposite edge fixed, while setRight and setBottom change only the size. intersect changes this
 * instance, whereas inflate and union return new ones; the copy-named getters each return a fresh
 * instance.
 */
package com.aspose.slides.imaging.bitmap;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle with float position and size (a value type: copy() and copyTo() give independent
 * copies). Left/top are x/y, right/bottom are x + width / y + height.
 */
public class Rect implements Cloneable {
    /**
     * Zero origin and zero size; DEFAULT is the same object.
     */
    public static final Rect EMPTY = new Rect();
    public static final Rect DEFAULT = EMPTY;

    private float x;
    private float y;
    private float width;
    private float height;

    public Rect() {
    }

    public Rect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rect(PathPoint location, com.aspose.ms.System.Drawing.SizeF size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public static Rect fromLTRB(float left, float top, float right, float bottom) {
        // Example: corners (10, 20) and (30, 50) give width 20 and height 30. Corners given in
        // reverse order give a negative size, which isEmpty reports as empty.
        return new Rect(left, top, right - left, bottom - top);
    }

    public static Rect fromCorners(float left, float top, float right, float bottom) {
        return fromLTRB(left, top, right, bottom);
    }

    /**
     * The ints are widened to float, so values beyond 2^24 can lose precision.
     */
    public static Rect fromValues(int x, int y, int width, int height) {
        return new Rect(x, y, width, height);
    }

    public static Rect fromRectangle2D(Rectangle2D rect) {
        return new Rect((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight());
    }

    /** A copy of rect grown by x on the left and right and by y on the top and bottom. */
    public static Rect inflate(Rect rect, float x, float y) {
        // Example: (0,0,10,10) inflated by 2 and 3 gives (-2,-3,14,16); negative amounts shrink
        // the rectangle.
        return new Rect(rect.x - x, rect.y - y, rect.width + 2 * x, rect.height + 2 * y);
    }

    /** The smallest rectangle that holds both. */
    public static Rect union(Rect a, Rect b) {
        // Works on edges rather than sizes, so an empty rectangle still stretches the result. For
        // example, (0,0,1,1) and (5,5,0,0) give (0,0,5,5).
        return fromLTRB(Math.min(a.getLeft(), b.getLeft()), Math.min(a.getTop(), b.getTop()),
                Math.max(a.getRight(), b.getRight()), Math.max(a.getBottom(), b.getBottom()));
    }

    public static boolean isDefault(Rect rect, Rect other) {
        // True when both are null, or when all four fields are equal.
        return rect == null ? other == null : rect.equals(other);
    }

    public boolean isEmpty() {
        // A zero or negative width or height counts as empty whatever the position; RectBounds
        // uses a different test.
        return width <= 0f || height <= 0f;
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

    public float getOriginX() {
        return x;
    }

    public float getOriginY() {
        return y;
    }

    public float getLeft() {
        return x;
    }

    public float getTop() {
        return y;
    }

    public float getRight() {
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }

    public float left() {
        return getLeft();
    }

    public float top() {
        return getTop();
    }

    public float right() {
        return getRight();
    }

    public float bottom() {
        return getBottom();
    }

    public float getLeftEdge() {
        return getLeft();
    }

    public float getTopEdge() {
        return getTop();
    }

    public float getRightEdge() {
        return getRight();
    }

    public float getBottomEdge() {
        return getBottom();
    }

    /** Moves the left edge, keeping the right edge in place. */
    public void setLeft(float value) {
        // Width must be computed from the old x before x moves, or the old width would be kept.
        // Example: (10,0,20,5) with setLeft(15) gets width 30 - 15 = 15.
        width = getRight() - value;
        x = value;
    }

    /** Moves the top edge, keeping the bottom edge in place. */
    public void setTop(float value) {
        // Height is computed from the old y before y moves, for the same reason as in setLeft.
        height = getBottom() - value;
        y = value;
    }

    public void setRight(float value) {
        // x stays where it is, so only the width changes and the left edge is kept.
        width = value - x;
    }

    public void setBottom(float value) {
        height = value - y;
    }

    public PathPoint getLocation() {
        return new PathPoint(x, y);
    }

    public PathPoint getPosition() {
        return getLocation();
    }

    /** Makes this rectangle the overlap of this and other (empty when they do not overlap). */
    public void intersect(Rect other) {
        // The overlap takes the larger left and top and the smaller right and bottom.
        float l = Math.max(getLeft(), other.getLeft());
        float t = Math.max(getTop(), other.getTop());
        float r = Math.min(getRight(), other.getRight());
        float b = Math.min(getBottom(), other.getBottom());
        // Rectangles that only touch (r == l) keep a zero-size result at the shared edge, and only
        // a true gap resets all four fields to zero. Example: (0,0,10,10) with (5,5,10,10) gives
        // (5,5,5,5).
        if (r >= l && b >= t) {
            x = l;
            y = t;
            width = r - l;
            height = b - t;
        } else {
            x = y = width = height = 0f;
        }
    }

    /** Copies this rectangle's values into that. */
    public void set(Rect that) {
        // Writes into the argument, the same as copyTo.
        copyTo(that);
    }

    public void copyTo(Rect that) {
        that.x = x;
        that.y = y;
        that.width = width;
        that.height = height;
    }

    public Rectangle2D.Float toRectangle2D() {
        return new Rectangle2D.Float(x, y, width, height);
    }

    public Rect getRect() {
        return copy();
    }

    public Rect getBounds() {
        return copy();
    }

    public Rect toRect() {
        return copy();
    }

    /** A copy, under the name the PDF page writer calls. */
    public Rect getName() {
        return copy();
    }

    public Rect copy() {
        return new Rect(x, y, width, height);
    }

    @Override
    public Rect clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Rect)) {
            return false;
        }
        Rect r = (Rect) obj;
        // Float.compare treats NaN as equal to NaN and 0f as different from -0f.
        return Float.compare(r.x, x) == 0 && Float.compare(r.y, y) == 0 && Float.compare(r.width, width) == 0
                && Float.compare(r.height, height) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes through floatToIntBits, which matches the Float.compare test in equals.
        return ((Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(width)) * 31
                + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
