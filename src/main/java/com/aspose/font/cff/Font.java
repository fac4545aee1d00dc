package com.aspose.font.cff;

import com.aspose.font.Glyph;
import com.aspose.font.GlyphName;
import com.aspose.font.cff.tables.SubrIndex;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * A CFF font as its charstrings see it: the global subroutines and their bias, the glyphs drawn
 * so far by name, and the codes of the glyphs being composed (so an accented glyph does not use
 * itself).
 */
public class Font
{
	public static final class Entry
	{
		public static final class Table
		{
			/** The global subroutine bias. */
			public int offset;
		}

		public SubrIndex subrs = new SubrIndex();
		public final Table table = new Table();
	}

	private final Entry entry = new Entry();
	private final Hashtable glyphs = new Hashtable();
	private final ArrayList composingCodes = new ArrayList();

	public Entry getEntry()
	{
		return entry;
	}

	public ArrayList getComposingCodes()
	{
		return composingCodes;
	}

	public void addGlyph(GlyphName name, Glyph glyph)
	{
		glyphs.set_Item(name, glyph);
	}

	/** The glyph with that name, or null. */
	public Glyph getGlyph(GlyphName name)
	{
		return (Glyph) glyphs.get_Item(name);
	}
}
