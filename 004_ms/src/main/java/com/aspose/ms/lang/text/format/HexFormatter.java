package com.aspose.ms.lang.text.format;

/**
 * Formats an integer with a .NET standard numeric format: "X"/"x" (hexadecimal of the two's complement,
 * digits = minimum width), "D"/"d" (decimal, digits = minimum width), or null/""/"G" (plain decimal).
 */
public final class HexFormatter
{
	private HexFormatter()
	{
	}

	/** Formats the value; the provider is not needed for integers in these formats. */
	public static String format(String format, long value, Object provider)
	{
		if (format == null || format.length() == 0)
			return Long.toString(value);
		char kind = format.charAt(0);
		int digits = 0;
		if (format.length() > 1)
		{
			try
			{
				digits = Integer.parseInt(format.substring(1));
			}
			catch (NumberFormatException e)
			{
				throw new com.aspose.ms.System.FormatException("Format specifier was invalid.");
			}
		}
		String s;
		switch (kind)
		{
			case 'X':
			case 'x':
				s = Long.toHexString(value);
				if (value < 0 && value >= Integer.MIN_VALUE)
					s = Integer.toHexString((int) value);
				s = kind == 'X' ? s.toUpperCase() : s;
				return pad(s, digits);
			case 'D':
			case 'd':
				if (value < 0)
					return "-" + pad(Long.toString(value).substring(1), digits);
				return pad(Long.toString(value), digits);
			case 'G':
			case 'g':
				return Long.toString(value);
			default:
				throw new com.aspose.ms.System.FormatException("Format specifier was invalid.");
		}
	}

	private static String pad(String s, int digits)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = s.length(); i < digits; i++)
			sb.append('0');
		return sb.append(s).toString();
	}
}
