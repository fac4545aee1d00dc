/*
 * Supplies fixed metrics for one font: a 256-slot width table, four vertical measures and a nested
 * table of kerning adjustments. The static initializer fills all of them once, and every instance
 * shares them. Each size-based getter multiplies a stored value by the caller's font size, so
 * results are the table's units scaled by size and are not converted further. Per-instance state
 * is just the encoding object, fetched by name in the constructor, and the symbolic flag.
 * encodeChar maps characters through that encoding object; when a character has no mapping, it
 * reports the character and falls back to a replacement.
 */
package com.aspose.e.h.fontmetrics;

import com.aspose.rendering.fonts.CharDefaults;
import com.aspose.rendering.fonts.FontEncoding;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.HashTable;

/**
 * Instances differ only in the symbolic flag and in the encoding object each one fetches. Every
 * width, height and kerning value lives in static fields shared across all instances.
 */
public final class HelveticaFontMetrics extends FontMetrics
{
    /**
     * The static block sets this once and nothing else in the class writes it, so getFontName
     * always returns the same string.
     */
    private static String fontName;
    private static String familyName;
    /**
     * Filled by the static block with a single entry, after the kerning rows are built.
     */
    private static ArrayList standardFonts;

    /**
     * getEncodingName reports this, not a name read from the encoding field. It matches the
     * constructor's lookup only because both use the same literal, so changing one literal means
     * changing the other.
     */
    private static String encodingName;

    /**
     * This is an instance field, unlike the static metrics beside it. Each constructor call looks
     * the encoding up again, and both encodeChar and canEncode read it.
     */
    private FontEncoding encoding;
    /**
     * Unscaled vertical measures, each multiplied by the font size in its getter. capHeight and
     * ascent both hold 718, so getAscent and getCapHeight return equal results for the same size.
     */
    private static int capHeight;
    private static int xHeight;
    private static int ascent;
    private static int descent;
    /**
     * Width per single-byte code, 0 to 255. Slots the static block never assigns keep Java's
     * default of 0, so getCharWidth reports zero width for them instead of failing.
     */
    private static int[] charWidths;

    // first char code -> (second char code -> kerning adjustment)
    private static HashTable kerningPairs;
    /**
     * Set from the constructor argument and read only by isSymbolic; no metric or encoding step
     * depends on it.
     */
    private boolean symbolic;

