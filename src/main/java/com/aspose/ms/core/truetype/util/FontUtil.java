/*
 * Maps font names and characters for symbol fonts. It tests a name for symbol-font substrings,
 * renames a few legacy font names to newer ones, and moves symbol codes between the private-use
 * block at 0xF000 and their single-byte positions.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;

public class FontUtil
{
	public static boolean isSymbolic(String fontName)
	{
		return 0 <= StringExtensions.indexOf(fontName, "Symbol")
		|| 0 <= StringExtensions.indexOf(fontName, "Webdings")
		|| 0 <= StringExtensions.indexOf(fontName, "Wingdings")
		|| 0 <= StringExtensions.indexOf(fontName, "Dingbats");
	}

	 public static String oldNameToNewName(String fontName)
	 {
	 	// Matching is exact and case-sensitive through String.equals. A null or unlisted name
	 	// comes back unchanged.
	 	if ("Helv".equals(fontName))
	 		return "Arial";
	 	else if ("Tms Rmn".equals(fontName))
	 		return "Times New Roman";
	 	else if ("MS Serif".equals(fontName))
	 		return "Times New Roman";
	 	else if ("MS Sans Serif".equals(fontName))
	 		return "Microsoft Sans Serif";
	 	else if ("Courier".equals(fontName))
	 		return "Courier New";
	 	else
	 		return fontName;
	 }

	/****************** Symbol Fonts ******************************/

	public static char unicodeToSymbol(char c)
	{
		// Only 0xF020 through 0xF0FF are shifted down, so 0xF041 becomes 0x41 while 0xF010 passes
		// through as is.
		if (isPrivateUnicode(c))
		{
			return (char)(c - (char)0xf000);
		}
		else
		{
			return c;
		}
	}

	public static String unicodeToSymbol(String str)
	{
		msStringBuilder sb = new msStringBuilder(str.length());
		
		for (int i = 0; i < str.length(); i++)
		{
			sb.append(unicodeToSymbol(str.charAt(i)));
		}

		return sb.toString();
	}

	 public static boolean isPrivateUnicode(char c)
	 {
	 	return (char) 0xF020 <= c && c <= (char) 0xF0FF;
	 }

	 public static char symbolToUnicode(char c)
	 {
	 	// Adds 0xF000 with no range check, so 0x41 becomes 0xF041. For 0x20 to 0xFF this is the
	 	// inverse of unicodeToSymbol.
	 	return (char) (c + (char) 0xF000);
	 }
}
