/*
 * Registers fifteen named entries with long keys in a SimpleEnum through do__2 in the constructor.
 * Unknown takes -1, and the remaining names take 0 through 13 in the order they are listed.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class DateTimeFormat extends SimpleEnum
{
	DateTimeFormat(Class keyType, Class valueType)
	{
		super(keyType, valueType);

		do__2("Unknown", -1L);
		do__2("DateTime_Mdyy", 0L);
		do__2("DateTime_ddddMMMMddyyyy", 1L);
		do__2("DateTime_dMMMMyyyy", 2L);
		do__2("DateTime_MMMMdyyyy", 3L);
		do__2("DateTime_dMMMyy", 4L);
		do__2("DateTime_MMMMyy", 5L);
		do__2("DateTime_MMyy", 6L);
		do__2("DateTime_MMddyyHmm", 7L);
		do__2("DateTime_MMddyyhmmAMPM", 8L);
		do__2("DateTime_Hmm", 9L);
		do__2("DateTime_Hmmss", 10L);
		do__2("DateTime_hmmAMPM", 11L);
		do__2("DateTime_hmmssAMPM", 12L);
		do__2("DateTime_FigureOut", 13L);
	}
}
