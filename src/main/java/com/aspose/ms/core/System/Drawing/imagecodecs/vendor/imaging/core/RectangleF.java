package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Struct;

@SerializableAttribute()
public class RectangleF extends Struct<RectangleF> {
    public RectangleF() {
    }

    /**
     * Shared instance returned by getEmpty() and intersect(); it must never be mutated.
     */
    private static final RectangleF empty = new RectangleF();
    private float height;
    private float width;
    private float x;
    private float y;

    /**
     * Initializes a new instance of the RectangleF class with the specified location and size.
     *
     * @param x The x-coordinate of the upper-left corner of the rectangle.
     * @param y The y-coordinate of the upper-left corner of the rectangle.
     * @param width The width of the rectangle.
     * @param height The height of the rectangle.
     */
    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Initializes a new instance of the RectangleF class with the specified location and size.
     *
     * @param location A PointF that represents the upper-left corner of the rectangular region.
     * @param size A SizeF that represents the width and height of the rectangular region.
     */
    public RectangleF(PointF location, SizeF size) {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    /**
     * Gets an empty RectangleF structure.
     */
    public static RectangleF getEmpty() {
        // Shared instance; Clone() it before changing it.
        return empty;
    }

    /**
     * Gets a PointF structure that represents the upper-left corner of this RectangleF structure.
     */
    public PointF getLocation() {
        // Returns a new PointF each call, so changing it does not move this rectangle.
        return new PointF(getX(), getY());
    }

    /**
     * Sets a PointF structure that represents the upper-left corner of this RectangleF structure.
     */
    public void setLocation(PointF value) {
        setX(value.getX());
        setY(value.getY());
    }

    /**
     * Gets a SizeF structure that represents the width and height of this RectangleF structure.
     */
    public SizeF getSize() {
        return new SizeF(getWidth(), getHeight());
    }

    /**
     * Sets a SizeF structure that represents the width and height of this RectangleF structure.
     */
    public void setSize(SizeF value) {
        this.setWidth(value.getWidth());
        this.setHeight(value.getHeight());
    }

    /**
     * Gets the x-coordinate of the upper-left corner of this RectangleF structure.
     */
    public float getX() {
        return x;
    }

    /**
     * Sets the x-coordinate of the upper-left corner of this RectangleF structure.
     */
    public void setX(float value) {
        this.x = value;
    }

    /**
     * Gets the y-coordinate of the upper-left corner of this RectangleF structure.
     */
    public float getY() {
        return y;
    }

    /**
     * Sets the y-coordinate of the upper-left corner of this RectangleF structure.
     */
    public void setY(float value) {
        this.y = value;
    }

    /**
     * Gets the width of this RectangleF structure.
     */
    public float getWidth() {
        return width;
    }

    /**
     * Sets the width of this RectangleF structure.
     */
    public void setWidth(float value) {
        this.width = value;
    }

    /**
     * Gets the height of this RectangleF structure.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Sets the height of this RectangleF structure.
     */
    public void setHeight(float value) {
        this.height = value;
    }

    /**
     * Gets the x-coordinate of the left edge of this RectangleF structure.
     */
    public float getLeft() {
        return getX();
    }

    /**
     * Sets the x-coordinate of the left edge of this RectangleF structure.
     */
    public void setLeft(float value) {
        // Moves the left edge but keeps the right edge: with x = 10 and width = 20, setLeft(15)
        // gives x = 15 and width = 15, right still 30.
        float diff = value - x;

        x = value;
        width -= diff;
    }

    /**
     * Gets the y-coordinate of the top edge of this RectangleF structure.
     */
    public float getTop() {
        return getY();
    }

    /**
     * Sets the y-coordinate of the top edge of this RectangleF structure.
     */
    public void setTop(float value) {
        float diff = value - y;

        // Keeps the bottom edge fixed by shrinking the height by the amount the top moved.
        y = value;
        height -= diff;
    }

    /**
     * Gets the x-coordinate that is the sum of the X and Width properties of this RectangleF structure.
     */
    public float getRight() {
        return getX() + getWidth();
    }

    /**
     * Sets the x-coordinate that is the sum of the X and Width properties of this RectangleF structure.
     */
    public void setRight(float value) {
        // Only the width changes; x stays, so setting right below x makes the width negative.
        float diff = value - getRight();

        width += diff;
    }

    /**
     * Gets the y-coordinate that is the sum of the Y and Height property values of this RectangleF structure.
     */
    public float getBottom() {
        return getY() + getHeight();
    }

    /**
     * Sets the y-coordinate that is the sum of the Y and Height property values of this RectangleF structure.
     */
    public void setBottom(float value) {
        float diff = value - getBottom();

        // Changes the height only, so the top stays fixed.
        height += diff;
    }

    /**
     * Tests whether this RectangleF has no positive width or no positive height.
     */
    public boolean isEmpty() {
        // NaN fails both comparisons, so a NaN width counts as empty.
        if (getWidth() > 0) {
            return getHeight() <= 0;
        }
        return true;
    }

    /**
     * Represents a rectangle defined by two PointF structures.
     */
    public static RectangleF fromPoints(PointF point1, PointF point2) {
        // Sorting the coordinates gives a non-negative width and height whatever the order of the
        // two points.
        float left = msMath.min(point1.getX(), point2.getX());
        float right = msMath.max(point1.getX(), point2.getX());
        float top = msMath.min(point1.getY(), point2.getY());
        float bottom = msMath.max(point1.getY(), point2.getY());

        return fromLeftTopRightBottom(left, top, right, bottom);
    }

    /**
     * Creates and returns an enlarged copy of the specified RectangleF structure. The copy is enlarged by the specified amount. The specified RectangleF structure remains unchanged.
     */
    public static RectangleF inflate(RectangleF rect, float x, float y) {
        // Works on a clone so the argument stays unchanged.
        RectangleF r = rect.Clone();
        r.inflate(x, y);
        return r;
    }

    /**
     * Returns a RectangleF structure that represents the intersection of two rectangles. If there is no intersection, and empty RectangleF is returned.
     */
    public static RectangleF intersect(RectangleF a, RectangleF b) {
        float l = msMath.max(a.getX(), b.getX());
        float r = msMath.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        float t = msMath.max(a.getY(), b.getY());
        float bb = msMath.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

        // Using >= means rectangles that only touch give a zero-size result, not the empty one;
        // (0,0,10,10) and (10,0,5,5) give (10,0,0,5).
        if (r >= l && bb >= t) {
            return new RectangleF(l, t, r - l, bb - t);
        } else {
            // Returns the shared instance; callers must not mutate it.
            return empty;
        }
    }

    /**
     * Returns a third RectangleF structure that represents the union of two rectangles.
     */
    public static RectangleF union(RectangleF a, RectangleF b) {
        float x1 = msMath.min(a.getX(), b.getX());
        float x2 = msMath.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        float y1 = msMath.min(a.getY(), b.getY());
        float y2 = msMath.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());

        // Empty or negative rectangles are not skipped, so a zero-size rectangle at the origin
        // still stretches the union to the origin.
        return new RectangleF(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Tests whether two RectangleF structures have equal location and size.
     */
    public static boolean op_Equality(RectangleF left, RectangleF right) {
        // Uses float ==, so any NaN field makes two rectangles unequal.
        return left.getX() == right.getX()
                && left.getY() == right.getY()
                && left.getWidth() == right.getWidth()
                && left.getHeight() == right.getHeight();
    }

    /**
     * Tests whether two RectangleF structures differ in location or size.
     */
    public static boolean op_Inequality(RectangleF left, RectangleF right) {
        return !op_Equality(left, right);
    }

    /**
     * Converts the specified Rectangle structure to a RectangleF structure.
     */
    public static RectangleF to_RectangleF(Rectangle rect) {
        // Ints above 2^24 may lose precision when they become floats.
        return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Creates a new Rectangle with the specified left, top, right and bottom coordinates.
     */
    public static RectangleF fromLeftTopRightBottom(float left, float top, float right, float bottom) {
        // No ordering check; if right < left the width is negative.
        return new RectangleF(left, top, right - left, bottom - top);
    }

    /**
     * Normalizes the rectangle so the width and height are positive.
     */
    public void normalize() {
        if (width < 0) {
            // Moves the origin to the far edge first, then flips the sign: x = 10 and width = -4
            // become x = 6 and width = 4.
            x += width;
            width = -width;
        }

        if (height < 0) {
            y += height;
            height = -height;
        }
    }

    /**
     * Tests whether the specified x and y coordinates are contained within this rectangle structure.
     *
     * @param x The x-coordinate to test.
     * @param y The y-coordinate to test.
     * @return This method returns true if the specified x and y coordinates are contained within this rectangle; otherwise, false.
     */
    public boolean contains(float x, float y) {
        // Left and top edges are inclusive, right and bottom are exclusive, so a point on the
        // right edge is outside.
        return getX() <= x && x < getX() + getWidth()
                && getY() <= y && y < getY() + getHeight();
    }

    /**
     * Determines if the specified point is contained within this RectangleF structure.
     *
     * @param point The PointF to test.
     * @return This method returns true if the point represented by the pt parameter is contained within this RectangleF structure; otherwise, false.
     */
    public boolean contains(PointF point) {
        return contains(point.getX(), point.getY());
    }

    /**
     * Determines if the rectangular region represented by rect is entirely contained within this RectangleF structure.
     *
     * @param rect The RectangleF to test.
     * @return This method returns true if the rectangular region represented by rect is entirely contained within this RectangleF structure; otherwise, false.
     */
    public boolean contains(RectangleF rect) {
        // Edges are inclusive here, so a rectangle contains itself.
        return getX() <= rect.getX()
                && rect.getX() + rect.getWidth() <= getX() + getWidth()
                && getY() <= rect.getY()
                && rect.getY() + rect.getHeight() <= getY() + getHeight();
    }

    /**
     * Enlarges this Rectangle by a specified amount.
     */
    public void inflate(float x, float y) {
        this.setX(this.getX() - x);
        this.setY(this.getY() - y);
        // Each side grows by the amount, so the size grows by twice it; negative amounts shrink
        // the rectangle.
        this.setWidth(this.getWidth() + 2 * x);
        this.setHeight(this.getHeight() + 2 * y);
    }

    /**
     * Enlarges this Rectangle by a specified amount.
     */
    public void inflate(SizeF size) {
        inflate(size.getWidth(), size.getHeight());
    }

    /**
     * Replaces this RectangleF with the intersection of itself and the specified RectangleF.
     */
    public void intersect(RectangleF rect) {
        // Copies the result's fields into this instance, which leaves the shared empty instance
        // unchanged.
        RectangleF result = RectangleF.intersect(rect.Clone(), this.Clone()).Clone();

        this.setX(result.getX());
        this.setY(result.getY());
        this.setWidth(result.getWidth());
        this.setHeight(result.getHeight());
    }

    /**
     * Determines if this rectangle intersects with rect.
     *
     * @param rect The rectangle to test.
     * @return This method returns true if there is any intersection, otherwise false.
     */
    public boolean intersectsWith(RectangleF rect) {
        // Strict comparisons, so rectangles that only share an edge do not intersect.
        return rect.getX() < this.getX() + this.getWidth()
                && this.getX() < rect.getX() + rect.getWidth()
                && rect.getY() < this.getY() + this.getHeight()
                && this.getY() < rect.getY() + rect.getHeight();
    }

    /**
     * Adjusts the location of this rectangle by the specified amount.
     */
    public void offset(PointF pos) {
        this.offset(pos.getX(), pos.getY());
    }

    /**
     * Adjusts the location of this rectangle by the specified amount.
     */
    public void offset(float x, float y) {
        this.setX(this.getX() + x);
        this.setY(this.getY() + y);
    }

    /**
     * Tests whether obj is a RectangleF structure with the same location and size of this RectangleF structure.
     *
     * @param obj The Object to test.
     * @return This method returns true if obj is a RectangleF structure and its X, Y, Width, and Height properties are equal to the corresponding properties of this RectangleF structure; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectangleF)) {
            return false;
        }

        RectangleF rect = ((RectangleF) obj).Clone();
        return (rect.getX() == this.getX()
                && rect.getY() == this.getY()
                && rect.getWidth() == this.getWidth()
                && rect.getHeight() == this.getHeight());
    }

    /**
     * Returns a hash code for the current object.
     */
    @Override
    public int hashCode() {
        // Truncates each float to long and mixes the parts with rotations of 13, 26 and 7 bits;
        // fractions are lost, so close rectangles can share a hash.
        return (int) ((long) getX() ^ ((((long) getY()) << 13) & 0xFFFFFFFFL | (((long) getY()) >> 19)) ^ ((((long) getWidth()) << 26) & 0xFFFFFFFFL | (((long) getWidth()) >> 6)) ^ ((((long) getHeight()) << 7) & 0xFFFFFFFFL | (((long) getHeight()) >> 25)));
    }

    /**
     * Gets a human-readable string representing this RectangleF.
     */
    @Override
    public String toString() {
        // Culture-dependent number format.
        return StringExtensions.format(CultureInfo.getCurrentCulture(), "{{X={0}, Y={1}, Width={2}, Height={3}}}",
                new Object[]{Float.valueOf(x), Float.valueOf(y), Float.valueOf(width), Float.valueOf(height)});
    }

    @Override
    public void CloneTo(RectangleF target) {
        target.height = height;
        target.width = width;
        target.x = x;
        target.y = y;
    }

    @Override
    public RectangleF Clone() {
        RectangleF varCopy = new RectangleF();

        varCopy.height = this.height;
        varCopy.width = this.width;
        varCopy.x = this.x;
        varCopy.y = this.y;

        return varCopy;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * Throws NullPointerException when obj1 is null.
     */
    public static boolean equals(RectangleF obj1, RectangleF obj2) {
        return obj1.equals((Object) obj2);
    }
}
