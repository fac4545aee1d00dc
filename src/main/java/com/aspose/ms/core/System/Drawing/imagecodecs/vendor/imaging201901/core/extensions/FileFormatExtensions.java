package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.extensions;

import com.aspose.ms.System.msMath;

public class FileFormatExtensions
{
	// Checks whether FileFormat value represents single format.
	// param fileFormat FileFormat value.
	// return True if fileFormat represents single format.
	public static boolean isSingleFormatDefined(long fileFormat)
	{
		// Shifts out trailing zero bits; a single set bit reduces to 1. For example, 32 becomes 1
		// (true) and 48 becomes 3 (false). Zero also passes.
		int ss = msMath.abs((int)fileFormat);
		while (ss > 1 && ss % 2 == 0)
			ss >>= 1;

		return ss <= 1;
	}
}
