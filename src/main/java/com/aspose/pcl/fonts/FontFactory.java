package com.aspose.pcl.fonts;

import java.awt.Font;

/**
 * Makes the base fonts of PCL fonts.
 */
public final class FontFactory
{
	/**
	 * A base font: a java.awt font of the name asked for (installed or not); i() is its name.
	 */
	public static class BaseFont extends Font
	{
		public BaseFont(String name, int style, float size)
		{
			super(new Font(name, style, 1).deriveFont(style, size).getAttributes());
		}

		public String i()
		{
			return getName();
		}
	}

	private FontFactory()
	{
	}

	/** A font of the name, size in points and java.awt style bits. */
	public static BaseFont createFont(String name, float size, int style)
	{
		return new BaseFont(name, style, size);
	}

	/** createFont (the PDF composer's name). */
	public static BaseFont a(String name, float size, int style)
	{
		return createFont(name, size, style);
	}
}
