/*
 * Maps a family charset number (0 to 255), a packed font group value and optional classification
 * bytes to an ordered list of fallback font names. The static block builds a 6-by-3 grid of group
 * by charset for selected families. It then gives every other family, and every empty cell, the
 * matching entry from family 0, so no cell is left null. getFallbackFonts splits fontGroup into
 * group and charset, clamps both into the grid, lets the classification bytes override that
 * choice, and reads the cell through lookupFallback.
 */
package com.aspose.slides;

class FontFallbackTable
{
	/**
	 * Indexed [family][group][charset]. Many cells and whole family slots point at the same
	 * arrays, and lookups return those arrays themselves, so changing a returned array changes it
	 * everywhere it is shared.
	 */
	private static final String[][][][] fallbackTables;

	/**
	 * Also returned directly by the default case of the classification switch, whatever the
	 * family.
	 */
	private static final String[] defaultFallbackFonts = new String[] {
			"Arial", "MS Gothic", "Gulim", "Arial Unicode"
	};

	private static final String[] monospaceFallbackFonts = new String[] {
			"Courier", "Courier New", "MS Mincho", "Batang", "Arial Unicode"
	};
	
	private static final String[] serifFallbackFonts = new String[] {
			"Times New Roman", "MS Mincho", "Batang", "Arial Unicode"
	};

	private static final String[] sansSerifFallbackFonts = new String[] {
			"Arial", "MS Gothic", "Gulim", "Arial Unicode"
	};

	/**
	 * Returned as is when the first classification byte is 3, ignoring family and group.
	 */
	private static final String[] urduFallbackFonts = new String[] {
			"Urdu Typesetting", "Times New Roman", "MS Mincho", "Batang", "Arial Unicode"
	};

	private static final String[] arabicFallbackFonts = new String[] {
			"Sakkal Majalla", "Times New Roman", "MS Mincho", "Batang", "Arial Unicode"
	};

	/**
	 * Returned as is when the first classification byte is 5; family 2 builds its own one-name
	 * array with the same content.
	 */
	private static final String[] symbolFallbackFonts = new String[] {
			"Wingdings"
	};

	private static final String[] khmerFallbackFonts = new String[] {
			"DaunPenh", "Cambria", "Arial", "MS Mincho"
	};

	private static final String[] khmerSerifFallbackFonts = new String[] {
			"DaunPenh", "Cambria", "Times New Roman", "MS Mincho"
	};

	private static final String[] decorativeFallbackFonts = new String[] {
			"Gabriola", "Times New Roman", "MS Mincho"
	};

	private static final String[] traditionalChineseFallbackFonts = new String[] {
			"PMingLiU", "Times New Roman"
	};

	private static final String[] traditionalChineseSansFallbackFonts = new String[] {
			"MingLiU", "Courier New"
	};

	private static final String[] jhengHeiFallbackFonts = new String[] {
			"Microsoft JhengHei", "Calibri", "Arial"
	};

	private static final String[] simplifiedChineseFallbackFonts = new String[] {
			"SimSun", "Times New Roman"
	};
	
	private static final String[] simplifiedChineseMonoFallbackFonts = new String[] {
			"SimSun", "Courier New"
	};
	
	private static final String[] yaHeiFallbackFonts = new String[] {
			"Microsoft YaHei", "Arial"
	};

	private static final String[] koreanFallbackFonts = new String[] {
			"Gulim", "Arial"
	};
	
	private static final String[] koreanMonoFallbackFonts = new String[] {
			"GulimChe", "Courier New"
	};
	
	private static final String[] batangFallbackFonts = new String[] {
			"Batang", "Times New Roman"
	};
	
	private static final String[] batangCheFallbackFonts = new String[] {
			"BatangChe", "Courier New"
	};
	
	private static final String[] japaneseFallbackFonts = new String[] {
			"MS PGothic", "Arial"
	};

	private static final String[] japaneseMonoFallbackFonts = new String[] {
			"MS Gothic", "Courier New"
	};