    /**
     * Runs once when the class is initialized, before any constructor, so every instance sees the
     * same complete tables.
     */
    static
    {
        // fontName and familyName get the same literal, so getFontName and getFamilyName agree.
        fontName = "Helvetica";
        familyName = "Helvetica";

        encodingName = "WinAnsiEncoding";

        capHeight = 718;
        xHeight = 523;
        ascent = 718;
        // descent is the only negative measure, so getDescent returns a value below zero for any
        // positive size.
        descent = -207;

        // Sized 256 so any code from 0 to 255 indexes safely. The assignments below are not in
        // code order, which is harmless because each writes its own slot; if a code were written
        // twice, the later line would win.
        charWidths = new int[256];
        // Example: code 65 maps to 667, so getCharWidth(65, 12) returns 667 * 12 = 8004.
        charWidths[65] = 667;
        charWidths[198] = 1000;
        charWidths[193] = 667;
        charWidths[194] = 667;
        charWidths[196] = 667;
        charWidths[192] = 667;
        charWidths[197] = 667;
        charWidths[195] = 667;
        charWidths[66] = 667;
        charWidths[67] = 722;
        charWidths[199] = 722;
        charWidths[68] = 722;
        charWidths[69] = 667;
        charWidths[201] = 667;
        charWidths[202] = 667;
        charWidths[203] = 667;
        charWidths[200] = 667;
        charWidths[208] = 722;
        charWidths[128] = 556;
        charWidths[70] = 611;
        charWidths[71] = 778;
        charWidths[72] = 722;
        charWidths[73] = 278;
        charWidths[205] = 278;
        charWidths[206] = 278;
        charWidths[207] = 278;
        charWidths[204] = 278;
        charWidths[74] = 500;
        charWidths[75] = 667;
        charWidths[76] = 556;
        charWidths[77] = 833;
        charWidths[78] = 722;
        charWidths[209] = 722;
        charWidths[79] = 778;
        charWidths[140] = 1000;
        charWidths[211] = 778;
        charWidths[212] = 778;
        charWidths[214] = 778;
        charWidths[210] = 778;
        charWidths[216] = 778;
        charWidths[213] = 778;
        charWidths[80] = 667;
        charWidths[81] = 778;
        charWidths[82] = 722;
        charWidths[83] = 667;
        charWidths[138] = 667;
        charWidths[84] = 611;
        charWidths[222] = 667;
        charWidths[85] = 722;
        charWidths[218] = 722;
        charWidths[219] = 722;
        charWidths[220] = 722;
        charWidths[217] = 722;
        charWidths[86] = 667;
        charWidths[87] = 944;
        charWidths[88] = 667;
        charWidths[89] = 667;
        charWidths[221] = 667;
        charWidths[159] = 667;
        charWidths[90] = 611;
        charWidths[142] = 611;
        charWidths[97] = 556;
        charWidths[225] = 556;
        charWidths[226] = 556;
        charWidths[180] = 333;
        charWidths[228] = 556;
        charWidths[230] = 889;
        charWidths[224] = 556;
        charWidths[38] = 667;
        charWidths[229] = 556;
        charWidths[94] = 469;
        charWidths[126] = 584;
        charWidths[42] = 389;
        // 1015 is the largest width in the table. With it, fontSize * width exceeds int range once
        // fontSize passes Integer.MAX_VALUE / 1015 (about 2.1 million), and the product then
        // wraps.
        charWidths[64] = 1015;
        charWidths[227] = 556;
        charWidths[98] = 556;
        charWidths[92] = 278;
        charWidths[124] = 260;
        charWidths[123] = 334;
        charWidths[125] = 334;
        charWidths[91] = 278;
        charWidths[93] = 278;
        charWidths[166] = 260;
        charWidths[149] = 350;
        charWidths[99] = 500;
        charWidths[231] = 500;
        charWidths[184] = 333;
        charWidths[162] = 556;
        charWidths[136] = 333;
        charWidths[58] = 278;
        charWidths[44] = 278;
        charWidths[169] = 737;
        charWidths[164] = 556;
        charWidths[100] = 556;
        charWidths[134] = 556;
        charWidths[135] = 556;
        charWidths[176] = 400;
        charWidths[168] = 333;
        charWidths[247] = 584;
        charWidths[36] = 556;
        charWidths[101] = 556;
        charWidths[233] = 556;
        charWidths[234] = 556;
        charWidths[235] = 556;
        charWidths[232] = 556;
        charWidths[56] = 556;
        charWidths[133] = 1000;
        charWidths[151] = 1000;
        charWidths[150] = 556;
        charWidths[61] = 584;
        charWidths[240] = 556;
        charWidths[33] = 278;
        charWidths[161] = 333;
        charWidths[102] = 278;
        charWidths[53] = 556;
        charWidths[131] = 556;
        charWidths[52] = 556;
        charWidths[103] = 556;
        charWidths[223] = 611;
        charWidths[96] = 333;
        charWidths[62] = 584;
        charWidths[171] = 556;
        charWidths[187] = 556;
        charWidths[139] = 333;
        charWidths[155] = 333;
        charWidths[104] = 556;
        charWidths[45] = 333;
        charWidths[105] = 222;
        charWidths[237] = 278;
        charWidths[238] = 278;
        charWidths[239] = 278;
        charWidths[236] = 278;
        charWidths[106] = 222;
        charWidths[107] = 500;
        charWidths[108] = 222;
        charWidths[60] = 584;
        charWidths[172] = 584;
        charWidths[109] = 833;
        charWidths[175] = 333;
        charWidths[181] = 556;
        charWidths[215] = 584;
        charWidths[110] = 556;
        charWidths[57] = 556;
        charWidths[241] = 556;
        charWidths[35] = 556;
        charWidths[111] = 556;
        charWidths[243] = 556;
        charWidths[244] = 556;
        charWidths[246] = 556;
        charWidths[156] = 944;
        charWidths[242] = 556;
        charWidths[49] = 556;
        charWidths[189] = 834;
        charWidths[188] = 834;
        charWidths[185] = 333;
        charWidths[170] = 370;
        charWidths[186] = 365;
        charWidths[248] = 611;
        charWidths[245] = 556;
        charWidths[112] = 556;
        charWidths[182] = 537;
        charWidths[40] = 333;
        charWidths[41] = 333;
        charWidths[37] = 889;
        charWidths[46] = 278;
        charWidths[183] = 278;
        charWidths[137] = 1000;
        charWidths[43] = 584;
        charWidths[177] = 584;
        charWidths[113] = 556;
        charWidths[63] = 556;
        charWidths[191] = 611;
        charWidths[34] = 355;
        charWidths[132] = 333;
        charWidths[147] = 333;
        charWidths[148] = 333;
        charWidths[145] = 222;
        charWidths[146] = 222;
        charWidths[130] = 222;
        charWidths[39] = 191;
        charWidths[114] = 333;
        charWidths[174] = 737;
        charWidths[115] = 500;
        charWidths[154] = 500;
        charWidths[167] = 556;
        charWidths[59] = 278;
        charWidths[55] = 556;
        charWidths[54] = 556;
        charWidths[47] = 278;
        charWidths[32] = 278;
        charWidths[163] = 556;
        charWidths[116] = 278;
        charWidths[254] = 556;
        charWidths[51] = 556;
        charWidths[190] = 834;
        charWidths[179] = 333;
        charWidths[152] = 333;
        charWidths[153] = 1000;
        charWidths[50] = 556;
        charWidths[178] = 333;
        charWidths[117] = 556;
        charWidths[250] = 556;
        charWidths[251] = 556;
        charWidths[252] = 556;
        charWidths[249] = 556;
        charWidths[95] = 556;
        charWidths[118] = 500;
        charWidths[119] = 722;
        charWidths[120] = 500;
        charWidths[121] = 500;
        charWidths[253] = 500;
        charWidths[255] = 500;
        charWidths[165] = 556;
        charWidths[122] = 500;
        charWidths[158] = 500;
        charWidths[48] = 556;
        
        // Two-level table: the outer key is the first code of a pair, and its value is an inner
        // table mapping the second code to a signed adjustment. getKerningPairs hands out this
        // structure as it is.
        kerningPairs = new HashTable();
        
        // Each block below repeats one pattern: fetch the row for a first code, create and store
        // an empty row only if the lookup gives null, then add the second-code entries. A first
        // code that appeared again later would therefore extend its existing row rather than
        // replace it.
        HashTable row1;
        if ((row1 = (HashTable) kerningPairs.get_Item(107)) == null)
        {
            row1 = new HashTable();
            kerningPairs.addItem(107, row1);
        }

        // Keys and values at both levels are int literals boxed to Integer objects, so a reader
        // must cast at each level. Here the pair (107, 111) yields -20.
        row1.addItem(111, -20);
        row1.addItem(101, -20);
        
        HashTable row2;
        if ((row2 = (HashTable) kerningPairs.get_Item(79)) == null)
        {
            row2 = new HashTable();
            kerningPairs.addItem(79, row2);
        }

        // Row 79 lists eight second codes; the strongest is 89 at -70 and the weakest is 65 at
        // -20.
        row2.addItem(65, -20);
        row2.addItem(87, -30);
        row2.addItem(89, -70);
        row2.addItem(84, -40);
        row2.addItem(46, -40);
        row2.addItem(86, -50);
        row2.addItem(88, -60);
        row2.addItem(44, -40);
        
        HashTable row3;
        if ((row3 = (HashTable) kerningPairs.get_Item(104)) == null)
        {
            row3 = new HashTable();
            kerningPairs.addItem(104, row3);
        }

        row3.addItem(121, -30);
        
        HashTable row4;
        if ((row4 = (HashTable) kerningPairs.get_Item(87)) == null)
        {
            row4 = new HashTable();
            kerningPairs.addItem(87, row4);
        }

        row4.addItem(111, -30);
        row4.addItem(45, -40);
        row4.addItem(79, -20);
        row4.addItem(97, -40);
        row4.addItem(65, -50);
        row4.addItem(117, -30);
        row4.addItem(121, -20);
        row4.addItem(46, -80);
        row4.addItem(101, -30);
        row4.addItem(44, -80);
        
        HashTable row5;
        if ((row5 = (HashTable) kerningPairs.get_Item(99)) == null)
        {
            row5 = new HashTable();
            kerningPairs.addItem(99, row5);
        }

        row5.addItem(107, -20);
        row5.addItem(44, -15);
        
        HashTable row6;
        if ((row6 = (HashTable) kerningPairs.get_Item(112)) == null)
        {
            row6 = new HashTable();
            kerningPairs.addItem(112, row6);
        }

        row6.addItem(121, -30);
        row6.addItem(46, -35);
        row6.addItem(44, -35);
        
        HashTable row7;
        if ((row7 = (HashTable) kerningPairs.get_Item(80)) == null)
        {
            row7 = new HashTable();
            kerningPairs.addItem(80, row7);
        }

        row7.addItem(111, -50);
        row7.addItem(97, -40);
        // Worked lookup: kerningPairs.get_Item(80) gives this row, and get_Item(65) on it gives
        // -120, the adjustment stored for codes 80 followed by 65.
        row7.addItem(65, -120);
        row7.addItem(46, -180);
        row7.addItem(101, -50);
        // Together with 46 just above, -180 is the largest magnitude stored anywhere in the
        // kerning table.
        row7.addItem(44, -180);
        
        HashTable row8;
        if ((row8 = (HashTable) kerningPairs.get_Item(86)) == null)
        {
            row8 = new HashTable();
            kerningPairs.addItem(86, row8);
        }

        row8.addItem(111, -80);
        row8.addItem(45, -80);
        row8.addItem(79, -40);
        row8.addItem(58, -40);
        row8.addItem(97, -70);
        row8.addItem(65, -80);
        row8.addItem(117, -70);
        row8.addItem(46, -125);
        row8.addItem(71, -40);
        row8.addItem(101, -80);
        row8.addItem(59, -40);
        row8.addItem(44, -125);

        HashTable row9;
        if ((row9 = (HashTable) kerningPairs.get_Item(118)) == null)
        {
            row9 = new HashTable();
            kerningPairs.addItem(118, row9);
        }

        row9.addItem(111, -25);
        row9.addItem(97, -25);
        row9.addItem(46, -80);
        row9.addItem(101, -25);
        row9.addItem(44, -80);

        HashTable row10;
        if ((row10 = (HashTable) kerningPairs.get_Item(59)) == null)
        {
            row10 = new HashTable();
            kerningPairs.addItem(59, row10);
        }

        row10.addItem(32, -50);

        HashTable row11;
        if ((row11 = (HashTable) kerningPairs.get_Item(32)) == null)
        {
            row11 = new HashTable();
            kerningPairs.addItem(32, row11);
        }

        // Code 32 is a first key here, but rows 59, 58, 148, 146 and 46 also hold 32 as a second
        // key, so one code can sit on either side of a pair.
        row11.addItem(87, -40);
        row11.addItem(147, -30);
        row11.addItem(89, -90);
        row11.addItem(84, -50);
        row11.addItem(145, -60);
        row11.addItem(86, -50);

        HashTable row12;
        if ((row12 = (HashTable) kerningPairs.get_Item(97)) == null)
        {
            row12 = new HashTable();
            kerningPairs.addItem(97, row12);
        }

        row12.addItem(119, -20);
        row12.addItem(121, -30);
        row12.addItem(118, -20);

        HashTable row13;
        if ((row13 = (HashTable) kerningPairs.get_Item(65)) == null)
        {
            row13 = new HashTable();
            kerningPairs.addItem(65, row13);
        }

        row13.addItem(79, -30);
        row13.addItem(119, -40);
        row13.addItem(87, -50);
        row13.addItem(67, -30);
        row13.addItem(81, -30);
        row13.addItem(71, -30);
        row13.addItem(86, -70);
        row13.addItem(118, -40);
        row13.addItem(85, -50);
        row13.addItem(117, -30);
        row13.addItem(89, -100);
        row13.addItem(84, -120);
        row13.addItem(121, -40);

        HashTable row14;
        if ((row14 = (HashTable) kerningPairs.get_Item(70)) == null)
        {
            row14 = new HashTable();
            kerningPairs.addItem(70, row14);
        }

        row14.addItem(111, -30);
        row14.addItem(114, -45);
        row14.addItem(97, -50);
        row14.addItem(65, -80);
        row14.addItem(46, -150);
        row14.addItem(101, -30);
        row14.addItem(44, -150);

        HashTable row15;
        if ((row15 = (HashTable) kerningPairs.get_Item(85)) == null)
        {
            row15 = new HashTable();
            kerningPairs.addItem(85, row15);
        }

        row15.addItem(65, -40);
        row15.addItem(46, -40);
        row15.addItem(44, -40);

        HashTable row16;
        if ((row16 = (HashTable) kerningPairs.get_Item(115)) == null)
        {
            row16 = new HashTable();
            kerningPairs.addItem(115, row16);
        }

        row16.addItem(119, -30);
        row16.addItem(46, -15);
        row16.addItem(44, -15);

        HashTable row17;
        if ((row17 = (HashTable) kerningPairs.get_Item(122)) == null)
        {
            row17 = new HashTable();
            kerningPairs.addItem(122, row17);
        }

        row17.addItem(111, -15);
        row17.addItem(101, -15);

        HashTable row18;
        if ((row18 = (HashTable) kerningPairs.get_Item(83)) == null)
        {
            row18 = new HashTable();
            kerningPairs.addItem(83, row18);
        }

        row18.addItem(46, -20);
        row18.addItem(44, -20);

        HashTable row19;
        if ((row19 = (HashTable) kerningPairs.get_Item(111)) == null)
        {
            row19 = new HashTable();
            kerningPairs.addItem(111, row19);
        }

        row19.addItem(119, -15);
        row19.addItem(121, -30);
        row19.addItem(46, -40);
        row19.addItem(120, -30);
        row19.addItem(118, -15);
        row19.addItem(44, -40);

        HashTable row20;
        if ((row20 = (HashTable) kerningPairs.get_Item(68)) == null)
        {
            row20 = new HashTable();
            kerningPairs.addItem(68, row20);
        }

        row20.addItem(65, -40);
        row20.addItem(87, -40);
        row20.addItem(89, -90);
        row20.addItem(46, -70);
        row20.addItem(86, -70);
        row20.addItem(44, -70);

        HashTable row21;
        if ((row21 = (HashTable) kerningPairs.get_Item(146)) == null)
        {
            row21 = new HashTable();
            kerningPairs.addItem(146, row21);
        }

        row21.addItem(100, -50);
        row21.addItem(32, -70);
        // A code may kern against itself: row 146 holds 146 at -57, as row 145 below holds 145.
        row21.addItem(146, -57);
        row21.addItem(114, -50);
        row21.addItem(115, -50);

        HashTable row22;
        if ((row22 = (HashTable) kerningPairs.get_Item(82)) == null)
        {
            row22 = new HashTable();
            kerningPairs.addItem(82, row22);
        }

        row22.addItem(79, -20);
        row22.addItem(87, -30);
        row22.addItem(85, -40);
        row22.addItem(89, -50);
        row22.addItem(84, -30);
        row22.addItem(86, -50);

        HashTable row23;
        if ((row23 = (HashTable) kerningPairs.get_Item(75)) == null)
        {
            row23 = new HashTable();
            kerningPairs.addItem(75, row23);
        }

        row23.addItem(111, -40);
        row23.addItem(79, -50);
        row23.addItem(117, -30);
        row23.addItem(121, -50);
        row23.addItem(101, -40);

        HashTable row24;
        if ((row24 = (HashTable) kerningPairs.get_Item(119)) == null)
        {
            row24 = new HashTable();
            kerningPairs.addItem(119, row24);
        }

        row24.addItem(111, -10);
        row24.addItem(97, -15);
        row24.addItem(46, -60);
        row24.addItem(101, -10);
        row24.addItem(44, -60);

        HashTable row25;
        if ((row25 = (HashTable) kerningPairs.get_Item(58)) == null)
        {
            row25 = new HashTable();
            kerningPairs.addItem(58, row25);
        }

        row25.addItem(32, -50);

        HashTable row26;
        if ((row26 = (HashTable) kerningPairs.get_Item(114)) == null)
        {
            row26 = new HashTable();
            kerningPairs.addItem(114, row26);
        }

        // This row mixes signs: positive values from 15 to 40 sit beside -10 and -50. Consumers of
        // the table must not assume every adjustment is negative.
        row26.addItem(107, 15);
        row26.addItem(58, 30);
        row26.addItem(112, 30);
        row26.addItem(108, 15);
        row26.addItem(118, 30);
        row26.addItem(44, -50);
        row26.addItem(59, 30);
        row26.addItem(105, 15);
        row26.addItem(109, 25);
        row26.addItem(97, -10);
        row26.addItem(117, 15);
        row26.addItem(116, 40);
        row26.addItem(121, 30);
        row26.addItem(46, -50);
        row26.addItem(110, 25);

        HashTable row27;
        if ((row27 = (HashTable) kerningPairs.get_Item(67)) == null)
        {
            row27 = new HashTable();
            kerningPairs.addItem(67, row27);
        }

        row27.addItem(46, -30);
        row27.addItem(44, -30);

        HashTable row28;
        if ((row28 = (HashTable) kerningPairs.get_Item(145)) == null)
        {
            row28 = new HashTable();
            kerningPairs.addItem(145, row28);
        }

        row28.addItem(145, -57);

        HashTable row29;
        if ((row29 = (HashTable) kerningPairs.get_Item(103)) == null)
        {
            row29 = new HashTable();
            kerningPairs.addItem(103, row29);
        }

        row29.addItem(114, -10);

        HashTable row30;
        if ((row30 = (HashTable) kerningPairs.get_Item(66)) == null)
        {
            row30 = new HashTable();
            kerningPairs.addItem(66, row30);
        }

        row30.addItem(85, -10);
        row30.addItem(46, -20);
        row30.addItem(44, -20);

        HashTable row31;
        if ((row31 = (HashTable) kerningPairs.get_Item(81)) == null)
        {
            row31 = new HashTable();
            kerningPairs.addItem(81, row31);
        }

        row31.addItem(85, -10);

        HashTable row32;
        if ((row32 = (HashTable) kerningPairs.get_Item(76)) == null)
        {
            row32 = new HashTable();
            kerningPairs.addItem(76, row32);
        }

        // Row 76 gives its largest adjustments (-140 and -160) to second codes 148 and 146, which
        // several other rows (44, 46, 102) also target.
        row32.addItem(148, -140);
        row32.addItem(146, -160);
        row32.addItem(87, -70);
        row32.addItem(89, -140);
        row32.addItem(121, -30);
        row32.addItem(84, -110);
        row32.addItem(86, -110);

        HashTable row33;
        if ((row33 = (HashTable) kerningPairs.get_Item(98)) == null)
        {
            row33 = new HashTable();
            kerningPairs.addItem(98, row33);
        }

        row33.addItem(117, -20);
        row33.addItem(121, -20);
        row33.addItem(46, -40);
        row33.addItem(108, -20);
        row33.addItem(98, -10);
        row33.addItem(118, -20);
        row33.addItem(44, -40);

        HashTable row34;
        if ((row34 = (HashTable) kerningPairs.get_Item(44)) == null)
        {
            row34 = new HashTable();
            kerningPairs.addItem(44, row34);
        }

        // Rows 44 and 46 both give -100 to second codes 148 and 146; row 46 adds 32 at -60.
        row34.addItem(148, -100);
        row34.addItem(146, -100);

        HashTable row35;
        if ((row35 = (HashTable) kerningPairs.get_Item(148)) == null)
        {
            row35 = new HashTable();
            kerningPairs.addItem(148, row35);
        }

        row35.addItem(32, -40);

        HashTable row36;
        if ((row36 = (HashTable) kerningPairs.get_Item(109)) == null)
        {
            row36 = new HashTable();
            kerningPairs.addItem(109, row36);
        }

        row36.addItem(117, -10);
        row36.addItem(121, -15);

        HashTable row37;
        if ((row37 = (HashTable) kerningPairs.get_Item(248)) == null)
        {
            row37 = new HashTable();
            kerningPairs.addItem(248, row37);
        }

        // The largest row, with 28 second codes. Most are -55, with 118, 119 and 121 at -70, 120
        // at -85, and 44 and 46 at -95.
        row37.addItem(107, -55);
        row37.addItem(104, -55);
        row37.addItem(99, -55);
        row37.addItem(112, -55);
        row37.addItem(113, -55);
        row37.addItem(118, -70);
        row37.addItem(105, -55);
        row37.addItem(97, -55);
        row37.addItem(117, -55);
        row37.addItem(116, -55);
        row37.addItem(106, -55);
        row37.addItem(115, -55);
        row37.addItem(122, -55);
        row37.addItem(100, -55);
        row37.addItem(111, -55);
        row37.addItem(119, -70);
        row37.addItem(114, -55);
        row37.addItem(103, -55);
        row37.addItem(108, -55);
        row37.addItem(98, -55);
        row37.addItem(44, -95);
        row37.addItem(109, -55);
        row37.addItem(102, -55);
        row37.addItem(121, -70);
        row37.addItem(46, -95);
        row37.addItem(110, -55);
        row37.addItem(120, -85);
        row37.addItem(101, -55);

        HashTable row38;
        if ((row38 = (HashTable) kerningPairs.get_Item(102)) == null)
        {
            row38 = new HashTable();
            kerningPairs.addItem(102, row38);
        }

        // Positive values again: pairs (102, 148) and (102, 146) give 60 and 50, while the rest of
        // the row is -30.
        row38.addItem(148, 60);
        row38.addItem(111, -30);
        row38.addItem(146, 50);
        row38.addItem(97, -30);
        row38.addItem(46, -30);
        row38.addItem(101, -30);
        row38.addItem(44, -30);

        HashTable row39;
        if ((row39 = (HashTable) kerningPairs.get_Item(74)) == null)
        {
            row39 = new HashTable();
            kerningPairs.addItem(74, row39);
        }

        row39.addItem(97, -20);
        row39.addItem(65, -20);
        row39.addItem(117, -20);
        row39.addItem(46, -30);
        row39.addItem(44, -30);

        HashTable row40;
        if ((row40 = (HashTable) kerningPairs.get_Item(89)) == null)
        {
            row40 = new HashTable();
            kerningPairs.addItem(89, row40);
        }

        // Row 89 uses -140 for seven second codes and smaller values for the rest, down to -20 for
        // 105.
        row40.addItem(111, -140);
        row40.addItem(45, -140);
        row40.addItem(105, -20);
        row40.addItem(79, -85);
        row40.addItem(58, -60);
        row40.addItem(97, -140);
        row40.addItem(65, -110);
        row40.addItem(117, -110);
        row40.addItem(46, -140);
        row40.addItem(101, -140);
        row40.addItem(59, -60);
        row40.addItem(44, -140);


        HashTable row41;
        if ((row41 = (HashTable) kerningPairs.get_Item(121)) == null)
        {
            row41 = new HashTable();
            kerningPairs.addItem(121, row41);
        }

        row41.addItem(111, -20);
        row41.addItem(97, -20);
        row41.addItem(46, -100);
        row41.addItem(101, -20);
        row41.addItem(44, -100);

        HashTable row42;
        if ((row42 = (HashTable) kerningPairs.get_Item(84)) == null)
        {
            row42 = new HashTable();
            kerningPairs.addItem(84, row42);
        }

        row42.addItem(111, -120);
        row42.addItem(79, -40);
        row42.addItem(58, -20);
        row42.addItem(119, -120);
        row42.addItem(114, -120);
        row42.addItem(44, -120);
        row42.addItem(59, -20);
        row42.addItem(45, -140);
        row42.addItem(65, -120);
        row42.addItem(97, -120);
        row42.addItem(117, -120);
        row42.addItem(121, -120);
        row42.addItem(46, -120);
        row42.addItem(101, -120);

        HashTable row43;
        if ((row43 = (HashTable) kerningPairs.get_Item(46)) == null)
        {
            row43 = new HashTable();
            kerningPairs.addItem(46, row43);
        }

        row43.addItem(148, -100);
        row43.addItem(32, -60);
        row43.addItem(146, -100);

        HashTable row44;
        if ((row44 = (HashTable) kerningPairs.get_Item(110)) == null)
        {
            row44 = new HashTable();
            kerningPairs.addItem(110, row44);
        }

        row44.addItem(117, -10);
        row44.addItem(121, -15);
        row44.addItem(118, -20);

        HashTable row45;
        if ((row45 = (HashTable) kerningPairs.get_Item(120)) == null)
        {
            row45 = new HashTable();
            kerningPairs.addItem(120, row45);
        }

        row45.addItem(101, -30);

        HashTable row46;
        if ((row46 = (HashTable) kerningPairs.get_Item(101)) == null)
        {
            row46 = new HashTable();
            kerningPairs.addItem(101, row46);
        }

        row46.addItem(119, -20);
        row46.addItem(121, -20);
        row46.addItem(46, -15);
        row46.addItem(120, -30);
        row46.addItem(118, -30);
        row46.addItem(44, -15);

        standardFonts = new ArrayList();
        standardFonts.addItem("Helvetica");
    }

