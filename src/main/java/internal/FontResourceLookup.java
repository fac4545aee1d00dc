/*
 * Keeps per-state font tables built from state.fontRecords: a linked chain of layers ("FontAFM",
 * "FontPFM", "FontOutline", "Encoding"), each holding an ordered list of name-to-path entries.
 * lookupFontTable builds the tables lazily or after fontTablesDirty is set, and returns the first
 * path stored for a name; FontResolver uses it to find metrics, outlines and encodings.
 * resetFontEntry returns a font slot to default metrics.
 */
package internal;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

final class FontResourceLookup
{
	/**
	 * Rebuilds only when the tables are not loaded or are marked dirty. The loaded flag is set and
	 * the tables are dropped before the null check. With no fontRecords, the tables stay empty and
	 * count as loaded, while fontTablesDirty stays set, so every later lookup calls this again.
	 */
	private static void loadFontTables(TextState2 state)
	{
		Iterable fontTableSource = state.fontRecords;
		String currentFont = null;
		if (state.fontTables().loaded && !state.fontTablesDirty)
		{
			return;
		}
		state.fontTables().loaded = true;
		state.fontTables().tables = null;
		if (fontTableSource == null)
		{
			return;
		}
		// A reload clears the existing lists and rebuilds them; lookups return the first
		// match, so earlier entries win.
		for (FontRecord fontRec : (Iterable<FontRecord>) fontTableSource)
		{
			// Each record adds up to four entries; Encoding entries are keyed by encodingName
			// rather than the font name.
			currentFont = fontRec.fontName;
			if (fontRec.afmPath != null)
			{
				addFontTableEntry(state, "FontAFM", currentFont, fontRec.afmPath, null);
			}
			if (fontRec.pfmPath != null)
			{
				addFontTableEntry(state, "FontPFM", currentFont, fontRec.pfmPath, null);
			}
			if (fontRec.outlinePath != null)
			{
				addFontTableEntry(state, "FontOutline", currentFont, fontRec.outlinePath, null);
			}
			if (fontRec.encodingPath != null)
			{
				addFontTableEntry(state, "Encoding", fontRec.encodingName, fontRec.encodingPath, null);
			}
		}
		state.fontTablesDirty = false;
	}

	/**
	 * Only the four known layers are accepted, and other names are silently ignored. A new layer
	 * is appended at the end of the chain and each entry at the end of its list, keeping record
	 * order.
	 */
	private static void addFontTableEntry(TextState2 state, String layer, String fontName, String fontPath, String layerName)
	{
		CultureInfo compareBuffer = new CultureInfo("");
		FontFamily family = null;
		FontFamily lastFamily = null;
		FontVariant variant = null;
		FontVariant lastVariant = null;
		FontVariant newVariant = null;
		String combinedPath = "";
		if (StringExtensions.compare(layer, "FontAFM", false, compareBuffer) != 0 && StringExtensions.compare(layer, "FontPFM", false, compareBuffer) != 0 && StringExtensions.compare(layer, "FontOutline", false, compareBuffer) != 0 && StringExtensions.compare(layer, "Encoding", false, compareBuffer) != 0)
		{
			return;
		}
		for (family = state.fontTables().tables; family != null; family = family.next)
		{
			lastFamily = family;
			if (StringExtensions.compare(family.name, layer, false, compareBuffer) == 0)
			{
				break;
			}
		}
		if (family == null)
		{
			family = new FontFamily();
			family.name = String.valueOf(layer);
			family.entries = null;
			family.next = null;
			if (lastFamily != null)
			{
				lastFamily.next = family;
			}
			else
			{
				state.fontTables().tables = family;
			}
		}
		variant = family.entries;
		while (variant != null)
		{
			lastVariant = variant;
			variant = variant.next;
		}
		newVariant = new FontVariant();
		if (lastVariant != null)
		{
			lastVariant.next = newVariant;
		}
		else
		{
			family.entries = newVariant;
		}
		newVariant.next = null;
		newVariant.key = String.valueOf(fontName);
		if (StringExtensions.compare(combinedPath, "", false, compareBuffer) != 0)
		{
			newVariant.path = StringExtensions.concat(new String[] {combinedPath, "\\", fontPath});
		}
		else
		{
			newVariant.path = fontPath;
		}
	}

