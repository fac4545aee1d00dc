package com.aspose.font;

import java.util.ArrayList;
import java.util.List;

/**
 * The Adobe Glyph List: glyph names to characters and back, read from PDFBox's copy of the list.
 * A character also has its "uniXXXX" name.
 */
public final class GlyphList
{
	private static final GlyphList INSTANCE = new GlyphList();

	private final org.apache.pdfbox.pdmodel.font.encoding.GlyphList list =
			org.apache.pdfbox.pdmodel.font.encoding.GlyphList.getAdobeGlyphList();

	private GlyphList()
	{
	}

	public static GlyphList getInstance()
	{
		return INSTANCE;
	}

	/** The character of a glyph name, or 0 when the name stands for none or for several. */
	public char getChar(String name)
	{
		String unicode = list.toUnicode(name);
		return unicode != null && unicode.length() == 1 ? unicode.charAt(0) : 0;
	}

	private List<String> names(char code)
	{
		List<String> result = new ArrayList<String>(2);
		String name = list.codePointToName(code);
		if (name != null && !".notdef".equals(name))
		{
			result.add(name);
		}
		String uni = String.format("uni%04X", Integer.valueOf(code));
		if (!result.contains(uni))
		{
			result.add(uni);
		}
		return result;
	}

	/** How many glyph names stand for a character. */
	public int getNameCount(char code)
	{
		return names(code).size();
	}

	/** The index-th glyph name of a character, the list's own name first. */
	public String getName(char code, int index)
	{
		return names(code).get(index);
	}
}
