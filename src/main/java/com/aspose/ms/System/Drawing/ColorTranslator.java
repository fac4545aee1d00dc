/*
 * Converts between Color values, HTML strings and packed integers. fromHtml maps a fixed keyword
 * set to SystemColors or LightGray and hands any other text to ColorConverter. toHtml tries system
 * colors first, then named colors, then writes "#RRGGBB". fromOle and fromWin32 share fromBGR, and
 * toOle and toWin32 repack its byte order.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

public final class ColorTranslator
{
	private ColorTranslator()
	{
	}

	public static Color fromHtml(String htmlColor)
	{
		// Null or empty input yields a copy of Color.Empty.
		if (htmlColor == null || htmlColor.length() == 0)
		{
			return Color.Empty.Clone();
		}

		// Keyword matching is case-insensitive, but the default branch passes the unlowered text
		// to the converter.
		final String name = StringExtensions.toLowerInvariant(htmlColor);

		switch (name)
		{
		case "buttonface":
		case "threedface":
			return SystemColors.getControl();
		case "buttonhighlight":
		case "threedlightshadow":
			return SystemColors.getControlLightLight();
		case "buttonshadow":
			return SystemColors.getControlDark();
		case "captiontext":
			return SystemColors.getActiveCaptionText();
		case "threeddarkshadow":
			return SystemColors.getControlDarkDark();
		case "threedhighlight":
			return SystemColors.getControlLight();
		case "background":
			return SystemColors.getDesktop();

		case "buttontext":
			return SystemColors.getControlText();
		case "infobackground":
			return SystemColors.getInfo();
		case "lightgrey":
			return Color.getLightGray();
		default:
			ColorConverter colorConverter = new ColorConverter();
			return (Color)colorConverter.convertFrom(CultureInfo.getInvariantCulture(), htmlColor);
		}
	}

	static Color fromBGR(int bgr)
	{
		// Red is the low byte, so 0x00336699 gives R=0x99, G=0x66 and B=0x33. Alpha is always 255.
		Color result = Color.fromArgb(255, bgr & 0Xff, bgr >> 8 & 0Xff, bgr >> 16 & 0Xff).Clone();

		// Now check for a known color
		Color known = KnownColors.findColorMatch(result.Clone()).Clone();

		if (known.isEmpty())
		{
			return result; // if not known, return the custom color
		}
		else
		{
			return known; // if known, return the known color
		}
	}

	public static Color fromOle(int oleColor)
	{
		return fromBGR(oleColor);
	}

	public static Color fromWin32(int win32Color)
	{
		return fromBGR(win32Color);
	}

	public static String toHtml(Color c)
	{
		if (c.isEmpty())
		{
			return "";
		}
		if (c.isSystemColor())
		{
			final int kc = c.toKnownColor();
			// Each listed ordinal returns either its lower-cased KnownColors name or a fixed
			// keyword. Ordinals 5 and 8 both give "buttonface", and any unlisted ordinal gives "".
			switch (kc)
			{
			case 1: case 2:
			case 4:
			case 12: case 13: case 14:
			case 16: case 17: case 18:
			case 20: case 21: case 22:
			case 23:
			case 24: case 25: case 26:
				return StringExtensions.toLower(KnownColors.getName(kc),
						CultureInfo.getInvariantCulture());
			case 3: return "captiontext";
			case 5: return "buttonface";
			case 6: return "buttonshadow";
			case 7: return "threeddarkshadow";
			case 8: return "buttonface";
			case 9: return "buttonhighlight";
			case 10: return "buttontext";
			case 11: return "background";
			case 15: return "highlight";
			case 19: return "infobackground";
			}
			return "";
		}

		if (c.isNamedColor())
		{
			// LightGray is written as "LightGrey" so that fromHtml maps it back to LightGray.
			if (Color.equals(c, Color.getLightGray()))
			{
				return "LightGrey";
			}

			return c.getName();
		}

		// Masking with 0xFF keeps each channel in the range 0 to 255.
		return formatHtml(c.getR() & 0xFF, c.getG() & 0xFF, c.getB() & 0xFF);
	}

	static char getHexNumber(int b)
	{
		// Values 0 to 9 give '0' to '9', and 10 to 15 give 'A' to 'F', since 55 + 10 = 65.
		return (char)(b > 9 ? 55 + b : 48 + b);
	}

	static String formatHtml(int r, int g, int b)
	{
		// Each channel is split into its high and low nibbles, so r = 200 (0xC8) fills slots 1 and
		// 2 with 'C' and '8'.
		final char[] htmlColor = new char[] { '#', 'R', 'R', 'G', 'G', 'B', 'B' };

		// GetHexNumber returns the number converted to hex.
		htmlColor[1] = getHexNumber(r >> 4 & 15);
		htmlColor[2] = getHexNumber(r & 15);
		htmlColor[3] = getHexNumber(g >> 4 & 15);
		htmlColor[4] = getHexNumber(g & 15);
		htmlColor[5] = getHexNumber(b >> 4 & 15);
		htmlColor[6] = getHexNumber(b & 15);
		return new String(htmlColor);
	}

	public static int toOle(Color c)
	{
		// Blue fills bits 16 to 23, green bits 8 to 15 and red bits 0 to 7, which undoes fromBGR
		// except for alpha.
		return (c.getB() & 0Xff) << 16 | (c.getG() & 0Xff) << 8 | c.getR() & 0Xff;
	}

	public static int toWin32(Color c)
	{
		return (c.getB() & 0Xff) << 16 | (c.getG() & 0Xff) << 8 | c.getR() & 0Xff;
	}

}
