/*
 * Resolves the names, character codes and glyph ids of a CFF font, acting as a read-only glyph
 * encoding and as a glyph mapping. String ids up to 390 resolve through a built-in table of 391
 * names, and larger ids through the font's own string index; getGlyphName hides this split from
 * the other members. Two name-keyed maps are built lazily from those names: one of character codes
 * from the font's 256-entry encoding, and one of string ids covering every id the font can name.
 * findGlyph goes from a character through GlyphList's names to the code map, while getGlyphAt
 * reads the font's glyph map directly. Each cache is built once under its own lock and published
 * through a volatile field.
 */
package com.aspose.font.cff;

import com.aspose.font.GlyphEncoding;
import com.aspose.font.GlyphId;
import com.aspose.font.GlyphList;
import com.aspose.font.GlyphMapping;
import com.aspose.font.GlyphName;
import com.aspose.font.LineStyle;
import com.aspose.font.StringIndexMap;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Core.SystemObject;
import com.aspose.ms.System.Text.Encoding;

/**
 * Holds no font data of its own: every lookup reads font.getFontData() when it runs. The two maps
 * and the standard table are only ever assigned inside their getters and are never cleared, so
 * each keeps whatever the font data held when it was first built.
 */
public class CffEncoding implements GlyphEncoding, GlyphMapping {
    /**
     * The CFF font
     */
    private CffFontSource font;
    /**
     * Maps glyph names to character codes.
     */
    private volatile StringIndexMap encodingCodes;

    /**
     * Glyph indexes dictionary.
     */
    private volatile StringIndexMap glyphIndexes;
    /**
     * Table of the 391 built-in names indexed directly by string id 0 to 390. It is not volatile;
     * other threads see it complete through the standardStringsReady flag or through
     * standardStringsLock.
     */
    private String[] standardStrings;
    /**
     * Set once every entry of standardStrings has been written.
     */
    private volatile boolean standardStringsReady;
    /**
     * Each cache has its own lock, so building one never waits on another. getEncodingCodes and
     * getGlyphIndexes hold their lock while getGlyphName takes standardStringsLock, so nested
     * locks are only ever taken in that order and never the reverse.
     */
    private Object standardStringsLock = new Object();
    private Object glyphIndexesLock = new Object();
    private Object encodingLock = new Object();

    /**
     * Package-private, so instances are created only from within com.aspose.font.cff.
     */
    CffEncoding(CffFontSource f) {
        // Constructed for its side effects; the instance is not kept.
        new SystemObject();
        // No null check here; a null font is accepted and only fails with a NullPointerException
        // when a lookup first reads its font data.
        this.font = f;
    }

    /**
     * Converts a glyph to a character through the shared GlyphList only, so the result does not
     * depend on this font's encoding. Only GlyphName inputs are resolved; a GlyphId or any other
     * LineStyle yields char 0.
     */
    @Override
    public final char toChar(LineStyle glyph) {
        if (glyph instanceof GlyphName) {
            return GlyphList.getInstance()
                    .getChar(((GlyphName) glyph).getName());
        }
        // Char 0 doubles as the "no character" result for glyphs that are not named.
        return (char) 0;
    }

    /**
     * The encoding is read-only: every call throws, whatever code or value is passed.
     */
    @Override
    public final void setCode(int i, char val) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the first of GlyphList's names for the character that this font's encoding places at
     * a nonzero code; the order of names tried is GlyphList's order, not the font's.
     */
    @Override
    public final LineStyle findGlyph(char code) {
        // When GlyphList knows no names for the character, len is 0, the loop is skipped and the
        // empty glyph name is returned.
        int len = GlyphList.getInstance()
                .getNameCount(code);
        for (int i = 0; i < len; i++) {
            String glyphName = GlyphList.getInstance()
                    .getName(code, i);
            // A name stored with code 0 is treated as absent. For example, if the encoding
            // resolves code 0 to ".notdef", the map holds ".notdef" at 0 and this test rejects it.
            // The second getEncodingCodes call only reads the already built map.
            if ((getEncodingCodes().containsKey(glyphName))
                    && (getEncodingCodes().get(glyphName) != 0)) {
                return new GlyphName(glyphName);
            }
        }
        // Reached when no candidate name is encoded at a nonzero code.
        return GlyphName.empty;
    }

