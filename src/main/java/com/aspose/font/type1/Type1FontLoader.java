/*
 * Builds a Type 1 font program from the files of a FontInput. It picks an outline file (pfb or
 * pfa) and a metrics file (pfm or afm) by extension, reads each file whole into one shared
 * ParseState, and runs the matching decoders over those bytes. Each decoder calls back into accept
 * with itself as sender. accept copies metrics tokens onto the parser's font object, and routes
 * eexec and charstring tokens through applyToken into the parser state. The eexec pass must run
 * first, because its callback stores the decrypted bytes and lenIV that the charstring pass then
 * reads from the shared state.
 */
package com.aspose.font.type1;

import aspose.pdf.html.HtmlWeb;
import com.aspose.common.CommonUtils;

import com.aspose.font.FontLoaderBase;
import com.aspose.font.FontProgram;
import com.aspose.font.GlobalSettings;
import com.aspose.font.GlyphName;
import com.aspose.font.PatternPaint;
import com.aspose.font.events.ParseListener;
import com.aspose.font.exceptions.FontException;
import com.aspose.font.exceptions.FontNotFoundException;
import com.aspose.font.geometry.BoundingBox;
import com.aspose.font.sources.FontFile;
import com.aspose.font.sources.FontInput;
import com.aspose.font.sources.GlyphStream;
import com.aspose.font.type1.exceptions.FontParsingException;
import com.aspose.font.type1.model.CharStringSet;
import com.aspose.font.type1.model.CharStringTable;
import com.aspose.font.type1.model.parser.CharStringDecoder;
import com.aspose.font.type1.model.parser.EexecDecoder;
import com.aspose.font.type1.model.parser.ParseState;
import com.aspose.font.type1.model.parser.afm.MetricsDecoder;
import com.aspose.font.type1.model.parser.tokens.ArrayItem;
import com.aspose.font.type1.model.parser.tokens.CharMapEntry;
import com.aspose.font.type1.model.parser.tokens.CharStringArray;
import com.aspose.font.type1.model.parser.tokens.CharStringItem;
import com.aspose.font.type1.model.parser.tokens.Token;
import com.aspose.font.type1.model.parser.tokens.TokenList;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.SystemException;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.RegularExpressions.Match;
import com.aspose.ms.System.Text.RegularExpressions.MatchCollection;
import com.aspose.ms.System.Text.RegularExpressions.Regex;
import com.aspose.ms.lang.StringSwitchMap;

import java.util.Iterator;

/**
 * Acts as both the loader and the decoders' listener, so the decoders report back to the same
 * object that holds the per-load fields. load never clears those fields, so a second call on one
 * instance keeps any file reference that the new input does not replace.
 */
public final class Type1FontLoader extends FontLoaderBase implements ParseListener {

    /**
     * Shared by every decoder in turn. data is overwritten before each pass, isBinary selects the
     * pfa outline over the pfb one, and lenIV is copied in from the private dictionary while
     * tokens are applied.
     */
    private ParseState parseState = new ParseState();

    /**
     * Outline file chosen in load. An extensionless single file also lands here.
     */
    private FontFile pfbFile;

    private FontFile pfaFile;

    /**
     * Metrics files. When both are present, the pfm file is decoded and the afm file is not.
     */
    private FontFile afmFile;
    private FontFile pfmFile;

    /**
     * The object load returns and the accept callbacks write into. It is a PatternSource when only
     * metrics files were supplied, which lets accept and load tell metrics-only fonts apart.
     */
    private FontParser fontParser;

    /**
     * accept reads the matches of this pattern by position: the second as the WX advance width,
     * the third as the N glyph name, and the fourth as the B bounding box. Every alternative
     * except the box one needs a CRLF after its value.
     */
    private static Regex metricsPattern =
            new Regex(
                    "(^\\W*(-?[0-9a-fA-F]*))\r\n" +
                            "|(WX\\W+(-?[\\d]+))\r\n" +
                            "|(N\\W+([^;\\W\\r\\n]+))\r\n" +
                            "|(B\\W+([^;\\r\\n]+))", 70);

