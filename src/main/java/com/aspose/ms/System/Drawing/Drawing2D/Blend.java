package com.aspose.ms.System.Drawing.Drawing2D;

/**
 * Blend pattern of a gradient brush: factors (share of the end colour) at positions along the
 * gradient, both from 0 to 1.
 */
public final class Blend
{
	private float[] _factors;
	private float[] _positions;
	boolean pathGradientMode;

	public Blend()
	{
		this(1);
	}

	public Blend(int count)
	{
		_factors = new float[count];
		_positions = new float[count];
	}

	public float[] getFactors()
	{
		return _factors;
	}

	/**
	 * Sets the factors; null is refused.
	 */
	public void setFactors(float[] value)
	{
		if (value == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("value");
		}
		_factors = value;
	}

	/** Sets the factors as given, without checks. */
	public void setFactors_(float[] value)
	{
		_factors = value;
	}

	public float[] getPositions()
	{
		return _positions;
	}

	/**
	 * Sets the positions; null is refused.
	 */
	public void setPositions(float[] value)
	{
		if (value == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("value");
		}
		_positions = value;
	}

	/** Sets the positions as given, without checks. */
	public void setPositions_(float[] value)
	{
		_positions = value;
	}

	/**
	 * Marks the blend as owned by a path gradient brush, where position 0 is the boundary and 1
	 * the centre.
	 */
	public void setPathGradientMode()
	{
		pathGradientMode = true;
	}
}
