/*
 * Maps a requested font (name, encoding, style, optional TrueType file, Unicode flag) to an index
 * in state.fonts(). findFont and findFontWithFallback adjust the request and call findFontIndex.
 * findFontIndex resolves the encoding, reuses a matching cached entry or loads a new one through
 * FontLoader, and throws when no metrics are found. When that throws, the callers may try
 * state.fallbackFontName, then "Arial Unicode MS", then state.defaultFontName, and finally a
 * standard Times face through findStandardTimesFont. They read and change shared state flags such
 * as useStandardFonts and defaultFontName, so earlier calls change how later ones resolve.
 */
package internal;

import aspose.pdf.Pdf;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;

final class FontResolver
{
	/**
	 * Shared by findFont and findFontWithFallback and passed to every isFailedFont check.
	 */
	private static CultureInfo nameBuffer = new CultureInfo("");

	/**
	 * Rewrites a few requested names before lookup. "times" becomes "Times New Roman".
	 * "sans-serif" becomes "Microsoft Sans Serif" with Unicode turned off. A non-bold "Univers"
	 * becomes "Univers Medium", and "Monotype Corsiva" is always italic. The one-element arrays
	 * carry the rewritten values, which are copied back into the parameters before the key is
	 * built.
	 */
	static int findFont(TextState2 state, String fontName, String encoding, boolean embedded, boolean bold, boolean italic, String trueTypeFileName, boolean useUnicode)
	{
		String[] nameArr = new String[] {fontName};
		boolean[] italicArr = new boolean[] {italic};
		boolean[] unicodeArr = new boolean[] {useUnicode};
		if (fontName != null && StringExtensions.equals(fontName, "times"))
		{
			nameArr[0] = "Times New Roman";
		}
		if (nameArr[0] != null && StringExtensions.equals(nameArr[0], "Monotype Corsiva"))
		{
			italicArr[0] = true;
		}
		if (nameArr[0] != null && StringExtensions.equals(nameArr[0], "Univers") && !bold)
		{
			nameArr[0] = "Univers Medium";
		}
		if (nameArr[0] != null && StringExtensions.equals(nameArr[0], "sans-serif"))
		{
			nameArr[0] = "Microsoft Sans Serif";
			unicodeArr[0] = false;
		}
		fontName = nameArr[0];
		italic = italicArr[0];
		useUnicode = unicodeArr[0];
		// The key stays empty when the name is null or only whitespace; otherwise, for example,
		// "Arial" with "winansi" and bold gives "Arialwinansi-Bold".
		String fontKey = "";
		if (!StringExtensions.isNullOrEmpty(fontName != null ? StringExtensions.trim(fontName) : StringExtensions.Empty))
		{
			fontKey = buildFontName(fontName, encoding, bold, italic, useUnicode);
		}
		// A font that failed before is replaced by the matching Times face right away
		if (state.registeredFontCount > 0 && StringExtensions.isNullOrEmpty(state.fallbackFontName) && ("Times-Roman".equals(state.defaultFontName) || "Times New Roman".equals(state.defaultFontName)) && state.isFailedFont(fontKey, nameBuffer))
		{
			return findStandardTimesFont(state, bold, italic);
		}
		// A name containing "helvetica" in any case switches the shared useStandardFonts flag on
		// for this and every later lookup on this state, and drops Unicode.
		if (fontName != null && StringExtensions.indexOf(StringExtensions.toLower(fontName), "helvetica") >= 0)
		{
			state.useStandardFonts = true;
			useUnicode = false;
		}
		try
		{
			return findFontIndex(state, fontName, encoding, embedded, bold, italic, trueTypeFileName, useUnicode);
		}
		catch (Exception notFound)
		{
			Exception initialNotFound = notFound;
			Pdf.a(initialNotFound);
			// fontNotFoundRaised is set by FontResourceLookup.lookupFontTable when option 70 turns
			// a missing table entry into an error. Once it is set, no fallback is tried and the
			// message names what was asked for. "Foo" with file "foo.ttf" gives "Foo or foo.ttf",
			// and with neither the name is empty. Embedded requests report only the font name.
			if (state.fontNotFoundRaised)
			{
				String missingPrimary = fontName;
				String missingSupport = trueTypeFileName;
				String displayName = "";
				if (StringExtensions.isNullOrEmpty(missingPrimary) && !StringExtensions.isNullOrEmpty(missingSupport))
				{
					displayName = missingSupport;
				}
				else if (!StringExtensions.isNullOrEmpty(missingPrimary) && StringExtensions.isNullOrEmpty(missingSupport))
				{
					displayName = missingPrimary;
				}
				else if (!StringExtensions.isNullOrEmpty(missingPrimary) && !StringExtensions.isNullOrEmpty(missingSupport))
				{
					displayName = StringExtensions.concat(new String[] {missingPrimary, " or ", missingSupport});
				}
				if (!embedded)
				{
					throw new IllegalStateException(StringExtensions.concat(new String[] {"The Font '", displayName, "' is not found. This font is not supported."}), initialNotFound);
				}
				else
				{
					throw new IllegalStateException(StringExtensions.concat(new String[] {"The embedded font '", missingPrimary, "' is not found. Make sure that you set correct path to the font file."}), initialNotFound);
				}
			}
			// Stage one: a non-empty fallbackFontName is tried without Unicode. If it throws,
			// "Arial Unicode MS" is tried, and any exception from that call escapes. An empty
			// fallback goes straight to the default font.
			try
			{
				if (!StringExtensions.isNullOrEmpty(state.fallbackFontName))
				{
					return findFontIndex(state, state.fallbackFontName, encoding, embedded, bold, italic, trueTypeFileName, false);
				}
			}
			catch (Exception stageOne)
			{
				Pdf.a(initialNotFound);
				return findFontIndex(state, "Arial Unicode MS", encoding, embedded, bold, italic, trueTypeFileName, false);
			}
			// Stage two: a default other than "Times-Roman" is tried with host encoding, not
			// embedded and with an empty TrueType file name. If it fails, the default becomes
			// "Times-Roman", so later failures skip this attempt.
			try
			{
				if (!"Times-Roman".equals(state.defaultFontName))
				{
					return findFontIndex(state, state.defaultFontName, "host", false, bold, italic, "", false);
				}
			}
			catch (Exception stageTwo)
			{
				Pdf.a(initialNotFound);
				fontName = "Times-Roman";
				state.defaultFontName = fontName;
			}
			// Reached only when no fallback returned. The key is recorded and the count becomes
			// positive, which the early check above requires. A successful stage-two return skips
			// this recording.
			state.registeredFontNames[state.registeredFontCount] = fontKey;
			state.registeredFontCount++;
			return findStandardTimesFont(state, bold, italic);
		}
	}

