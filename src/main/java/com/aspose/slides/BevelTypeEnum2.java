/*
 * Registers twelve bevel kinds, Angle through SoftRound with values 0 to 11, plus NotDefined at
 * -1, on the SimpleEnum base built from the given enum and value classes.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class BevelTypeEnum2 extends Enum.SimpleEnum
{
	BevelTypeEnum2(Class enumType, Class valueType)
	{
		super(enumType, valueType);
		addConstant("NotDefined", -1L);
		addConstant("Angle", 0L);
		addConstant("ArtDeco", 1L);
		addConstant("Circle", 2L);
		addConstant("Convex", 3L);
		addConstant("CoolSlant", 4L);
		addConstant("Cross", 5L);
		addConstant("Divot", 6L);
		addConstant("HardEdge", 7L);
		addConstant("RelaxedInset", 8L);
		addConstant("Riblet", 9L);
		addConstant("Slope", 10L);
		addConstant("SoftRound", 11L);
	}
}
