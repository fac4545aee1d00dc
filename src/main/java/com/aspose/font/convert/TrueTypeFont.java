/*
 * Builds and holds a TrueType font as a set of tables kept in one TableDirectory, either created
 * empty with a .notdef glyph or filled from a source through addTable. Cached family, subfamily
 * and full names follow the name table through a change listener, and the style flags come from
 * the subfamily string. Glyph lookup and outline writing go through a font loaded from the cff
 * table when that table has data, and otherwise through the glyf, loca and post tables. addGlyph
 * grows loca, hmtx, hhea and maxp together, and subsetFont copies font-wide metrics, hinting data
 * and names into a new instance.
 */
package com.aspose.font.convert;

import com.aspose.g.ContourEntry;
import com.aspose.g.ContourList;
import com.aspose.g.FontBase;
import com.aspose.g.FontDataSource;
import com.aspose.g.FontOptions;
import com.aspose.g.GlyphId;
import com.aspose.g.GlyphKey;
import com.aspose.g.GlyphNameKey;
import com.aspose.g.Glyph;
import com.aspose.g.GlyphSource;
import com.aspose.g.MetricsSource;
import com.aspose.g.NameSet;
import com.aspose.g.OutlineSink;
import com.aspose.font.cff.CffFont;
import com.aspose.g.k.c.FontSource;
import com.aspose.g.k.glyph.CffTable;
import com.aspose.g.k.glyph.CmapTable;
import com.aspose.g.k.glyph.CvtTable;
import com.aspose.g.k.glyph.FpgmTable;
import com.aspose.g.k.e.e;
import com.aspose.g.k.glyph.HeadTable;
import com.aspose.g.k.glyph.HheaTable;
import com.aspose.g.k.glyph.HmtxTable;
import com.aspose.g.k.glyph.KernTable;
import com.aspose.g.k.glyph.LocaTable;
import com.aspose.g.k.glyph.MaxpTable;
import com.aspose.g.k.glyph.NameTable;
import com.aspose.g.k.glyph.Os2Table;
import com.aspose.g.k.glyph.PostTable;
import com.aspose.g.k.glyph.PrepTable;
import com.aspose.g.k.glyph.TableDirectory;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.EventArgs;
import com.aspose.ms.lang.StringSwitchMap;
import com.aspose.ms.lang.TagValueCast;

public class TrueTypeFont extends FontBase
{
	/**
	 * Returned by getGlyphSource; getTextWidth uses it to map characters to glyph keys.
	 */
	private GlyphAccessor glyphAccess;
	/**
	 * Created on the first getMetrics call over the same table directory, with no locking.
	 */
	private GlyphSet glyphSet;
	TableDirectory tables;
	com.aspose.g.i.FontInfo fontInfo;

	/**
	 * Holds the font loaded from the cff table; it stays null when there is no cff data, and the
	 * volatile resolved flag stops the load from being tried again.
	 */
	private FontBase resolvedFont;
	private Object resolveLock = new Object();
	private volatile boolean resolved;

	/**
	 * Cached copies of name IDs 1, 2 and 4; styleFlags is 0 until it is computed, because
	 * computeStyleFlags never returns 0.
	 */
	private String fullName;
	private String familyName;
	private String subfamilyName;
	private int styleFlags;

	/**
	 * Built lazily, each under its own lock; the listener replaces primaryNames when name ID 4
	 * changes.
	 */
	private NameSet primaryNames;
	private NameSet secondaryNames;
	private Object primaryLock = new Object();
	private Object secondaryLock = new Object();

	// Keeps the cached names in sync with the name table.
	private EventHandler tableListener = new EventHandler()
	{
		// Expects args to be a NameRecord; only IDs 1, 2 and 4 refresh a cache, so a change to ID
		// 6 made by setFullName updates nothing here.
		@Override
		public final void invoke(Object sender, EventArgs args)
		{
			NameTable.NameRecord rec = (NameTable.NameRecord) args;
			switch (rec.nameId)
			{
				case 1:
					familyName = tables.name.getName(1);
					break;
				case 2:
					subfamilyName = tables.name.getName(2);
					styleFlags = computeStyleFlags(subfamilyName);
					break;
				case 4:
					fullName = tables.name.getName(4);
					primaryNames = tables.name.getNameSet(4);
					break;
			}
		}
	};

