/*
 * Abstract base for one-dimensional curves on the unit interval. Subclasses supply apply and
 * isIdentity. find inverts a curve by bisection, and the sample array is kept for subclasses
 * through getData and setData.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTag;

import com.aspose.ms.System.msMath;

abstract class IccCurve extends IccTag
{
	protected float[] _data = null;

	public void begin()
	{
	}

	public abstract float apply(float x);

	/** 
	 Finds the argument for which the curve gives the specified value (bisection).
	 */
	public float find(float y)
	{
		return find(y, 0.0f, apply(0.0f), 1.0f, apply(1.0f));
	}

	/**
	 * Each step keeps ylo < y < yhi and halves [xlo, xhi], which brackets an answer only when
	 * apply is non-decreasing; a target at or below apply(0) returns 0, and one at or above
	 * apply(1) returns 1.
	 */
	private float find(float y, float xlo, float ylo, float xhi, float yhi)
	{
		if ( y <= ylo )
		{
			return xlo;
		}

		if ( y >= yhi )
		{
			return xhi;
		}

		// Starting from width 1, this stops after 17 halvings (2^-17 ≈ 7.6e-6) and returns the end
		// whose value is nearer y, with ties going to xhi.
		if ( xhi - xlo <= 0.00001 )
		{
			float d0 = msMath.abs(y - ylo);
			float d1 = msMath.abs(yhi - y);
			if ( d0 < d1 )
			{
				return xlo;
			}
			else
			{
				return xhi;
			}
		}

		float np = (xlo + xhi) / 2.0f;
		float nv = apply(np);

		if ( y <= nv )
		{
			return find(y, xlo, ylo, np, nv);
		}
		else
		{
			return find(y, np, nv, xhi, yhi);
		}
	}

	/** 
	 Returns <c>true</c> if curve is linear.
	 */
	public abstract boolean isIdentity();

	/** 
	 Gets underlined data.
	 */
	public float[] getData()
	{
		return _data;
	}

	/** 
	 Sets underlined data.
	 */
	public void setData(float[] value)
	{
		_data = value;
	}
}
