/*
 * Holds either an integer Point or a float PointF behind one type and answers questions about
 * which one it holds. Static helpers wrap arrays of either kind and unwrap them again, while the
 * conversion methods build a value of the other kind when needed. The instance getters and setters
 * choose the cast based on the wrapped type.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;

// Wraps either a PointF or a Point
public final class PointN {
	/**
	 * Never reassigned, so the wrapped kind stays fixed for the life of this object.
	 */
	private final Object point;

	public PointN(PointF p) {
		point = p;
	}

	public PointN(Point p) {
		point = p;
	}

	public static PointN fromPointF(PointF p) {
		return new PointN(p);
	}

	public static PointN fromPoint(Point p) {
		return new PointN(p);
	}

	/**
	 * A null array gives null and an empty array gives an empty array. Otherwise each element is
	 * wrapped, and a null element ends up inside a PointN that holds null.
	 */
	public static PointN[] fromPointFs(PointF[] points) {
		if (points == null)
			return null;
		if (points.length == 0)
			return new PointN[0];
		PointN[] pfs = new PointN[points.length];
		for(int i = 0; i<points.length;i++) {
			pfs[i] = PointN.fromPointF(points[i]);
		}
		return pfs;
	}

	public static PointN[] fromPoints(Point[] points) {
		if (points == null)
			return null;
		if (points.length == 0)
			return new PointN[0];
		PointN[] pfs = new PointN[points.length];
		for(int i = 0; i<points.length;i++) {
			pfs[i] = PointN.fromPoint(points[i]);
		}
		return pfs;
	}

	/**
	 * Returns null unless every element wraps a PointF, so a single Point or null element rejects
	 * the whole array.
	 */
	public static PointF[] asPointFs(PointN[] points) {
		if (points == null)
			return null;
		if (points.length == 0)
			return new PointF[0];
		if (!PointN.isPointFs(points))
			return null;
		PointF[] pfs = new PointF[points.length];
		for(int i = 0; i<points.length;i++) {
			pfs[i] = points[i].asPointF();
		}
		return pfs;
	}

	public static Point[] asPoints(PointN[] points) {
		if (points == null)
			return null;
		if (points.length == 0)
			return new Point[0];
		if (!PointN.isPoints(points))
			return null;
		Point[] pfs = new Point[points.length];
		for(int i = 0; i<points.length;i++) {
			pfs[i] = points[i].asPoint();
		}
		return pfs;
	}

	/**
	 * Boolean rather than boolean, so that a null array gives null. An empty array gives true.
	 */
	public static Boolean isPoints(PointN[] points) {
		if (points == null)
			return null;
		for (PointN p : points) {
			if (p == null || !p.isPoint())
				return false;
		}
		return true;
	}

	public static Boolean isPointFs(PointN[] points) {
		if (points == null)
			return null;
		for (PointN p : points) {
			if (p == null || !p.isPointF())
				return false;
		}
		return true;
	}

	private Object getValue() {
		return point;
	}

	public Number getX() {
		// A Point's coordinate is cast to float, so both branches return a Float.
		return isPoint() ? (float) ((Point) point).getX() : ((PointF) point).getX();
	}

	public Number getY() {
		return isPoint() ? (float) ((Point) point).getY() : ((PointF) point).getY();
	}

	public void setX(Number x) {
		// For a Point the value is cut down by intValue, so 2.7 is stored as 2.
		if (isPoint())
			((Point) point).setX(x.intValue());
		else
			((PointF) point).setX(x.floatValue());
	}

	public void setY(Number y) {
		if (isPoint())
			((Point) point).setY(y.intValue());
		else
			((PointF) point).setY(y.floatValue());
	}

	public static boolean isPointF(PointN p) {
		// Throws NullPointerException when p is null. A PointN that wraps null counts as neither
		// kind.
		return p.getValue() instanceof PointF;
	}

	public static boolean isPoint(PointN p) {
		return p.getValue() instanceof Point;
	}

	public static Point asPoint(PointN p) {
		// Returns the shared wrapped object, not a copy, or null when the wrapped value is a
		// PointF.
		return isPoint(p) ? (Point) p.getValue() : null;
	}

	public static PointF asPointF(PointN p) {
		return isPointF(p) ? (PointF) p.getValue() : null;
	}

	public static PointF convertToPointF(PointN p) {
		if (p == null) return null;
		// Unlike asPointF, a wrapped Point is turned into a new PointF instead of giving null.
		return isPointF(p) ? (PointF) p.getValue() : PointF.fromPoint((Point) p.getValue());
	}

	public static Point convertToPoint(PointN p) {
		if (p == null) return null;
		return isPoint(p) ? (Point) p.getValue() : Point.fromPointF((PointF) p.getValue());
	}

	public static Point convertToPointRounded(PointN p) {
		if (p == null) return null;
		// Differs from convertToPoint only in that a PointF is rounded by Point.roundedFromPointF.
		return isPoint(p) ? (Point) p.getValue() : Point.roundedFromPointF((PointF) p.getValue());
	}

	public boolean isPoint() {
		return isPoint(this);
	}

	public boolean isPointF() {
		return isPointF(this);
	}

	public PointF asPointF() {
		return asPointF(this);
	}

	public Point asPoint() {
		return asPoint(this);
	}

	public boolean equals(Point p) {
		return getValue().equals(p);
	}

	public boolean equals(PointF p) {
		return getValue().equals(p);
	}

	/**
	 * Compares the two wrapped values, so a Point and a PointF wrapper are equal only if the
	 * Point's equals accepts the PointF.
	 */
	public boolean equals(PointN p) {
		return getValue().equals(p.getValue());
	}

}
