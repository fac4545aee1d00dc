package com.aspose.ms.System.Drawing;

/**
 * FontFamily under the name 001's engines use: the members they call hand on to a FontFamily.
 */
public final class j
{
	private final FontFamily b;

	private j(FontFamily family)
	{
		b = family;
	}

	/** Families: the installed font families. */
	public static j[] f()
	{
		FontFamily[] families = FontFamily.getFamilies();
		j[] result = new j[families.length];
		for (int index = 0; index < families.length; index++)
		{
			result[index] = new j(families[index]);
		}
		return result;
	}

	/** Name. */
	public String a()
	{
		return b.getName();
	}
}
