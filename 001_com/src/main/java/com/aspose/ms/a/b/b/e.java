package com.aspose.ms.a.b.b;

import com.aspose.ms.lang.text.format.HexFormatter;

/** Integer formatting with a .NET numeric format under the short name that 001's engines call it by. */
public class e
{
	/** int.ToString(format, provider). */
	public static String b(String format, int value, Object provider)
	{
		return HexFormatter.format(format, value, provider);
	}

	/** long.ToString(format, provider). */
	public static String c(String format, long value, Object provider)
	{
		return HexFormatter.formatSigned(format, value, provider);
	}
}
