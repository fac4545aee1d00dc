/*
 * Holds an integer rectangle as a position plus width and height; right is x + width and bottom is
 * y + height. Edge setters, inflate, offset and normalize change the rectangle in place. The
 * static helpers build new rectangles from points, float rectangles, intersections and unions.
 * Point containment treats the right and bottom edges as outside. intersect and intersectsWith
 * give different answers for rectangles that only touch. Copies and clones are separate instances.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Struct;

public class Rectangle2 extends Struct {
	static final String toStringFormat = "{{X={0}, Y={1}, Width={2}, Height={3}}}";
	/**
	 * Shared instance returned by getEmpty, and by intersect when the rectangles do not overlap.
	 */
	private static final Rectangle2 empty = new Rectangle2();
	private int height;
	private int width;
	private int x;
	private int y;

	public Rectangle2() {
	}

	public Rectangle2(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle2(Point2 location, final Size size) {
		this.x = location.getX();
		this.y = location.getY();
		this.width = size.getWidth();
		this.height = size.getHeight();
	}

	public static Rectangle2 getEmpty() {
		return empty;
	}

	public Point2 getLocation() {
		return new Point2(this.getX(), this.getY());
	}

	public void setLocation(Point2 point) {
		this.setX(point.getX());
		this.setY(point.getY());
	}

	public Size getSize() {
		return new Size(this.getWidth(), this.getHeight());
	}

	public void setSize(final Size size) {
		this.setWidth(size.getWidth());
		this.setHeight(size.getHeight());
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getLeft() {
		return x;
	}

	public void setLeft(int left) {
		// Keeps the right edge fixed: with x = 10 and width = 20, setLeft(15) gives width 15, and
		// the right edge stays at 30.
		final int right = this.x + this.width;
		this.x = left;
		this.width = right - this.x;
	}

	public int getTop() {
		return y;
	}

	public void setTop(int top) {
		final int bottom = this.y + this.height;
		this.y = top;
		this.height = bottom - this.y;
	}

	public int getRight() {
		return this.getX() + this.getWidth();
	}

	public void setRight(int value) {
		// Keeps x and moves only the right edge by changing width.
		final int num = value - this.getRight();
		this.width += num;
	}

	public int getBottom() {
		return this.getY() + this.getHeight();
	}

	public void setBottom(int value) {
		final int num = value - this.getBottom();
		this.height += num;
	}

	public boolean isEmpty() {
		// All four fields must be zero, so a 0×0 rectangle at (5, 5) is not empty.
		return height == 0 && width == 0 && x == 0 && y == 0;
	}

	public static Rectangle2 fromPoints(final com.aspose.imaging.internal.codec2.Point2 pt1, final com.aspose.imaging.internal.codec2.Point2 pt2) {
		// Sorts each axis, so the points may be any two opposite corners: (5, 1) and (2, 4) give x
		// 2, y 1, width 3, height 3.
		final int val1 = msMath.min(pt1.getX(), pt2.getX());
		final int val2 = msMath.max(pt1.getX(), pt2.getX());
		final int val3 = msMath.min(pt1.getY(), pt2.getY());
		final int val4 = msMath.max(pt1.getY(), pt2.getY());
		return Rectangle2.fromLTRB(val1, val3, val2, val4);
	}

	public static Rectangle2 round(final RectangleF2 value) {
		return new Rectangle2((int) msMath.round((double) value.getX()),
				(int) msMath.round((double) value.getY()),
				(int) msMath.round((double) value.getWidth()),
				(int) msMath.round((double) value.getHeight()));
	}

	/**
	 * Casts each field separately, dropping fractions toward zero.
	 */
	public static Rectangle2 truncate(RectangleF2 value) {
		return new Rectangle2((int) value.getX(), (int) value.getY(), (int) value.getWidth(), (int) value.getHeight());
	}

	public static Rectangle2 ceiling(RectangleF2 value) {
		return new Rectangle2((int) msMath.ceiling(value.getX()),
				(int) msMath.ceiling(value.getY()),
				(int) msMath.ceiling(value.getWidth()),
				(int) msMath.ceiling(value.getHeight())
		);
	}

	public static Rectangle2 inflatedCopy(Rectangle2 rectangle, int x, int y) {
		Rectangle2 copy = rectangle.copy();
		copy.inflate(x, y);
		return copy;
	}

	public static Rectangle2 intersect(Rectangle2 a, Rectangle2 b) {
		final int maxX = msMath.max(a.getX(), b.getX());
		final int minX = msMath.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		final int maxY = msMath.max(a.getY(), b.getY());
		final int minY = msMath.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

		// The overlap of (0,0,10,10) and (5,5,10,10) is (5,5,5,5). Rectangles that only share an
		// edge give a zero-width or zero-height result. A gap on either axis returns the shared
		// empty instance.
		if (minX < maxX || minY < maxY) {
			return Rectangle2.empty;
		} else {
			return new Rectangle2(maxX, maxY, minX - maxX, minY - maxY);
		}
	}

	public static Rectangle2 union(Rectangle2 a, Rectangle2 b) {
		// Bounding box of both rectangles, so any gap between them is included: (0,0,2,2) with
		// (5,5,1,1) gives (0,0,6,6).
		final int minX = msMath.min(a.getX(), b.getX());
		final int maxX = msMath.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		final int minY = msMath.min(a.getY(), b.getY());
		final int maxY = msMath.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
		return new Rectangle2(minX, minY, maxX - minX, maxY - minY);

	}

	public static boolean areEqual(Rectangle2 a, Rectangle2 b) {
		return a.getX() == b.getX()
				&& a.getY() == b.getY()
				&& a.getWidth() == b.getWidth()
				&& a.getHeight() == b.getHeight();
	}

	public static boolean areNotEqual(Rectangle2 a, Rectangle2 b) {
		return !areEqual(a, b);
	}

	public static Rectangle2 fromLTRB(int left, int top, int right, int bottom) {
		return new Rectangle2(left, top, right - left, bottom - top);
	}

	public boolean contains(int x, int y) {
		// Half-open test: the corner (x, y) is inside, while x + width and y + height are outside.
		return this.getX() <= x
				&& x < this.getX() + this.getWidth()
				&& this.getY() <= y
				&& y < this.getY() + this.getHeight();
	}

	public boolean contains(Point2 pt) {
		return this.contains(pt.getX(), pt.getY());
	}

	public boolean containsRect(Rectangle2 rect) {
		// Edges are inclusive here, so a rectangle contains itself.
		return this.getX() <= rect.getX()
				&& rect.getX() + rect.getWidth() <= this.getX() + this.getWidth()
				&& this.getY() <= rect.getY()
				&& rect.getY() + rect.getHeight() <= this.getY() + this.getHeight();
	}

	public void inflate(int x, int y) {
		// Grows on both sides: (10,10,20,20) inflated by (2,3) becomes (8,7,24,26). Negative
		// amounts shrink it.
		this.setX(this.getX() - x);
		this.setY(this.getY() - y);
		this.setWidth(this.getWidth() + 2 * x);
		this.setHeight(this.getHeight() + 2 * y);
	}

	public void inflate(Size size) {
		this.inflate(size.getWidth(), size.getHeight());
	}

	public void intersectWith(Rectangle2 rect) {
		// Replaces all four fields with the overlap, or with zeros when the rectangles do not
		// overlap.
		final Rectangle2 result = intersect(rect.copy(), this.copy()).copy();
		this.setX(result.getX());
		this.setY(result.getY());
		this.setWidth(result.getWidth());
		this.setHeight(result.getHeight());
	}

	public boolean intersectsWith(Rectangle2 rect) {
		// Strict comparisons mean rectangles that only share an edge report no intersection,
		// though intersect returns a zero-size rectangle for them.
		return rect.getX() < this.getX() + this.getWidth()
				&& this.getX() < rect.getX() + rect.getWidth()
				&& rect.getY() < this.getY() + this.getHeight()
				&& this.getY() < rect.getY() + rect.getHeight();
	}

	public void offset(Point2 pos) {
		this.offset(pos.getX(), pos.getY());
	}

	public void offset(int x, int y) {
		this.setX(this.getX() + x);
		this.setY(this.getY() + y);
	}

	public void normalize() {
		// Moves the origin to the other edge: x = 10 with width = -5 becomes x = 5 with width = 5.
		if (width < 0) {
			x += width;
			width = -width;
		}

		if (height < 0) {
			y += height;
			height = -height;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Rectangle2)) {
			return false;
		}

		// Compares all four fields; null and objects that are not a Rectangle2 give false.
		final com.aspose.imaging.internal.codec2.Rectangle2 other = ((Rectangle2) obj).copy();
		return other.getX() == this.getX()
				&& other.getY() == this.getY()
				&& other.getWidth() == this.getWidth()
				&& other.getHeight() == this.getHeight();
	}

	@Override
	public int hashCode() {
		// Shifts y, width and height by different amounts before the XOR, so equal fields do not
		// cancel as they would in a plain XOR. For non-negative values these are 32-bit rotations
		// by 13, 26 and 7 bits.
		return getX()
				^ ((getY() << 13) | (getY() >> 19))
				^ ((getWidth() << 26) | (getWidth() >> 6))
				^ ((getHeight() << 7) | (getHeight() >> 25));
	}

	@Override
	public String toString() {
		return StringExtensions.format(CultureInfo.getCurrentCulture(), Rectangle2.toStringFormat, new Object[]{this.x, this.y, this.width, this.height});
	}

	public void copyTo(Rectangle2 target) {
		target.height = this.height;
		target.width = this.width;
		target.x = this.x;
		target.y = this.y;
	}

	public Rectangle2 copy() {
		final Rectangle2 result = new Rectangle2();
		this.copyTo(result);
		return result;
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	public static boolean isEqual(Rectangle2 a, Rectangle2 b) {
		return a.equals(b);
	}

	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object dst) {
		this.copyTo((Rectangle2) dst);
	}
}