	/**
	 * Joins the parts with no separator, e.g. "Arial", "winansi", bold, italic, Unicode gives
	 * "Arialwinansi-Bold-Italic-unicode".
	 */
	private static String buildFontName(String baseFontName, String fontEncoding, boolean isBold, boolean isItalic, boolean isUnicode)
	{
		return StringExtensions.concat(new String[] {baseFontName, fontEncoding, isBold ? "-Bold" : "", isItalic ? "-Italic" : "", isUnicode ? "-unicode" : ""});
	}

	/**
	 * Same lookup and fallback chain as findFont, with these differences. Only "Monotype Corsiva"
	 * is adjusted, and the key is empty for a null, empty or single-space name. The failed-key
	 * check runs without the count and Times-default conditions. There is no fontNotFoundRaised
	 * branch, and failed keys are never recorded.
	 */
	static int findFontWithFallback(TextState2 state, String fontName, String encoding, boolean embedded, boolean bold, boolean italic, String trueTypeFileName, boolean useUnicode)
	{
		if (fontName != null)
		{
			if (StringExtensions.equals(fontName, "Monotype Corsiva"))
			{
				italic = true;
			}
		}
		String fontKey = "";
		if (!StringExtensions.isNullOrEmpty(fontName) && !" ".equals(fontName))
		{
			fontKey = buildFontName(fontName, encoding, bold, italic, useUnicode);
		}
		if (state.isFailedFont(fontKey, nameBuffer))
		{
			return findStandardTimesFont(state, bold, italic);
		}
		if (fontName != null && StringExtensions.indexOf(StringExtensions.toLower(fontName), "helvetica") >= 0)
		{
			state.useStandardFonts = true;
			useUnicode = false;
		}
		try
		{
			return findFontIndex(state, fontName, encoding, embedded, bold, italic, trueTypeFileName, useUnicode);
		}
		catch (Exception notFound)
		{
			Exception initialNotFound = notFound;
			Pdf.a(initialNotFound);
			try
			{
				if (state.fallbackFontName != null && state.fallbackFontName.length() > 0)
				{
					return findFontIndex(state, state.fallbackFontName, encoding, embedded, bold, italic, trueTypeFileName, false);
				}
			}
			catch (Exception stageOne)
			{
				Pdf.a(initialNotFound);
				return findFontIndex(state, "Arial Unicode MS", encoding, embedded, bold, italic, trueTypeFileName, false);
			}
			try
			{
				if (!"Times-Roman".equals(state.defaultFontName))
				{
					return findFontIndex(state, state.defaultFontName, "host", false, bold, italic, "", false);
				}
			}
			catch (Exception stageTwo)
			{
				Pdf.a(initialNotFound);
				fontName = "Times-Roman";
				state.defaultFontName = fontName;
			}
			return findStandardTimesFont(state, bold, italic);
		}
	}

