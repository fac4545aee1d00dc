package com.aspose.slides.core.callout.pdf;

import com.aspose.g.FontBase;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.slides.engine.base.FontDefinition;
import com.aspose.slides.engine.base.FontRequest;
import com.aspose.slides.export.pdf.writer.fonts.FontProgram;
import com.aspose.slides.util.drawing.Font;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The font registry of one PDF file: finds the font file of a scene font (the file the system
 * draws the family and style with), reads it once, and hands out its font program from the
 * resource dictionary, one a font, style and encoding.
 */
public class PdfFontRegistry
{
	// The families tried, in order, when the system gives no file for a family (e.g. a family
	// that is not installed and falls back to a logical font).
	private static final String[] FALLBACK_FAMILIES = { "Liberation Sans", "DejaVu Sans", "FreeSans" };

	private final PdfContext context;
	private final Map<String, FontDefinition> definitions = new HashMap<String, FontDefinition>();
	// The font file of each "family/style" already asked for, so a text run does not look it up again.
	private final Map<String, String> paths = new HashMap<String, String>();

	public PdfFontRegistry(PdfContext context)
	{
		this.context = context;
	}

	/**
	 * The font program that shows the run's text: the Unicode (Type0) font when useUnicode,
	 * the simple TrueType font otherwise. flags are the font's embedding flags (1 ASCII text not
	 * embedded, 2 a subset, 4 the whole font).
	 */
	public FontProgram getFontProgram(Font font, boolean useUnicode, int flags)
	{
		int style = font.getStyle() & 3;
		FontDefinition definition = getDefinition(font.getName(), style);
		boolean embedded = useUnicode || (flags & 1) == 0;
		return context.getResources().getOrCreateFont(new FontRequest(font.getName(), style, definition), embedded,
				useUnicode ? 1 : 0);
	}

	private FontDefinition getDefinition(String family, int style)
	{
		String path = paths.computeIfAbsent(family + "/" + style, key -> findFontFile(family, style));
		FontDefinition definition = definitions.get(path);
		if (definition == null)
		{
			try
			{
				definition = new FontDefinition(FontBase.loadFont(0, Files.readAllBytes(Paths.get(path))));
			}
			catch (IOException e)
			{
				throw new IllegalStateException("The font file " + path + " cannot be read.", e);
			}
			definitions.put(path, definition);
		}
		return definition;
	}

	/** The TrueType file of the family and style, or of the first fallback family the system has. */
	public static String findFontFile(String family, int style)
	{
		String path = fontFile(family, style);
		for (int i = 0; path == null && i < FALLBACK_FAMILIES.length; i++)
		{
			path = fontFile(FALLBACK_FAMILIES[i], style);
		}
		if (path == null)
		{
			throw new IllegalStateException("No font file found for " + family + ".");
		}
		return path;
	}

	/** The TrueType file of the family and style, or null when the system has none for it. */
	private static String fontFile(String family, int style)
	{
		java.awt.Font font = new java.awt.Font(family, style, 1);
		String path = family.equalsIgnoreCase(font.getFamily(java.util.Locale.ENGLISH)) ? GraphicsUtils.getFontPath(font) : "";
		String lower = path.toLowerCase(java.util.Locale.ROOT);
		if (lower.endsWith(".ttf"))
		{
			return path;
		}
		// Where the runtime does not tell the file, the installed TrueType files are looked up by
		// their family and style.
		return installedFonts().get(family.toLowerCase(java.util.Locale.ROOT) + "/" + style);
	}

	private static Map<String, String> installed;

	/** The TrueType files under /usr/share/fonts by "family/style" (1 bold, 2 italic). */
	private static synchronized Map<String, String> installedFonts()
	{
		if (installed == null)
		{
			installed = new HashMap<String, String>();
			try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(Paths.get("/usr/share/fonts")))
			{
				for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator)
				{
					if (!file.toString().toLowerCase(java.util.Locale.ROOT).endsWith(".ttf"))
					{
						continue;
					}
					try
					{
						java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, file.toFile());
						String name = font.getFontName(java.util.Locale.ENGLISH);
						int style = (name.contains("Bold") ? 1 : 0) | (name.contains("Italic") || name.contains("Oblique") ? 2 : 0);
						String key = font.getFamily(java.util.Locale.ENGLISH).toLowerCase(java.util.Locale.ROOT) + "/" + style;
						if (!installed.containsKey(key))
						{
							installed.put(key, file.toString());
						}
					}
					catch (Exception e)
					{
						// A file the runtime cannot read as TrueType is not offered.
					}
				}
			}
			catch (IOException e)
			{
				// No font folder: no installed fonts.
			}
		}
		return installed;
	}
}
