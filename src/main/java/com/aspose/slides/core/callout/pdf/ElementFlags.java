/*
 * Declares the int constants 0 and 1. When the class loads, it registers an ElementFlagsEnum that
 * pairs this type with Integer as its value type.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Enum;

/**
 * Enum-style holder for two int values, registered with Enum when the class loads.
 */
public final class ElementFlags extends Enum
{
	/**
	 * Filled lazily in the static block; both hold the class objects passed to register.
	 */
	static Class elementFlagsClass;
	static Class integerClass;
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;

	private ElementFlags()
	{;
	}

	static
	{
		Class flagsType;
		if ((flagsType = elementFlagsClass) == (Class)null)
		{
			flagsType = elementFlagsClass = new ElementFlags[0].getClass().getComponentType();
		}

		Class valueType;
		if ((valueType = integerClass) == (Class)null)
		{
			valueType = integerClass = new Integer[0].getClass().getComponentType();
		}

		register(new ElementFlagsEnum(flagsType, valueType));
	}
}
