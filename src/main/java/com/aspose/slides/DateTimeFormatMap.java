/*
 * Registers a name for each date-time format number with the SimpleEnum base as the map is
 * constructed, so each number reads back as the name it is paired with here.
 */
package com.aspose.slides;

final class DateTimeFormatMap extends com.aspose.ms.System.Enum.SimpleEnum
{
	/**
	 * Registers names for the date-time format values. Unknown is -1, and the rest run without
	 * gaps from 0 to 13.
	 */
	DateTimeFormatMap(Class ownerClass, Class integerClass)
	{
		super(ownerClass, integerClass);
		addConstant("Unknown", (long)-1);
		// Each number here is paired with one name, so changing a number changes which format name
		// a stored value maps to.
		addConstant("DateTime_Mdyy", (long)0);
		addConstant("DateTime_ddddMMMMddyyyy", (long)1);
		addConstant("DateTime_dMMMMyyyy", (long)2);
		addConstant("DateTime_MMMMdyyyy", (long)3);
		addConstant("DateTime_dMMMyy", (long)4);
		addConstant("DateTime_MMMMyy", (long)5);
		addConstant("DateTime_MMyy", (long)6);
		addConstant("DateTime_MMddyyHmm", (long)7);
		addConstant("DateTime_MMddyyhmmAMPM", (long)8);
		addConstant("DateTime_Hmm", (long)9);
		addConstant("DateTime_Hmmss", (long)10);
		addConstant("DateTime_hmmAMPM", (long)11);
		addConstant("DateTime_hmmssAMPM", (long)12);
		addConstant("DateTime_FigureOut", (long)13);
	}
}
