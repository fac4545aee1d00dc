package com.aspose.h.h;

import com.aspose.xps.fonts.FontFace;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The font manager of the page scene: it finds a face by family and style among the TrueType faces
 * the XPS export embeds (so text is measured in the face it is drawn in), else among the fonts
 * java.awt knows.
 */
public class g
{
	private static final g instance = new g();

	private final Map<String, Font> faces = new ConcurrentHashMap<String, Font>();

	/** The manager. */
	public static g d()
	{
		return instance;
	}

	/** A font of the family at the size with style bits (1 bold, 2 italic). */
	public com.aspose.h.b.c a(String family, float size, int style)
	{
		boolean bold = (style & 1) != 0, italic = (style & 2) != 0;
		FontFace face = FontFace.find(family, bold, italic);
		Font font = face.getData() == null ? null : faces.computeIfAbsent(face.getName(), name -> load(face.getData()));
		if (font == null)
		{
			font = new Font(family, (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), 1);
		}
		return new com.aspose.h.b.c(size, style, new v(family, font));
	}

	private static Font load(byte[] data)
	{
		try
		{
			return Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(data));
		}
		catch (Exception ex)
		{
			return null;
		}
	}
}
