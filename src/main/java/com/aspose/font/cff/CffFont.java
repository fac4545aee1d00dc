/*
 * Turns a CFF table into the glyph font interface. The constructor parses the table once into
 * CffFontData and hands the global and local subroutines, with their biases, to the Type 2
 * interpreter's state. Glyphs are found by index, by charset name or by single-byte code. Each
 * lookup re-runs the glyph's charstring into a fresh path, so nothing is cached. Writing the font
 * out or changing its encoding throws NotSupportedException.
 */
package com.aspose.font.cff;

import com.aspose.font.cff.tables.CharStrings;
import com.aspose.font.cff.tables.SubrIndex;
import com.aspose.font.cff2.Type2CharStringInterpreter;
import com.aspose.font.outline.paths.ClosePath;
import com.aspose.font.outline.paths.PathSegment;
import com.aspose.font.postscript.interpreter.InterpreterContext;
import com.aspose.font.postscript.operators.CurveOp;
import com.aspose.font.postscript.operators.LineOp;
import com.aspose.font.postscript.operators.PathOp;
import com.aspose.g.FontBase;
import com.aspose.g.FontDataSource;
import com.aspose.g.Glyph;
import com.aspose.g.GlyphId;
import com.aspose.g.GlyphKey;
import com.aspose.g.GlyphNameKey;
import com.aspose.g.GlyphSource;
import com.aspose.g.MetricsSource;
import com.aspose.ms.System.NotSupportedException;
import org.apache.fontbox.cff.CFFStandardString;

/**
 * The CFF outlines of an OpenType font: glyphs by index or name, their Type 2 charstrings run into
 * paths.
 */
public class CffFont extends FontBase
{
	/**
	 * Holds the whole table; the subroutines and each glyph's charstring are read as byte ranges
	 * of it.
	 */
	private final byte[] cff;
	private final CffFontData data;
	private final Font font = new Font();
	private final CharStrings charStrings = new CharStrings();

	/**
	 * data must be read first, because the subroutine indexes and their biases come from it.
	 * Globals go to font's entry and locals to charStrings, and both are passed to every
	 * interpreter run in glyphAt.
	 */
	public CffFont(byte[] cff)
	{
		this.cff = cff;
		this.data = CffFontData.read(cff);
		font.getEntry().subrs = subrs(data.globalSubrs);
		font.getEntry().table.offset = bias(data.globalSubrs.count);
		charStrings.subrs = subrs(data.localSubrs);
		charStrings.header.offset = bias(data.localSubrs.count);
		charStrings.privateDict.nominalWidthX = data.nominalWidthX;
	}

	/**
	 * Builds count + 1 boundaries: the start of each entry, then the end of the last one. Ranges
	 * (10, 5) and (15, 3) give 10, 15 and 18. An empty INDEX yields an empty SubrIndex.
	 */
	private SubrIndex subrs(CffIndex index)
	{
		if (index.count == 0)
			return new SubrIndex();
		int[] o = new int[index.count + 1];
		int[] off = new int[1];
		int[] len = new int[1];
		for (int i = 0; i < index.count; i++)
		{
			index.getRange(i, off, len);
			o[i] = off[0];
			o[i + 1] = off[0] + len[0];
		}
		return new SubrIndex(cff, o);
	}

	/** The subroutine number bias of the Type 2 charstring format. */
	private static int bias(int count)
	{
		// A charstring's subroutine operand is offset by this value: 1000 subroutines give 107,
		// 2000 give 1131 and 40000 give 32768.
		return count < 1240 ? 107 : count < 33900 ? 1131 : 32768;
	}

