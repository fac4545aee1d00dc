package com.aspose.slides.render.geometry.model.segments;

import com.aspose.slides.console.callout.console.chars.ScaledValue;

/**
 * Holds a pair of scaled values.
 */
public class PointPairHolder implements PointPair
{
	/**
	 * Initializes a new instance of the PointPairHolder class.
	 */
	public PointPairHolder()
	{
	}

	/**
	 * Gets or sets the first value of a point pair.
	 */
	private ScaledValue first = new ScaledValue(0.0);

	public ScaledValue getFirst()
	{
		return first;
	}

	/**
	 * Stores the reference as given. Both values start as ScaledValue(0.0), so getters return null
	 * only after null is set.
	 */
	public void setFirst(ScaledValue value)
	{
		first = value;
	}

	/**
	 * Gets or sets the second value of a point pair.
	 */
	private ScaledValue second = new ScaledValue(0.0);

	public ScaledValue getSecond()
	{
		return second;
	}

	public void setSecond(ScaledValue value)
	{
		second = value;
	}

}
