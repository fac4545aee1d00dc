package com.aspose.ms.System.Drawing;

/**
 * A PointF under the name 001's layout engine uses: first is X, second is Y.
 */
public class PointPairHolder extends PointF
{
	public PointPairHolder(float x, float y)
	{
		super(x, y);
	}

	public float getFirst()
	{
		return getX();
	}

	public void setFirst(float value)
	{
		setX(value);
	}

	public float getSecond()
	{
		return getY();
	}

	/** A copy (the value-type copy the callers take). */
	public PointPairHolder copy()
	{
		return new PointPairHolder(getX(), getY());
	}
}
