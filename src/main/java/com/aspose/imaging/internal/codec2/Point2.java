/*
 * Holds an integer x/y pair that copies like a value: copy, clone and CloneTo produce or fill
 * separate instances. The static add, subtract, rounding and conversion helpers return new objects
 * and leave their inputs unchanged, so only setX, setY and offset change a point. Equality
 * compares both coordinates, and text output follows the current culture.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Struct;

public class Point2 extends Struct {
	/**
	 * Doubled braces are literal braces in this format string, so the point (3, 4) prints as {X=3,
	 * Y=4}.
	 */
	static final String toStringFormat = "{{X={0}, Y={1}}}";
	private static final Point2 empty = new Point2();
	private int x;
	private int y;

	public Point2() {
	}

	public Point2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Point2(final Size size) {
		this.x = size.getWidth();
		this.y = size.getHeight();
	}

	/**
	 * Splits a packed int into two signed 16-bit halves: 0xFFFF0001 gives x = 1 from the low half
	 * and y = -1 from the high half.
	 */
	public Point2(int packedValue) {
		this.x = (short) lowWord(packedValue);
		this.y = (short) highWord(packedValue);
	}

	/**
	 * Returns the single instance held in empty, not a new point.
	 */
	public static Point2 getEmpty() {
		return empty;
	}

	public boolean isEmpty() {
		return x == 0 && y == 0;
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

	public static Point2 add(final Point2 pt, final Size sz) {
		return new Point2(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
	}

	public static Point2 subtract(final Point2 pt, final Size sz) {
		return new Point2(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
	}

	public static Point2 round(final PointF2 pt) {
		return new Point2((int) msMath.round((double) pt.getX()), (int) msMath.round((double) pt.getY()));
	}

	public static Point2 ceiling(final PointF2 pt) {
		return new Point2((int) msMath.ceiling(pt.getX()), (int) msMath.ceiling(pt.getY()));
	}

	/**
	 * Casting drops the fraction toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
	 */
	public static Point2 truncate(final PointF2 pt) {
		return new Point2((int) pt.getX(), (int) pt.getY());
	}

	public static Point2 addCopy(final Point2 pt, final Size sz) {
		return Point2.add(pt.copy(), sz.duplicate());
	}

	public static Point2 subtractCopy(final Point2 pt, final Size sz) {
		return Point2.subtract(pt.copy(), sz.duplicate());
	}

	public static Size toSize(final Point2 p) {
		return new com.aspose.imaging.internal.codec2.Size(p.getX(), p.getY());
	}

	public static PointF2 toPointF(Point2 p) {
		return new PointF2(p.getX(), p.getY());
	}

	/**
	 * Reads the fields of both arguments directly, so neither may be null. isEqual goes through
	 * equals instead, which returns false when b is null or not a Point2.
	 */
	public static boolean areEqual(final Point2 a, final Point2 b) {
		return (a.x == b.x) && (a.y == b.y);
	}

	public static boolean areNotEqual(final Point2 a, final Point2 b) {
		return !com.aspose.imaging.internal.codec2.Point2.areEqual(a, b);
	}

	public static boolean isEqual(final Point2 a, final Point2 b) {
		return a.equals(b);
	}

	public void offset(Point2 p) {
		this.offset(p.getX(), p.getY());
	}

	public void offset(int dx, int dy) {
		this.setX(this.getX() + dx);
		this.setY(this.getY() + dy);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Point2)) {
			return false;
		}

		com.aspose.imaging.internal.codec2.Point2 other = ((com.aspose.imaging.internal.codec2.Point2) obj).copy();
		return other.getX() == this.getX() && other.getY() == this.getY();
	}

	@Override
	public int hashCode() {
		// XOR of the two coordinates, so (1, 1) and (2, 2) both hash to 0; equal points always
		// hash alike.
		return this.x ^ this.y;
	}

	@Override
	public String toString() {
		return StringExtensions.format(CultureInfo.getCurrentCulture(), com.aspose.imaging.internal.codec2.Point2.toStringFormat, new Object[]{this.x, this.y});
	}

	private static int lowWord(int value) {
		return value & 0xFFFF;
	}

	private static int highWord(int value) {
		// The shift runs before the mask, so this yields bits 16–31.
		return value >> 16 & 0xFFFF;
	}

	public void copyTo(Point2 target) {
		target.x = this.x;
		target.y = this.y;
	}

	public Point2 copy() {
		final Point2 result = new Point2();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object dst) {
		this.copyTo((Point2) dst);
	}
}