	/**
	 * The name-table listener is attached here and in addTable, so the caches follow name edits
	 * only in those two cases.
	 */
	public TrueTypeFont()
	{
		this.glyphAccess = new GlyphAccessor(this);

		tables = new TableDirectory();
		tables.add(new HeadTable(tables, this));
		// Format 1 means long loca offsets, which fits the 32-bit offsets that addGlyph appends.
		tables.head.indexToLocFormat = 1;

		tables.add(new HheaTable(tables, this));
		tables.add(new HmtxTable(tables, this));
		tables.add(new MaxpTable(tables, this));
		tables.add(new Os2Table(tables, this));
		tables.add(new NameTable(tables, this));
		tables.name.changedHandlers.add(tableListener);
		tables.add(new PostTable(tables, this));
		tables.add(new CmapTable(tables, this));
		tables.add(new LocaTable(tables, this));
		tables.add(new e(tables, this));

		// Added before any other glyph; the cmap entry then maps code 0xFFFF to glyph 0.
		Glyph notdef = new Glyph();
		notdef.width = 600;
		addGlyph(notdef);
		tables.cmap.map(0xFFFF, 0);
	}

	/**
	 * Wraps tables that were already parsed; the name caches stay null until addTable receives a
	 * name table, and getStyle computes the flags on first use.
	 */
	public TrueTypeFont(com.aspose.g.i.FontInfo info, TableDirectory dirs)
	{
		this.glyphAccess = new GlyphAccessor(this);

		this.tables = dirs;
		this.fontInfo = info;
		this.styleFlags = 0;
	}

	/**
	 * A case-sensitive substring test on the cached family name.
	 */
	public final boolean isMingLiFont()
	{
		return (StringUtil.indexOf(this.getFamilyName(), "MingLi") >= 0);
	}

	public final TableDirectory getTables()
	{
		return tables;
	}

	/**
	 * Double-checked locking on a volatile flag makes loadFont run at most once per instance, even
	 * when the result is null; if loadFont throws, the flag stays false and the next call tries
	 * again.
	 */
	public final FontBase getResolvedFont()
	{
		if (!resolved)
		{
			synchronized (resolveLock)
			{
				if (!resolved)
				{
				  if (this.tables.cff != null && (this.tables.cff.getData() != null))
				  {
					resolvedFont = loadFont(2, this.tables.cff.getData());
				  }
					resolved = true;
				}
			}
		}
		return resolvedFont;
	}

	@Override
	public final int getFontType()
	{
		return 0;
	}

	@Override
	public String getFamilyName()
	{
		return familyName;
	}

	/**
	 * The cache changes even without a name table; the table is written only when it exists.
	 */
	public final void setFamilyName(String value)
	{
		familyName = value;
		if (tables.name != null)
		{
			tables.name.setName(1, familyName);
		}
	}

	/**
	 * Recomputes the style flags right away, so getStyle reflects the new subfamily.
	 */
	public final void setSubfamilyName(String value)
	{
		subfamilyName = value;
		styleFlags = computeStyleFlags(subfamilyName);
		if (tables.name != null)
		{
			tables.name.setName(2, subfamilyName);
		}
	}

	/**
	 * A 0 here means the flags were never computed, because the constructor sets 0 and
	 * computeStyleFlags returns at least 1.
	 */
	@Override
	public int getStyle()
	{
		if (styleFlags == 0)
		{
			styleFlags = computeStyleFlags(subfamilyName);
		}
		return styleFlags;
	}

	@Override
	public String getFullName()
	{
		return fullName;
	}

	/**
	 * A null value clears the cache but leaves the name table as it is.
	 */
	public final void setFullName(String value)
	{
		fullName = value;
		if (tables.name != null && fullName != null)
		{
			tables.name.setName(4, fullName);
			// The PostScript name is the full name without spaces.
			tables.name.setName(6, StringUtil.replace(fullName, " ", ""));
		}
	}

	/**
	 * Built from the full name on first use; if the full name is still null at that point, the
	 * NameSet built from null is kept.
	 */
	public NameSet getPrimaryNames()
	{
		if (primaryNames == null)
		{
			synchronized (primaryLock)
			{
				if (primaryNames == null)
				{
					primaryNames = new NameSet(this.getFullName());
				}
			}
		}
		return primaryNames;
	}

	public final void setPrimaryNames(NameSet value)
	{
		primaryNames = value;
	}

