package com.aspose.font;

import com.aspose.g.MetricsSource;
import com.aspose.g.k.glyph.HeadTable;
import com.aspose.g.k.glyph.HmtxTable;
import com.aspose.g.k.glyph.TableDirectory;

/**
 * A font read from its files, as a loader gives it.
 */
public abstract class FontProgram
{
	private static final java.util.Random subsetTags = new java.util.Random();

	/** The PostScript name of the font. */
	public abstract String getFontName();

	/** The TrueType/OpenType tables of the font; null for a font that has none (Type 1). */
	public TableDirectory getTables()
	{
		return null;
	}

	/** The font's index in its collection file (0 for a single font). */
	public int getFontIndex()
	{
		return 0;
	}

	/** The font's vertical metrics and advances; null for a font that has none. */
	public MetricsSource getMetrics()
	{
		return null;
	}

	/** The head table (units per em, bounding box, macStyle). */
	public HeadTable getHead()
	{
		TableDirectory tables = getTables();
		return tables == null ? null : tables.head;
	}

	/** The PostScript name (name id 6, else the font name), without spaces as a PDF name needs. */
	public String getPostScriptName()
	{
		TableDirectory tables = getTables();
		String name = tables != null && tables.name != null ? tables.name.getName(6) : null;
		if (name == null)
			name = getFontName();
		return name == null ? "" : name.replace(" ", "");
	}

	/** ",Bold", ",Italic" or ",BoldItalic" for a styled face whose PostScript name doesn't say its style. */
	public String getStyleSuffix()
	{
		HeadTable head = getHead();
		if (head == null)
			return "";
		boolean bold = (head.macStyle & 0x1) != 0;
		boolean italic = (head.macStyle & 0x2) != 0;
		String name = getPostScriptName();
		if (name.contains("Bold") || name.contains("Black") || name.contains("Heavy"))
			bold = false;
		if (name.contains("Italic") || name.contains("Oblique"))
			italic = false;
		return bold ? (italic ? ",BoldItalic" : ",Bold") : (italic ? ",Italic" : "");
	}

	/** The italic angle of the post table in degrees (negative for a forward slant). */
	public double getItalicAngle()
	{
		TableDirectory tables = getTables();
		if (tables == null || tables.post == null)
			return 0;
		// The post table's Fixed 16.16 value is read unsigned.
		return (int) tables.post.italicAngle / 65536.0;
	}

	/** Whether the outlines are CFF (PostScript) ones rather than glyf ones. */
	public boolean isCff()
	{
		TableDirectory tables = getTables();
		return tables != null && tables.cff != null;
	}

	/** Whether the post table marks the font monospaced. */
	public boolean isFixedPitch()
	{
		TableDirectory tables = getTables();
		return tables != null && tables.post != null && tables.post.isFixedPitch != 0;
	}

	/**
	 * Whether a widths array says nothing: every glyph advances one em, the default width (1000) of a CID
	 * font.
	 */
	public boolean omitsWidths()
	{
		TableDirectory tables = getTables();
		if (tables == null || tables.hmtx == null || tables.head == null)
			return false;
		HmtxTable.HmtxWriter metrics = tables.hmtx.getWriter();
		int count = metrics.a.size();
		if (count == 0)
			return false;
		for (int i = 0; i < count; i++)
		{
			if (metrics.a(i).a != tables.head.unitsPerEm)
				return false;
		}
		return true;
	}

	/** Whether the font is symbolic: its cmap maps no Latin letter (a font without tables counts as not symbolic). */
	public boolean isSymbolic()
	{
		TableDirectory tables = getTables();
		return tables != null && (tables.cmap == null || tables.cmap.getGlyphIndex('A') == 0);
	}

	/** The CMap a Type0 font of this program is written with: glyphs are addressed by their two-byte index. */
	public String getEncodingName()
	{
		return "Identity-H";
	}

	/** A new subset tag: six capital letters and "+", put before the PostScript name of an embedded subset. */
	public static String getSubsetPrefix()
	{
		StringBuilder tag = new StringBuilder(7);
		synchronized (subsetTags)
		{
			for (int i = 0; i < 6; i++)
				tag.append((char) ('A' + subsetTags.nextInt(26)));
		}
		return tag.append('+').toString();
	}
}