	/** The glyph at an index, or null when there is none. */
	public Glyph glyphAt(int index)
	{
		if (index < 0 || index >= data.charStrings.count)
			return null;
		int[] off = new int[1];
		int[] len = new int[1];
		data.charStrings.getRange(index, off, len);
		com.aspose.font.Glyph outline = new com.aspose.font.Glyph();
		// Seeded with defaultWidthX, so a charstring that states no width keeps the Private DICT
		// default.
		outline.advanceWidth = data.defaultWidthX;
		new Type2CharStringInterpreter(new InterpreterContext(), font, charStrings, outline).run(cff, off[0], len[0]);
		Glyph glyph = new Glyph();
		glyph.width = outline.advanceWidth;
		// Maps each segment to a path item; a segment of any other type is dropped.
		for (PathSegment s : outline.getPath().paths)
		{
			if (s instanceof CurveOp)
			{
				CurveOp c = (CurveOp) s;
				glyph.addPathItem(new com.aspose.g.h.b.CurveTo(c.x1, c.y1, c.x2, c.y2, c.x3, c.y3));
			}
			else if (s instanceof LineOp)
				glyph.addPathItem(new com.aspose.g.h.b.LineTo(((LineOp) s).x, ((LineOp) s).y));
			else if (s instanceof PathOp)
				glyph.addPathItem(new com.aspose.g.h.b.MoveTo(((PathOp) s).x, ((PathOp) s).y));
			else if (s instanceof ClosePath)
				glyph.addPathItem(new com.aspose.g.h.b.CloseContour());
		}
		glyph.leftSideBearing = glyph.f().a;
		return glyph;
	}

	/** The glyph of a name (through the charset), or null. */
	public Glyph glyphByName(String name)
	{
		// Scans the charset in glyph order and returns the first match, so the cost grows with the
		// glyph count. String ids below 391 are standard strings; sid 400 reads entry 9 of the
		// string INDEX.
		for (int gid = 0; gid < data.charset.length; gid++)
		{
			int sid = data.charset[gid];
			String glyphName = sid < 391 ? CFFStandardString.getName(sid) : stringAt(sid - 391);
			if (name.equals(glyphName))
				return glyphAt(gid);
		}
		return null;
	}

	private String stringAt(int index)
	{
		// An id past the string INDEX gives null, which never equals a name, so the scan moves on.
		if (index >= data.strings.count)
			return null;
		int[] off = new int[1];
		int[] len = new int[1];
		data.strings.getRange(index, off, len);
		return new String(data.strings.data, off[0], len[0], java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	@Override
	public int getFontType()
	{
		return 2;
	}

	@Override
	public String getFamilyName()
	{
		return null;
	}

	@Override
	public int getStyle()
	{
		return 1;
	}

	@Override
	public String getFullName()
	{
		return null;
	}

	/** The outlines are CFF ones. */
	@Override
	public boolean isCff()
	{
		return true;
	}

	@Override
	public MetricsSource getMetrics()
	{
		// Builds a new source on each call, and every width query re-runs the glyph's charstring.
		return new MetricsSource()
		{
			@Override
			public double getAdvanceWidth(GlyphKey key)
			{
				Glyph g = getGlyphByName(key);
				return g == null ? 0 : g.width;
			}

			@Override
			public int getUnitsPerEm()
			{
				return 1000;
			}
		};
	}

	@Override
	public GlyphSource getGlyphSource()
	{
		return new GlyphSource()
		{
			@Override
			public GlyphKey getGlyphKey(char c)
			{
				// Only single-byte codes map; codes from 256 up and glyph 0 give null. The
				// encoding of a CID-keyed table is not read, so every code gives null for such a
				// table.
				int gid = c < 256 ? data.glyphMap.glyphIds[c] : 0;
				return gid == 0 ? null : new GlyphId(gid);
			}

			/** The CFF encoding is the font's own: it is not changed. */
			@Override
			public void a(int glyphIndex, char c)
			{
				throw new NotSupportedException("The encoding of a CFF font is not changed");
			}
		};
	}

	@Override
	public com.aspose.g.i.FontInfo getFontInfo()
	{
		return null;
	}

	@Override
	public FontDataSource getDataSource()
	{
		throw new NotSupportedException("A bare CFF font is not written as a font file");
	}

	@Override
	public Glyph getGlyphByName(GlyphKey key)
	{
		if (key instanceof GlyphId)
			return glyphAt(((GlyphId) key).getIndex());
		if (key instanceof GlyphNameKey)
			return glyphByName(((GlyphNameKey) key).getName());
		return null;
	}

	@Override
	public double getTextWidth(String s, double fontSize)
	{
		// Adds the advances of mapped characters, skips characters with no glyph, and scales from
		// 1000 units. Advances 500 and 250 at size 12 give 750 * 12 / 1000 = 9.
		double width = 0;
		for (int i = 0; i < s.length(); i++)
		{
			com.aspose.g.GlyphKey key = getGlyphSource().getGlyphKey(s.charAt(i));
			if (key != null)
				width += getMetrics().getAdvanceWidth(key);
		}
		return width * fontSize / 1000;
	}
}
