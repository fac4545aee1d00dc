/*
 * Declares the distinct bit values 1, 2 and 4, which can be OR-combined into one int. When the
 * class loads, it registers a FontFlagsEnum for this type with Integer values.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Enum;

/**
 * Enum-style holder for three single-bit values, registered with Enum when the class loads.
 */
public final class FontFlags extends Enum
{
	static Class flagsClass;
	static Class integerClass;
	public static final int FLAG_1 = 1;
	public static final int FLAG_2 = 2;
	public static final int FLAG_4 = 4;

	private FontFlags()
	{;
	}

	static
	{
		Class flagsType;
		if ((flagsType = flagsClass) == (Class)null)
		{
			// The component type of an empty FontFlags array is this class itself; the null check
			// fills the field only once.
			flagsType = flagsClass = new FontFlags[0].getClass().getComponentType();
		}

		Class valueType;
		if ((valueType = integerClass) == (Class)null)
		{
			valueType = integerClass = new Integer[0].getClass().getComponentType();
		}

		register(new FontFlagsEnum(flagsType, valueType));
	}
}
