/*
 * Parses a trimmed string into a Color, trying a known colour name, then a comma list, a '#' hex
 * code, a 0x or &h hex number, and finally a decimal number; text that fits none of them ends in
 * an ArgumentException.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Globalization.CultureInfo;

/**
 * Converts text to a Color: a color name, "#RRGGBB" / "#AARRGGBB" / "#RGB", a hex or decimal
 * number (0xAARRGGBB), or "r,g,b" / "a,r,g,b".
 */
public class ColorConverter
{
	public ColorConverter()
	{
	}

	public Object convertFrom(CultureInfo culture, Object value)
	{
		if (!(value instanceof String))
		{
			throw new ArgumentException("Cannot convert from " + (value == null ? "null" : value.getClass().getName()));
		}
		String text = ((String) value).trim();
		if (text.length() == 0)
		{
			// Blank or all-space text gives the empty colour rather than an error.
			return Color.Empty.Clone();
		}
		Color named = KnownColors.fromName(text);
		if (named != null)
		{
			return named;
		}
		try
		{
			if (text.indexOf(',') >= 0)
			{
				String[] parts = text.split(",");
				int[] v = new int[parts.length];
				for (int i = 0; i < parts.length; i++)
				{
					v[i] = Integer.parseInt(parts[i].trim());
				}
				// Only three or four parts build a colour; any other count falls through to the
				// throw below.
				if (v.length == 3)
					return Color.fromArgb(v[0], v[1], v[2]);
				if (v.length == 4)
					return Color.fromArgb(v[0], v[1], v[2], v[3]);
			}
			else if (text.charAt(0) == '#')
			{
				String hex = text.substring(1);
				if (hex.length() == 3)
				{
					// Each digit is doubled, so "#F0A" becomes "FF00AA".
					hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
				}
				// Up to six digits are forced opaque, while eight keep their own alpha, so
				// "#80FF0000" keeps 0x80. The int cast keeps the low 32 bits of the long.
				return fromNumber((int) Long.parseLong(hex, 16), hex.length() <= 6);
			}
			else if (text.startsWith("0x") || text.startsWith("0X") || text.startsWith("&h") || text.startsWith("&H"))
			{
				return fromNumber((int) Long.parseLong(text.substring(2), 16), false);
			}
			else
			{
				return fromNumber((int) Long.parseLong(text), false);
			}
		}
		catch (NumberFormatException e)
		{
			// reported below
		}
		throw new ArgumentException(text + " is not a valid value for Color.");
	}

	/**
	 * A six-digit value has no alpha and is opaque.
	 */
	private static Color fromNumber(int argb, boolean opaque)
	{
		return Color.fromArgb(opaque ? (argb | 0xFF000000) : argb);
	}
}