	public final NameSet getSecondaryNames()
	{
		if (secondaryNames == null)
		{
			synchronized (secondaryLock)
			{
				if (secondaryNames == null)
				{
					secondaryNames = new NameSet(this.getFullName());
				}
			}
		}
		return secondaryNames;
	}

	public final void setSecondaryNames(NameSet value)
	{
		secondaryNames = value;
	}

	/**
	 * Read as an unsigned 16-bit count, so a stored -1 gives 65535; returns 0 when there is no
	 * maxp table.
	 */
	public final int getGlyphCount()
	{
		if (tables.maxp == null)
		{
			return 0;
		}
		return tables.maxp.numGlyphs & 0xFFFF;
	}

	@Override
	public final MetricsSource getMetrics()
	{
		if (glyphSet == null)
		{
			glyphSet = new GlyphSet(tables);
		}
		return glyphSet;
	}

	@Override
	public GlyphSource getGlyphSource()
	{
		return glyphAccess;
	}

	@Override
	public final com.aspose.g.i.FontInfo getFontInfo()
	{
		return fontInfo;
	}

	/**
	 * Starts from a fresh font holding only the constructor's .notdef glyph and copies no glyph
	 * outlines; any input that is not a TrueTypeFont gets that bare font back.
	 */
	public static FontBase subsetFont(FontBase fontObj, FontOptions options)
	{
		TrueTypeFont font = new TrueTypeFont();
		if (fontObj instanceof TrueTypeFont)
		{
			TrueTypeFont ttf = (TrueTypeFont) fontObj;
			if (options.includeHinting)
			{
				FontSource gdef = ttf.tables.head.I;
				FontSource gsubst = font.tables.glyf.I;
				gsubst.baseSource = gdef;

				// One-element arrays act as out parameters for readData, and each call receives
				// the buffer, offset and length left by the previous one.
				byte[] data = null;
				long offset = 0, length = 0;

				if (ttf.tables.cvt != null)
				{
					font.tables.add(new CvtTable(font.tables, font));

					byte[][] _cvt = {null};
					long[] _cvt_offs = {0L};
					long[] _cvt_len = {0L};

					ttf.tables.cvt.readData(_cvt, _cvt_offs, _cvt_len);

					data = _cvt[0];
					offset = _cvt_offs[0];
					length = _cvt_len[0];

					// Only the byte array is kept for each table; the returned offset and length
					// are not stored on the new table.
					font.tables.cvt.data = data;
				}

				if (ttf.tables.prep != null)
				{
					font.tables.add(new PrepTable(font.tables, font));

					byte[][] _prep = {data};
					long[] _prep_offs = {offset};
					long[] _prep_len = {length};

					ttf.tables.prep.readData(_prep, _prep_offs, _prep_len);

					data = _prep[0];
					offset = _prep_offs[0];
					length = _prep_len[0];

					font.tables.prep.data = data;
				}

				if (ttf.tables.fpgm != null)
				{
					font.tables.add(new FpgmTable(font.tables, font));

					byte[][] _fpgm = {data};
					long[] _fpgm_offs = {offset};
					long[] _fpgm_len = {length};

					ttf.tables.fpgm.readData(_fpgm, _fpgm_offs, _fpgm_len);

					byte[] fpgm = _fpgm[0];

					font.tables.fpgm.data = fpgm;
				}
			}

			// The hinting limits are copied, but numGlyphs is not, so the new font's count comes
			// only from its own addGlyph calls.
			if (ttf.tables.maxp != null)
			{
				font.tables.maxp.maxCompositePoints = ttf.tables.maxp.maxCompositePoints;
				font.tables.maxp.maxCompositeContours = ttf.tables.maxp.maxCompositeContours;
				font.tables.maxp.maxTwilightPoints = ttf.tables.maxp.maxTwilightPoints;
				font.tables.maxp.maxPoints = ttf.tables.maxp.maxPoints;
				font.tables.maxp.maxZones = ttf.tables.maxp.maxZones;
				font.tables.maxp.maxContours = ttf.tables.maxp.maxContours;
				font.tables.maxp.maxComponentElements = ttf.tables.maxp.maxComponentElements;
				font.tables.maxp.maxComponentDepth = ttf.tables.maxp.maxComponentDepth;
				font.tables.maxp.maxStorage = ttf.tables.maxp.maxStorage;
				font.tables.maxp.maxFunctionDefs = ttf.tables.maxp.maxFunctionDefs;
				font.tables.maxp.maxInstructionDefs = ttf.tables.maxp.maxInstructionDefs;
				font.tables.maxp.maxStackElements = ttf.tables.maxp.maxStackElements;
				font.tables.maxp.maxSizeOfInstructions = ttf.tables.maxp.maxSizeOfInstructions;
			}

			// indexToLocFormat is not copied, so the new font keeps the long loca format set by
			// the constructor.
			if (ttf.tables.head != null)
			{
				font.tables.head.flags = ttf.tables.head.flags;
				font.tables.head.unitsPerEm = ttf.tables.head.unitsPerEm;
				font.tables.head.xMin = ttf.tables.head.xMin;
				font.tables.head.yMin = ttf.tables.head.yMin;
				font.tables.head.xMax = ttf.tables.head.xMax;
				font.tables.head.yMax = ttf.tables.head.yMax;
				font.tables.head.macStyle = ttf.tables.head.macStyle;
			}

			if (ttf.tables.os2 != null)
			{
				Os2Table tbl = font.tables.os2;
				Os2Table src = ttf.tables.os2;

				tbl.version = src.version;
				tbl.avgCharWidth = src.avgCharWidth;
				tbl.weightClass = src.weightClass;
				tbl.widthClass = src.widthClass;
				tbl.typeFlags = src.typeFlags;
				tbl.subscriptXSize = src.subscriptXSize;
				tbl.subscriptYSize = src.subscriptYSize;
				tbl.subscriptXOffset = src.subscriptXOffset;
				tbl.subscriptYOffset = src.subscriptYOffset;
				tbl.superscriptXSize = src.superscriptXSize;
				tbl.superscriptYSize = src.superscriptYSize;
				tbl.superscriptXOffset = src.superscriptXOffset;

				tbl.superscriptYOffset = src.superscriptYOffset;
				tbl.strikeoutSize = src.strikeoutSize;
				tbl.strikeoutPosition = src.strikeoutPosition;
				tbl.familyClass = src.familyClass;
				tbl.unicodeRange[0] = src.unicodeRange[0];
				tbl.unicodeRange[1] = src.unicodeRange[1];
				tbl.unicodeRange[2] = src.unicodeRange[2];
				tbl.unicodeRange[3] = src.unicodeRange[3];

				tbl.vendorId = src.vendorId;
				tbl.selection = src.selection;
				tbl.firstCharIndex = src.firstCharIndex;
				tbl.lastCharIndex = src.lastCharIndex;
				tbl.typoAscender = src.typoAscender;

				tbl.typoDescender = src.typoDescender;
				tbl.typoLineGap = src.typoLineGap;

				tbl.winAscent = src.winAscent;
				tbl.winDescent = src.winDescent;

				tbl.codePageRange[0] = src.codePageRange[0];
				tbl.codePageRange[1] = src.codePageRange[1];
				tbl.codePageRange[0] = src.codePageRange[0];
				tbl.codePageRange[1] = src.codePageRange[1];

				tbl.xHeight = src.xHeight;
				tbl.capHeight = src.capHeight;
				tbl.defaultChar = src.defaultChar;
				tbl.breakChar = src.breakChar;
				tbl.maxContext = src.maxContext;
			}

			// Copies name IDs 1 to 6 one by one.
			if (ttf.tables.name != null)
			{
				copyNameString(font, ttf, 1);
				copyNameString(font, ttf, 2);
				copyNameString(font, ttf, 3);
				copyNameString(font, ttf, 4);
				copyNameString(font, ttf, 5);
				copyNameString(font, ttf, 6);
			}

		}
		return font;
	}

