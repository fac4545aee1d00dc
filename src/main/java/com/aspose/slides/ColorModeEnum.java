/*
 * Registers eleven color modes, Color through Hidden with values 0 to 10, plus NotDefined at -1,
 * on the SimpleEnum base built from the given classes.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ColorModeEnum extends Enum.SimpleEnum
{
	ColorModeEnum(Class enumType, Class valueType)
	{
		super(enumType, valueType);
		addConstant("NotDefined", -1L);
		addConstant("Color", 0L);
		addConstant("Automatic", 1L);
		addConstant("Gray", 2L);
		addConstant("LightGray", 3L);
		addConstant("InverseGray", 4L);
		addConstant("GrayWhite", 5L);
		addConstant("BlackGray", 6L);
		addConstant("BlackWhite", 7L);
		addConstant("Black", 8L);
		addConstant("White", 9L);
		addConstant("Hidden", 10L);
	}
}