    public HelveticaFontMetrics()
    {
        // Delegates with false, so a default-constructed instance reports isSymbolic() as false.
        this(false);
    }

    public HelveticaFontMetrics(boolean symbolic)
    {
        // Looks the encoding up by name on every construction. Whatever FontEncoding.getEncoding
        // returns for this name decides what encodeChar and canEncode accept.
        this.encoding = FontEncoding.getEncoding("WinAnsiEncoding");
        this.symbolic = false;
        this.symbolic = symbolic;
    }

    @Override
    public final String getEncodingName()
    {
        // Answers from the static field, not from the encoding object.
        return encodingName;
    }

    @Override
    public final String getFontName()
    {
        return fontName;
    }

    @Override
    public final String getFamilyName()
    {
        return familyName;
    }

    @Override
    public final int getAscent(int fontSize)
    {
        // Scales linearly: size 10 gives 718 * 10 = 7180. A size of 0 gives 0, and a negative size
        // flips the sign.
        return fontSize * ascent;
    }

    @Override
    public final int getCapHeight(int fontSize)
    {
        return fontSize * capHeight;
    }

    @Override
    public final int getDescent(int fontSize)
    {
        // Stays negative for positive sizes: size 12 gives -207 * 12 = -2484.
        return fontSize * descent;
    }