    /**
     * accept takes the first three matches of a kerning line as first glyph, second glyph and
     * adjustment value. Each match still includes the separator characters that precede its word
     * or number.
     */
    private static Regex kerningPattern =
            new Regex(
                    "(^\\W*([^\\W\\r\\n]*))|" +
                            "(\\W*([^\\W\\r\\n]*))|" +
                            "(\\W*(-?[\\d]*))", 70);

    // The position of a keyword in this table is the case label used in the switches below.
    private static final StringSwitchMap type1Keywords = new StringSwitchMap(
            "EncodingScheme",
            "FontName",
            "FamilyName",
            "Weight",
            "ItalicAngle",
            "UnderlinePosition",
            "UnderlineThickness",
            "CapHeight",
            "XHeight",
            "Ascender",
            "Descender",
            "StdHW",
            "StdVW",
            "IsFixedPitch",
            "FontBBox",
            "StartCharMetrics",
            "StartComposites",
            "StartKernPairs",
            "StartTrackKern",
            "AdobeStandardEncoding",
            "FontSpecific",
            "JIS12-88-CFEncoding",
            "CharStrings",
            "version",
            "Notice", "FullName", "isFixedPitch",
            "Encoding", "PaintType", "FontType",
            "FontMatrix",
            "UniqueID",
            "Metrics",
            "StrokeWidth",
            "RD",
            "ND",
            "NP",
            "Subrs", "OtherSubrs",
            "BlueValues",
            "OtherBlues",
            "FamilyBlues",
            "FamilyOtherBlues",
            "BlueScale",
            "BlueShift",
            "BlueFuzz",
            "StemSnapH",
            "StemSnapV",
            "ForceBold",
            "LanguageGroup",
            "password", "lenIV", "MinFeature", "RndStemUp");

