/*
 * Supplies fixed typographic data for a bold Helvetica face, namely name strings, vertical
 * metrics, per-code advance widths and kerning pairs, and maps characters to codes through a
 * WinAnsi encoding object. All tables live in static fields that the static block fills once, and
 * every instance shares them. Each instance holds only its own encoding object and a kerning flag.
 * Every scaling method multiplies a stored value by the given point size and never divides. Both
 * the width array and the kerning keys use character codes from 0 to 255.
 */
package com.aspose.e.h.fontmetrics;

import com.aspose.rendering.fonts.CharDefaults;
import com.aspose.rendering.fonts.FontEncoding;
import com.aspose.ms.System.Collections.HashTable;
import com.aspose.ms.System.Collections.ArrayList;

/**
 * Final class whose overrides each return a static table value, a scaled static metric, or
 * something derived from the per-instance encoding and kerning flag.
 */
public final class HelveticaBoldMetrics extends IntEnumTypeA {
    /**
     * The hyphenated font name and the spaced full name are separate strings, returned by
     * getFontName and getFullName.
     */
    private static String fontName = "Helvetica-Bold";
    private static String fullName = "Helvetica Bold";
    /**
     * Stays null until the last step of the static block creates it and adds the single family
     * name; no method in this class reads it.
     */
    private static ArrayList fontFamilies;
    /**
     * Returned by getEncodingName and holds the same text as the name passed to
     * FontEncoding.forName below, but the two are separate literals, so editing one does not
     * change the other.
     */
    private static String encodingName = "WinAnsiEncoding";
    /**
     * Unscaled vertical metrics in the same units as the width table; ascender and cap height are
     * both 718, and the descender is the only negative one.
     */
    private static int ascender = 718;
    private static int xHeight = 532;
    private static int capHeight = 718;
    private static int descender = -207;
    /**
     * Holds 256 entries so any code from 0 to 255 can index it directly; the static block fills it
     * before any instance can exist.
     */
    private static int[] glyphWidths;
    /**
     * Looked up by name for each new instance, so this is the only per-instance state besides the
     * kerning flag.
     */
    private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");
    /**
     * Two-level table: the outer key is the first character code, and its value is an inner table
     * from the second character code to a signed adjustment.
     */
    private static HashTable kerningPairs;

    /**
     * Only reported by getKerningEnabled; the shared kerning table is built whatever this flag
     * holds.
     */
    private boolean kerningEnabled = false;

    /**
     * Delegates with false, so kerning is reported off unless the other constructor asks for it.
     */
    public HelveticaBoldMetrics() {
        this(false);
    }

    /**
     * Only the flag varies between instances; the shared tables and the encoding lookup do not
     * depend on it.
     */
    public HelveticaBoldMetrics(boolean kerning) {
        kerningEnabled = kerning;
    }

    @Override
    public final String getEncodingName() {
        return encodingName;
    }

    @Override
    public final String getFontName() {
        return fontName;
    }

    @Override
    public final String getFullName() {
        return fullName;
    }

    @Override
    public final int scaleCapHeight(int points) {
        return capHeight * points;
    }

    @Override
    public final int scaleAscender(int points) {
        // Same product rule as cap height; with equal stored values, 10 points gives 7180 from
        // both methods.
        return ascender * points;
    }

    @Override
    public final int scaleDescender(int points) {
        return descender * points;
    }

    @Override
    public final int scaleXHeight(int points) {
        return xHeight * points;
    }

    @Override
    public final int getGlyphWidth(int code, int points) {
        return glyphWidths[code] * points;
    }

    @Override
    public final boolean getKerningEnabled() {
        return kerningEnabled;
    }

    @Override
    public final HashTable getKerningPairs() {
        return kerningPairs;
    }

    // Falls back to the replacement character when the encoding has no code for c.
    @Override
    public final char encodeChar(char c) {
        // Runs before the encoding object is asked for a code, so it always happens on each call.
        prepareEncoding();
        char result;
        // A zero result is the no-code signal, so a character whose code would be 0 also takes the
        // fallback path below.
        if ((result = encoding.encode(c)) != '\0') return result;
        // Receives the original character before the replacement character is returned to the
        // caller.
        handleUnencodableChar(c);
        return CharDefaults.REPLACEMENT_CHAR;
    }

