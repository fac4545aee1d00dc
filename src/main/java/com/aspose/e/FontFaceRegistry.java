package com.aspose.e;

import org.apache.fop.apps.io.InternalResourceResolver;
import org.apache.fop.fonts.EmbedFontInfo;
import org.apache.fop.fonts.FontInfo;
import org.apache.fop.fonts.FontTriplet;
import org.apache.fop.fonts.FontUris;
import org.apache.fop.fonts.LazyFont;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fonts that documents bring with them (@font-face), registered by family, style and weight;
 * the layout engine's renderers add them to the fonts they lay text out with.
 */
public class FontFaceRegistry
{
	private static final FontFaceRegistry instance = new FontFaceRegistry();

	private final Map<FontTriplet, File> fonts = new LinkedHashMap<FontTriplet, File>();

	/** The registry. */
	public static FontFaceRegistry a()
	{
		return instance;
	}

	/** Registers a font file's data under family, style (normal, italic, oblique) and numeric weight. */
	public synchronized void a(String family, String style, int weight, byte[] data)
	{
		try
		{
			File file = File.createTempFile("font", ".ttf");
			file.deleteOnExit();
			Files.write(file.toPath(), data);
			fonts.put(new FontTriplet(family, style, weight), file);
		}
		catch (IOException ex)
		{
			throw new IllegalStateException("The font " + family + " could not be kept: " + ex.getMessage(), ex);
		}
	}

	/** The face of the font registered under family, style and weight, or null. */
	public synchronized com.aspose.h.h.v a(String family, String style, int weight)
	{
		File file = fonts.get(new FontTriplet(family, style, weight));
		if (file == null)
		{
			return null;
		}
		try
		{
			return new com.aspose.h.h.v(family, java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, file));
		}
		catch (java.awt.FontFormatException | IOException ex)
		{
			return null;
		}
	}

	/** Adds the registered fonts to a renderer's fonts, each under a key of its own. */
	public synchronized void a(FontInfo fontInfo, InternalResourceResolver resolver)
	{
		for (Map.Entry<FontTriplet, File> font : fonts.entrySet())
		{
			int number = fontInfo.getFonts().size() + 1;
			while (fontInfo.getFonts().containsKey("F" + number))
			{
				number++;
			}
			String key = "F" + number;
			EmbedFontInfo embedded = new EmbedFontInfo(new FontUris(font.getValue().toURI(), null), true, true,
				Collections.singletonList(font.getKey()), null);
			fontInfo.addMetrics(key, new LazyFont(embedded, resolver, false));
			fontInfo.addFontProperties(key, font.getKey());
		}
	}
}