	/**
	 * Returns the slot of the matching font in state.fonts(), loading the font into slot count
	 * when it is absent. Returns -1 when the encoding cannot be set up and option 70 is off. Other
	 * failures throw IllegalStateException, which the two methods above catch.
	 */
	private static int findFontIndex(TextState2 state, String fontName, String encoding, boolean embedded, boolean bold, boolean italic, String trueTypeFileName, boolean useUnicode)
	{
		String displayFontName = null;
		String encodingName = null;
		String encodingAlias = null;
		String fontKey = null;
		int index = 0;
		int encodingIndex = 0;
		CultureInfo compareBuffer = new CultureInfo("");
		// No name and no TrueType file means "Times-Roman". Unicode demands a TrueType file, and
		// with no name it uses "Arial".
		if (StringExtensions.isNullOrEmpty(fontName) && trueTypeFileName == null)
		{
			fontName = "Times-Roman";
		}
		if (useUnicode != false && trueTypeFileName == null)
		{
			throw new IllegalStateException(new StringBuilder("The TruetypeFontFileName should be specified when using unicode. (").append(trueTypeFileName).append(")").toString());
		}
		if (useUnicode != false && StringExtensions.isNullOrEmpty(fontName))
		{
			fontName = "Arial";
		}
		displayFontName = fontName;
		// A -1 from checkOperation(30) aborts before any state is changed.
		if (state.checkOperation(30) == -1)
		{
			throw new IllegalStateException("FindFont operation error.");
		}
		if (displayFontName == null || StringExtensions.compare(displayFontName, "", false, compareBuffer) == 0)
		{
			throw new IllegalStateException("Invalid font name in FindFont method.");
		}
		if (encoding == null || StringExtensions.compare(encoding, "", false, compareBuffer) == 0)
		{
			throw new IllegalStateException(StringExtensions.concat(new String[] {"Invalid encoding for font ", displayFontName}));
		}
		encodingAlias = encoding;
		// ZapfDingbats and Symbol, matched case-sensitively, are always forced to their builtin
		// encoding.
		if ((StringExtensions.compare(displayFontName, "ZapfDingbats", false, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Symbol", false, compareBuffer) == 0) && StringExtensions.compare(encodingAlias, "builtin", false, compareBuffer) != 0)
		{
			encodingAlias = "builtin";
		}
		// With useStandardFonts on, the 14 standard names (matched ignoring case) keep their name
		// and are never embedded. Any other non-Unicode name gets a style suffix, e.g. bold italic
		// "Arial" becomes "Arial#3". That suffixed name is then the key for the cache, the loaders
		// and the tables.
		if (state.useStandardFonts && (StringExtensions.compare(displayFontName, "Courier", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Courier-Bold", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Courier-BoldOblique", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Courier-Oblique", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Helvetica", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Helvetica-Bold", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Helvetica-BoldOblique", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Helvetica-Oblique", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Symbol", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Times-Bold", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Times-BoldItalic", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Times-Italic", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "Times-Roman", true, compareBuffer) == 0 || StringExtensions.compare(displayFontName, "ZapfDingbats", true, compareBuffer) == 0))
		{
			if (embedded && state.useStandardFonts)
			{
				embedded = false;
			}
		}
		else if (useUnicode == false)
		{
			// Style variants get their own suffix so they are kept apart in the font list
			if (bold && !italic)
			{
				displayFontName = StringExtensions.concat(displayFontName, "#1");
			}
			else if (!bold && italic)
			{
				displayFontName = StringExtensions.concat(displayFontName, "#2");
			}
			else if (bold && italic)
			{
				displayFontName = StringExtensions.concat(displayFontName, "#3");
			}
		}
		// "builtin" gives -1, and "host" is read as "winansi". Otherwise the encoding list is
		// scanned up to its first null slot; ending on a null slot means the encoding is not
		// loaded yet.
		encodingIndex = 0;
		if (StringExtensions.compare(encodingAlias, "builtin", false, compareBuffer) == 0)
		{
			encodingIndex = -1;
		}
		else
		{
			if (StringExtensions.compare(encodingAlias, "host", false, compareBuffer) == 0)
			{
				encodingAlias = "winansi";
			}
			while (state.encodings().entries[encodingIndex] != null)
			{
				if (state.encodings().entries[encodingIndex].name != null && StringExtensions.compare(state.encodings().entries[encodingIndex].name, encodingAlias, false, compareBuffer) == 0)
				{
					break;
				}
				encodingIndex++;
			}
		}
		// An unloaded encoding is first tried as a CID font. If that fails, the Encoding table
		// path is looked up (building tables if needed) and loaded. A -3 from the loader means it
		// could not be used.
		if (encodingIndex != -1 && state.encodings().entries[encodingIndex] == null)
		{
			int cidFontIndex = findOrAddFontSlot(state, displayFontName, encodingAlias);
			if (cidFontIndex != -1)
			{
				// A pdfVersion of 12 renders as "12"; CID fonts then throw under option 70 or
				// otherwise yield -1.
				if (StringExtensions.compare(Int32Extensions.toString(state.pdfVersion), "12", false, compareBuffer) == 0)
				{
					if (state.fontTables().options.isSet(70))
					{
						throw new IllegalStateException("CID fonts are not fully supported in PDF 1.2.");
					}
					return -1;
				}
				else
				{
					return cidFontIndex;
				}
			}
			encodingName = FontResourceLookup.lookupFontTable(state, "Encoding", encodingAlias, true);
			if (encodingName == null)
			{
				if (state.fontTables().options.isSet(70))
				{
					throw new IllegalStateException(StringExtensions.concat(new String[] {"Unknown encoding ", encodingAlias}));
				}
				return -1;
			}
			encodingIndex = EncodingLoader.loadEncoding(state, encodingName, encodingAlias);
			if (encodingIndex == -3)
			{
				return -1;
			}
		}
		// Unicode fonts match on TrueType file and either encoding index; others match on the
		// exact, suffixed name, the non-Unicode flag and the encoding. When nothing matches, index
		// ends equal to count, which is the slot the new font fills.
		for (index = 0; index < state.fonts().count; index++)
		{
			FontEntry entry = state.fonts().items[index];
			if (useUnicode != false)
			{
				if (StringExtensions.compare(entry.trueTypeFileName, trueTypeFileName, false, compareBuffer) == 0 && (entry.encodingIndex == encodingIndex || entry.altEncodingIndex == encodingIndex))
				{
					return index;
				}
			}
			else if (StringExtensions.compare(entry.name, displayFontName, false, compareBuffer) == 0 && entry.isUnicode == false && (entry.encodingIndex == encodingIndex || entry.altEncodingIndex == encodingIndex))
			{
				return index;
			}
		}
		if (state.fonts().capacity <= index)
		{
			state.growFonts(true);
		}
		fontKey = displayFontName;
		// Try the built-in metrics, then AFM, PFM and outline files
		boolean loaded = false;
		if (state.useStandardFonts)
		{
			loaded = FontLoader.loadStandardFont(state, index, displayFontName, encodingIndex);
		}
		if (!loaded)
		{
			encodingName = FontResourceLookup.lookupFontTable(state, "FontAFM", fontKey, false);
			if (encodingName != null)
			{
				loaded = FontLoader.loadAfm(state, index, fontKey, encodingIndex, encodingName);
			}
		}
		if (!loaded)
		{
			encodingName = FontResourceLookup.lookupFontTable(state, "FontPFM", fontKey, false);
			if (encodingName != null)
			{
				loaded = FontLoader.loadPfm(state, index, fontKey, encodingIndex, encodingName);
			}
		}
		// The outline loader is first called with no path, before any outline table entry is
		// consulted.
		if (!loaded)
		{
			loaded = FontLoader.loadOutline(state, index, fontKey, encodingIndex, null, embedded, bold, italic, trueTypeFileName, useUnicode);
		}
		if (!loaded)
		{
			encodingName = FontResourceLookup.lookupFontTable(state, "FontOutline", fontKey, false);
			if (encodingName != null)
			{
				loaded = FontLoader.loadOutline(state, index, fontKey, encodingIndex, encodingName, embedded, bold, italic, trueTypeFileName, useUnicode);
			}
		}
		// The first lookups pass false and read only tables already built. These pass true, which
		// may build the tables from state.fontRecords and, under option 70, throw.
		if (!loaded)
		{
			encodingName = FontResourceLookup.lookupFontTable(state, "FontAFM", fontKey, true);
			if (encodingName != null)
			{
				loaded = FontLoader.loadAfm(state, index, fontKey, encodingIndex, encodingName);
			}
		}
		if (!loaded)
		{
			encodingName = FontResourceLookup.lookupFontTable(state, "FontPFM", fontKey, true);
			if (encodingName != null)
			{
				loaded = FontLoader.loadPfm(state, index, fontKey, encodingIndex, encodingName);
			}
		}
		if (!loaded)
		{
			encodingName = FontResourceLookup.lookupFontTable(state, "FontOutline", fontKey, true);
			if (encodingName != null)
			{
				loaded = FontLoader.loadOutline(state, index, fontKey, encodingIndex, encodingName, embedded, bold, italic, trueTypeFileName, useUnicode);
			}
		}
		// encodingName holds the last table path that was found; the embedded file is the font's
		// outline file when one was given, else that path. Embedding accepts only font types 0, 1 and 2.
		if (loaded)
		{
			FontEntry entry = state.fonts().items[index];
			entry.fontFilePath = null;
			if (embedded)
			{
				if (entry.fontType != 0 && entry.fontType != 2 && entry.fontType != 1)
				{
					throw new IllegalStateException("Invalid font type in FindFont method.");
				}
				// a font read from its metrics (AFM, PFM) embeds the outline file given for it
				String outlinePath = FontResourceLookup.lookupFontTable(state, "FontOutline", fontKey, false);
				entry.fontFilePath = outlinePath != null ? outlinePath : encodingName;
			}
			// Count grows only after the entry is filled. If no loader succeeds, count is
			// unchanged and the next new font reuses the slot.
			entry.resourceId = state.nextFontId();
			entry.embedding = embedded ? 1 : 0;
			entry.encodingIndex = encodingIndex;
			state.fonts().count = state.fonts().count + 1;
			state.fonts().items[index] = entry;
			return index;
		}
		// This is the exception findFont and findFontWithFallback catch to start their fallbacks.
		throw new IllegalStateException(StringExtensions.concat(new String[] {"Metrics data for font '", displayFontName, "' not found. This font is not supported."}));
	}

	/**
	 * CID entries are marked with encodingIndex -2 and reused when both the name (exact case) and
	 * the CID encoding match. Otherwise loadCidFont fills slot count, and a false result returns
	 * -1 with count unchanged. New CID entries are never embedded.
	 */
	private static int findOrAddFontSlot(TextState2 state, String fontName, String encoding)
	{
		CultureInfo nameBuffer = new CultureInfo("");
		int index = 0;
		FontEntry entry = null;
		for (index = 0; index < state.fonts().count; index++)
		{
			entry = state.fonts().items[index];
			if (entry.encodingIndex == -2 && StringExtensions.compare(entry.name, fontName, false, nameBuffer) == 0)
			{
				if (StringExtensions.equals(entry.cidEncoding, encoding))
				{
					return index;
				}
			}
		}
		if (state.fonts().capacity <= index)
		{
			state.growFonts(false);
		}
		if (!FontLoader.loadCidFont(state, index, fontName, encoding))
		{
			return -1;
		}
		entry = state.fonts().items[index];
		entry.cidEncoding = String.valueOf(encoding);
		entry.name = String.valueOf(fontName);
		entry.resourceId = state.nextFontId();
		entry.encodingIndex = -2;
		entry.embedding = 0;
		state.fonts().items[index] = entry;
		state.fonts().count++;
		return index;
	}

	/**
	 * The style picks the face, e.g. bold only gives "Times-Bold". findFontIndex then gets bold
	 * and italic as false, since the face name carries the style.
	 */
	private static int findStandardTimesFont(TextState2 state, boolean bold, boolean italic)
	{
		String fontName = "";
		if (bold && italic)
		{
			fontName = "Times-BoldItalic";
		}
		else if (bold)
		{
			fontName = "Times-Bold";
		}
		else if (italic)
		{
			fontName = "Times-Italic";
		}
		else
		{
			fontName = "Times-Roman";
		}
		// Forcing useStandardFonts on makes the name skip the # suffix and tries the built-in
		// loader first. The previous value is restored after a normal return.
		boolean previousSuppressAfm = state.useStandardFonts;
		state.useStandardFonts = true;
		int index = findFontIndex(state, fontName, "host", false, false, false, "", false);
		state.useStandardFonts = previousSuppressAfm;
		return index;
	}
}
