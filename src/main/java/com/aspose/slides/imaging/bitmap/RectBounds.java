/*
 * Holds a mutable integer rectangle as an origin plus a size, with right and bottom derived as x +
 * width and y + height. fromLTRB turns two corners into a size, and intersect narrows this
 * instance in place. It follows Rect's layout, but its isEmpty test checks all four fields instead
 * of only the size.
 */
package com.aspose.slides.imaging.bitmap;

/**
 * A rectangle with integer position and size (a value type: copy() gives an independent copy).
 */
public class RectBounds implements Cloneable {
    private int x;
    private int y;
    private int width;
    private int height;

    public RectBounds() {
    }

    public RectBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static RectBounds fromLTRB(int left, int top, int right, int bottom) {
        // Example: corners (2,3) and (7,9) give width 5 and height 6.
        return new RectBounds(left, top, right - left, bottom - top);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        // Int addition wraps silently if x + width overflows.
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    public boolean isEmpty() {
        // Only the all-zero rectangle counts as empty. A zero-width rectangle at another position,
        // or one with a negative size, does not.
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    /** Makes this rectangle the overlap of this and other (empty when they do not overlap). */
    public void intersect(RectBounds other) {
        int l = Math.max(getLeft(), other.getLeft());
        int t = Math.max(getTop(), other.getTop());
        int r = Math.min(getRight(), other.getRight());
        int b = Math.min(getBottom(), other.getBottom());
        // Rectangles that only touch keep a zero-size result at the shared edge. A gap sets all
        // four fields to zero, which isEmpty then reports.
        if (r >= l && b >= t) {
            x = l;
            y = t;
            width = r - l;
            height = b - t;
        } else {
            x = y = width = height = 0;
        }
    }

    public java.awt.Rectangle toRectangle() {
        return new java.awt.Rectangle(x, y, width, height);
    }

    public RectBounds copy() {
        return new RectBounds(x, y, width, height);
    }

    @Override
    public RectBounds clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectBounds)) {
            return false;
        }
        RectBounds r = (RectBounds) obj;
        // Compares all four fields exactly, matching the fields combined in hashCode.
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals compares them, so equal rectangles hash
        // alike.
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