    /**
     * Resolves the input files, builds the parser, decodes the outline and then the metrics, and
     * returns the parser. Null input, or input with no usable file, raises FontNotFoundException.
     * A FontException is rethrown as is, and any other SystemException is wrapped in
     * FontParsingException.
     */
    @Override
    public final FontProgram load(FontInput input) {
        try {
            if (input == null)
                throw new FontNotFoundException("Font creation error. Could not find the font.");

            // A lone file without an extension is taken to be a pfb outline.
            if (input.getFiles().length == 1 && input.getFiles()[0].extension == null) {
                pfbFile = input.getFiles()[0];
                parseState.isBinary = false;
            } else {
                // The scan runs from the last file to the first, so when two files share an
                // extension the one with the lower index is assigned last and wins. isBinary ends
                // as set by the lowest-indexed pfb or pfa file.
                for (int i = input.getFiles().length - 1; i >= 0; i--) {
                    if (StringUtil.equals(input.getFiles()[i].extension, "pfb")) {
                        pfbFile = input.getFiles()[i];
                        parseState.isBinary = false;
                    }
                    if (StringUtil.equals(input.getFiles()[i].extension, "pfa")) {
                        pfaFile = input.getFiles()[i];
                        parseState.isBinary = true;
                    } else if (StringUtil.equals(input.getFiles()[i].extension, "afm"))
                        afmFile = input.getFiles()[i];
                    else if (StringUtil.equals(input.getFiles()[i].extension, "pfm"))
                        pfmFile = input.getFiles()[i];
                }
            }

            // An outline file gives a full FontParser. Metrics alone give a PatternSource, whose
            // outline step below is skipped.
            if (pfaFile != null || pfbFile != null)
                fontParser = new FontParser(input);
            else if (pfmFile != null || afmFile != null)
                fontParser = new PatternSource(input);
            else
                throw new FontNotFoundException("Font creation error. Could not find the font.");

            // Only a full font program (not a metrics-only source) carries an outline file to decode.
            if (fontParser instanceof FontParser && !(fontParser instanceof PatternSource)) {
                GlyphStream stream;
                // isBinary true means the pfa file was chosen. Otherwise the pfb file is used.
                if (parseState.isBinary) {
                    FontFile file = pfaFile;
                    stream = file.glyphStream;
                } else {
                    FontFile file = pfbFile;
                    stream = file.glyphStream;
                }

                // The stream is rewound and read whole into one byte array, because the decoders
                // work on parseState.data rather than on the stream.
                Stream s = stream.openStream();
                try {
                    s.setPosition(0);
                    byte[] data = new byte[(int) s.getLength()];
                    s.read(data, 0, (int) s.getLength());
                    parseState.data = data;
                    // While decoding, this decoder calls accept. That callback applies the tokens
                    // and stores the decrypted bytes in the parser state for the next step.
                    EexecDecoder decoder = new EexecDecoder(parseState);
                    // The listener is detached in finally, so the decoder drops its reference to
                    // this loader even when decoding throws.
                    decoder.setListener(this);
                    try {
                        decoder.decode();
                    } finally {
                        decoder.setListener((ParseListener) null);
                    }

                    // Hands the decrypted bytes from the eexec pass to the shared state. Without
                    // this, CharStringDecoder would reread the still-encrypted file bytes.
                    parseState.data = fontParser.getState().data;
                    // Runs after the eexec tokens were applied, so any lenIV from the private
                    // dictionary is already in parseState.
                    CharStringDecoder decoder2 = new CharStringDecoder(parseState);
                    decoder2.setListener(this);
                    try {
                        decoder2.decode(0, new int[]{0});
                    } finally {
                        decoder2.setListener((ParseListener) null);
                    }
                } finally {
                    // The stream is closed only when its GlyphStream owns it. Borrowed streams
                    // stay open for the caller.
                    if (stream != null)
                        if (stream.isOwned())
                            s.close();
                }
            }

            // Metrics come from at most one file, and pfm is preferred over afm.
            GlyphStream stream = null;
            if (pfmFile != null)
                stream = pfmFile.glyphStream;
            else if (afmFile != null)
                stream = afmFile.glyphStream;
            if (stream != null) {
                Stream s = stream.openStream();
                try {
                    s.setPosition(0);
                    byte[] data = new byte[(int) s.getLength()];
                    s.read(data, 0, (int) s.getLength());

                    // Overwrites the shared data buffer but keeps the other ParseState fields set
                    // by the outline passes.
                    parseState.data = data;
                    // Its callback goes through the MetricsDecoder branch of accept, which writes
                    // onto getFont() rather than into the parser state.
                    MetricsDecoder decoder2 = new MetricsDecoder(parseState);

                    decoder2.setListener(this);
                    try {
                        decoder2.decode();
                    } finally {
                        decoder2.setListener((ParseListener) null);
                    }
                } finally {
                    if (stream.isOwned())
                        s.close();
                }
            }

            // Runs after all decoding, so for a font named ZapfDingbats this default encoding
            // replaces any encoding the tokens loaded.
            if ("ZapfDingbats".equals(fontParser.getFontName())) {
                fontParser.getFontHolder().setEncoding(PatternPaint.getDefault());
            }

            return fontParser;
        } catch (FontException fex) {
            throw fex;
        } catch (SystemException ex) {
            throw new FontParsingException("Unexpected font parsing exception", ex);
        }
    }

