/*
 * Converts colors between HTML strings, OLE/Win32 integers and Color values through static methods
 * only. The integer form keeps red in the low byte, which is the reverse of the layout toArgb
 * gives, and alpha is dropped in both directions. The HTML side handles hex strings and the single
 * name LightGray.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Char;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;

public final class ColorTranslator
{
	private ColorTranslator()
	{
	}

	public static Color fromHtml(String htmlColor)
	{
		// Works on a copy of Color.Empty that each matching branch overwrites with CloneTo, so the
		// isEmpty checks below show whether any branch has matched yet.
		Color empty = Color.Empty.Clone();

		if (htmlColor != null && htmlColor.length() != 0)
		{
			// html spec allows for #rgb format too
			if (htmlColor.charAt(0) == '#' && (htmlColor.length() == 7 || htmlColor.length() == 4))
			{
				if (htmlColor.length() == 7)
				{
					Color.fromArgb(
							Convert.toInt32(StringExtensions.substring(htmlColor, 1, 2), 16),
							Convert.toInt32(StringExtensions.substring(htmlColor, 3, 2), 16),
							Convert.toInt32(StringExtensions.substring(htmlColor, 5, 2), 16)).CloneTo(empty);
				}
				else
				{
					// The short form doubles each digit, so "#F80" becomes "FF", "88" and "00",
					// which is red 255, green 136 and blue 0.
					String redDigit = Char.toString(htmlColor.charAt(1));
					String greenDigit = Char.toString(htmlColor.charAt(2));
					String blueDigit = Char.toString(htmlColor.charAt(3));
					Color.fromArgb(
							Convert.toInt32(StringExtensions.concat(new String[]{redDigit,redDigit}), 16),
							Convert.toInt32(StringExtensions.concat(new String[]{greenDigit,greenDigit}), 16),
							Convert.toInt32(StringExtensions.concat(new String[]{blueDigit,blueDigit}), 16)).CloneTo(empty);
				}
			}

			// This is reached only for a name or a malformed hex string. LightGray is the only
			// name mapped here, and any other name returns the empty color.
			if (empty.isEmpty() && StringExtensions.equals(htmlColor, "LightGray", (short)5))
			{
				Color.getLightGray().CloneTo(empty);
			}

			if (empty.isEmpty())
			{
				// Try to parse colors from the list of known names...
			}
		}

		return empty;
	}

	public static Color fromOle(int oleColor)
	{
		// Red comes from the low byte, so 0x00336699 gives red 0x99, green 0x66 and blue 0x33. The
		// top byte is ignored.
		return Color.fromArgb((((byte)(oleColor & 255))) & 255, (((byte)((oleColor >> 8) & 255))) & 255, (((byte)((oleColor >> 16) & 255))) & 255);
	}

	public static Color fromWin32(int win32Color)
	{
		return fromOle(win32Color);
	}

	public static String toHtml(Color c)
	{
		String result = StringExtensions.Empty;

		if (!c.isEmpty())
		{
			if (c.isNamedColor())
			{
				if (Color.op_Equality(c, Color.getLightGray()))
				{
					return "LightGray";
				}
				return c.getName();
			}

			int color = c.toArgb();
			int r = (color >> 16) & 0xff;
			int g = (color >> 8) & 0xff;
			int b = color & 0xff;

			// Alpha is dropped and X2 writes two uppercase hex digits for each channel, so
			// (255,136,0) becomes "#FF8800".
			return StringExtensions.concat(new String[]{"#", Int32Extensions.toString(r, "X2", null), Int32Extensions.toString(g, "X2", null), Int32Extensions.toString(b, "X2", null)});
		}
		return result;
	}

	public static int toOle(Color c)
	{
		return toWin32(c.Clone());
	}

	public static int toWin32(Color c)
	{
		int color = c.toArgb();
		int r = (color >> 16) & 0xff;
		int g = (color >> 8) & 0xff;
		int b = color & 0xff;

		// This is the reverse of fromOle, with red in bits 0 to 7 and blue in bits 16 to 23, so
		// (255,136,0) gives 0x0088FF.
		return r | g << 8 | b << 16;
	}


}
