package com.aspose.slides.util.fonts;

import com.aspose.slides.util.drawing.Font;

/**
 * Makes the page scene's fonts from installed families (a missing family is substituted as the
 * renderer's font factory does).
 */
public class FontFactory
{
	private static final FontFactory INSTANCE = new FontFactory();

	public static FontFactory instance()
	{
		return INSTANCE;
	}

	public Font createFont(String familyName, float emSize, int style)
	{
		return new Font(com.aspose.slides.rendering.fonts.FontFactory.createFont(familyName, emSize, style));
	}
}
