/*
 * Declares KIND_A to KIND_D as 0 to 3 and, when the class initializes, registers a
 * ClassIntegerType that pairs this class with Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class TypeCodesC extends Enum
{
	public static final int KIND_A = 0;
	public static final int KIND_B = 1;
	public static final int KIND_C = 2;
	public static final int KIND_D = 3;
	static Class ownClass;
	static Class integerClass;

	private TypeCodesC()
	{
	}

	static
	{
		Class ownType = ownClass;
		if (ownType == null)
		{
			ownType = ownClass = new TypeCodesC[0].getClass().getComponentType();
		}
		Class valueType = integerClass;
		if (valueType == null)
		{
			// Each Class field is filled only while it is still null, from the component type of
			// an empty array.
			valueType = integerClass = new Integer[0].getClass().getComponentType();
		}
		register(new ClassIntegerType(ownType, valueType));
	}
}
