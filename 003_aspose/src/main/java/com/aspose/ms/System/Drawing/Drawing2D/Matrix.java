/*
 * Holds a 2D affine transform as six floats in the order scaleX, shearY, shearX, scaleY, dx, dy.
 * getElements returns them in that order, and the six-argument constructor takes them in that
 * order. multiply and translate change the matrix in place. toAndroid and the Android-matrix
 * constructor convert to and from Android's row-major 3x3 layout.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.IDisposable;

public class Matrix implements IDisposable
{
	private float scaleX = 1.0f; //m00
	private float shearY = 0.0f; //m10
	private float shearX = 0.0f; //m01
	private float scaleY = 1.0f; //m11
	private float dx = 0.0f; //m02
	private float dy = 0.0f; //m12

	public Matrix(float scaleX, float shearY, float shearX, float scaleY, float dx, float dy)
	{
		this.scaleX = scaleX;
		this.shearY = shearY;
		this.shearX = shearX;
		this.scaleY = scaleY;
		this.dx = dx;
		this.dy = dy;
	}

	public void multiply(Matrix matrix)
	{
		// Computes this × matrix, so the argument's transform acts on a point first and this one
		// after it. All six results go into temporaries before any field is written, because each
		// formula reads the old fields.
		float nscaleX = this.scaleX * matrix.scaleX + this.shearX * matrix.shearY;
		float nshearY = this.shearY * matrix.scaleX + this.scaleY * matrix.shearY;
		float nshearX = this.scaleX * matrix.shearX + this.shearX * matrix.scaleY;
		float nscaleY = this.shearY * matrix.shearX + this.scaleY * matrix.scaleY;
		float ndx = this.scaleX * matrix.dx + this.shearX * matrix.dy + this.dx;
		float ndy = this.shearY * matrix.dx + this.scaleY * matrix.dy + this.dy;

		this.scaleX = nscaleX;
		this.shearY = nshearY;
		this.shearX = nshearX;
		this.scaleY = nscaleY;
		this.dx = ndx;
		this.dy = ndy;
	}
	
	public float[] getElements()
	{
		return new float[]{ scaleX, shearY, shearX, scaleY, dx, dy };
	}
	
	public Matrix deepClone()
	{
		return new Matrix(this.scaleX, this.shearY, this.shearX, this.scaleY, this.dx, this.dy);
	}

	public Matrix()
	{
	}

	public void reset()
	{
		this.scaleX = 1.0f; //m00
		this.shearY = 0.0f; //m10
		this.shearX = 0.0f; //m01
		this.scaleY = 1.0f; //m11
		this.dx = 0.0f;     //m02
		this.dy = 0.0f;     //m12
	}

	public void translate(float x, float y)
	{
		// The offset passes through the linear part first, so it is applied in local coordinates:
		// after a scale of 2, translate(1,0) adds 2 to dx.
		this.dx += x * scaleX + y * shearX;
		this.dy += x * shearY + y * scaleY;
	}

	@Override
	public void dispose()
	{
	}
	
	public android.graphics.Matrix toAndroid()
	{
		android.graphics.Matrix obj = new android.graphics.Matrix();
		// Android's setValues takes rows, with scaleX, shearX, dx in the first row, shearY,
		// scaleY, dy in the second, and a fixed affine row 0,0,1 last.
		obj.setValues(new float[]{
			this.scaleX, this.shearX, this.dx,
			this.shearY, this.scaleY, this.dy,
			0f, 0f, 1f
		});
		return obj;
	}
	
	public Matrix(android.graphics.Matrix obj)
	{
		float[] m = new float[9];
		obj.getValues(m);
		// Only the six affine entries are read; the perspective entries of the Android matrix are
		// dropped.
		this.scaleX = m[android.graphics.Matrix.MSCALE_X];
		this.shearX = m[android.graphics.Matrix.MSKEW_X];
		this.dx = m[android.graphics.Matrix.MTRANS_X];
		this.shearY = m[android.graphics.Matrix.MSKEW_Y];
		this.scaleY = m[android.graphics.Matrix.MSCALE_Y];
		this.dy = m[android.graphics.Matrix.MTRANS_Y];
	}
}
