package com.aspose.h.paint;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * An affine transform of the page scene: x' = m11*x + m21*y + dx, y' = m12*x + m22*y + dy.
 * Order 0 puts the new operation before this one (applied to points first), 1 after.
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

	public Matrix2 copy()
	{
		return new Matrix2(m11, m12, m21, m22, dx, dy);
	}

	@Override
	public Matrix2 clone()
	{
		return copy();
	}

	public float[] getElements()
	{
		return new float[] {m11, m12, m21, m22, dx, dy};
	}

	public boolean isIdentity()
	{
		return m11 == 1 && m12 == 0 && m21 == 0 && m22 == 1 && dx == 0 && dy == 0;
	}

	public void translate(float x, float y, int order)
	{
		multiply(new Matrix2(1, 0, 0, 1, x, y), order);
	}

	public void translate(float x, float y)
	{
		translate(x, y, 0);
	}

	public void multiply(Matrix2 m)
	{
		multiply(m, 0);
	}

	public void scale(float sx, float sy, int order)
	{
		multiply(new Matrix2(sx, 0, 0, sy, 0, 0), order);
	}

	/**
	 * Order 0: this = m * this (m applies first); order 1: this = this * m.
	 */
	public void multiply(Matrix2 m, int order)
	{
		Matrix2 a = order == 0 ? m : this.copy();
		Matrix2 b = order == 0 ? this.copy() : m;
		m11 = a.m11 * b.m11 + a.m12 * b.m21;
		m12 = a.m11 * b.m12 + a.m12 * b.m22;
		m21 = a.m21 * b.m11 + a.m22 * b.m21;
		m22 = a.m21 * b.m12 + a.m22 * b.m22;
		dx = a.dx * b.m11 + a.dy * b.m21 + b.dx;
		dy = a.dx * b.m12 + a.dy * b.m22 + b.dy;
	}

	public void transformPoints(PointF[] points)
	{
		for (PointF p : points)
		{
			float x = p.getX(), y = p.getY();
			p.setX(m11 * x + m21 * y + dx);
			p.setY(m12 * x + m22 * y + dy);
		}
	}

	public float getM11() { return m11; }
	public float getM12() { return m12; }
	public float getM21() { return m21; }
	public float getM22() { return m22; }
	public float getOffsetX() { return dx; }
	public float getOffsetY() { return dy; }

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
