/*
 * Declares KIND_0 to KIND_7 as 0 to 7 and, when the class initializes, registers a CharIntegerType
 * that pairs this class with Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class TypeCodesB extends Enum
{
	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	public static final int KIND_4 = 4;
	public static final int KIND_5 = 5;
	public static final int KIND_6 = 6;
	public static final int KIND_7 = 7;
	static Class charClass;
	static Class integerClass;

	private TypeCodesB()
	{
	}

	static
	{
		Class ownType = charClass;
		if (ownType == null)
		{
			// charClass receives TypeCodesB's own Class from the component type of an empty array,
			// not the char class; a field that is already set is kept.
			ownType = charClass = new TypeCodesB[0].getClass().getComponentType();
		}
		Class valueType = integerClass;
		if (valueType == null)
		{
			valueType = integerClass = new Integer[0].getClass().getComponentType();
		}
		register(new CharIntegerType(ownType, valueType));
	}
}
