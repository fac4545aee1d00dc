package com.aspose.ms.System.Drawing.a;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

/**
 * Matrix under the name 001's engines use: the members they call hand on to a Matrix.
 */
public final class o
{
	private final Matrix b;

	public o()
	{
		b = new Matrix();
	}

	public o(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		b = new Matrix(m11, m12, m21, m22, dx, dy);
	}

	/** The Matrix it stands for. */
	public Matrix a()
	{
		return b;
	}

	/** Rotate. */
	public void a(float angle)
	{
		b.rotate(angle);
	}

	/** Scale. */
	public void a(float scaleX, float scaleY)
	{
		b.scale(scaleX, scaleY);
	}

	/** Shear. */
	public void b(float shearX, float shearY)
	{
		b.shear(shearX, shearY);
	}

	/** Translate. */
	public void c(float offsetX, float offsetY)
	{
		b.translate(offsetX, offsetY);
	}
}
