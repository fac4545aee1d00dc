/*
 * Changes the case of single characters through the invariant culture, so the results do not
 * depend on the current culture, and tests a character's Unicode category.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Char;
import com.aspose.ms.System.Globalization.CultureInfo;

public class PalCharacter
{

	public static char toUpperInvariant(char c)
	{
		return Char.toUpper(c, CultureInfo.getInvariantCulture());
	}

	public static char toLowerInvariant(char c)
	{
		return Char.toLower(c, CultureInfo.getInvariantCulture());
	}

	public static boolean isPrivateUseCategory(char c)
	{
		return Char.getUnicodeCategory(c) == 17;
	}

}