	/**
	 * Skips IDs that are null in the source, so the target keeps whatever it already had for them.
	 */
	private static void copyNameString(TrueTypeFont font, TrueTypeFont ttf, int id)
	{
		String value = ttf.tables.name.getName(id);
		if (value != null) font.tables.name.setName(id, value);
	}

	/**
	 * Each call returns a new wrapper around this font.
	 */
	@Override
	public final FontDataSource getDataSource()
	{
		return new FontDataSourceImpl(this);
	}

	/**
	 * Components of a ContourList are added first, so they have indices before the composite
	 * itself is encoded.
	 */
	public final int addGlyph(Glyph glyph)
	{
		if (glyph instanceof ContourList)
		{
			ContourList list = (ContourList)glyph;
			for (ContourEntry entry : list.getEntries())
			{
				addGlyph(entry.glyph);
			}
		}

		int glyphIndex;
		// A glyph already held in glyf gets its existing index back; without a glyf table the
		// result is 0 and nothing is stored.
		if (tables.glyf == null || !tables.glyf.contains(glyph))
		{
			if (tables.glyf != null)
			{
				// The index is the current glyph count, which the increment below turns into the
				// next free index.
				glyphIndex = tables.maxp.numGlyphs;

				byte[][]     buf = {null};
				boolean[]    mod = {false};

				tables.glyf.encode(glyph, buf, mod);

				// Seeds loca with offset 0 so the first glyph's data starts at zero.
				if (tables.loca.getOffsets().items.getCount() == 0)
				{
					tables.loca.getOffsets().append(0);
				}

				// Tables grow only when encode reports a change; otherwise the index is returned
				// with nothing appended.
				if (mod[0] != false)
				{
					long lastOffset = tables.loca.getOffsets().get(tables.loca.getOffsets().items.getCount() - 1);

					// The new end offset is the last offset, read as unsigned 32-bit, plus the
					// encoded length; for example, 120 plus 36 bytes gives 156.
					tables.loca.getOffsets().add((lastOffset & 0xFFFFFFFFL) + (long)ArrayBase.wrap(buf[0]).getLength());

					// Every added glyph gets a full hmtx entry, so the metric count rises with the
					// glyph count.
					tables.hhea.metricCount = tables.hhea.metricCount + 1;

					HmtxTable.HmtxWriter hmtxWriter = tables.hmtx.getWriter();
					hmtxWriter.add(new HmtxTable.HmtxMetric((int)glyph.width, (short)glyph.getLeftSideBearing()));

					tables.hmtx.H.maxp.numGlyphs = tables.hmtx.H.maxp.numGlyphs + 1;
				}
			}
			else
			{
				glyphIndex = 0;
			}
		}
		else
		{
			glyphIndex = tables.glyf.indexOf(glyph);
		}

		return glyphIndex;
	}

