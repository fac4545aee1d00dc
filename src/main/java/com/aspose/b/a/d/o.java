package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.d;

/** The computed azimuth (15): keywords left-side, far-left, left, center-left, center, center-right, right, far-right, right-side, behind, leftwards, rightwards and values of kinds angle, list; it starts as the initial value it is given. */
public class o extends PropertyValue
{
	private static final String[] KEYWORDS = { "left-side", "far-left", "left", "center-left", "center", "center-right", "right", "far-right", "right-side", "behind", "leftwards", "rightwards" };

	/** The value starting as initial. */
	public o(d initial)
	{
		super(initial, ANGLE | LIST, KEYWORDS);
	}
}
