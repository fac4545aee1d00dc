package com.aspose.e.c;

import org.apache.fop.area.CTM;

/**
 * FOP's CTM under the name the area tree renderer calls it by.
 */
public class m
{
	private final CTM ctm;

	public m(CTM ctm)
	{
		this.ctm = ctm;
	}

	/** toArray: a, b, c, d, e, f (translation in millipoints). */
	public double[] a()
	{
		return ctm.toArray();
	}
}