	/**
	 * Index keys go straight to getGlyphByIndex; name keys use the CFF font when one was loaded,
	 * and otherwise the post table's name-to-index map; any other key type yields null.
	 */
	@Override
	public Glyph getGlyphByName(GlyphKey n)
	{
		Glyph glyph = null;
		GlyphId id = TagValueCast.as(n, GlyphId.class);
		if (id != null)
		{
			glyph = getGlyphByIndex(id.getIndex());
		}
		else
		{
			GlyphNameKey nameKey = TagValueCast.as(n, GlyphNameKey.class);
			if (nameKey != null)
			{
				String name = nameKey.getName();

				if (getResolvedFont() != null)
				{
					glyph = ( (CffFont)getResolvedFont() ).glyphByName(name);
				}
				else
				{
					if (tables.post != null)
					{
						glyph = getGlyphByIndex(tables.post.getGlyphIndex(name));
					}
				}
			}
		}
		return glyph;
	}

	/**
	 * Without a loaded CFF font this reads from glyf, so a glyf table must be present.
	 */
	public final Glyph getGlyphByIndex(int index)
	{
		Glyph glyph;
		if (getResolvedFont() != null)
		{
			glyph = ( (CffFont)getResolvedFont() ).glyphAt(index);
		}
		else
		{
			glyph = tables.glyf.getGlyph(index);
		}
		return glyph;
	}

	/**
	 * Passes the chosen glyph's outline to q; key types other than GlyphId and GlyphNameKey do
	 * nothing.
	 */
	public final void setGlyph(GlyphKey n, OutlineSink q)
	{
		GlyphId id = TagValueCast.as(n, GlyphId.class);
		if (id != null)
		{
			writeGlyph(id.getIndex(), q);
		}
		else
		{
			GlyphNameKey nameKey = TagValueCast.as(n, GlyphNameKey.class);
			if (nameKey != null)
			{
				String name = nameKey.getName();

				if (getResolvedFont() != null)
				{
					throw new NotSupportedException("TTF fonts support with CFF inside is not implemented");
				}
				else
				{
					if (tables.post != null)
					{
						writeGlyph(tables.post.getGlyphIndex(name), q);
					}
				}
			}
		}
	}

