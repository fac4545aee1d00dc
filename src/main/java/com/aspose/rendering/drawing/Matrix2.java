package com.aspose.rendering.drawing;

import com.aspose.ms.System.Drawing.PointF;

/**
 * The PCL composer's name for a transform of the page scene (h.paint.Matrix2).
 */
public class Matrix2 extends com.aspose.h.paint.Matrix2
{
	public Matrix2()
	{
	}

	public Matrix2(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		super(m11, m12, m21, m22, dx, dy);
	}

	/**
	 * Rotates by the angle (degrees, clockwise on a y-down page) about the point; the rotation
	 * applies to points before this transform.
	 */
	public void rotateAt(float angle, PointF point)
	{
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float px = point.getX(), py = point.getY();
		multiply(new com.aspose.h.paint.Matrix2(cos, sin, -sin, cos,
				px - cos * px + sin * py, py - sin * px - cos * py), 0);
	}
}