	private static final String[] japaneseSerifFallbackFonts = new String[] {
			"MS PMincho", "Times New Roman"
	};

	private static final String[] japaneseSerifMonoFallbackFonts = new String[] {
			"MS Mincho", "Courier New"
	};
	
	static
	{
		// Each table is built the same way: GetOrCreateTable gives an all-null 6x3 grid, FillAll
		// or FillColumn set broad values, and SetEntry calls after them override single cells, so
		// the later call wins for a cell.
		String[][][] tb;
		fallbackTables = new String[256][][][];

		// Default table		
		
		tb = GetOrCreateTable(0);
		// Family 0 must have every cell filled, because the loop at the end copies missing tables
		// and cells from it and would spread any null.
		FillAll(tb, defaultFallbackFonts);
		
		SetEntry(tb, 0, 2, khmerFallbackFonts);

		SetEntry(tb, 1, 2, new String[] { "Times New Roman", "MS Mincho" });

		SetEntry(tb, 3, 1, new String[] {  "Courier New", "MS Mincho" });
		SetEntry(tb, 3, 2, new String[] {  "OCR A Extended", "Calibri", "Courier New", "MS Mincho" });

		SetEntry(tb, 4, 1, new String[] {  "DFKai-SB", "Cambria", "Courier New" });
		SetEntry(tb, 4, 2, new String[] {  "Estrangelo Edessa", "Cambria", "Arabic Typesetting", "Times New Roman", "MS Mincho" });

		SetEntry(tb, 5, 2, decorativeFallbackFonts);

		// Symbol table

		tb = GetOrCreateTable(2);
		FillAll(tb, new String[] { "Wingdings" });

		// Japanese table

		tb = GetOrCreateTable(128);
		FillAll(tb, japaneseFallbackFonts);
		
		SetEntry(tb, 0, 1, japaneseMonoFallbackFonts);
		
		SetEntry(tb, 1, 0, japaneseSerifFallbackFonts);
		SetEntry(tb, 1, 1, japaneseSerifMonoFallbackFonts);
		SetEntry(tb, 1, 2, japaneseSerifFallbackFonts);
		
		SetEntry(tb, 2, 1, japaneseMonoFallbackFonts);
		
		SetEntry(tb, 3, 0, japaneseMonoFallbackFonts);
		SetEntry(tb, 3, 1, japaneseMonoFallbackFonts);
		
		SetEntry(tb, 4, 1, japaneseMonoFallbackFonts);
		
		SetEntry(tb, 5, 1, japaneseMonoFallbackFonts);

		// Korean table
		
		tb = GetOrCreateTable(129);
		FillAll(tb, koreanFallbackFonts);
		
		// Sets charset column 1 for all six groups; the SetEntry for group 1 below then replaces
		// that one cell with batangCheFallbackFonts.
		FillColumn(tb, 1, koreanMonoFallbackFonts);
		
		SetEntry(tb, 1, 0, batangFallbackFonts);
		SetEntry(tb, 1, 1, batangCheFallbackFonts);
		SetEntry(tb, 1, 2, batangFallbackFonts);
		
		SetEntry(tb, 3, 0, koreanMonoFallbackFonts);

		tb = GetOrCreateTable(130);
		FillAll(tb, new String[] { "Arial Unicode MS" });

		// Simplified Chinese table
		
		tb = GetOrCreateTable(134);
		FillAll(tb, simplifiedChineseFallbackFonts);

		FillColumn(tb, 1, simplifiedChineseMonoFallbackFonts);

		SetEntry(tb, 1, 0, yaHeiFallbackFonts);
		SetEntry(tb, 1, 1, yaHeiFallbackFonts);
		SetEntry(tb, 1, 2, yaHeiFallbackFonts);
		
		SetEntry(tb, 2, 2, yaHeiFallbackFonts);

		SetEntry(tb, 3, 0, simplifiedChineseMonoFallbackFonts);

		// Traditional Chinese table

		tb = GetOrCreateTable(136);
		FillAll(tb, traditionalChineseFallbackFonts);

		FillColumn(tb, 1, traditionalChineseSansFallbackFonts);

		SetEntry(tb, 1, 0, jhengHeiFallbackFonts);
		SetEntry(tb, 1, 1, jhengHeiFallbackFonts);
		SetEntry(tb, 1, 2, traditionalChineseFallbackFonts);
 
		SetEntry(tb, 2, 2, jhengHeiFallbackFonts);
		
		SetEntry(tb, 3, 0, traditionalChineseSansFallbackFonts);
		
		SetEntry(tb, 4, 1, new String[] {  "DFKai-SB", "Cambria", "Courier New" });

		// Like the other families here that start with SetEntry, this one sets only five cells;
		// the other thirteen come from family 0 in the loop at the end.
		tb = GetOrCreateTable(161);
		
		SetEntry(tb, 0, 2, new String[] { "Segoe Print", "Arial", "MS Mincho" });
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 4, 2, new String[] { "Comic Sans MS", "Arabic Typesetting", "Times New Roman", "MS Mincho" });
		SetEntry(tb, 5, 2, decorativeFallbackFonts);