    /**
     * Maps a character code straight to a glyph id through the font's glyph map. Since code is a
     * char it is never negative, so only the upper bound needs checking; a code at or past the end
     * of the map falls back to glyph 0.
     */
    @Override
    public final LineStyle getGlyphAt(char code) {
        // ArrayBase.wrap is used here only to read the array's length. For example, with 256
        // entries code 300 fails this test and returns GlyphId(0).
        if (code < ArrayBase.wrap(font.getFontData().glyphMap.glyphIds)
                .getLength())
            return new GlyphId(font.getFontData().glyphMap.glyphIds[code] & 0xffff);
        else
            return new GlyphId(0);
    }

    /**
     * Builds the name-to-code map on first use with double-checked locking: the outer null test
     * skips the lock once the volatile field is set, and the inner test stops a second thread that
     * waited on the lock from building the map again.
     */
    @Override
    public final StringIndexMap getEncodingCodes() {
        if (encodingCodes == null) {
            synchronized (encodingLock) {
                if (encodingCodes == null) {
                    // The map is filled in a local variable and published only once complete, so a
                    // reader outside the lock never sees a partly built map.
                    StringIndexMap codes = new
                            StringIndexMap();
                    // Walks every code of a single-byte encoding; stringIds is expected to hold at
                    // least 256 entries, since a shorter Java array throws
                    // ArrayIndexOutOfBoundsException here.
                    for (int i = 0; i < 256; i++) {
                        String name = getGlyphName(
                                font.getFontData().encoding.stringIds[i] & 0xffff);
                        // When several codes resolve to the same name, the lowest code wins: if
                        // codes 65 and 200 both give one name, the map keeps 65.
                        if (!codes.containsKey(
                                name))
                            codes.add(
                                    name,
                                    i);
                    }
                    // Assigning the volatile field last makes the fully built map visible to
                    // threads that read it without the lock.
                    encodingCodes = codes;
                }
            }
        }
        return encodingCodes;
    }

    /**
     * Builds, on first use and with the same double-checked locking as getEncodingCodes, a map
     * from each name the font can express to its string id.
     */
    public final StringIndexMap getGlyphIndexes() {
        if (glyphIndexes == null) {
            synchronized (glyphIndexesLock) {
                if (glyphIndexes == null) {
                    StringIndexMap indexes = new StringIndexMap();
                    // The bound is inclusive: the 391 built-in ids (0 to 390) plus one id per font
                    // string. With strings.count equal to 5 the loop visits ids 0 through 395, and
                    // ids 391 to 395 read font strings 0 to 4.
                    for (int i = 0; i <= 390 + font.getFontData().strings.count;
                         i++) {
                        String name = getGlyphName(i);
                        // Assigns by key rather than checking containsKey first, so when a name
                        // repeats, the later and higher id replaces the earlier one; this is the
                        // opposite of getEncodingCodes, which keeps the first code.
                        indexes.dictionary.set_Item(name, i);
                    }
                    // Published only after every id has been added, for the same reason as in
                    // getEncodingCodes.
                    glyphIndexes = indexes;
                }
            }
        }
        return glyphIndexes;
    }

    /**
     * Turns a string id into its name; ids 0 to 390 come from the built-in table and larger ids
     * from the font. Callers pass a masked 16-bit value or a loop index from 0, so gid is never
     * negative here.
     */
    private String getGlyphName(int gid) {
        String name;
        // The boundary 390 must match the 391 entries of the standard table; changing either alone
        // would shift every font-defined name by the difference.
        if (gid > 390) {
            // Ids past the standard strings are stored in the font's own string index.
            int[] offset = {0};
            int[] length = {0};
            // The first id past the table maps to entry 0 of the font's string index: gid 391
            // reads entry 0 and gid 395 reads entry 4.
            font.getFontData().strings.getRange(gid - 390 - 1, offset,
                    length);
            // The entry's bytes in the shared data buffer are decoded as ASCII, starting at the
            // offset and spanning the length that getRange reported.
            name = Encoding.getASCII()
                    .getString(
                            font.getFontData().strings.data, offset[0], length[0]);
        } else {
            // Any id from 0 to 390 is a valid index into the 391-entry table.
            name = getStandardStrings()[gid];
        }
        return name;
    }