    @Override
    public final boolean isEncodable(char c) {
        // Because char is unsigned, the greater-than test holds for any nonzero result, which
        // matches the zero test in encodeChar.
        if (encoding.encode(c) > '\0') return true;
        else return false;
    }

    static {
        // Glyph widths indexed by WinAnsi character code
        glyphWidths = new int[256];
        // Assignments follow no code order, and codes 0 to 31 and 127 are never set, so they keep
        // Java's default 0. The upper half from 128 to 255 is filled too, interleaved with ASCII
        // codes. For example, 65 (A) is 722 and 87 (W) is 944.
        glyphWidths[65] = 722;
        glyphWidths[198] = 1000;
        glyphWidths[193] = 722;
        glyphWidths[194] = 722;
        glyphWidths[196] = 722;
        glyphWidths[192] = 722;
        glyphWidths[197] = 722;
        glyphWidths[195] = 722;
        glyphWidths[66] = 722;
        glyphWidths[67] = 722;
        glyphWidths[199] = 722;
        glyphWidths[68] = 722;
        glyphWidths[69] = 667;
        glyphWidths[201] = 667;
        glyphWidths[202] = 667;
        glyphWidths[203] = 667;
        glyphWidths[200] = 667;
        glyphWidths[208] = 722;
        glyphWidths[128] = 556;
        glyphWidths[70] = 611;
        glyphWidths[71] = 778;
        glyphWidths[72] = 722;
        glyphWidths[73] = 278;
        glyphWidths[205] = 278;
        glyphWidths[206] = 278;
        glyphWidths[207] = 278;
        glyphWidths[204] = 278;
        glyphWidths[74] = 556;
        glyphWidths[75] = 722;
        glyphWidths[76] = 611;
        glyphWidths[77] = 833;
        glyphWidths[78] = 722;
        glyphWidths[209] = 722;
        glyphWidths[79] = 778;
        glyphWidths[140] = 1000;
        glyphWidths[211] = 778;
        glyphWidths[212] = 778;
        glyphWidths[214] = 778;
        glyphWidths[210] = 778;
        glyphWidths[216] = 778;
        glyphWidths[213] = 778;
        glyphWidths[80] = 667;
        glyphWidths[81] = 778;
        glyphWidths[82] = 722;
        glyphWidths[83] = 667;
        glyphWidths[138] = 667;
        glyphWidths[84] = 611;
        glyphWidths[222] = 667;
        glyphWidths[85] = 722;
        glyphWidths[218] = 722;
        glyphWidths[219] = 722;
        glyphWidths[220] = 722;
        glyphWidths[217] = 722;
        glyphWidths[86] = 667;
        // At 944, W is the widest ASCII capital here, above M (77) at 833.
        glyphWidths[87] = 944;
        glyphWidths[88] = 667;
        glyphWidths[89] = 667;
        glyphWidths[221] = 667;
        glyphWidths[159] = 667;
        glyphWidths[90] = 611;
        glyphWidths[142] = 611;
        glyphWidths[97] = 556;
        glyphWidths[225] = 556;
        glyphWidths[226] = 556;
        glyphWidths[180] = 333;
        glyphWidths[228] = 556;
        glyphWidths[230] = 889;
        glyphWidths[224] = 556;
        glyphWidths[38] = 722;
        glyphWidths[229] = 556;
        glyphWidths[94] = 584;
        glyphWidths[126] = 584;
        glyphWidths[42] = 389;
        // The at sign (64) at 975 is the widest ASCII character in this table.
        glyphWidths[64] = 975;
        glyphWidths[227] = 556;
        glyphWidths[98] = 611;
        glyphWidths[92] = 278;
        glyphWidths[124] = 280;
        glyphWidths[123] = 389;
        glyphWidths[125] = 389;
        glyphWidths[91] = 333;
        glyphWidths[93] = 333;
        glyphWidths[166] = 280;
        glyphWidths[149] = 350;
        glyphWidths[99] = 556;
        glyphWidths[231] = 556;
        glyphWidths[184] = 333;
        glyphWidths[162] = 556;
        glyphWidths[136] = 333;
        glyphWidths[58] = 333;
        glyphWidths[44] = 278;
        glyphWidths[169] = 737;
        glyphWidths[164] = 556;
        glyphWidths[100] = 611;
        glyphWidths[134] = 556;
        glyphWidths[135] = 556;
        glyphWidths[176] = 400;
        glyphWidths[168] = 333;
        glyphWidths[247] = 584;
        glyphWidths[36] = 556;
        glyphWidths[101] = 556;
        glyphWidths[233] = 556;
        glyphWidths[234] = 556;
        glyphWidths[235] = 556;
        glyphWidths[232] = 556;
        glyphWidths[56] = 556;
        glyphWidths[133] = 1000;
        glyphWidths[151] = 1000;
        glyphWidths[150] = 556;
        glyphWidths[61] = 584;
        glyphWidths[240] = 611;
        glyphWidths[33] = 333;
        glyphWidths[161] = 333;
        glyphWidths[102] = 333;
        glyphWidths[53] = 556;
        glyphWidths[131] = 556;
        glyphWidths[52] = 556;
        glyphWidths[103] = 611;
        glyphWidths[223] = 611;
        glyphWidths[96] = 333;
        glyphWidths[62] = 584;
        glyphWidths[171] = 556;
        glyphWidths[187] = 556;
        glyphWidths[139] = 333;
        glyphWidths[155] = 333;
        glyphWidths[104] = 611;
        glyphWidths[45] = 333;
        glyphWidths[105] = 278;
        glyphWidths[237] = 278;
        glyphWidths[238] = 278;
        glyphWidths[239] = 278;
        glyphWidths[236] = 278;
        glyphWidths[106] = 278;
        glyphWidths[107] = 556;
        glyphWidths[108] = 278;
        glyphWidths[60] = 584;
        glyphWidths[172] = 584;
        glyphWidths[109] = 889;
        glyphWidths[175] = 333;
        glyphWidths[181] = 611;
        glyphWidths[215] = 584;
        glyphWidths[110] = 611;
        glyphWidths[57] = 556;
        glyphWidths[241] = 611;
        glyphWidths[35] = 556;
        glyphWidths[111] = 611;
        glyphWidths[243] = 611;
        glyphWidths[244] = 611;
        glyphWidths[246] = 611;
        glyphWidths[156] = 944;
        glyphWidths[242] = 611;
        glyphWidths[49] = 556;
        glyphWidths[189] = 834;
        glyphWidths[188] = 834;
        glyphWidths[185] = 333;
        glyphWidths[170] = 370;
        glyphWidths[186] = 365;
        glyphWidths[248] = 611;
        glyphWidths[245] = 611;
        glyphWidths[112] = 611;
        glyphWidths[182] = 556;
        glyphWidths[40] = 333;
        glyphWidths[41] = 333;
        glyphWidths[37] = 889;
        glyphWidths[46] = 278;
        glyphWidths[183] = 278;
        glyphWidths[137] = 1000;
        glyphWidths[43] = 584;
        glyphWidths[177] = 584;
        glyphWidths[113] = 611;
        glyphWidths[63] = 611;
        glyphWidths[191] = 611;
        glyphWidths[34] = 474;
        glyphWidths[132] = 500;
        glyphWidths[147] = 500;
        glyphWidths[148] = 500;
        glyphWidths[145] = 278;
        glyphWidths[146] = 278;
        glyphWidths[130] = 278;
        glyphWidths[39] = 238;
        glyphWidths[114] = 389;
        glyphWidths[174] = 737;
        glyphWidths[115] = 556;
        glyphWidths[154] = 556;
        glyphWidths[167] = 556;
        glyphWidths[59] = 333;
        glyphWidths[55] = 556;
        glyphWidths[54] = 556;
        glyphWidths[47] = 278;
        // Code 32, the space, is 278 wide, the same as the period (46) and the comma (44).
        glyphWidths[32] = 278;
        glyphWidths[163] = 556;
        glyphWidths[116] = 333;
        glyphWidths[254] = 611;
        glyphWidths[51] = 556;
        glyphWidths[190] = 834;
        glyphWidths[179] = 333;
        glyphWidths[152] = 333;
        glyphWidths[153] = 1000;
        glyphWidths[50] = 556;
        glyphWidths[178] = 333;
        glyphWidths[117] = 611;
        glyphWidths[250] = 611;
        glyphWidths[251] = 611;
        glyphWidths[252] = 611;
        glyphWidths[249] = 611;
        glyphWidths[95] = 556;
        glyphWidths[118] = 556;
        glyphWidths[119] = 778;
        glyphWidths[120] = 556;
        glyphWidths[121] = 556;
        glyphWidths[253] = 556;
        glyphWidths[255] = 556;
        glyphWidths[165] = 556;
        glyphWidths[122] = 500;
        glyphWidths[158] = 500;
        // With this line, all ten digit codes from 48 to 57 hold 556, so digit strings of equal
        // length measure the same.
        glyphWidths[48] = 556;

        // Kerning table: first character code -> (second character code -> adjustment)
        HashTable k;

        // Built after the widths and starts empty; each block below adds one inner table and then
        // its pairs.
        kerningPairs = new HashTable();

        // Get-or-create pattern: the inner table for a first code is reused if present and created
        // otherwise. Each first code in this block appears only once, so every lookup here finds
        // null and creates a table.
        if ((k = (HashTable) kerningPairs.get_Item(107)) == null) {
            k = new HashTable();
            kerningPairs.addItem(107, k);
        }
        // Every addItem after an if writes into whichever inner table k was just set to, so moving
        // a line past the next if moves its pair to a different first character.
        k.addItem(111, -15);
        if ((k = (HashTable) kerningPairs.get_Item(79)) == null) {
            k = new HashTable();
            kerningPairs.addItem(79, k);
        }
        // Example pair: O (79) followed by A (65) is stored as -50.
        k.addItem(65, -50);
        k.addItem(87, -50);
        k.addItem(89, -70);
        k.addItem(84, -40);
        k.addItem(46, -40);
        k.addItem(86, -50);
        k.addItem(88, -50);
        k.addItem(44, -40);
        if ((k = (HashTable) kerningPairs.get_Item(104)) == null) {
            k = new HashTable();
            kerningPairs.addItem(104, k);
        }
        k.addItem(121, -20);
        if ((k = (HashTable) kerningPairs.get_Item(99)) == null) {
            k = new HashTable();
            kerningPairs.addItem(99, k);
        }
        k.addItem(107, -20);
        k.addItem(104, -10);
        k.addItem(121, -10);
        k.addItem(108, -20);
        if ((k = (HashTable) kerningPairs.get_Item(87)) == null) {
            k = new HashTable();
            kerningPairs.addItem(87, k);
        }
        k.addItem(111, -60);
        k.addItem(45, -40);
        k.addItem(79, -20);
        k.addItem(58, -10);
        k.addItem(97, -40);
        k.addItem(65, -60);
        k.addItem(117, -45);
        k.addItem(121, -20);
        k.addItem(46, -80);
        k.addItem(101, -35);
        k.addItem(59, -10);
        k.addItem(44, -80);
        if ((k = (HashTable) kerningPairs.get_Item(112)) == null) {
            k = new HashTable();
            kerningPairs.addItem(112, k);
        }
        k.addItem(121, -15);
        if ((k = (HashTable) kerningPairs.get_Item(80)) == null) {
            k = new HashTable();
            kerningPairs.addItem(80, k);
        }
        k.addItem(111, -40);
        k.addItem(97, -30);
        // P (80) before period (46) and comma (44) gets -120, a larger adjustment than P before A
        // at -100.
        k.addItem(65, -100);
        k.addItem(46, -120);
        k.addItem(101, -30);
        k.addItem(44, -120);
        if ((k = (HashTable) kerningPairs.get_Item(86)) == null) {
            k = new HashTable();
            kerningPairs.addItem(86, k);
        }
        k.addItem(111, -90);
        k.addItem(45, -80);
        k.addItem(79, -50);
        k.addItem(58, -40);
        k.addItem(97, -60);
        k.addItem(65, -80);
        k.addItem(117, -60);
        k.addItem(46, -120);
        k.addItem(71, -50);
        k.addItem(101, -50);
        k.addItem(59, -40);
        k.addItem(44, -120);
        if ((k = (HashTable) kerningPairs.get_Item(59)) == null) {
            k = new HashTable();
            kerningPairs.addItem(59, k);
        }
        // Punctuation can lead a pair; here semicolon (59) followed by space (32) gets -40.
        k.addItem(32, -40);
        if ((k = (HashTable) kerningPairs.get_Item(118)) == null) {
            k = new HashTable();
            kerningPairs.addItem(118, k);
        }
        k.addItem(111, -30);
        k.addItem(97, -20);
        k.addItem(46, -80);
        k.addItem(44, -80);
        if ((k = (HashTable) kerningPairs.get_Item(32)) == null) {
            k = new HashTable();
            kerningPairs.addItem(32, k);
        }
        k.addItem(87, -80);
        // Second codes may lie above 127, as 147 and 145 do here, so inner keys span the same 0 to
        // 255 range as the width array.
        k.addItem(147, -80);
        k.addItem(89, -120);
        k.addItem(84, -100);
        k.addItem(145, -60);
        k.addItem(86, -80);
        if ((k = (HashTable) kerningPairs.get_Item(97)) == null) {
            k = new HashTable();
            kerningPairs.addItem(97, k);
        }
        k.addItem(119, -15);
        k.addItem(121, -20);
        k.addItem(103, -10);
        k.addItem(118, -15);
        if ((k = (HashTable) kerningPairs.get_Item(65)) == null) {
            k = new HashTable();
            kerningPairs.addItem(65, k);
        }
        k.addItem(79, -40);
        k.addItem(119, -30);
        k.addItem(87, -60);
        k.addItem(67, -40);
        k.addItem(81, -40);
        k.addItem(71, -50);
        k.addItem(86, -80);
        k.addItem(118, -40);
        k.addItem(85, -50);
        k.addItem(117, -30);
        // A (65) before Y (89) at -110 is the largest adjustment in the A table.
        k.addItem(89, -110);
        k.addItem(84, -90);
        k.addItem(121, -30);
        if ((k = (HashTable) kerningPairs.get_Item(70)) == null) {
            k = new HashTable();
            kerningPairs.addItem(70, k);
        }
        k.addItem(97, -20);
        k.addItem(65, -80);
        k.addItem(46, -100);
        k.addItem(44, -100);
        if ((k = (HashTable) kerningPairs.get_Item(85)) == null) {
            k = new HashTable();
            kerningPairs.addItem(85, k);
        }
        k.addItem(65, -50);
        k.addItem(46, -30);
        k.addItem(44, -30);
        if ((k = (HashTable) kerningPairs.get_Item(115)) == null) {
            k = new HashTable();
            kerningPairs.addItem(115, k);
        }
        k.addItem(119, -15);
        if ((k = (HashTable) kerningPairs.get_Item(111)) == null) {
            k = new HashTable();
            kerningPairs.addItem(111, k);
        }
        k.addItem(119, -15);
        k.addItem(121, -20);
        k.addItem(120, -30);
        k.addItem(118, -20);
        if ((k = (HashTable) kerningPairs.get_Item(122)) == null) {
            k = new HashTable();
            kerningPairs.addItem(122, k);
        }
        // Not all adjustments are negative; z (122) before e (101) is stored as +10.
        k.addItem(101, 10);
        if ((k = (HashTable) kerningPairs.get_Item(100)) == null) {
            k = new HashTable();
            kerningPairs.addItem(100, k);
        }
        k.addItem(100, -10);
        k.addItem(119, -15);
        k.addItem(121, -15);
        k.addItem(118, -15);
        if ((k = (HashTable) kerningPairs.get_Item(68)) == null) {
            k = new HashTable();
            kerningPairs.addItem(68, k);
        }
        k.addItem(65, -40);
        k.addItem(87, -40);
        k.addItem(89, -70);
        k.addItem(46, -30);
        k.addItem(86, -40);
        k.addItem(44, -30);
        if ((k = (HashTable) kerningPairs.get_Item(146)) == null) {
            k = new HashTable();
            kerningPairs.addItem(146, k);
        }
        k.addItem(100, -80);
        k.addItem(32, -80);
        // A code may pair with itself, as 146 followed by 146 does here with -46.
        k.addItem(146, -46);
        k.addItem(114, -40);
        k.addItem(108, -20);
        k.addItem(115, -60);
        k.addItem(118, -20);
        if ((k = (HashTable) kerningPairs.get_Item(82)) == null) {
            k = new HashTable();
            kerningPairs.addItem(82, k);
        }
        k.addItem(79, -20);
        k.addItem(87, -40);
        k.addItem(85, -20);
        k.addItem(89, -50);
        k.addItem(84, -20);
        k.addItem(86, -50);
        if ((k = (HashTable) kerningPairs.get_Item(75)) == null) {
            k = new HashTable();
            kerningPairs.addItem(75, k);
        }
        k.addItem(111, -35);
        k.addItem(79, -30);
        k.addItem(117, -30);
        k.addItem(121, -40);
        k.addItem(101, -15);
        if ((k = (HashTable) kerningPairs.get_Item(58)) == null) {
            k = new HashTable();
            kerningPairs.addItem(58, k);
        }
        k.addItem(32, -40);
        if ((k = (HashTable) kerningPairs.get_Item(119)) == null) {
            k = new HashTable();
            kerningPairs.addItem(119, k);
        }
        k.addItem(111, -20);
        k.addItem(46, -40);
        k.addItem(44, -40);
        if ((k = (HashTable) kerningPairs.get_Item(114)) == null) {
            k = new HashTable();
            kerningPairs.addItem(114, k);
        }
        k.addItem(111, -20);
        k.addItem(100, -20);
        k.addItem(45, -20);
        k.addItem(99, -20);
        // The r table mixes signs: t gets +20, y and v get +10, and the rest are negative.
        k.addItem(116, 20);
        k.addItem(121, 10);
        k.addItem(46, -60);
        k.addItem(103, -15);
        k.addItem(113, -20);
        k.addItem(115, -15);
        k.addItem(118, 10);
        k.addItem(44, -60);
        if ((k = (HashTable) kerningPairs.get_Item(145)) == null) {
            k = new HashTable();
            kerningPairs.addItem(145, k);
        }
        k.addItem(145, -46);
        if ((k = (HashTable) kerningPairs.get_Item(108)) == null) {
            k = new HashTable();
            kerningPairs.addItem(108, k);
        }
        k.addItem(119, -15);
        k.addItem(121, -15);
        if ((k = (HashTable) kerningPairs.get_Item(103)) == null) {
            k = new HashTable();
            kerningPairs.addItem(103, k);
        }
        k.addItem(103, -10);
        k.addItem(101, 10);
        if ((k = (HashTable) kerningPairs.get_Item(66)) == null) {
            k = new HashTable();
            kerningPairs.addItem(66, k);
        }
        k.addItem(65, -30);
        k.addItem(85, -10);
        if ((k = (HashTable) kerningPairs.get_Item(98)) == null) {
            k = new HashTable();
            kerningPairs.addItem(98, k);
        }
        k.addItem(117, -20);
        k.addItem(121, -20);
        k.addItem(108, -10);
        k.addItem(118, -20);
        if ((k = (HashTable) kerningPairs.get_Item(76)) == null) {
            k = new HashTable();
            kerningPairs.addItem(76, k);
        }
        // At -140, this and the next line hold the most negative values in the whole table.
        k.addItem(148, -140);
        k.addItem(146, -140);
        k.addItem(87, -80);
        k.addItem(89, -120);
        k.addItem(121, -30);
        k.addItem(84, -90);
        k.addItem(86, -110);
        if ((k = (HashTable) kerningPairs.get_Item(81)) == null) {
            k = new HashTable();
            kerningPairs.addItem(81, k);
        }
        k.addItem(85, -10);
        // Q (81) before period and comma is +20, so positive entries also occur among capital
        // letters.
        k.addItem(46, 20);
        k.addItem(44, 20);
        if ((k = (HashTable) kerningPairs.get_Item(44)) == null) {
            k = new HashTable();
            kerningPairs.addItem(44, k);
        }
        k.addItem(148, -120);
        k.addItem(32, -40);
        k.addItem(146, -120);
        if ((k = (HashTable) kerningPairs.get_Item(148)) == null) {
            k = new HashTable();
            kerningPairs.addItem(148, k);
        }
        k.addItem(32, -80);
        if ((k = (HashTable) kerningPairs.get_Item(109)) == null) {
            k = new HashTable();
            kerningPairs.addItem(109, k);
        }
        k.addItem(117, -20);
        k.addItem(121, -30);
        if ((k = (HashTable) kerningPairs.get_Item(102)) == null) {
            k = new HashTable();
            kerningPairs.addItem(102, k);
        }
        // At +30, these entries for f (102) before 148 and 146 are the largest positive values in
        // the table.
        k.addItem(148, 30);
        k.addItem(111, -20);
        k.addItem(146, 30);
        k.addItem(46, -10);
        k.addItem(101, -10);
        k.addItem(44, -10);
        if ((k = (HashTable) kerningPairs.get_Item(74)) == null) {
            k = new HashTable();
            kerningPairs.addItem(74, k);
        }
        k.addItem(65, -20);
        k.addItem(117, -20);
        k.addItem(46, -20);
        k.addItem(44, -20);
        if ((k = (HashTable) kerningPairs.get_Item(89)) == null) {
            k = new HashTable();
            kerningPairs.addItem(89, k);
        }
        k.addItem(111, -100);
        k.addItem(79, -70);
        k.addItem(58, -50);
        k.addItem(97, -90);
        k.addItem(65, -110);
        k.addItem(117, -100);
        k.addItem(46, -100);
        k.addItem(101, -80);
        k.addItem(59, -50);
        k.addItem(44, -100);
        if ((k = (HashTable) kerningPairs.get_Item(84)) == null) {
            k = new HashTable();
            kerningPairs.addItem(84, k);
        }
        k.addItem(111, -80);
        k.addItem(79, -40);
        k.addItem(58, -40);
        k.addItem(119, -60);
        k.addItem(114, -80);
        k.addItem(44, -80);
        k.addItem(59, -40);
        // T (84) before hyphen (45) gets -120, the strongest adjustment in the T table.
        k.addItem(45, -120);
        k.addItem(65, -90);
        k.addItem(97, -80);
        k.addItem(117, -90);
        k.addItem(121, -60);
        k.addItem(46, -80);
        k.addItem(101, -60);
        if ((k = (HashTable) kerningPairs.get_Item(121)) == null) {
            k = new HashTable();
            kerningPairs.addItem(121, k);
        }
        k.addItem(111, -25);
        k.addItem(97, -30);
        k.addItem(46, -80);
        k.addItem(101, -10);
        k.addItem(44, -80);
        if ((k = (HashTable) kerningPairs.get_Item(46)) == null) {
            k = new HashTable();
            kerningPairs.addItem(46, k);
        }
        k.addItem(148, -120);
        k.addItem(32, -40);
        // The period table ends with the same three second codes and values as the comma table at
        // 44.
        k.addItem(146, -120);
        if ((k = (HashTable) kerningPairs.get_Item(110)) == null) {
            k = new HashTable();
            kerningPairs.addItem(110, k);
        }
        k.addItem(117, -10);
        k.addItem(121, -20);
        k.addItem(118, -40);
        if ((k = (HashTable) kerningPairs.get_Item(120)) == null) {
            k = new HashTable();
            kerningPairs.addItem(120, k);
        }
        k.addItem(101, -10);
        if ((k = (HashTable) kerningPairs.get_Item(101)) == null) {
            k = new HashTable();
            kerningPairs.addItem(101, k);
        }
        k.addItem(119, -15);
        k.addItem(121, -15);
        k.addItem(46, 20);
        k.addItem(120, -15);
        k.addItem(118, -15);
        // This is the last kerning pair; e (101) before comma is positive while e before period at
        // +20 is larger.
        k.addItem(44, 10);
        // Created last, after both tables, and holds one family name.
        fontFamilies = new ArrayList();
        fontFamilies.addItem("Helvetica");
    }
}
