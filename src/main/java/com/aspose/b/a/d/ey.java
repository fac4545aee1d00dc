package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.bl;

/** The computed letter-spacing (151): keywords normal and values of kinds length; it starts as the initial value it is given. */
public class ey extends PropertyValue
{
	private static final String[] KEYWORDS = { "normal" };

	/** The value starting as initial. */
	public ey(bl initial)
	{
		super(initial, LENGTH, KEYWORDS);
	}
}
