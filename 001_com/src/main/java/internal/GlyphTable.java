package internal;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * The decoded glyphs of a font by name, its global data, and the glyphs being composed (so an
 * accented character does not use itself).
 */
public class GlyphTable
{
	private final FontData fontData;
	private final Hashtable glyphs = new Hashtable();
	private final ArrayList active = new ArrayList();

	public GlyphTable(FontData fontData)
	{
		this.fontData = fontData;
	}

	public FontData getFontData()
	{
		return fontData;
	}

	public void add(CharNameKey key, CharStringHolder glyph)
	{
		glyphs.set_Item(key, glyph);
	}

	/** The glyph with that name, or null. */
	public CharStringHolder findGlyph(CharNameKey key)
	{
		return (CharStringHolder) glyphs.get_Item(key);
	}

	/** Codes of the glyphs being composed. */
	public ArrayList activeGlyphs()
	{
		return active;
	}
}
