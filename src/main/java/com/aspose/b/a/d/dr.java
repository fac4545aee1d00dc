package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed font-stretch (118): keywords normal, ultra-condensed, extra-condensed, condensed, semi-condensed, semi-expanded, expanded, extra-expanded, ultra-expanded, wider, narrower; new X(index) starts as the keyword of that index. */
public class dr extends PropertyValue
{
	private static final String[] KEYWORDS = { "normal", "ultra-condensed", "extra-condensed", "condensed", "semi-condensed", "semi-expanded", "expanded", "extra-expanded", "ultra-expanded", "wider", "narrower" };

	/** The value starting as the keyword of that index. */
	public dr(int keyword)
	{
		super(new ag(KEYWORDS[keyword]), 0, KEYWORDS);
	}
}