		tb = GetOrCreateTable(162);
		
		SetEntry(tb, 0, 2, new String[] { "Nyala", "Cambria", "Arial", "MS Mincho" });
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 4, 2, khmerSerifFallbackFonts);
		SetEntry(tb, 5, 2, decorativeFallbackFonts);

		tb = GetOrCreateTable(163);
		
		SetEntry(tb, 0, 2, defaultFallbackFonts);
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 5, 2, defaultFallbackFonts);

		tb = GetOrCreateTable(177);
		
		SetEntry(tb, 0, 2, new String[] { "Aharoni", "Cambria", "Arial", "MS Mincho" });
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 5, 2, defaultFallbackFonts);

		tb = GetOrCreateTable(178);
		
		SetEntry(tb, 0, 2, new String[] { "Sakkal Majalla", "Cambria", "Arial", "MS Mincho" });
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 4, 2, khmerSerifFallbackFonts);
		SetEntry(tb, 5, 2, defaultFallbackFonts);

		tb = GetOrCreateTable(186);
		
		SetEntry(tb, 0, 2, new String[] { "Nyala", "Cambria", "Arial", "MS Mincho" });
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 4, 2, khmerSerifFallbackFonts);
		SetEntry(tb, 5, 2, decorativeFallbackFonts);

		tb = GetOrCreateTable(204);
		
		SetEntry(tb, 0, 2, new String[] { "Segoe Print", "Arial", "MS Mincho" });
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 4, 2, new String[] { "Comic Sans MS", "Arabic Typesetting", "Times New Roman", "MS Mincho" });
		SetEntry(tb, 5, 2, decorativeFallbackFonts);

		tb = GetOrCreateTable(222);
		FillAll(tb, new String[] { "DokChampa", "Arial", "MS Gothic" });
		
		SetEntry(tb, 1, 2, new String[] { "Angsana New", "Cambria", "Times New Roman", "MS Mincho" });

		tb = GetOrCreateTable(238);
		
		SetEntry(tb, 0, 2, new String[] { "Nyala", "Cambria", "Arial", "MS Mincho" });
		
		SetEntry(tb, 3, 2, defaultFallbackFonts);
		SetEntry(tb, 4, 1, defaultFallbackFonts);
		SetEntry(tb, 4, 2, khmerSerifFallbackFonts);
		SetEntry(tb, 5, 2, decorativeFallbackFonts);

		// Doing fallback

		String[][][] defaultTable = fallbackTables[0];
		
		// Starts at 1 because family 0 is the source. A family with no table receives the family 0
		// grid itself, shared by reference; a partly built table keeps its own cells and copies
		// only the null ones.
		for (int i = 1; i < 256; ++i)
		{
			String[][][] table = fallbackTables[i];
			
			if (table == null)
				table = fallbackTables[i] = defaultTable;
			else
			{
				for (int group = 0; group < 6; ++group)
					for (int charset = 0; charset < 3; ++charset)
						if (table[group][charset] == null)
							table[group][charset] = defaultTable[group][charset];
			}
		}
	}

	/**
	 * Requires familyCharset in 0 to 255 and a non-negative fontGroup, or an index falls outside
	 * the arrays. Example: fontGroup 0x31 gives group 3 and charset 1, which for family 0 returns
	 * {"Courier New", "MS Mincho"}; 0x68 gives group 6, clamped to 0, and charset 8, mapped to 1.
	 */
	public static String[] getFallbackFonts(int familyCharset, int fontGroup, byte[] pr)
	{
		// Group is the value from bit 4 up; anything above 5 falls back to group 0 so it stays
		// inside the six-row grid.
		int group = fontGroup >> 4;
		
		if (group > 5)
			group = 0;
		
		int charset = fontGroup & 0xF;
		
		// Charset is the low four bits; 8 maps to column 1 and any other value above 2 to column
		// 0.
		if (charset > 2)
		{
			if (charset == 8)
				charset = 1;
			else
				charset = 0;
		}

		// Classification bytes, when present, override group and charset
		
		if (pr != null && ((pr[0] & 0xFF) >= 2))
		{
			// The guard tests pr[0] as unsigned, but the switch uses the signed byte, so values
			// 128 to 255 land in the default case; a null pr or a first byte of 0 or 1 skips the
			// switch.
			switch (pr[0])
			{
				case 2:
					// Case 2 reads pr[1] and pr[3], so pr must hold at least four bytes here;
					// pr[3] equal to 9 selects cell (0,1) of the family's grid.
					if (pr[3] == 9)
						return lookupFallback(familyCharset, 0, 1);
					
					// pr[1] is compared unsigned: 10 gives cell (2,1), while 11 and above,
					// including bytes stored as negative, give (2,2).
					if ((pr[1] & 0xFF) < 11)
						return lookupFallback(familyCharset, 2, 1);
					
					return lookupFallback(familyCharset, 2, 2);
					
				case 3:
					return urduFallbackFonts;
					
				case 4:
					// Uses the family's group 5, column 0 cell, whatever fontGroup held.
					return lookupFallback(familyCharset, 5, 0);
					
				case 5:
					return symbolFallbackFonts;
					
				default:
					return defaultFallbackFonts;
			}
		}

		return lookupFallback(familyCharset, group, charset);
	}

	// Helper functions

	private static void FillAll(String[][][] t, String[] f)
	{
		for (int group = 0; group < 6; ++group)
			for (int charset = 0; charset < 3; ++charset)
				t[group][charset] = f;
	}

	private static void FillRow(String[][][] t, int group, String[] f)
	{
		for (int charset = 0; charset < 3; ++charset)
			t[group][charset] = f;
	}

	private static void FillColumn(String[][][] t, int charset, String[] f)
	{
		for (int group = 0; group < 6; ++group)
			t[group][charset] = f;
	}

	private static void SetEntry(String[][][] t, int group, int charset, String[] f)
	{
		t[group][charset] = f;
	}

	/**
	 * Returns the existing grid when the family already has one, so a second call for the same
	 * family adds to it instead of replacing it.
	 */
	private static String[][][] GetOrCreateTable(int family)
	{
		String[][][] t = fallbackTables[family];

		if (t == null)
			fallbackTables[family] = t = new String[6][3][];
		
		return t;
	}

	/**
	 * The group and charset arguments stay in range through the clamps and constant cases of
	 * getFallbackFonts; a null family slot reads family 0's grid instead.
	 */
	private static String[] lookupFallback(int fontFamily, int fontGroup, int fontCharset)
	{
		String[][][] t = fallbackTables[fontFamily];

		if (t == null)
			t = fallbackTables[0];

		return t[fontGroup][fontCharset];
	}
}
