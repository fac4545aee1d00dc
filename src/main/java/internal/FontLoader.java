/*
 * Fills one slot of the text state's font table from one of four sources: an outline font program
 * found on disk or through FontHelper, a text metrics file, a PFM file, or the built-in CID and
 * standard font tables. Each loader writes its result into entries[fontIndex] and returns true on
 * success. The outline, metrics and PFM loaders then call computeFontFlags on that slot; the
 * outline loader skips this when nameOnly is true. Metrics read from a font program are scaled to
 * a 1000-unit em. When option flag 70 is enabled, several unsupported cases throw
 * IllegalStateException instead of returning false.
 */
package internal;

import aspose.pdf.Pdf;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.d.a;
import com.aspose.ms.System.d.h;
import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.p;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;
import org.apache.fontbox.ttf.CmapSubtable;

final class FontLoader
{
	/**
	 * Resolves a font program and fills the entry from a TrueType font's cmap, OS/2, head, name
	 * and hmtx tables. The do/while(false) block serves as a breakable scope: every break leaves
	 * loaded false except the one after a full fill. When fileName is null, the font is searched
	 * by name; with nameOnly set, FontHelper.resolveEmbedded answers at once instead. Otherwise
	 * FontHelper.findProgram looks it up by fontName.
	 */
	static boolean loadOutline(TextState2 textState, int fontIndex, String fontName, int encoding, String fileName, boolean isOpenType, boolean installEncoding, boolean fixedMetrics, String fallbackName, boolean nameOnly)
	{
		String fontfile = fallbackName;
		int contextConstraint00 = 0;
		boolean embed = isOpenType;
		int parent = encoding;
		String currentNode = fontName;
		String building = fileName;
		TextState2 state = textState;
		boolean loaded = false;
		FontResourceLookup.resetFontEntry(textState, fontIndex);
		// fontEntry is filled in place and written back to the slot before each throw and on
		// success.
		FontEntry fontEntry = state.getFontTable().entries[fontIndex];
		do
		{
			FontProgram program;
			if (building == null)
			{
				if (nameOnly)
					return FontHelper.resolveEmbedded(state, currentNode, fontIndex, fontfile);
				
				CultureInfo culture = new CultureInfo("");
				// Names of 32 or more characters are refused unless the font is to be embedded.
				// With flag 70 enabled this throws; otherwise no program is found and the load
				// fails.
				if (currentNode.length() >= 32 && !embed)
				{
					if (state.getOptions().flags.isEnabled(70))
						throw new IllegalStateException(StringExtensions.format("Font name {0}contains more than 31 characters.", new Object[]{currentNode}));
					
					program = null;
				}
				else
				{
					// A "#n" suffix selects the style: 1 bold, 2 italic, 3 bold italic
					String[] parts = StringExtensions.split(currentNode, new char[]{'#'});
					String baseName = parts[0];
					// The Chinese name of PMingLiU is mapped to its English name
					parts[0] = StringExtensions.compare(baseName, "\u65b0\u7d30\u660e\u9ad4", true, culture) == 0 ? "PMingLiU" : baseName;
					String styledName = parts[0];
					if (h_2.a((Object) parts).e() > 1)
					{
						styledName = StringExtensions.concat(styledName, ",");
						if ("1".equals(parts[1]))
							styledName = StringExtensions.concat(styledName, "bold");
						
						if ("2".equals(parts[1]))
							styledName = StringExtensions.concat(styledName, "italic");
						
						if ("3".equals(parts[1]))
							styledName = StringExtensions.concat(styledName, "bolditalic");
					}
					String fontPath;
					// The styled name is tried first, then the bare name. For example, "Arial#1"
					// looks up "Arial,bold" and falls back to "Arial".
					if ((fontPath = state.findFontFile(styledName)) == null && (fontPath = state.findFontFile(parts[0])) == null)
						program = null;
					else
					{
						FontProgram candidate = null;
						// The path is read back from the array after the call, since
						// isFontCollection may replace it.
						String[] pathHolder = new String[]{fontPath};
						boolean isCollection = FontHelper.isFontCollection(pathHolder);
						String resolvedPath = pathHolder[0];
						if (isCollection)
						{
							FontSource[] sources = new FontCollection(resolvedPath).getFonts();
							int length = sources.length;
							// The loop does not stop at a match, so if several fonts in the
							// collection carry the base name, the last one wins. If none matches,
							// candidate stays null and the load fails.
							for (int idx = 0; idx < length; idx++)
							{
								FontSource source = sources[idx];
								if (StringExtensions.equals(source.getName(), parts[0]))
									candidate = FontProgramFactory.create(source);
							}
						}
						else
						{
							h stream = new h(resolvedPath);
							StreamSource streamSource = new StreamSource(stream);
							candidate = FontProgramFactory.create(new FontSource(0, streamSource));
						}
						program = candidate;
					}
				}
			}
			else
			{
				program = FontHelper.findProgram(state, currentNode);
			}
			if (program == null)
				break;
			
			// When embedding, the bytes of the first file of the program's source are kept in
			// fontData.
			if (embed)
			{
				p fontStream = program.getSource().getFiles()[0].stream.open();
				fontEntry.fontData = new a(fontStream).readBytes((int)fontStream.getLength());
				fontStream.close();
			}
			// OpenType fonts are not loaded. The entry is stored and flag 70 throws; otherwise the
			// block is left with loaded false.
			if (program instanceof OpenTypeFont)
			{
				String pfm = fontEntry.name;
				state.getFontTable().entries[fontIndex] = fontEntry;
				if (state.getOptions().flags.isEnabled(70))
					throw new IllegalStateException(StringExtensions.format("OpenType font {0}with PostScript outlines is not supported.", new Object[]{pfm}));
				
				break;
			}
			
			TrueTypeFont ttf = Operators.as(program, TrueTypeFont.class);
			if (ttf == null)
				break;
			
			// Only the first 256 codes get widths, and glyphCount is fixed to match.
			fontEntry.fontType = 1;
			fontEntry.glyphCount = 256;
			fontEntry.widths = new int[256];
			CmapSubtable[] cMapArray0 = ttf.getTables().cmaps.getSubtables(3, 1);
			CmapSubtable[] cmapSubtable = ttf.getTables().cmaps.getSubtables(3, 0);
			// Both Windows cmap subtable lists (platform 3, encodings 1 and 0) must exist.
			// Otherwise control drops to the unknown-encodings branch below.
			if (cMapArray0 != null && cmapSubtable != null)
			{
				// With encoding -1, the font must have symbol subtables; one with only Unicode
				// subtables throws. With encoding 0, a font with symbol subtables is switched to
				// -1 and treated as a symbol font. Flag 4 marks the symbol case for the width
				// loop.
				switch (parent)
				{
					case -1: 
						if (h_2.a((Object) cmapSubtable).e() > 0)
						{
							fontEntry.flags |= 4;
							break;
						}
						if (h_2.a((Object) cMapArray0).e() > 0)
						{
							state.getFontTable().entries[fontIndex] = fontEntry;
							throw new IllegalStateException(StringExtensions.format("Font encoding error for font {0}", new Object[]{currentNode}));
						}
						break;
					case 0: 
						if (h_2.a((Object) cmapSubtable).e() > 0)
						{
							fontEntry.flags |= 4;
							parent = -1;
							state.getFontTable().entries[fontIndex] = fontEntry;
						}
						break;
					default:
						break;
				}
				fontEntry.encoding = parent;
				// A font found by name keeps the requested name, while one found through
				// FontHelper takes its full name (name ID 4).
				if (building == null)
					fontEntry.name = String.valueOf(currentNode);
				else
					fontEntry.name = FontHelper.decodeString(ttf.getTables().names.getName(4));
				
				fontEntry.postScriptName = FontHelper.decodeString(ttf.getTables().names.getName(6));
				// StemV is estimated from the weight class
				float value = (ttf.getTables().os2.weightClass & 0xffff) / 65.0F;
				// For weight class 400: 400/65 ≈ 6.15, squared ≈ 37.9, so stemV is 87. For weight
				// class 700 it is 165.
				fontEntry.stemV = (int)(50.0F + value * value);
				FontBox fbox;
				(fbox = ttf.getTables().fontBox).load();
				fontEntry.italicAngle = fbox.italicAngle;
				(fbox = ttf.getTables().fontBox).load();
				fontEntry.fixedPitch = (int)fbox.fixedPitch;
				// Font units are scaled to 1000 per em and rounded, with unitsPerEm read as
				// unsigned. For example, xMin -1000 at 2048 units per em gives -488.
				fontEntry.bboxLeft = (float)msMath.round(ttf.getTables().head.xMin * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				fontEntry.bboxBottom = (float)msMath.round(ttf.getTables().head.yMin * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				fontEntry.bboxRight = (float)msMath.round(ttf.getTables().head.xMax * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				fontEntry.bboxTop = (float)msMath.round(ttf.getTables().head.yMax * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				(fbox = ttf.getTables().fontBox).load();
				fontEntry.underlinePosition = (int)msMath.round(fbox.underlinePosition * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				(fbox = ttf.getTables().fontBox).load();
				fontEntry.underlineThickness = (int)msMath.round(fbox.underlineThickness * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				// A zero OS/2 cap height falls back to 666.
				if (ttf.getTables().os2.capHeight != 0)
					fontEntry.capHeight = (int)msMath.round(ttf.getTables().os2.capHeight * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				else
					fontEntry.capHeight = 666;
				
				fontEntry.xHeight = (int)msMath.round(ttf.getTables().os2.xHeight * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				fontEntry.ascent = (int)msMath.round(ttf.getTables().os2.typoAscender * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				fontEntry.descent = (int)msMath.round(ttf.getTables().os2.typoDescender * 1000.0F / (ttf.getTables().head.unitsPerEm & 0xffffffffL));
				fontEntry.encodingScheme = h_2.a((Object) cMapArray0).e() > 0 ? "AdobeStandardEncoding" : "FontSpecific";
				// An encoding's code table is built only once, by the first non-symbol font that
				// uses it. Each of its 256 glyph names is mapped to a code, and later loads reuse
				// the table.
				if (parent >= 0 && state.getEncodingTable().entries[parent].codes == null)
				{
					if ((fontEntry.flags & 4) == 0)
					{
						state.getEncodingTable().entries[parent].codes = new int[256];
						for (int mappedUnicode = 0; mappedUnicode < 256; mappedUnicode++)
						{
							String glyphName = state.getEncodingTable().entries[parent].glyphNames[mappedUnicode];
							state.getEncodingTable().entries[parent].codes[mappedUnicode] = (short)GlyphNames.nameToCode(glyphName);
						}
					}
				}
				// Widths are filled only when a Unicode subtable is present; otherwise they stay
				// 0.
				for (int mappedUnicode = 0; mappedUnicode < 256; mappedUnicode++)
				{
					CmapSubtable[] unicodeTables;
					if (h_2.a((Object) (unicodeTables = ttf.getTables().cmaps.getSubtables(3, 1))).e() > 0)
					{
						CmapSubtable cMap1 = Operators.as(unicodeTables[0], CmapSubtable.class);
						int unit;
						if ((fontEntry.flags & 4) != 0)
						{
							// Symbol fonts map their codes into the page given by the first char index
							unit = cMap1.getGlyphId((char)(mappedUnicode + (ttf.getTables().os2.firstCharIndex & 0xffff & 0xff00)));
						}
						else
						{
							// Other fonts look up the code that the encoding table assigns to this
							// slot.
							unit = cMap1.getGlyphId((char)state.getEncodingTable().entries[parent].codes[mappedUnicode]);
						}
						int numGlyphs = ttf.getTables().maxp.numGlyphs & 0xffff;
						int unitsPerEm = ttf.getTables().head.unitsPerEm;
						// Glyph ids past the last glyph are clamped to it; for example, id 600 in
						// a 500-glyph font reads glyph 499.
						if (numGlyphs <= unit)
							unit = numGlyphs - 1;
						
						// The width is the advance scaled to 1000 per em with integer division:
						// 1229 units at 2048 per em gives 600.
						fontEntry.widths[mappedUnicode] = (int)((ttf.getTables().hmtx.getMetrics().get(unit).advanceWidth & 0xffff) * 1000L / unitsPerEm);
					}
				}
				state.getFontTable().entries[fontIndex] = fontEntry;
				loaded = true;
				break;
			}
			
			// Reached when either Windows cmap list is missing.
			state.getFontTable().entries[fontIndex] = fontEntry;
			if (state.getOptions().flags.isEnabled(70))
				throw new IllegalStateException(StringExtensions.format("{0}font contains unknown encodings.", new Object[]{currentNode}));
			
		}
		while (false);
		if (!loaded)
		{
			// A failed load of a named file throws only with flag 70; a failed search by name just
			// returns false.
			if (fileName != null && textState.getOptions().flags.isEnabled(70))
				throw new IllegalStateException(StringExtensions.concat(new String[]{"Error parsing TrueType font ", fontName}));
			
			return false;
		}
		if (!nameOnly)
			textState.computeFontFlags(fontIndex);
		
		return true;
	}
	
	/**
	 * Parses the metrics file into the slot with TrueTypeParser. If parsing yielded glyphs and the
	 * name matches fontName (any name when fontName is null), it derives 256 per-code widths for
	 * the given encoding. A missing file returns false after the exception is handed to Pdf.a.
	 */
	static boolean loadAfm(TextState2 textState, int fontIndex, String fontName, int encoding, String filepath)
	{
		FontEntry fontEntry;
		int dw;
		CultureInfo currentNode = new CultureInfo("");
		GlyphInfo[] table = new GlyphInfo[512];
		try
		{
			// The reader is disposed before the file stream, and both are disposed even if parsing
			// throws.
			j fis = new j(filepath, 3, 1);
			try
			{
				StreamReader ttParser = new StreamReader(fis);
				try
				{
					if (!TrueTypeParser.parse(textState, ttParser, fontIndex))
						return false;
				}
				finally
				{
					ttParser.dispose();
				}
			}
			finally
			{
				fis.dispose();
			}
			if ((fontEntry = textState.getFontTable().entries[fontIndex]).glyphs != null && (fontName == null || StringExtensions.compare(fontEntry.name, fontName, false, currentNode) == 0))
			{
				fontEntry.encoding = encoding;
				// the table holds every glyph of the metrics file, and the widths one per code
				if (table.length < fontEntry.glyphCount)
					table = new GlyphInfo[fontEntry.glyphCount];
				if (fontEntry.widths == null)
					fontEntry.widths = new int[256];
				// Glyphs without a width take the width of the space glyph
				dw = 250;
				// Only the first glyph named "space" sets the default width; if there is none, 250
				// remains.
				for (int idx = 0; idx < fontEntry.glyphCount; ++idx)
				{
					table[idx] = fontEntry.glyphs[idx];
					if (StringExtensions.compare(table[idx].name, "space", false, currentNode) != 0)
						continue;
					
					dw = table[idx].width;
					break;
				}
				// Without a usable encoding, each glyph's own code places its width. Codes outside
				// 0–255 are skipped, and a later glyph with the same code overwrites an earlier
				// one.
				if (encoding == -1 || textState.getEncodingTable().entries[encoding] == null)
				{
					for (int idx = 0; idx < 256; ++idx)
					{
						fontEntry.widths[idx] = dw;
					}
					for (int index0 = 0; index0 < fontEntry.glyphCount; ++index0)
					{
						table[index0] = fontEntry.glyphs[index0];
						if (table[index0].code >= 0 && table[index0].code < 256)
							fontEntry.widths[table[index0].code] = table[index0].width;
					}
				}
				else
				{
					// With an encoding, each code looks up its glyph name among the glyphs and
					// takes the width of the first match. Codes with no name, or whose name has no
					// glyph, keep the default.
					for (int index0 = 0; index0 < 256; ++index0)
					{
						String needle = textState.getEncodingTable().entries[encoding].glyphNames[index0];
						fontEntry.widths[index0] = dw;
						if (needle != null)
						{
							for (int index1 = 0; index1 < fontEntry.glyphCount; ++index1)
							{
								table[index1] = fontEntry.glyphs[index1];
								if (StringExtensions.compare(table[index1].name, needle, false, currentNode) == 0)
								{
									fontEntry.widths[index0] = table[index1].width;
									break;
								}
							}
						}
					}
				}
				textState.computeFontFlags(fontIndex);
				textState.getFontTable().entries[fontIndex] = fontEntry;
				return true;
			}
			return false;
		}
		catch (FileNotFoundException e)
		{
			Pdf.a(e);
			return false;
		}
	}
	
	/**
	 * Parses a PFM file into the slot, then checks the result against the request. A parse failure
	 * closes both streams and throws; only a missing file returns false.
	 */
	static boolean loadPfm(TextState2 textState, int fontIndex, String fontName, int encoding, String filepath)
	{
		CultureInfo currentNode = new CultureInfo("");
		j fis = null;
		try
		{
			fis = new j(filepath, 3, 1);
		}
		catch (FileNotFoundException e)
		{
			Pdf.a(e);
			return false;
		}
		a pfmData = new a(fis);
		if (!PfmParser.parse(textState, pfmData, fontIndex))
		{
			pfmData.close();
			fis.close();
			throw new IllegalStateException(StringExtensions.concat(new String[]{"Error parsing PFM file", filepath, ". This font is not supported."}));
		}
		pfmData.close();
		fis.close();
		FontEntry fontEntry = textState.getFontTable().entries[fontIndex];
		// The caller's encoding is kept as requestedEncoding before the local value is adjusted.
		fontEntry.requestedEncoding = encoding;
		// A font whose own encoding is 0 drops any requested encoding to 0. For example, request 2
		// with font encoding -1 throws below, while request 2 with font encoding 0 passes.
		if (encoding != 0 && fontEntry.encoding == 0)
			encoding = 0;
		
		if (encoding != -1 && fontEntry.encoding == -1)
			throw new IllegalStateException(StringExtensions.concat(new String[]{"Can't reencode Symbol font ", fontEntry.name, ". Please set FontEncoding to 'builtin' to have a try. If it can't work,this font is not supported."}));
		
		// A null fontName skips the name check.
		if (fontName != null && StringExtensions.compare(fontEntry.name, fontName, false, currentNode) != 0)
			throw new IllegalStateException(StringExtensions.concat(new String[]{"Font name mismatch in PFM file ", filepath, ". Please make sure the font name is correct."}));
		
		textState.computeFontFlags(fontIndex);
		return true;
	}
	
	/**
	 * Matches cmap against 47 CID encodings and fontName against 7 CID fonts, checks that their
	 * character collections fit, then installs that font's entry. An unknown cmap returns false,
	 * while an unknown font or a mismatched collection throws.
	 */
	static boolean loadCidFont(TextState2 textState, int fontIndex, String fontName, String cmap)
	{
		CultureInfo buffer = new CultureInfo("");
		CidFontTable cidFontTable = new CidFontTable();
		int encoding = 0;
		while (encoding < 47)
		{
			if (StringExtensions.compare(cidFontTable.encodings[encoding].name, cmap, false, buffer) == 0)
				break;
			
			++encoding;
		}
		if (encoding == 47)
			return false;
		
		int index = 0;
		while (index < 7)
		{
			if (StringExtensions.compare(cidFontTable.fonts[index].name, fontName, false, buffer) == 0)
				break;
			
			++index;
		}
		if (index == 7)
			throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown CID font:", fontName}));
		
		// Character collection 4 fits every CID font
		if (cidFontTable.encodings[encoding].charCollection != 4 && cidFontTable.encodings[encoding].charCollection != cidFontTable.fonts[index].charCollection)
			throw new IllegalStateException(StringExtensions.concat(new String[]{"Can't use encoding ", cmap, " with font ", fontName}));
		
		// The entry comes from a table built fresh on this call.
		textState.getFontTable().entries[fontIndex] = cidFontTable.fonts[index];
		
		return true;
	}
	
	/**
	 * Installs the first of the 14 standard fonts whose encoding field equals metrics and whose
	 * name matches fontName, with the compare's ignore-case flag set. It returns false when none
	 * qualifies. The table is rebuilt and loaded on every call.
	 */
	static boolean loadStandardFont(TextState2 textState, int fontIndex, String fontName, int metrics)
	{
		textState.getFontTable();
		StandardFontTable standardFontTable = new StandardFontTable();
		standardFontTable.load();
		CultureInfo buffer = new CultureInfo("");
		int found = 0;
		while (found < 14)
		{
			if (standardFontTable.fonts[found].encoding == metrics)
			{
				if (StringExtensions.compare(standardFontTable.fonts[found].name, fontName, true, buffer) == 0)
				{
					FontEntry entry = standardFontTable.fonts[found];
					entry.name = standardFontTable.fonts[found].name;
					if (standardFontTable.fonts[found].encodingScheme != null)
						entry.encodingScheme = standardFontTable.fonts[found].encodingScheme;
					
					if (standardFontTable.fonts[found].postScriptName != null)
					{
						entry.postScriptName = standardFontTable.fonts[found].postScriptName;
					}
					if (standardFontTable.fonts[found].familyName != null)
					{
						entry.familyName = standardFontTable.fonts[found].familyName;
					}
					textState.getFontTable().entries[fontIndex] = entry;
					return true;
				}
			}
			
			++found;
		}
		return false;
	}
}
