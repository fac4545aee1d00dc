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

	// The names the PDF text writer calls (it calls this factory FontCatalog).
	public static FontFactory getInstance()
	{
		return instance();
	}

	public Font getFont(String familyName, float emSize, int style)
	{
		return createFont(familyName, emSize, style);
	}

	/**
	 * The installed family of that name when it has the style, else null (no substitution).
	 */
	public com.aspose.ms.System.Drawing.FontFamily findFont(String familyName, int style)
	{
		com.aspose.ms.System.Drawing.FontFamily family = com.aspose.slides.rendering.fonts.FontRegistry.findFont(familyName);
		return family != null && family.isStyleAvailable(style) ? family : null;
	}
}
