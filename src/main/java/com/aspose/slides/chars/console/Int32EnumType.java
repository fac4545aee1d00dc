/*
 * Declares seven int constants and, during class initialization, registers the class with Enum
 * using Integer as the underlying type. Both class lookups are cached lazily in static fields.
 */
package com.aspose.slides.chars.console;

import com.aspose.ms.System.Enum;

/**
 * Enum of int constants 0 to 6, registered with Enum using Integer as the underlying type.
 */
public final class Int32EnumType extends Enum
{
	public static final int VALUE_ZERO = 0;
	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;
	public static final int VALUE_THREE = 3;
	public static final int VALUE_FOUR = 4;
	public static final int VALUE_FIVE = 5;
	public static final int VALUE_SIX = 6;

	static Class selfClass;

	static Class getSelfClass() {
		Class c = selfClass;
		if (c == null) {
			c = new Int32EnumType[0].getClass().getComponentType();
			selfClass = c;
		}
		return c;
	}

	static Class integerClass;

	static Class getIntegerClass() {
		Class c = integerClass;
		if (c == null) {
			c = new Integer[0].getClass().getComponentType();
			integerClass = c;
		}
		return c;
	}

	static {
		// Reading the int constants alone does not run this block, because Java inlines
		// compile-time constants into the code that uses them.
		Enum.register(new EnumRegistration(getSelfClass(),  getIntegerClass()));
	}
}