    /**
     * Fills the built-in name table on first use. The volatile flag, not the array reference,
     * decides the lock-free fast path, because the array is assigned before its entries are
     * written.
     */
    private String[] getStandardStrings() {
        // Once the flag reads true, every entry is already visible, since the flag is written only
        // after the last entry.
        if (!standardStringsReady) {
            synchronized (standardStringsLock) {
                // Checks the array rather than the flag: a thread that waited for the lock while
                // another built the table finds it non-null and skips rebuilding.
                if (this.standardStrings == null) {
                    // Sized 391 so that ids 0 to 390 index directly, matching the 390 boundary in
                    // getGlyphName.
                    this.standardStrings = new String[391];
                    // Each entry's position is its string id, so the order is part of the
                    // contract: inserting, removing or reordering an entry shifts every later id
                    // and changes what the encoding and glyph-index maps resolve to.
                    this.standardStrings[0] = ".notdef";
                    this.standardStrings[1] = "space";
                    this.standardStrings[2] = "exclam";
                    this.standardStrings[3] = "quotedbl";
                    this.standardStrings[4] = "numbersign";
                    this.standardStrings[5] = "dollar";
                    this.standardStrings[6] = "percent";
                    this.standardStrings[7] = "ampersand";
                    this.standardStrings[8] = "quoteright";
                    this.standardStrings[9] = "parenleft";
                    this.standardStrings[10] = "parenright";
                    this.standardStrings[11] = "asterisk";
                    this.standardStrings[12] = "plus";
                    this.standardStrings[13] = "comma";
                    this.standardStrings[14] = "hyphen";
                    this.standardStrings[15] = "period";
                    this.standardStrings[16] = "slash";
                    this.standardStrings[17] = "zero";
                    this.standardStrings[18] = "one";
                    this.standardStrings[19] = "two";
                    this.standardStrings[20] = "three";
                    this.standardStrings[21] = "four";
                    this.standardStrings[22] = "five";
                    this.standardStrings[23] = "six";
                    this.standardStrings[24] = "seven";
                    this.standardStrings[25] = "eight";
                    this.standardStrings[26] = "nine";
                    this.standardStrings[27] = "colon";
                    this.standardStrings[28] = "semicolon";
                    this.standardStrings[29] = "less";
                    this.standardStrings[30] = "equal";
                    this.standardStrings[31] = "greater";
                    this.standardStrings[32] = "question";
                    this.standardStrings[33] = "at";
                    this.standardStrings[34] = "A";
                    this.standardStrings[35] = "B";
                    this.standardStrings[36] = "C";
                    this.standardStrings[37] = "D";
                    this.standardStrings[38] = "E";
                    this.standardStrings[39] = "F";
                    this.standardStrings[40] = "G";
                    this.standardStrings[41] = "H";
                    this.standardStrings[42] = "I";
                    this.standardStrings[43] = "J";
                    this.standardStrings[44] = "K";
                    this.standardStrings[45] = "L";
                    this.standardStrings[46] = "M";
                    this.standardStrings[47] = "N";
                    this.standardStrings[48] = "O";
                    this.standardStrings[49] = "P";
                    this.standardStrings[50] = "Q";
                    this.standardStrings[51] = "R";
                    this.standardStrings[52] = "S";
                    this.standardStrings[53] = "T";
                    this.standardStrings[54] = "U";
                    this.standardStrings[55] = "V";
                    this.standardStrings[56] = "W";
                    this.standardStrings[57] = "X";
                    this.standardStrings[58] = "Y";
                    this.standardStrings[59] = "Z";
                    this.standardStrings[60] = "bracketleft";
                    this.standardStrings[61] = "backslash";
                    this.standardStrings[62] = "bracketright";
                    this.standardStrings[63] = "asciicircum";
                    this.standardStrings[64] = "underscore";
                    this.standardStrings[65] = "quoteleft";
                    this.standardStrings[66] = "a";
                    this.standardStrings[67] = "b";
                    this.standardStrings[68] = "c";
                    this.standardStrings[69] = "d";
                    this.standardStrings[70] = "e";
                    this.standardStrings[71] = "f";
                    this.standardStrings[72] = "g";
                    this.standardStrings[73] = "h";
                    this.standardStrings[74] = "i";
                    this.standardStrings[75] = "j";
                    this.standardStrings[76] = "k";
                    this.standardStrings[77] = "l";
                    this.standardStrings[78] = "m";
                    this.standardStrings[79] = "n";
                    this.standardStrings[80] = "o";
                    this.standardStrings[81] = "p";
                    this.standardStrings[82] = "q";
                    this.standardStrings[83] = "r";
                    this.standardStrings[84] = "s";
                    this.standardStrings[85] = "t";
                    this.standardStrings[86] = "u";
                    this.standardStrings[87] = "v";
                    this.standardStrings[88] = "w";
                    this.standardStrings[89] = "x";
                    this.standardStrings[90] = "y";
                    this.standardStrings[91] = "z";
                    this.standardStrings[92] = "braceleft";
                    this.standardStrings[93] = "bar";
                    this.standardStrings[94] = "braceright";
                    this.standardStrings[95] = "asciitilde";
                    this.standardStrings[96] = "exclamdown";
                    this.standardStrings[97] = "cent";
                    this.standardStrings[98] = "sterling";
                    this.standardStrings[99] = "fraction";
                    this.standardStrings[100] = "yen";
                    this.standardStrings[101] = "florin";
                    this.standardStrings[102] = "section";
                    this.standardStrings[103] = "currency";
                    this.standardStrings[104] = "quotesingle";
                    this.standardStrings[105] = "quotedblleft";
                    this.standardStrings[106] = "guillemotleft";
                    this.standardStrings[107] = "guilsinglleft";
                    this.standardStrings[108] = "guilsinglright";
                    this.standardStrings[109] = "fi";
                    this.standardStrings[110] = "fl";
                    this.standardStrings[111] = "endash";
                    this.standardStrings[112] = "dagger";
                    this.standardStrings[113] = "daggerdbl";
                    this.standardStrings[114] = "periodcentered";
                    this.standardStrings[115] = "paragraph";
                    this.standardStrings[116] = "bullet";
                    this.standardStrings[117] = "quotesinglbase";
                    this.standardStrings[118] = "quotedblbase";
                    this.standardStrings[119] = "quotedblright";
                    this.standardStrings[120] = "guillemotright";
                    this.standardStrings[121] = "ellipsis";
                    this.standardStrings[122] = "perthousand";
                    this.standardStrings[123] = "questiondown";
                    this.standardStrings[124] = "grave";
                    this.standardStrings[125] = "acute";
                    this.standardStrings[126] = "circumflex";
                    this.standardStrings[127] = "tilde";
                    this.standardStrings[128] = "macron";
                    this.standardStrings[129] = "breve";
                    this.standardStrings[130] = "dotaccent";
                    this.standardStrings[131] = "dieresis";
                    this.standardStrings[132] = "ring";
                    this.standardStrings[133] = "cedilla";
                    this.standardStrings[134] = "hungarumlaut";
                    this.standardStrings[135] = "ogonek";
                    this.standardStrings[136] = "caron";
                    this.standardStrings[137] = "emdash";
                    this.standardStrings[138] = "AE";
                    this.standardStrings[139] = "ordfeminine";
                    this.standardStrings[140] = "Lslash";
                    this.standardStrings[141] = "Oslash";
                    this.standardStrings[142] = "OE";
                    this.standardStrings[143] = "ordmasculine";
                    this.standardStrings[144] = "ae";
                    this.standardStrings[145] = "dotlessi";
                    this.standardStrings[146] = "lslash";
                    this.standardStrings[147] = "oslash";
                    this.standardStrings[148] = "oe";
                    this.standardStrings[149] = "germandbls";
                    this.standardStrings[150] = "onesuperior";
                    this.standardStrings[151] = "logicalnot";
                    this.standardStrings[152] = "mu";
                    this.standardStrings[153] = "trademark";
                    this.standardStrings[154] = "Eth";
                    this.standardStrings[155] = "onehalf";
                    this.standardStrings[156] = "plusminus";
                    this.standardStrings[157] = "Thorn";
                    this.standardStrings[158] = "onequarter";
                    this.standardStrings[159] = "divide";
                    this.standardStrings[160] = "brokenbar";
                    this.standardStrings[161] = "degree";
                    this.standardStrings[162] = "thorn";
                    this.standardStrings[163] = "threequarters";
                    this.standardStrings[164] = "twosuperior";
                    this.standardStrings[165] = "registered";
                    this.standardStrings[166] = "minus";
                    this.standardStrings[167] = "eth";
                    this.standardStrings[168] = "multiply";
                    this.standardStrings[169] = "threesuperior";
                    this.standardStrings[170] = "copyright";
                    this.standardStrings[171] = "Aacute";
                    this.standardStrings[172] = "Acircumflex";
                    this.standardStrings[173] = "Adieresis";
                    this.standardStrings[174] = "Agrave";
                    this.standardStrings[175] = "Aring";
                    this.standardStrings[176] = "Atilde";
                    this.standardStrings[177] = "Ccedilla";
                    this.standardStrings[178] = "Eacute";
                    this.standardStrings[179] = "Ecircumflex";
                    this.standardStrings[180] = "Edieresis";
                    this.standardStrings[181] = "Egrave";
                    this.standardStrings[182] = "Iacute";
                    this.standardStrings[183] = "Icircumflex";
                    this.standardStrings[184] = "Idieresis";
                    this.standardStrings[185] = "Igrave";
                    this.standardStrings[186] = "Ntilde";
                    this.standardStrings[187] = "Oacute";
                    this.standardStrings[188] = "Ocircumflex";
                    this.standardStrings[189] = "Odieresis";
                    this.standardStrings[190] = "Ograve";
                    this.standardStrings[191] = "Otilde";
                    this.standardStrings[192] = "Scaron";
                    this.standardStrings[193] = "Uacute";
                    this.standardStrings[194] = "Ucircumflex";
                    this.standardStrings[195] = "Udieresis";
                    this.standardStrings[196] = "Ugrave";
                    this.standardStrings[197] = "Yacute";
                    this.standardStrings[198] = "Ydieresis";
                    this.standardStrings[199] = "Zcaron";
                    this.standardStrings[200] = "aacute";
                    this.standardStrings[201] = "acircumflex";
                    this.standardStrings[202] = "adieresis";
                    this.standardStrings[203] = "agrave";
                    this.standardStrings[204] = "aring";
                    this.standardStrings[205] = "atilde";
                    this.standardStrings[206] = "ccedilla";
                    this.standardStrings[207] = "eacute";
                    this.standardStrings[208] = "ecircumflex";
                    this.standardStrings[209] = "edieresis";
                    this.standardStrings[210] = "egrave";
                    this.standardStrings[211] = "iacute";
                    this.standardStrings[212] = "icircumflex";
                    this.standardStrings[213] = "idieresis";
                    this.standardStrings[214] = "igrave";
                    this.standardStrings[215] = "ntilde";
                    this.standardStrings[216] = "oacute";
                    this.standardStrings[217] = "ocircumflex";
                    this.standardStrings[218] = "odieresis";
                    this.standardStrings[219] = "ograve";
                    this.standardStrings[220] = "otilde";
                    this.standardStrings[221] = "scaron";
                    this.standardStrings[222] = "uacute";
                    this.standardStrings[223] = "ucircumflex";
                    this.standardStrings[224] = "udieresis";
                    this.standardStrings[225] = "ugrave";
                    this.standardStrings[226] = "yacute";
                    this.standardStrings[227] = "ydieresis";
                    this.standardStrings[228] = "zcaron";
                    this.standardStrings[229] = "exclamsmall";
                    this.standardStrings[230] = "Hungarumlautsmall";
                    this.standardStrings[231] = "dollaroldstyle";
                    this.standardStrings[232] = "dollarsuperior";
                    this.standardStrings[233] = "ampersandsmall";
                    this.standardStrings[234] = "Acutesmall";
                    // Entries 379 to 390 are names too, even though they do not look like glyph
                    // names; they keep their places so that every id up to 390 still resolves.
                    this.standardStrings[235] = "parenleftsuperior";
                    this.standardStrings[236] = "parenrightsuperior";
                    this.standardStrings[237] = "twodotenleader";
                    this.standardStrings[238] = "onedotenleader";
                    this.standardStrings[239] = "zerooldstyle";
                    this.standardStrings[240] = "oneoldstyle";
                    this.standardStrings[241] = "twooldstyle";
                    this.standardStrings[242] = "threeoldstyle";
                    this.standardStrings[243] = "fouroldstyle";
                    this.standardStrings[244] = "fiveoldstyle";
                    this.standardStrings[245] = "sixoldstyle";
                    this.standardStrings[246] = "sevenoldstyle";
                    this.standardStrings[247] = "eightoldstyle";
                    this.standardStrings[248] = "nineoldstyle";
                    this.standardStrings[249] = "commasuperior";
                    this.standardStrings[250] = "threequartersemdash";
                    this.standardStrings[251] = "periodsuperior";
                    this.standardStrings[252] = "questionsmall";
                    this.standardStrings[253] = "asuperior";
                    this.standardStrings[254] = "bsuperior";
                    this.standardStrings[255] = "centsuperior";
                    this.standardStrings[256] = "dsuperior";
                    this.standardStrings[257] = "esuperior";
                    this.standardStrings[258] = "isuperior";
                    this.standardStrings[259] = "lsuperior";
                    this.standardStrings[260] = "msuperior";
                    this.standardStrings[261] = "nsuperior";
                    this.standardStrings[262] = "osuperior";
                    this.standardStrings[263] = "rsuperior";
                    this.standardStrings[264] = "ssuperior";
                    this.standardStrings[265] = "tsuperior";
                    this.standardStrings[266] = "ff";
                    this.standardStrings[267] = "ffi";
                    this.standardStrings[268] = "ffl";
                    this.standardStrings[269] = "parenleftinferior";
                    this.standardStrings[270] = "parenrightinferior";
                    this.standardStrings[271] = "Circumflexsmall";
                    this.standardStrings[272] = "hyphensuperior";
                    this.standardStrings[273] = "Gravesmall";
                    this.standardStrings[274] = "Asmall";
                    this.standardStrings[275] = "Bsmall";
                    this.standardStrings[276] = "Csmall";
                    this.standardStrings[277] = "Dsmall";
                    this.standardStrings[278] = "Esmall";
                    this.standardStrings[279] = "Fsmall";
                    this.standardStrings[280] = "Gsmall";
                    this.standardStrings[281] = "Hsmall";
                    this.standardStrings[282] = "Ismall";
                    this.standardStrings[283] = "Jsmall";
                    this.standardStrings[284] = "Ksmall";
                    this.standardStrings[285] = "Lsmall";
                    this.standardStrings[286] = "Msmall";
                    this.standardStrings[287] = "Nsmall";
                    this.standardStrings[288] = "Osmall";
                    this.standardStrings[289] = "Psmall";
                    this.standardStrings[290] = "Qsmall";
                    this.standardStrings[291] = "Rsmall";
                    this.standardStrings[292] = "Ssmall";
                    this.standardStrings[293] = "Tsmall";
                    this.standardStrings[294] = "Usmall";
                    this.standardStrings[295] = "Vsmall";
                    this.standardStrings[296] = "Wsmall";
                    this.standardStrings[297] = "Xsmall";
                    this.standardStrings[298] = "Ysmall";
                    this.standardStrings[299] = "Zsmall";
                    this.standardStrings[300] = "colonmonetary";
                    this.standardStrings[301] = "onefitted";
                    this.standardStrings[302] = "rupiah";
                    this.standardStrings[303] = "Tildesmall";
                    this.standardStrings[304] = "exclamdownsmall";
                    this.standardStrings[305] = "centoldstyle";
                    this.standardStrings[306] = "Lslashsmall";
                    this.standardStrings[307] = "Scaronsmall";
                    this.standardStrings[308] = "Zcaronsmall";
                    this.standardStrings[309] = "Dieresissmall";
                    this.standardStrings[310] = "Brevesmall";
                    this.standardStrings[311] = "Caronsmall";
                    this.standardStrings[312] = "Dotaccentsmall";
                    this.standardStrings[313] = "Macronsmall";
                    this.standardStrings[314] = "figuredash";
                    this.standardStrings[315] = "hypheninferior";
                    this.standardStrings[316] = "Ogoneksmall";
                    this.standardStrings[317] = "Ringsmall";
                    this.standardStrings[318] = "Cedillasmall";
                    this.standardStrings[319] = "questiondownsmall";
                    this.standardStrings[320] = "oneeighth";
                    this.standardStrings[321] = "threeeighths";
                    this.standardStrings[322] = "fiveeighths";
                    this.standardStrings[323] = "seveneighths";
                    this.standardStrings[324] = "onethird";
                    this.standardStrings[325] = "twothirds";
                    this.standardStrings[326] = "zerosuperior";
                    this.standardStrings[327] = "foursuperior";
                    this.standardStrings[328] = "fivesuperior";
                    this.standardStrings[329] = "sixsuperior";
                    this.standardStrings[330] = "sevensuperior";
                    this.standardStrings[331] = "eightsuperior";
                    this.standardStrings[332] = "ninesuperior";
                    this.standardStrings[333] = "zeroinferior";
                    this.standardStrings[334] = "oneinferior";
                    this.standardStrings[335] = "twoinferior";
                    this.standardStrings[336] = "threeinferior";
                    this.standardStrings[337] = "fourinferior";
                    this.standardStrings[338] = "fiveinferior";
                    this.standardStrings[339] = "sixinferior";
                    this.standardStrings[340] = "seveninferior";
                    this.standardStrings[341] = "eightinferior";
                    this.standardStrings[342] = "nineinferior";
                    this.standardStrings[343] = "centinferior";
                    this.standardStrings[344] = "dollarinferior";
                    this.standardStrings[345] = "periodinferior";
                    this.standardStrings[346] = "commainferior";
                    this.standardStrings[347] = "Agravesmall";
                    this.standardStrings[348] = "Aacutesmall";
                    this.standardStrings[349] = "Acircumflexsmall";
                    this.standardStrings[350] = "Atildesmall";
                    this.standardStrings[351] = "Adieresissmall";
                    this.standardStrings[352] = "Aringsmall";
                    this.standardStrings[353] = "AEsmall";
                    this.standardStrings[354] = "Ccedillasmall";
                    this.standardStrings[355] = "Egravesmall";
                    this.standardStrings[356] = "Eacutesmall";
                    this.standardStrings[357] = "Ecircumflexsmall";
                    this.standardStrings[358] = "Edieresissmall";
                    this.standardStrings[359] = "Igravesmall";
                    this.standardStrings[360] = "Iacutesmall";
                    this.standardStrings[361] = "Icircumflexsmall";
                    this.standardStrings[362] = "Idieresissmall";
                    this.standardStrings[363] = "Ethsmall";
                    this.standardStrings[364] = "Ntildesmall";
                    this.standardStrings[365] = "Ogravesmall";
                    this.standardStrings[366] = "Oacutesmall";
                    this.standardStrings[367] = "Ocircumflexsmall";
                    this.standardStrings[368] = "Otildesmall";
                    this.standardStrings[369] = "Odieresissmall";
                    this.standardStrings[370] = "OEsmall";
                    this.standardStrings[371] = "Oslashsmall";
                    this.standardStrings[372] = "Ugravesmall";
                    this.standardStrings[373] = "Uacutesmall";
                    this.standardStrings[374] = "Ucircumflexsmall";
                    this.standardStrings[375] = "Udieresissmall";
                    this.standardStrings[376] = "Yacutesmall";
                    this.standardStrings[377] = "Thornsmall";
                    this.standardStrings[378] = "Ydieresissmall";
                    this.standardStrings[379] = "001.000";
                    this.standardStrings[380] = "001.001";
                    this.standardStrings[381] = "001.002";
                    this.standardStrings[382] = "001.003";
                    this.standardStrings[383] = "Black";
                    this.standardStrings[384] = "Bold";
                    this.standardStrings[385] = "Book";
                    this.standardStrings[386] = "Light";
                    this.standardStrings[387] = "Medium";
                    this.standardStrings[388] = "Regular";
                    this.standardStrings[389] = "Roman";
                    this.standardStrings[390] = "Semibold";
                    // Set only after all 391 entries have been written; readers that skip the lock
                    // depend on this order to never see a null slot.
                    standardStringsReady = true;
                }
            }
        }
        // All callers share this one array, and nothing in this class writes to it after the flag
        // is set.
        return this.standardStrings;
    }
}
