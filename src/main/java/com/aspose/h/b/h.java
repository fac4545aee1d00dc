package com.aspose.h.b;

import com.aspose.h.paint.Matrix2;

/**
 * A transform of the page scene (Matrix2) under the short name the renderers call it by.
 */
public class h extends Matrix2
{
	public h()
	{
	}

	public h(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		super(m11, m12, m21, m22, dx, dy);
	}

	/** Multiplies by the matrix, which applies first (to the points before this one). */
	public void a(Matrix2 matrix)
	{
		multiply(matrix, 0);
	}

	/** Multiplies by the matrix in the order given (0: it applies first, 1: after this one). */
	public void a(Matrix2 matrix, int order)
	{
		multiply(matrix, order);
	}

	/** Translates; the translation applies first. */
	public void b(float x, float y)
	{
		translate(x, y, 0);
	}

	/** Scales; the scaling applies first. */
	public void a(float sx, float sy)
	{
		scale(sx, sy, 0);
	}

	/** A copy. */
	public h d()
	{
		float[] e = getElements();
		return new h(e[0], e[1], e[2], e[3], e[4], e[5]);
	}
}
