/*
 * Declares six integer codes and, when the class initializes, registers a ByteIntegerType that
 * pairs this class with Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class TypeCodesA extends Enum
{
	public static final int TYPE_CODE_A = 534;
	public static final int TYPE_CODE_B = 980;
	public static final int TYPE_CODE_C = 1346;
	public static final int TYPE_CODE_D = 1760;
	public static final int TYPE_CODE_E = 1130;
	public static final int TYPE_CODE_F = 1960;
	static Class byteClass;
	static Class integerClass;

	private TypeCodesA()
	{
	}

	static
	{
		Class ownType = byteClass;
		if (ownType == null)
		{
			// Despite its name, byteClass ends up holding TypeCodesA's own Class, read as the
			// component type of an empty TypeCodesA array; a field that is already set is reused.
			ownType = byteClass = new TypeCodesA[0].getClass().getComponentType();
		}
		Class valueType = integerClass;
		if (valueType == null)
		{
			valueType = integerClass = new Integer[0].getClass().getComponentType();
		}
		register(new ByteIntegerType(ownType, valueType));
	}
}
