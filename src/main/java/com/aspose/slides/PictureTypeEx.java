/*
 * Lists picture fill kinds as int constants, with NotDefined at -1. A static initializer registers
 * them with Enum through PictureTypeExInfo, using Integer as the value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class PictureTypeEx extends Enum
{
	public static final int NotDefined = -1;
	public static final int Stack = 0;
	public static final int StackScale = 1;
	public static final int Stretch = 2;
	static Class enumClass;
	static Class valueClass;

	static
	{
		Class enumClass = PictureTypeEx.enumClass;
		if (enumClass == null)
		{
			enumClass = (PictureTypeEx.enumClass = new PictureTypeEx[0].getClass().getComponentType());
		}
		Class valueClass = PictureTypeEx.valueClass;
		if (valueClass == null)
		{
			valueClass = (PictureTypeEx.valueClass = new Integer[0].getClass().getComponentType());
		}
		Enum.register(new PictureTypeExInfo(enumClass, valueClass));
	}

	private PictureTypeEx()
	{
	}
}
