package com.aspose.h.h;

import java.awt.Font;

/**
 * The font manager of the page scene: it finds a face by family and style among the fonts java.awt
 * knows (an unknown family falls back to java.awt's default face).
 */
public class g
{
	private static final g instance = new g();

	/** The manager. */
	public static g d()
	{
		return instance;
	}

	/** A font of the family at the size with style bits (1 bold, 2 italic). */
	public com.aspose.h.b.c a(String family, float size, int style)
	{
		Font font = new Font(family, ((style & 1) != 0 ? Font.BOLD : 0) | ((style & 2) != 0 ? Font.ITALIC : 0), 1);
		return new com.aspose.h.b.c(size, style, new v(family, font));
	}
}
