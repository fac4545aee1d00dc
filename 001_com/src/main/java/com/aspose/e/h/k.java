package com.aspose.e.h;

import org.apache.fop.fonts.FontTriplet;

/**
 * FOP's FontTriplet under the name the area tree renderer calls it by.
 */
public class k
{
	private final FontTriplet triplet;

	public k(FontTriplet triplet)
	{
		this.triplet = triplet;
	}

	/** getStyle. */
	public String b()
	{
		return triplet.getStyle();
	}

	/** getWeight. */
	public int c()
	{
		return triplet.getWeight();
	}
}