    @Override
    public final int getXHeight(int fontSize)
    {
        // Example: size 10 gives 523 * 10 = 5230.
        return fontSize * xHeight;
    }

    @Override
    public final int getCharWidth(int code, int fontSize)
    {
        // Indexes the array directly with no range check of its own. A code below 0 or above 255
        // throws ArrayIndexOutOfBoundsException, while an unassigned code in range gives 0 at any
        // size.
        return fontSize * charWidths[code];
    }

    @Override
    public final boolean isSymbolic()
    {
        return this.symbolic;
    }

    @Override
    public final HashTable getKerningPairs()
    {
        // Returns the shared static table itself, so any change a caller makes is seen by every
        // instance and every later call. To read a pair, look up the first code, then the second
        // code in that row; a first code such as 105 has no row at all.
        return kerningPairs;
    }

    @Override
    public final char encodeChar(char ch)
    {
        // checkState runs before any encoding attempt, so whatever it enforces applies to
        // encodeChar but not to canEncode, which does not call it.
        checkState();
        char encoded;
        // A result of 0 is taken as no mapping. A character whose encoded value really were 0
        // would never be returned from here.
        if ((encoded = encoding.encode(ch)) != 0)
        {
            return encoded;
        }
        else {
            // not representable in this encoding
            onUnencodableChar(ch);
            // After onUnencodableChar is told about the character, the caller still gets
            // CharDefaults.REPLACEMENT_CHAR instead of an exception, unless onUnencodableChar
            // itself throws.
            return CharDefaults.REPLACEMENT_CHAR;
        }
    }

    @Override
    public final boolean canEncode(char ch)
    {
        // encode yields a char, which is unsigned, so > 0 matches encodeChar's != 0 test.
        // canEncode is true exactly when encodeChar would return the encoded value rather than the
        // replacement, though it calls neither checkState nor onUnencodableChar.
        if (encoding.encode(ch) > 0)
        {
            return true;
        }
        return false;
    }
}