    /**
     * Dispatches on the decoder that finished. Metrics tokens are matched by name and written onto
     * the font. Charstring and eexec tokens go through applyToken into the parser state. Any other
     * sender is ignored.
     */
    @Override
    public final void accept(Object sender) {
        if (sender instanceof MetricsDecoder) {
            MetricsDecoder decoder = (MetricsDecoder) sender;
            TokenList items = decoder.getTokens();
            // Token names missing from type1Keywords give an index outside every case and fall to
            // default, so unknown metrics keys are skipped.
            for (Token token : items.items) {
                switch (type1Keywords.indexOf(token.name)) {
                    case 0: // EncodingScheme
                        // The scheme is applied only to metrics-only fonts. Full fonts take their
                        // encoding from the Encoding token in applyToken.
                        if (this.fontParser instanceof PatternSource) {
                            switch (type1Keywords.indexOf((String) token.value)) {
                                case 19: // AdobeStandardEncoding
                                    this.fontParser.getFontHolder().getCharSet().loadStandardEncoding();
                                    break;
                                case 20: { // FontSpecific
                                    // FontSpecific clears the charset and refills it from the
                                    // global defaults entry keyed by font name. With no entry for
                                    // the name, the charset is left empty.
                                    this.fontParser.getFontHolder().getCharSet().clear();

                                    // Called before getDefaults so the defaults table is populated
                                    // when it is read.
                                    GlobalSettings.initialize();
                                    CharMapping defaults = GlobalSettings.getDefaults();
                                    CharStringSet defaultCharMap = null;
                                    String fName = this.fontParser.getFontName();
                                    if (defaults.entries.containsKey(fName))
                                        defaultCharMap = (CharStringSet) defaults.entries.get_Item(fName);
                                    if (defaultCharMap != null) {
                                        Iterator iterator = defaultCharMap.getKeys().iterator();
                                        while (iterator.hasNext()) {
                                            // Keys are unboxed as Integer, so the defaults table
                                            // must be keyed by int codes.
                                            int code = (Integer) iterator.next();
                                            this.fontParser.getFontHolder().getCharSet().put(code, defaultCharMap.get(code));
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        break;
                    case 1: // FontName
                        this.fontParser.getFont().familyName = (String) token.value;
                        break;
                    case 2: // FamilyName, not stored: familyName holds the FontName that getFontName falls back on
                        break;
                    case 25: // FullName
                        this.fontParser.getFont().fullName = (String) token.value;
                        break;
                    case 3: // Weight
                        this.fontParser.getFont().weight = (String) token.value;
                        break;
                    case 4: // ItalicAngle
                        // AFM values arrive as strings, hence the loose parser. An unparsable
                        // angle becomes -Double.MAX_VALUE.
                        this.fontParser.getFont().italicAngle = asDoubleLoose(token);
                        break;
                    case 5:
                    case 6:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        // parsed but not stored
                        this.fontParser.getFont();
                        asDoubleLoose(token);
                        break;
                    case 7: // CapHeight
                        this.fontParser.getFont().capHeight = asDoubleLoose(token);
                        break;
                    case 8: // XHeight
                        this.fontParser.getFont().xHeight = asDoubleLoose(token);
                        break;
                    case 13: // IsFixedPitch, parsed but not stored
                        this.fontParser.getFont();
                        asBoolean(token);
                        break;
                    case 14: { // FontBBox
                        String boxStr = (String) token.value;
                        // The value is split on spaces and tabs. Only a split into exactly four
                        // parts yields a box; any other count leaves the bounding box unset.
                        String[] boxParts = StringUtil.split(boxStr, ' ', '\t');
                        if (boxParts.length == 4) {
                            try {
                                this.fontParser.getFont().boundingBox = new BoundingBox(
                                        HtmlWeb.toDouble(boxParts[0]),
                                        HtmlWeb.toDouble(boxParts[1]),
                                        HtmlWeb.toDouble(boxParts[2]),
                                        HtmlWeb.toDouble(boxParts[3])
                                );
                            } catch (FormatException fe) {
                                // a malformed box is ignored
                            }
                        }
                        break;
                    }
                    case 15: { // StartCharMetrics
                        // The StartCharMetrics section holds a nested list. Each type 0 entry in
                        // it is one metrics line, kept as a string.
                        TokenList charsList = (TokenList)token.value;
                        for (Token t : charsList.items) {
                            if (t.type == 0) {
                                String metricsStr = (String) t.value;
                                MatchCollection metricsMatches = metricsPattern.matches(metricsStr);

                                String widthS = StringUtil.EMPTY;

                                String nameS = StringUtil.EMPTY;

                                String boxStrMetrica = StringUtil.EMPTY;

                                BoundingBox box = null;

                                // Each count test guards the positional get that follows. A line
                                // with fewer matches leaves that field at its empty default.
                                if (metricsMatches.getCount() > 1) {
                                    Match mtch = metricsMatches.get(1);
                                    if (mtch.success) {
                                        // substring(3) drops the leading "WX ", so "WX 250" gives
                                        // "250".
                                        widthS = metricsMatches.get(1).matcher.group().substring(3, metricsMatches.get(1).matcher.group().length());
                                    }
                                }

                                if (metricsMatches.getCount() > 2) {
                                    Match mtch = metricsMatches.get(2);
                                    if (mtch.success) {
                                        // substring(2) drops the leading "N ", so "N space" gives
                                        // "space".
                                        nameS = metricsMatches.get(2).matcher.group().substring(2, metricsMatches.get(2).matcher.group().length());
                                    }
                                }

                                if (metricsMatches.getCount() > 3) {
                                    Match mtch = metricsMatches.get(3);
                                    if (mtch.success) {
                                        // substring(2) drops "B " and trim removes edge spaces, so
                                        // "B 0 -10 500 700 " gives "0 -10 500 700".
                                        boxStrMetrica = metricsMatches.get(3).matcher.group().substring(2, metricsMatches.get(3).matcher.group().length()).trim();
                                    }
                                }

                                // box stays null unless exactly four numbers parse, and the glyph
                                // is then added without a box.
                                if (!StringUtil.equals(boxStrMetrica, StringUtil.EMPTY)) {
                                    String[] metricsBoxParts = StringUtil.split(boxStrMetrica, ' ', '\t');
                                    if (metricsBoxParts.length == 4) {
                                        try {
                                            box = new BoundingBox(
                                                    HtmlWeb.toDouble(metricsBoxParts[0]),
                                                    HtmlWeb.toDouble(metricsBoxParts[1]),
                                                    HtmlWeb.toDouble(metricsBoxParts[2]),
                                                    HtmlWeb.toDouble(metricsBoxParts[3])
                                            );
                                        } catch (FormatException fe) {
                                            // a malformed box is ignored
                                        }
                                    }
                                }
                                // A width that fails to parse skips this glyph and its
                                // FormatException is swallowed, so the remaining metrics lines are
                                // still read.
                                try {
                                    this.fontParser.getFont().addGlyph(
                                            new GlyphName(nameS),
                                            CommonUtils.parseInt(widthS),
                                            box
                                    );
                                } catch (FormatException fe) {
                                    StringUtil.format(
                                            "Error happened during parsing glyph {0} metrics",
                                            new Object[]{nameS}
                                    );
                                }
                            }
                        }
                        break;
                    }
                    case 17: { // StartKernPairs
                        // Same nested-list shape as the char metrics. Each type 0 entry is one
                        // kerning line.
                        TokenList kernPairList = (TokenList)token.value;
                        for (Token t : kernPairList.items) {

                            if (t.type == 0) {
                                String kernStr = (String) t.value;
                                // The single match only tests that the line matches at all. The
                                // three values are then read from the full match collection.
                                Match m = kerningPattern.match(kernStr);

                                MatchCollection kernMatches = kerningPattern.matches(kernStr);
                                Match mtch = m;
                                if (mtch.success) {
                                    // substring(1) drops the one separator character in front of
                                    // each glyph name, so " A" gives "A".
                                    String glyphName1 = kernMatches.get(0).matcher.group().substring(1,
                                            kernMatches.get(0).matcher.group().length());
                                    String glyphName2 = kernMatches.get(1).matcher.group().substring(1,
                                            kernMatches.get(1).matcher.group().length());
                                    // The value match drops two leading characters, not one,
                                    // before being parsed as a double.
                                    String numberS = kernMatches.get(2).matcher.group().substring(2,
                                            kernMatches.get(2).matcher.group().length());

                                    // An adjustment that is not a valid double skips the pair, and
                                    // parsing continues with the next line.
                                    try {
                                        this.fontParser.getFont().addKerningPair(
                                                new GlyphName(glyphName1),
                                                new GlyphName(glyphName2),
                                                HtmlWeb.toDouble(numberS)
                                        );
                                    } catch (FormatException fe) {
                                        StringUtil.format(
                                                "Error happened during parsing kerning pair glyph1: {0}; glyph2: {0}",
                                                new Object[]{glyphName1, glyphName2}
                                        );
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        } else if (sender instanceof CharStringDecoder) {
            CharStringDecoder charStringDecoder = (CharStringDecoder) sender;

            // Charstring tokens are applied in decoder order, so a later token with the same name
            // overwrites an earlier one.
            for (Iterator iterator = charStringDecoder.getTokens().iterator(); iterator.hasNext();)
                applyToken(fontParser, (Token) iterator.next());

        } else if (sender instanceof EexecDecoder) {
            EexecDecoder eexecDecoder = (EexecDecoder) sender;

            // Applies the cleartext and private-dictionary tokens. lenIV in particular must reach
            // parseState before load starts the charstring pass.
            for (Iterator iterator = eexecDecoder.getTokens().iterator(); iterator.hasNext();)
                applyToken(fontParser, (Token) iterator.next());

            // Stores the decrypted bytes where load copies them from for the CharStringDecoder.
            fontParser.getState().data = eexecDecoder.getData();
        }
    }

    /**
     * Replaces the Subrs table with a new one holding one item per array entry, in array order, so
     * a subroutine's index is its position. Entries whose value is not a byte array keep null
     * data.
     */
    private static void applyCharStrings(FontParser acceptor, CharStringArray charStringArray) {
           acceptor.getState().privateDict.subrs = new CharStringTable();
           acceptor.getState().privateDict.subrs.items = new CharStringItem[charStringArray.items.size()];
           int i = 0;
           for (ArrayItem arrayItem : charStringArray.items) {
               CharStringItem item = new CharStringItem();
               if (arrayItem.value != null)
                   if (arrayItem.value instanceof byte[])
                       item.data = (byte[])arrayItem.value;
               acceptor.getState().privateDict.subrs.items[i++] = item;
           }
    }

    /**
     * Writes one decoded token into the parser state, recursing into nested lists. Scalar values
     * go through the as* helpers, which return sentinels instead of throwing on a wrong type.
     */
    private void applyToken(FontParser acceptor, Token token) {
        // type 3 tokens hold a nested list of tokens
        if (token.type == 3) {
            // A CharStrings list becomes the glyph table. Any other nested list is walked
            // recursively, which flattens dictionaries nested inside dictionaries into the same
            // state.
            switch (type1Keywords.indexOf(token.name)) {
                case 22: { // CharStrings
                    TokenList diffList = (TokenList)token.value;
                    // glyphs is sized to the list and filled by position. indexByName maps each
                    // glyph name to that position. A duplicate name keeps both entries, but the
                    // index points at the later one.
                    acceptor.getState().charStrings.glyphs =
                            new CharMapEntry[diffList.items.size()];
                    acceptor.getState().charStrings.indexByName = new Hashtable();
                    int codeCounter = 0;
                    for (Token diff : diffList.items) {

                        CharMapEntry entry = new CharMapEntry();
                        entry.name = diff.name;
                        // Only type 8 tokens carry charstring bytes. Other entries keep their name
                        // with null data.
                        if (diff.type == 8)
                            entry.data = (byte[]) diff.value;

                        acceptor.getState().charStrings.glyphs[codeCounter] = entry;
                        acceptor.getState().charStrings.indexByName.set_Item(entry.name, codeCounter);
                        codeCounter++;
                    }
                    return;
                }
                default: {
                    Object value = token.value;
                    TokenList list = (TokenList) value;
                    for (Token token_ : list.items) {
                        applyToken(acceptor, token_);
                    }
                    return;
                }
            }
        }

        switch (type1Keywords.indexOf(token.name)) {
            case 1: // FontName
                // stringValue yields an empty string for any token that is not type 0, so a
                // non-string FontName is stored as "".
                acceptor.getState().fontName = stringValue(token);
                break;
            case 2: // FamilyName
                acceptor.getState().fontInfo.familyName = stringValue(token);
                break;
            case 3: // Weight
                acceptor.getState().fontInfo.weight = stringValue(token);
                break;
            case 4: // ItalicAngle
                // A non-double value leaves the angle at -Double.MAX_VALUE.
                acceptor.getState().fontInfo.italicAngle = asDouble(token);
                break;
            case 5:
            case 6:
                // parsed but not stored
                acceptor.getState();
                asDouble(token);
                break;
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
            case 32:
            case 34:
            case 35:
            case 36:
            case 46:
            case 47:
            case 52:
                // parsed but not stored
                acceptor.getState();
                stringValue(token);
                break;
            case 26:
            case 48:
            case 53:
                // parsed but not stored
                acceptor.getState();
                asBoolean(token);
                break;
            case 28:
            case 29:
            case 31:
            case 33:
            case 45:
            case 49:
            case 50:
                // parsed but not stored
                acceptor.getState();
                asInt(token);
                break;
            case 41:
            case 42:
                // parsed but not stored
                acceptor.getState();
                parseNumberArray(token);
                break;
            case 14: // FontBBox
                // For a type 5 value such as "0 -200 1000 900", this gives four doubles. Other
                // token types give an empty array.
                acceptor.getState().fontBox.values = parseNumberArray(token);
                break;
            case 27: // Encoding
                // A named encoding is accepted only when it is StandardEncoding. Any other name
                // aborts loading with UnsupportedOperationException.
                if (token.type == 0) {
                    String s = stringValue(token);
                    if ("StandardEncoding".equals(s)) {
                        acceptor.getFontHolder().getCharSet().loadStandardEncoding();
                        break;
                    }
                    throw new UnsupportedOperationException(StringUtil.format("The encoding named '{0}' is not supporded",
                            new Object[]{s}));
                }
                // For an encoding array, kind 1 range entries throw NotSupportedException. Kind 2
                // entries map their code to a glyph name decoded with the default text encoding.
                if (token.type == 4) {
                    CharStringArray encodingArray = (CharStringArray) token.value;
                    for (ArrayItem arrayItem : encodingArray.items) {
                        if (arrayItem.kind == 1) {
                            Regex rangePattern = new Regex("(?<from>\\d+)\\s(?<step>\\d+)\\s(?<to>\\d+)");
                            Encoding encoding = Encoding.getDefault();
                            rangePattern.match(encoding.getString((byte[]) arrayItem.value)).getGroups();
                            throw new NotSupportedException();
                        }
                        if (arrayItem.kind == 2) {
                            CharStringSet charSet = acceptor.getFontHolder().getCharSet();
                            charSet.put(arrayItem.code, Encoding.getDefault().getString((byte[]) arrayItem.value));
                        }
                    }
                }
                break;
            case 30: // FontMatrix
                acceptor.getState().fontMatrix.values = parseNumberArray(token);
                break;
            case 37: { // Subrs
                CharStringArray charStringsBlock =
                        token.type == 4 ? (CharStringArray)token.value : null;
                // Passes null when the token is not an array, so the Subrs value must be type 4 to
                // build a table.
                applyCharStrings(acceptor, charStringsBlock);
                break;
            }
            case 38: // OtherSubrs, parsed but not stored
                acceptor.getState();
                token.value.toString();
                break;
            case 39: // BlueValues
                acceptor.getState().privateDict.blueValues =
                        parseNumberArray(token);
                break;
            case 40: // OtherBlues
                acceptor.getState().privateDict.otherBlues =
                        parseNumberArray(token);
                break;
            case 43: // BlueScale
                // A missing or non-double value is stored as -Double.MAX_VALUE.
                acceptor.getState().privateDict.blueScale = asDouble(token);
                break;
            case 44: // BlueShift
                // asInt gives Integer.MIN_VALUE when the token is not a number.
                acceptor.getState().privateDict.blueShift = asInt(token);
                break;
            case 51: // lenIV
                acceptor.getState().privateDict.lenIV = asInt(token);
                // Mirrors lenIV into the shared parseState, where the later CharStringDecoder pass
                // reads it. This works only because eexec tokens are applied before that pass
                // starts.
                parseState.lenIV = acceptor.getState().privateDict.lenIV;
                break;
            default:
                break;
        }
    }

    /**
     * Parses a space- or tab-separated type 5 string into doubles. The first pass counts non-empty
     * parts to size the array, and the second fills it, so "0 -200  1000 900" with a doubled space
     * still gives four values. Any other type, an empty string, or one bad number returns an empty
     * array.
     */
    private static double[] parseNumberArray(Token token) {
        try {
            if (token.type == 5) {
                String s = (String) token.value;
                if (s.length() > 0) {
                    String[] parts = StringUtil.split(StringUtil.trim(s), ' ', '\t');
                    int staticCaret = 0;
                    for (String part : parts)
                        if (!StringUtil.equals(part, StringUtil.EMPTY))
                            staticCaret++;

                    double[] numbers = new double[staticCaret];
                    staticCaret = 0;
                    for (String part : parts)
                        if (!StringUtil.equals(part, StringUtil.EMPTY))
                            numbers[staticCaret++] = HtmlWeb.toDouble(part);

                    return numbers;
                }
            }
        } catch (FormatException fe) {
            StringUtil.format(
                    "Error happened during parsing array: {0}",
                    new Object[]{(String) token.value}
            );
        }

        return new double[0];
    }

    /**
     * Only type 0 tokens are taken as strings. Every other token reads as empty.
     */
    private static String stringValue(Token token) {
        if (token.type == 0) {
            return (String) token.value;
        }

        return StringUtil.EMPTY;
    }

    /**
     * Type 1 and 2 tokens are read as either Double or Integer. A Double is truncated toward zero,
     * so 2.7 gives 2 and -2.7 gives -2. Anything else returns Integer.MIN_VALUE.
     */
    private static int asInt(Token token) {
        if (token.type == 2 || token.type == 1) {
            if (token.value instanceof Double)
                return ((Double) token.value).intValue();
            if (token.value instanceof Integer)
                return (Integer) token.value;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Strict form: only a type 2 Double is read. Anything else returns -Double.MAX_VALUE.
     */
    private static double asDouble(Token token) {
        if (token.type == 2 && token.value instanceof Double)
            return (Double) token.value;
        return -Double.MAX_VALUE;
    }

    /**
     * Also accepts type 0 strings, as found in metrics files. The string is normalized, then
     * parsed with the default culture into a one-element array preset to -Double.MAX_VALUE, and
     * that element is returned.
     */
    private static double asDoubleLoose(Token token) {
        if (token.type == 2 && token.value instanceof Double)
            return (Double) token.value;
        if (token.type == 0 && token.value instanceof String) {
            double[] doubleResult = new double[]{-Double.MAX_VALUE};
            // 167: number style flags for a floating-point value
            CommonUtils.tryParseDouble(HtmlWeb.normalizeString((String) token.value), 167,
                    CultureInfo.getDefault(), doubleResult);
            return doubleResult[0];
        }
        return -Double.MAX_VALUE;
    }

    /**
     * Type 0 strings are parsed as booleans. An unparsable string, or any other token type, gives
     * false.
     */
    private static boolean asBoolean(Token token) {
        if (token.type == 0 && token.value instanceof String) {
            try {
                return HtmlWeb.parse((String) token.value);
            } catch (FormatException fe) {
                return false;
            }
        }
        return false;
    }
}