	static String lookupFontTable(TextState2 state, String layer, String fontName, boolean createIfMissing)
	{
		CultureInfo compareBuffer = new CultureInfo("");
		FontFamily family = null;
		FontVariant variant = null;
		// Tables are rebuilt when dirty, or when a creating lookup finds them never loaded.
		if (state.fontTablesDirty || createIfMissing && state.fontTables().tables == null && !state.fontTables().loaded)
		{
			loadFontTables(state);
		}
		family = state.fontTables().tables;
		while (family != null)
		{
			// Layer and name match case-sensitively. Once tables are loaded, a layer without the
			// name ends the search with null.
			if (StringExtensions.compare(family.name, layer, false, compareBuffer) == 0)
			{
				variant = family.entries;
				while (variant != null)
				{
					if (StringExtensions.compare(variant.key, fontName, false, compareBuffer) == 0)
					{
						return variant.path;
					}
					variant = variant.next;
				}
				if (state.fontTables().loaded)
				{
					return null;
				}
			}
			family = family.next;
		}
		// A non-creating lookup treats a miss as plain null.
		if (createIfMissing == false)
		{
			return null;
		}
		if (!state.fontTables().loaded)
		{
			loadFontTables(state);
			lookupFontTable(state, layer, fontName, true);
		}
		// With option 70 set, a miss sets fontNotFoundRaised, which makes FontResolver.findFont
		// throw its own message instead of falling back, and throws a message chosen by layer.
		if (state.fontTables().options.isSet(70))
		{
			state.fontNotFoundRaised = true;
			if (StringExtensions.compare(layer, "Encoding") == 0)
			{
				throw new IllegalStateException(StringExtensions.concat(new String[] {"Font encoding '", fontName, "' not found. Please make sure the 'FontEncodingFile' is correctly set."}));
			}
			else if (StringExtensions.compare(layer, "FontOutline") == 0)
			{
				throw new IllegalStateException(StringExtensions.concat(new String[] {"Font outline '", fontName, "' not found. Please make sure the 'FontOutlineFile' is correctly set."}));
			}
			else
			{
				throw new IllegalStateException(StringExtensions.concat(new String[] {"Font '", fontName, "' not found. Please make sure the customer font file is correctly set."}));
			}
		}
		return null;
	}

	/**
	 * The slot must already hold an entry, which is overwritten in place with default metrics. The
	 * defaults are ascender 800, descender -200, cap height 700, box from -50,-200 to 1000,900,
	 * and underline at -100 with thickness 50. The encoding is set to none (-1), and the name,
	 * data and width, kerning, glyph and ligature tables are emptied.
	 */
	static void resetFontEntry(TextState2 state, int fontIndex)
	{
		FontEntry entry = null;
		entry = state.fonts().items[fontIndex];
		entry.isLoaded = false;
		entry.fontType = 0;
		entry.charSet = 0;
		entry.ascender = 800;
		entry.descender = -200;
		entry.capHeight = 700;
		entry.xHeight = 0;
		entry.stemV = 0;
		entry.italicAngle = 0.0F;
		entry.bboxLeft = -50.0F;
		entry.bboxBottom = -200.0F;
		entry.bboxRight = 1000.0F;
		entry.bboxTop = 900.0F;
		entry.lastChar = 0;
		entry.firstChar = 0;
		entry.underlinePosition = -100;
		entry.underlineThickness = 50;
		entry.name = null;
		entry.fontData = null;
		entry.descriptorFlags = 5;
		entry.cidEncoding = null;
		entry.encodingIndex = -1;
		entry.widthCount = 0;
		entry.widths = null;
		entry.kerningCount = 0;
		entry.kernings = null;
		entry.glyphCount = 0;
		entry.glyphs = null;
		entry.ligatureCount = 0;
		entry.ligatures = null;
		state.fonts().items[fontIndex] = entry;
	}
}