	/**
	 * Outlines can only be written from glyf; a loaded CFF font makes this throw before any
	 * output.
	 */
	private void writeGlyph(int index, OutlineSink q)
	{
		if (getResolvedFont() != null)
		{
			throw new NotSupportedException("TTF fonts support with CFF inside is not implemented");
		}

		tables.glyf.writeOutline(index, q);
	}

	/**
	 * Sums advances in thousandths of an em, then scales by the font size; a glyph one em wide
	 * (advance 2048 at 2048 units per em) adds 1000, so at size 12 it contributes 12.
	 */
	@Override
	public final double getTextWidth(String s, double fontSize)
	{
		double textSize = 0d;

		if (tables.cmap != null)
		{
			// Walks UTF-16 units one by one, skips characters with no glyph key and applies no
			// kerning; with no cmap table the result is 0.
			for (int i = 0; i < s.length(); ++i)
			{
				GlyphKey glyphKey;
				if ((glyphKey = getGlyphSource().getGlyphKey(s.charAt(i))) != null)
				{
					textSize += getMetrics().getAdvanceWidth(glyphKey) / (getMetrics().getUnitsPerEm() & 0xFFFFFFFFL) * 1000.0;
				}
			}
		}

		return textSize * fontSize / 1000;
	}

	/**
	 * Case-insensitive: "italic" gives 4, "bold" adds bit 2, and neither or a null name gives 1;
	 * so "Bold Italic" gives 6 and "Regular" gives 1.
	 */
	private static int computeStyleFlags(String name)
	{
		int styleFlags = 0;
		if (name != null)
		{
			name = StringUtil.toLower(name);
			if (StringUtil.indexOf(name, "italic") != -1)
			{
				styleFlags = 4;
			}
			if (StringUtil.indexOf(name, "bold") != -1)
			{
				styleFlags |= 2;
			}
		}
		if (styleFlags == 0)
		{
			styleFlags = 1;
		}
		return styleFlags;
	}

	/**
	 * The tag is lowercased and trimmed before lookup, so "OS/2 " matches index 14; unknown tags
	 * are ignored.
	 */
	public final void addTable(String name, FontSource ms, long offs, long size, long checkSum)
	{
		switch (tableNames.indexOf(StringUtil.trim(StringUtil.toLower(name))))
		{
			case 0:
				// Reading a name table also refreshes the three name caches and attaches the
				// listener, so later name edits reach them.
				tables.add(new NameTable(ms, offs, size, checkSum));
				tables.name.changedHandlers.add(tableListener);
				familyName = tables.name.getName(1);
				subfamilyName = tables.name.getName(2);
				fullName = tables.name.getName(4);
				return;

			case 1:
				tables.add(new MaxpTable(ms, offs, size, checkSum));
				return;

			case 2:
				tables.add(new HeadTable(ms, offs, size, checkSum));
				return;

			case 3:
				tables.add(new e(ms, offs, size, checkSum));
				return;

			case 4:
				tables.add(new LocaTable(ms, offs, size, checkSum));
				return;

			case 5:
				tables.add(new CmapTable(ms, offs, size, checkSum));
				return;

			case 6:
				tables.add(new HheaTable(ms, offs, size, checkSum));
				return;

			case 7:
				tables.add(new HmtxTable(ms, offs, size, checkSum));
				return;

			case 8:
				tables.add(new PostTable(ms, offs, size, checkSum));
				return;

			case 9:
				// kern and cff are stored directly instead of through add, and their tags are
				// recorded by hand in tableTags.
				tables.kern = new KernTable(ms, offs, size, checkSum);
				tables.tableTags.addItem("kern");
				return;

			case 10:
				tables.cff = new CffTable(ms, offs, size, checkSum);
				tables.tableTags.addItem("cff");
				return;

			case 11:
				tables.add(new CvtTable(ms, offs, size, checkSum));
				return;

			case 12:
				tables.add(new FpgmTable(ms, offs, size, checkSum));
				return;

			case 13:
				tables.add(new PrepTable(ms, offs, size, checkSum));
				return;

			case 14:
				tables.add(new Os2Table(ms, offs, size, checkSum));
				return;

			default:
				return;
		}
	}

	/**
	 * The order of these tags must match the case numbers in addTable.
	 */
	private static final StringSwitchMap tableNames = new StringSwitchMap("name", "maxp", "head", "glyf", "loca",
		"cmap", "hhea", "hmtx", "post", "kern", "cff", "cvt", "fpgm", "prep", "os/2");
}
