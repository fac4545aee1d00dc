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
	/** Formats an unsigned 8-bit value. */
	public static String formatUnsigned(String format, byte value, Object provider)
	{
		return format(format, value & 0xFFL, provider);
	}

	/** Formats an unsigned 32-bit value. */
	public static String formatUnsigned(String format, int value, Object provider)
	{
		return format(format, value & 0xFFFFFFFFL, provider);
	}

	/** Formats an unsigned 64-bit value: "X" gives its 64 bits, "D"/"G" its unsigned decimal. */
	public static String formatUnsigned(String format, long value, Object provider)
	{
		if (value >= 0 || format != null && (format.startsWith("X") || format.startsWith("x")))
			return formatSigned(format, value, provider);
		String zeros = format(format, 0, provider);
		String s = Long.toUnsignedString(value);
		return zeros.length() > s.length() ? zeros.substring(s.length()) + s : s;
	}

	/** Formats a 64-bit value; "X" gives all 64 bits of a negative value (format gives 32 for a value in int range). */
	public static String formatSigned(String format, long value, Object provider)
	{
		String zeros = format(format, 0, provider);
		if (value >= 0 || format == null || !(format.startsWith("X") || format.startsWith("x")))
			return format(format, value, provider);
		String s = format.charAt(0) == 'X' ? Long.toHexString(value).toUpperCase() : Long.toHexString(value);
		return zeros.length() > s.length() ? zeros.substring(s.length()) + s : s;
	}

	/** Double.ToString(format, nfi): any .NET numeric format, by the runtime's NumberFormatter. */
	public static String formatDouble(String format, double value, com.aspose.ms.System.Globalization.NumberFormatInfo nfi)
	{
		return com.aspose.ms.System.NumberFormatter.formatDouble(format, value, false, nfi);
	}

	/** Int32.ToString(format, provider): any .NET numeric format, by the runtime's NumberFormatter. */
	public static String formatInt(String format, int value, com.aspose.ms.System.IFormatProvider provider)
	{
		return com.aspose.ms.System.NumberFormatter.formatInteger(format, java.math.BigInteger.valueOf(value), 32,
				com.aspose.ms.System.Globalization.NumberFormatInfo.getInstance(provider));
	}
}
