package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

/**
 * An affine transform as six values: the 2x2 linear part (m11, m12, m21, m22) and the offset (m31, m32).
 */
public class Matrix
{
	private final float m11;
	private final float m12;
	private final float m21;
	private final float m22;
	private final float m31;
	private final float m32;

	public Matrix(float m11, float m12, float m21, float m22, float m31, float m32)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
		this.m31 = m31;
		this.m32 = m32;
	}

	public float getM11()
	{
		return m11;
	}

	public float getM12()
	{
		return m12;
	}

	public float getM21()
	{
		return m21;
	}

	public float getM22()
	{
		return m22;
	}

	public float getM31()
	{
		return m31;
	}

	public float getM32()
	{
		return m32;
	}
}
