package com.aspose.aps.drawing;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * An affine matrix of the page scene (m11, m12, m21, m22, offsetX, offsetY) for row vectors:
 * x' = x m11 + y m21 + offsetX, y' = x m12 + y m22 + offsetY.
 */
public class Matrix2
{
	private float m11, m12, m21, m22, dx, dy;

	public Matrix2()
	{
		this(1, 0, 0, 1, 0, 0);
	}

	public Matrix2(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
		this.dx = dx;
		this.dy = dy;
	}

	public float getM11() { return m11; }
	public float getM12() { return m12; }
	public float getM21() { return m21; }
	public float getM22() { return m22; }
	public float getOffsetX() { return dx; }
	public float getOffsetY() { return dy; }

	/** Prepends m: this becomes m x this (m is applied first). */
	public void multiply(Matrix2 m)
	{
		multiply(m, 0);
	}

	/** Multiplies by m: order 0 prepends (m x this), order 1 appends (this x m). */
	public void multiply(Matrix2 m, int order)
	{
		Matrix2 a = order == 0 ? m : this;
		Matrix2 b = order == 0 ? this : m;
		float n11 = a.m11 * b.m11 + a.m12 * b.m21;
		float n12 = a.m11 * b.m12 + a.m12 * b.m22;
		float n21 = a.m21 * b.m11 + a.m22 * b.m21;
		float n22 = a.m21 * b.m12 + a.m22 * b.m22;
		float ndx = a.dx * b.m11 + a.dy * b.m21 + b.dx;
		float ndy = a.dx * b.m12 + a.dy * b.m22 + b.dy;
		m11 = n11;
		m12 = n12;
		m21 = n21;
		m22 = n22;
		dx = ndx;
		dy = ndy;
	}

	public PointF transformPoint(PointF p)
	{
		return new PointF(p.getX() * m11 + p.getY() * m21 + dx, p.getX() * m12 + p.getY() * m22 + dy);
	}

	/**
	 * The rectangle from the transformed location to the transformed opposite corner; a mirroring
	 * transform gives a negative width or height.
	 */
	public RectangleF transformRect(RectangleF r)
	{
		PointF a = transformPoint(new PointF(r.getX(), r.getY()));
		PointF b = transformPoint(new PointF(r.getRight(), r.getBottom()));
		return new RectangleF(a.getX(), a.getY(), b.getX() - a.getX(), b.getY() - a.getY());
	}
}
