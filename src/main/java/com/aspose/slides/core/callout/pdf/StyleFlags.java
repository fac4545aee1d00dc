/*
 * Declares ten distinct single-bit int values from 1 to 512, which can be OR-combined into one
 * int. When the class is initialized, it registers a StyleFlagsEnum that pairs this type with
 * Integer as the value type.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Enum;

public final class StyleFlags extends Enum
{
	static Class styleFlagsClass;
	static Class integerClass;
	public static final int FLAG_1 = 1;
	public static final int FLAG_2 = 2;
	public static final int FLAG_4 = 4;
	public static final int FLAG_8 = 8;
	public static final int FLAG_16 = 16;
	public static final int FLAG_32 = 32;
	public static final int FLAG_64 = 64;
	public static final int FLAG_128 = 128;
	public static final int FLAG_256 = 256;
	public static final int FLAG_512 = 512;

	/**
	 * Private constructor: the type is used only through its static constants and registration.
	 */
	private StyleFlags()
	{;
	}

	static
	{
		Class flagsType;
		if ((flagsType = styleFlagsClass) == (Class)null)
		{
			flagsType = styleFlagsClass = new StyleFlags[0].getClass().getComponentType();
		}

		Class valueType;
		if ((valueType = integerClass) == (Class)null)
		{
			valueType = integerClass = new Integer[0].getClass().getComponentType();
		}

		// Runs once, at class initialization, with the two class objects filled above.
		register(new StyleFlagsEnum(flagsType, valueType));
	}
}
