/*
 * Holds a float x/y pair with the same value-style members as the integer point: copies and clones
 * are separate instances, and only the setters change a point. The static add and subtract accept
 * either an integer or a float size and return new points. Equality uses exact float comparison,
 * and text output follows the current culture.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Struct;

public class PointF2 extends Struct {
	private static final PointF2 empty = new PointF2();
	private float x;
	private float y;

	public PointF2() {
	}

	public PointF2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns the shared instance held in empty, not a fresh point.
	 */
	public static PointF2 getEmpty() {
		return empty;
	}

	public boolean isEmpty() {
		// -0.0f compares equal to 0.0f, so a point at negative zero also counts as empty.
		return x == 0.0f && y == 0.0f;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Integer width and height are widened to float before adding.
	 */
	public static PointF2 add(final PointF2 pt, final Size sz) {
		return new PointF2(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
	}

	public static PointF2 subtract(final PointF2 pt, final Size sz) {
		return new PointF2(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
	}

	public static PointF2 add(final PointF2 pt, final com.aspose.imaging.internal.codec2.SizeF sz) {
		return new PointF2(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
	}

	public static PointF2 subtract(final PointF2 pt, final com.aspose.imaging.internal.codec2.SizeF sz) {
		return new PointF2(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
	}

	public static PointF2 addCopy(final PointF2 pt, final Size sz) {
		return com.aspose.imaging.internal.codec2.PointF2.add(pt.copy(), sz.duplicate());
	}

	public static PointF2 subtractCopy(final PointF2 pt, final Size sz) {
		return com.aspose.imaging.internal.codec2.PointF2.subtract(pt.copy(), sz.duplicate());
	}

	public static PointF2 addCopy(final PointF2 pt, final com.aspose.imaging.internal.codec2.SizeF sz) {
		return com.aspose.imaging.internal.codec2.PointF2.add(pt.copy(), sz.duplicate());
	}

	public static PointF2 subtractCopy(final PointF2 pt, final com.aspose.imaging.internal.codec2.SizeF sz) {
		return com.aspose.imaging.internal.codec2.PointF2.subtract(pt.copy(), sz.duplicate());
	}

	public static boolean areEqual(final com.aspose.imaging.internal.codec2.PointF2 a, final com.aspose.imaging.internal.codec2.PointF2 b) {
		// Uses float ==, so NaN coordinates never compare equal, while 0.0f equals -0.0f.
		return (a.getX() == b.getX()) && (a.getY() == b.getY());
	}

	public static boolean areNotEqual(final com.aspose.imaging.internal.codec2.PointF2 a, final com.aspose.imaging.internal.codec2.PointF2 b) {
		return !com.aspose.imaging.internal.codec2.PointF2.areEqual(a, b);
	}

	public static boolean isEqual(final com.aspose.imaging.internal.codec2.PointF2 a, final com.aspose.imaging.internal.codec2.PointF2 b) {
		return a.equals(b);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PointF2)) {
			return false;
		}

		com.aspose.imaging.internal.codec2.PointF2 other = ((com.aspose.imaging.internal.codec2.PointF2) obj).copy();
		// Besides matching both coordinates, the type reported for the copy must match the type
		// reported for this object.
		return other.getX() == this.getX()
				&& other.getY() == this.getY()
				&& ObjectExtensions.getType(other).isEqualTo(ObjectExtensions.getType(this));
	}

	@Override
	public int hashCode() {
		// Truncates both coordinates to int, puts x in the upper 16 bits and the low 16 bits of y
		// below it: (1.5, 2.9) hashes to 65538. Points that differ only in their fractions share a
		// hash.
		return (int) x << 16 | (int) y & 0xFFFF;
	}

	@Override
	public String toString() {
		// Uses the same doubled-brace format as the integer point, with the float values formatted
		// for the current culture.
		return StringExtensions.format(CultureInfo.getCurrentCulture(), "{{X={0}, Y={1}}}", new Object[]
				{this.x, this.y});
	}

	public void copyTo(PointF2 target) {
		target.x = this.x;
		target.y = this.y;
	}

	public PointF2 copy() {
		final PointF2 result = new PointF2();
		this.copyTo(result);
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
		this.copyTo((PointF2) dst);
	}
}
