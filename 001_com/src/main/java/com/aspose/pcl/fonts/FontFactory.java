package com.aspose.pcl.fonts;

import java.awt.Font;

/**
 * Makes the base fonts of PCL fonts.
 */
public final class FontFactory
{
	private FontFactory()
	{
	}

	/** A font of the name, size in points and java.awt style bits. */
	public static Font createFont(String name, float size, int style)
	{
		return new Font(name, style, 1).deriveFont(style, size);
	}
}
