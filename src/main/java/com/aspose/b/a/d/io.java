package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed text-align (240): keywords left, right, center, justify, start, end; i() and j() are the initial values for left-to-right and right-to-left text. */
public class io extends PropertyValue
{
	private static final String[] KEYWORDS = { "left", "right", "center", "justify", "start", "end" };

	private io(ag initial)
	{
		super(initial, 0, KEYWORDS);
	}

	/** The initial value where text runs left to right: left. */
	public static io i()
	{
		return new io(new ag("left"));
	}

	/** The initial value where text runs right to left: right. */
	public static io j()
	{
		return new io(new ag("right"));
	}
}
