/*
 * Maps the thirteen CCITT mode names to the values 0 through 12, in order, so the Enum base can
 * convert between each name and its number.
 */
package com.aspose.imaging.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

final class CcittModeNames extends Enum.SimpleEnum
{	
	CcittModeNames(Class type, Class valueType)
	{
		super(type, valueType);
		addConstant("Null", 0L);
		addConstant("Pass", 1L);
		addConstant("Horiz", 2L);
		addConstant("V0", 3L);
		addConstant("VR", 4L);
		addConstant("VL", 5L);
		addConstant("Ext", 6L);
		addConstant("TermW", 7L);
		addConstant("TermB", 8L);
		addConstant("MakeUpW", 9L);
		addConstant("MakeUpB", 10L);
		addConstant("MakeUp", 11L);
		addConstant("EOL", 12L);
	}
}
