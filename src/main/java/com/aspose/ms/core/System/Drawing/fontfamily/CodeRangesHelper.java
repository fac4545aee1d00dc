/*
 * Builds and caches, for each Unicode script range, an array of fonts to use for text in that
 * range, drawn from a replaceable font collection. A lazily created single instance reads each
 * range's preferred font names and creates each font at size 10. It keeps that list if any font
 * comes back under its requested name, or can display the test code point of every subrange the
 * range defines. Otherwise it scans every family in the collection for fonts that display all
 * those test points. The name table, the font table and the CodeRanges ordinal share one index
 * order, plus one final row for the universal fallback, and changing the collection drops the
 * cached instance so the next getInstance rebuilds both tables.
 */
package com.aspose.ms.core.System.Drawing.fontfamily;

import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.Text.FontCollection;
import com.aspose.ms.System.Drawing.Text.InstalledFontCollection;
import com.aspose.ms.core.System.Drawing.FontHelper;

import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds per-range font names, resolved fonts and scale factors; obtained only through getInstance,
 * since the constructor is private.
 */
public class CodeRangesHelper
{
	/**
	 * Collection that every font lookup and fallback scan resolves against; shared by all
	 * instances and starts as the installed fonts.
	 */
	private static FontCollection _fontCollection = new InstalledFontCollection();
	/**
	 * Cached instance; null means the next getInstance call builds a new one from the current
	 * collection.
	 */
	private static CodeRangesHelper _instance = null;

	/**
	 * Per-range scale factors; a range with no entry here is reported by getRangeScale as 1.0.
	 */
	private Map<CodeRanges, Float> _rangesScale = null;

	/**
	 * Preferred font names per range, one row per CodeRanges ordinal, in the order built by
	 * initFontNames, followed by a last row of universal names.
	 */
	private String[][] _rangesFontNames = null;
	/**
	 * Fonts resolved from the name rows, one row per range in the same index order as the name
	 * table.
	 */
	private Font[][] _rangesFonts = null;

	// <editor-fold desc="Public Static Methods">

	public static void setFontCollection(FontCollection fontCollection)
	{
		// Clearing the instance makes the next getInstance rebuild both tables against this
		// collection; a reference obtained earlier keeps its old fonts.
		_fontCollection = fontCollection;
		_instance = null;
	}

	public static void reset()
	{
		// Returns to the installed-font collection, and like setFontCollection forces a rebuild on
		// the next getInstance.
		_fontCollection = new InstalledFontCollection();
		_instance = null;
	}

	// </editor-fold>

	// <editor-fold desc="Public Static Methods">

	public static CodeRangesHelper getInstance()
	{
		// Built on first use, or after setFontCollection or reset has cleared the cached instance.
		if (_instance == null)
			_instance = new CodeRangesHelper();

		return _instance;
	}

	// </editor-fold>

	// <editor-fold desc="Private Methods">

	private CodeRangesHelper()
	{
		_rangesScale = new HashMap<CodeRanges, Float>();

		// The name table must be filled before initRangeFonts runs, because getRangeFonts reads
		// its rows; swapping these two calls would fail on a null array.
		_rangesFontNames = initFontNames();
		_rangesFonts = initRangeFonts();
	}

	private String[][] initFontNames()
	{
		// Assigns the field as well as returning it; getRangeFonts indexes these rows by
		// cr.ordinal(), so the row order must follow the declaration order of CodeRanges, and the
		// universal row must stay last because a null range reads the final row.
		return _rangesFontNames = new String[][]{
				getCJKFontsNames(),
				getArabicFontsNames(),
				getThaiFontsNames(),
				getHindiFontsNames(),
				getTamilFontsNames(),
				getTeluguFontsNames(),
				getTibetFontsNames(),
				getMongolFontsNames(),
				getEthiopicFontsNames(),
				getSyriacFontsNames(),
				getThaanaFontsNames(),
				getArmenianFontsNames(),
				getGeorgianFontsNames(),
				getSuperscriptFontsNames(),
				getSubscriptFontsNames(),
				getLaoFontsNames(),
				getKhmerFontsNames(),
				getThaiExtraFontsNames(),
				getHiraganaFontsNames(),
				getKatakanaFontsNames(),
				getYiSyllablesFontsNames(),
				getCherokeeFontsNames(),
				getCanadianAboriginalFontsNames(),
				getHangulJamoFontsNames(),
				getFullwidthFontsNames(),
				getBengaliFontsNames(),
				getGujaratiFontsNames(),
				getKannadaFontsNames(),
				getMalayalamFontsNames(),
				getOriyaFontsNames(),
				getSinhalaFontsNames(),
				getHangulSyllablesFontsNames(),
				getHighAndLowSurrogatesFontsNames(),
				getMathOperationsNames(),
				getLatinFontsNames(),
				getUniversalFontsNames()};
	}

	private Font[][] initRangeFonts()
	{
		// Each entry resolves the name row at the same index; the trailing null entry resolves the
		// universal row and, since getCodeRanges(null) yields no ranges, never uses the
		// collection-wide fallback scan.
		return new Font[][]
				{
						getRangeFonts(CodeRanges.CJK),
						getRangeFonts(CodeRanges.ARABIC),
						getRangeFonts(CodeRanges.THAI),
						getRangeFonts(CodeRanges.HINDI),
						getRangeFonts(CodeRanges.TAMIL),
						getRangeFonts(CodeRanges.TELUGU),
						getRangeFonts(CodeRanges.TIBET),
						getRangeFonts(CodeRanges.MONGOL),
						getRangeFonts(CodeRanges.ETHIOPIC),
						getRangeFonts(CodeRanges.SYRIAC),
						getRangeFonts(CodeRanges.THAANA),
						getRangeFonts(CodeRanges.ARMENIAN),
						getRangeFonts(CodeRanges.GEORGIAN),
						getRangeFonts(CodeRanges.SUPERSCRIPT),
						getRangeFonts(CodeRanges.SUBSCRIPT),
						getRangeFonts(CodeRanges.LAO),
						getRangeFonts(CodeRanges.KHMER),
						getRangeFonts(CodeRanges.THAI_EXTRA),
						getRangeFonts(CodeRanges.HIRAGANA),
						getRangeFonts(CodeRanges.KATAKANA),
						getRangeFonts(CodeRanges.YI_SYLLABLES),
						getRangeFonts(CodeRanges.CHEROKEE),
						getRangeFonts(CodeRanges.CANADIAN_ABORIGINAL),
						getRangeFonts(CodeRanges.HANGUL_JAMO),
						getRangeFonts(CodeRanges.FULLWIDTH),
						getRangeFonts(CodeRanges.BENGALI),
						getRangeFonts(CodeRanges.GUJARATI),
						getRangeFonts(CodeRanges.KANNADA),
						getRangeFonts(CodeRanges.MALAYALAM),
						getRangeFonts(CodeRanges.ORIYA),
						getRangeFonts(CodeRanges.SINHALA),
						getRangeFonts(CodeRanges.HANGUL_SYLLABLES),
						getRangeFonts(CodeRanges.HIGH_AND_LOW_SURROGATES),
						getRangeFonts(CodeRanges.MATHEMATICAL_OPERATORS),
						getRangeFonts(CodeRanges.LATIN),
						getRangeFonts(null)
				};
	}

	// </editor-fold>

	// <editor-fold desc="Public Methods">

	public String[][] getRangesFontNames()
	{
		// Returns the table held by the instance, not a copy, so edits by a caller change what
		// every other user of this instance sees.
		return _rangesFontNames;
	}

	public Font[][] getRangesFonts()
	{
		// Same sharing as the name table: the returned array is the one held by the instance.
		return _rangesFonts;
	}

	// </editor-fold>

	// <editor-fold desc="Public Static Methods">

	public static String[] getPictorialFontsNames()
	{
		// Each name getter returns a shallow copy of a Language2FontDictionary array, so callers
		// may reorder or replace entries without altering the shared dictionary.
		return Language2FontDictionary.PICTORIAL_FONTS.clone();
	}

	public static String[] getCJKFontsNames()
	{
		return Language2FontDictionary.CJK_FONTS.clone();
	}

	public static String[] getCJKUnifiedIdeographsExtensionBFontsNames()
	{
		return Language2FontDictionary.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B_FONTS.clone();
	}

	public static String[] getArabicFontsNames()
	{
		return Language2FontDictionary.ARABIC_FONTS.clone();
	}

	public static String[] getThaiFontsNames()
	{
		return Language2FontDictionary.THAI_FONTS.clone();
	}

	public static String[] getHindiFontsNames()
	{
		return Language2FontDictionary.HINDI_FONTS.clone();
	}

	public static String[] getTamilFontsNames()
	{
		return Language2FontDictionary.TAMIL_FONTS.clone();
	}

	public static String[] getTeluguFontsNames()
	{
		return Language2FontDictionary.TELUGU_FONTS.clone();
	}

	public static String[] getTibetFontsNames()
	{
		return Language2FontDictionary.TIBET_FONTS.clone();
	}

	public static String[] getMongolFontsNames()
	{
		return Language2FontDictionary.MONGOL_FONTS.clone();
	}

	public static String[] getEthiopicFontsNames()
	{
		return Language2FontDictionary.ETHIOPIC_FONTS.clone();
	}

	public static String[] getSyriacFontsNames()
	{
		return Language2FontDictionary.SYRIAC_FONTS.clone();
	}

	public static String[] getThaanaFontsNames()
	{
		return Language2FontDictionary.THAANA_FONTS.clone();
	}

	public static String[] getArmenianFontsNames()
	{
		return Language2FontDictionary.ARMENIAN_FONTS.clone();
	}

	public static String[] getGeorgianFontsNames()
	{
		return Language2FontDictionary.GEORGIAN_FONTS.clone();
	}

	public static String[] getSuperscriptFontsNames()
	{
		return Language2FontDictionary.SUPERSCRIPT_FONTS.clone();
	}

	public static String[] getSubscriptFontsNames()
	{
		return Language2FontDictionary.SUBSCRIPT_FONTS.clone();
	}

	public static String[] getLaoFontsNames()
	{
		return Language2FontDictionary.LAO_FONTS.clone();
	}

	public static String[] getKhmerFontsNames()
	{
		return Language2FontDictionary.KHMER_FONTS.clone();
	}

	public static String[] getThaiExtraFontsNames()
	{
		return Language2FontDictionary.THAI_EXTRA_FONTS.clone();
	}

	public static String[] getHiraganaFontsNames()
	{
		return Language2FontDictionary.HIRAGANA_FONTS.clone();
	}

	public static String[] getKatakanaFontsNames()
	{
		return Language2FontDictionary.KATAKANA_FONTS.clone();
	}

	public static String[] getYiSyllablesFontsNames()
	{
		return Language2FontDictionary.YI_SYLLABLES_FONTS.clone();
	}

	public static String[] getCherokeeFontsNames()
	{
		return Language2FontDictionary.CHEROKEE_FONTS.clone();
	}

	public static String[] getCanadianAboriginalFontsNames()
	{
		return Language2FontDictionary.CANADIAN_ABORIGINAL_FONTS.clone();
	}

	public static String[] getHangulJamoFontsNames()
	{
		return Language2FontDictionary.HANGUL_JAMO_FONTS.clone();
	}

	public static String[] getFullwidthFontsNames()
	{
		return Language2FontDictionary.FULLWIDTH_FONTS.clone();
	}

	public static String[] getBengaliFontsNames()
	{
		return Language2FontDictionary.BENGALI_FONTS.clone();
	}

	public static String[] getGujaratiFontsNames()
	{
		return Language2FontDictionary.GUJARATI_FONTS.clone();
	}

	public static String[] getKannadaFontsNames()
	{
		return Language2FontDictionary.KANNADA_FONTS.clone();
	}

	public static String[] getMalayalamFontsNames()
	{
		return Language2FontDictionary.MALAYALAM_FONTS.clone();
	}

	public static String[] getOriyaFontsNames()
	{
		return Language2FontDictionary.ORIYA_FONTS.clone();
	}

	public static String[] getSinhalaFontsNames()
	{
		return Language2FontDictionary.SINHALA_FONTS.clone();
	}

	public static String[] getHighAndLowSurrogatesFontsNames()
	{
		return Language2FontDictionary.HIGH_AND_LOW_SURROGATES_FONTS.clone();
	}

	public static String[] getHangulSyllablesFontsNames()
	{
		return Language2FontDictionary.HANGUL_SYLLABLES_FONTS.clone();
	}

	public static String[] getMathOperationsNames()
	{
		return Language2FontDictionary.MATH_FONTS.clone();
	}

	public static String[] getLatinFontsNames()
	{
		return Language2FontDictionary.LATIN_FONTS.clone();
	}

	public static String[] getUniversalFontsNames()
	{
		return Language2FontDictionary.UNIVERSAL_FONTS.clone();
	}

	// Each range is {first code point, last code point, code point used to test font support}
	public static int[][] getCodeRanges(CodeRanges cr)
	{
		// Each constant triple gives the first and last code point of a subrange and the single
		// code point that getRangeFonts and findSupportedFonts pass to Font.canDisplay to decide
		// whether a font supports it.
		final int CJK_UNIFIED_MIN = 0x4E00;
		final int CJK_UNIFIED_MAX = 0x9FCF;
		final int CJK_UNIFIED_CHECK = 0x4E00;

		final int CJK_COMPATIBLE_MIN = 0xF900;
		final int CJK_COMPATIBLE_MAX = 0xFAFF;
		final int CJK_COMPATIBLE_CHECK = 0xF900;

		final int CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B_MIN = 0x20000;
		final int CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B_MAX = 0x2A6DF;
		final int CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B_CHECK = 0x20000;

		final int ARABIC_MIN = 0x0600;
		final int ARABIC_MAX = 0x06FF;
		final int ARABIC_CHECK = 0x0600;

		final int ARABIC_FORMA_MIN = 0xFB50;
		final int ARABIC_FORMA_MAX = 0xFDFF;
		final int ARABIC_FORMA_CHECK = 0xFB50;

		final int ARABIC_FORMB_MIN = 0xFE70;
		final int ARABIC_FORMB_MAX = 0xFEFF;
		final int ARABIC_FORMB_CHECK = 0xFE70;

		final int THAI_PART1_MIN = 0x0E00;
		// 0x0E50 - 0x20 gives 0x0E30, so the three Thai spans split 0x0E00..0x0E7F into
		// 0x0E00..0x0E30 here, 0x0E31..0x0E4E for THAI_EXTRA, and 0x0E4F..0x0E7F for part two.
		final int THAI_PART1_MAX = 0x0E50 - 0x20;
		final int THAI_PART1_CHECK = 0x0E01;

		final int THAI_PART2_MIN = 0x0E4F;
		final int THAI_PART2_MAX = 0x0E7F;
		final int THAI_PART2_CHECK = 0x0E01;

		final int THAI_EXTRA_MIN = 0x0E31;
		final int THAI_EXTRA_MAX = 0x0E4E;
		final int THAI_EXTRA_CHECK = 0x0E01;

		final int DEVANAGARI_MIN = 0x0900;
		final int DEVANAGARI_MAX = 0x097F;
		final int DEVANAGARI_CHECK = 0x0904;

		final int DEVANAGARI_EXT_MIN = 0xA8E0;
		final int DEVANAGARI_EXT_MAX = 0xA8FF;
		final int DEVANAGARI_EXT_CHECK = 0xA8E0;

		final int TAMIL_MIN = 0x0B80;
		final int TAMIL_MAX = 0x0BFF;
		final int TAMIL_CHECK = 0x0B82;

		final int TELUGU_MIN = 0x0C00;
		final int TELUGU_MAX = 0x0C7F;
		final int TELUGU_CHECK = 0x0C00;

		final int TIBET_MIN = 0x0F00;
		final int TIBET_MAX = 0x0FFF;
		final int TIBET_CHECK = 0x0F00;

		final int MONGOL_MIN = 0x1800;
		final int MONGOL_MAX = 0x18AF;
		final int MONGOL_CHECK = 0x1800;

		final int ETHIOPIC_MIN = 0x1200;
		// 0x12FF + 0x80 gives 0x137F as the last Ethiopic code point.
		final int ETHIOPIC_MAX = 0x12FF + 0x80;
		final int ETHIOPIC_CHECK = 0x1200;

		final int SYRIAC_MIN = 0x700;
		final int SYRIAC_MAX = 0x74F;
		final int SYRIAC_CHECK = 0x710;

		final int THAANA_MIN = 0x780;
		final int THAANA_MAX = 0x7BF;
		final int THAANA_CHECK = 0x780;

		final int ARMENIAN_MIN = 0x0530;
		final int ARMENIAN_MAX = 0x058F;
		final int ARMENIAN_CHECK = 0x0531;

		final int ARMENIAN_LIG_MIN = 0xFB13;
		final int ARMENIAN_LIG_MAX = 0xFB17;
		final int ARMENIAN_LIG_CHECK = 0xFB13;

		final int GEORGIAN_MIN = 0x10A0;
		final int GEORGIAN_MAX = 0x10FF;
		final int GEORGIAN_CHECK = 0x10D0;

		final int SUPERSCRIPT_MIN = 0x2070;
		final int SUPERSCRIPT_MAX = 0x2071;
		final int SUPERSCRIPT_CHECK = 0x2070;

		final int SUPERSCRIPT_EXTRA_MIN = 0x2074;
		final int SUPERSCRIPT_EXTRA_MAX = 0x207F;
		final int SUPERSCRIPT_EXTRA_CHECK = 0x2074;

		final int SUBSCRIPT_MIN = 0x2080;
		final int SUBSCRIPT_MAX = 0x209F;
		final int SUBSCRIPT_CHECK = 0x2080;

		final int MATH_OP_MIN = 0x2200;
		final int MATH_OP_MAX = 0x22FF;
		final int MATH_OP_CHECK = 0x2208;

		final int LAO_MIN = 0x0E80;
		final int LAO_MAX = 0x0EFF;
		final int LAO_CHECK = 0x0E81;

		final int KHMER_MIN = 0x1780;
		final int KHMER_MAX = 0x17FF;
		final int KHMER_CHECK = 0x1780;

		final int HIRAGANA_MIN = 0x3040;
		final int HIRAGANA_MAX = 0x309F;
		final int HIRAGANA_CHECK = 0x3041;

		final int KATAKANA_MIN = 0x30A0;
		final int KATAKANA_MAX = 0x30FF;
		final int KATAKANA_CHECK = 0x30A1;

		final int YI_SYLLABLES_MIN = 0xA000;
		final int YI_SYLLABLES_MAX = 0xA48F;
		final int YI_SYLLABLES_CHECK = 0xA000;

		final int CHEROKEE_MIN = 0x13A0;
		final int CHEROKEE_MAX = 0x13FF;
		final int CHEROKEE_CHECK = 0x13A0;

		final int CANADIAN_ABORIGINAL_MIN = 0x1400;
		// 0x14FF + 0x180 gives 0x167F as the last Canadian Aboriginal code point.
		final int CANADIAN_ABORIGINAL_MAX = 0x14FF + 0x180;
		final int CANADIAN_ABORIGINAL_CHECK = 0x1401;

		final int HANGUL_JAMO_MIN = 0x1100;
		final int HANGUL_JAMO_MAX = 0x11FF;
		final int HANGUL_JAMO_CHECK = 0x1100;

		final int HANGUL_JAMO_EXTRA_MIN = 0x3130;
		final int HANGUL_JAMO_EXTRA_MAX = 0x318E;
		final int HANGUL_JAMO_EXTRA_CHECK = 0x3131;

		final int FULLWIDTH_MIN = 0xFF01;
		final int FULLWIDTH_MAX = 0xFF5E;
		final int FULLWIDTH_CHECK = 0xFF01;

		final int FULLWIDTH_EXTRA_MIN = 0xFFE0;
		final int FULLWIDTH_EXTRA_MAX = 0xFFE6;
		final int FULLWIDTH_EXTRA_CHECK = 0xFFE0;

		final int BENGALI_MIN = 0x0981;
		final int BENGALI_MAX = 0x09FA;
		final int BENGALI_CHECK = 0x0985;

		final int GUJARATI_MIN = 0x0A81;
		final int GUJARATI_MAX = 0x0AF1;
		final int GUJARATI_CHECK = 0x0A85;

		final int KANNADA_MIN = 0x0C82;
		final int KANNADA_MAX = 0x0CF2;
		final int KANNADA_CHECK = 0x0C85;

		final int MALAYALAM_MIN = 0x0D00;
		final int MALAYALAM_MAX = 0x0D7F;
		final int MALAYALAM_CHECK = 0x0D05;

		final int ORIYA_MIN = 0x0B00;
		final int ORIYA_MAX = 0x0B7F;
		final int ORIYA_CHECK = 0x0B05;

		final int SINHALA_MIN = 0x0D80;
		final int SINHALA_MAX = 0x0DFF;
		final int SINHALA_CHECK = 0x0D85;

		final int HANGUL_SYLLABLES_MIN = 0xAC00;
		final int HANGUL_SYLLABLES_MAX = 0xD7A3;
		final int HANGUL_SYLLABLES_CHECK = 0xAC00;

		final int HIGH_AND_LOW_SURROGATES_MIN = 0xD800;
		final int HIGH_AND_LOW_SURROGATES_MAX = 0xDFFF;
		final int HIGH_AND_LOW_SURROGATES_CHECK = 0xD800;

		// Ranges are matched by reference; each call builds fresh arrays, so callers may modify
		// the result freely.
		if (cr == CodeRanges.LATIN)
		{
			return new int[][]{{0x21, 0x7F, 0x21}};
		}
		else if (cr == CodeRanges.CJK)
		{
			return new int[][]{{CJK_UNIFIED_MIN, CJK_UNIFIED_MAX, CJK_UNIFIED_CHECK},
					{CJK_COMPATIBLE_MIN, CJK_COMPATIBLE_MAX, CJK_COMPATIBLE_CHECK},
			};
		}
		else if (cr == CodeRanges.ARABIC)
		{
			return new int[][]{{ARABIC_MIN, ARABIC_MAX, ARABIC_CHECK},
					{ARABIC_FORMA_MIN, ARABIC_FORMA_MAX, ARABIC_FORMA_CHECK},
					{ARABIC_FORMB_MIN, ARABIC_FORMB_MAX, ARABIC_FORMB_CHECK}};
		}
		else if (cr == CodeRanges.THAI)
		{
			return new int[][]{{THAI_PART1_MIN, THAI_PART1_MAX, THAI_PART1_CHECK},
					{THAI_PART2_MIN, THAI_PART2_MAX, THAI_PART2_CHECK}};
		}
		else if (cr == CodeRanges.THAI_EXTRA)
		{
			return new int[][]{{THAI_EXTRA_MIN, THAI_EXTRA_MAX, THAI_EXTRA_CHECK}};
		}
		else if (cr == CodeRanges.HINDI)
		{
			return new int[][]{{DEVANAGARI_MIN, DEVANAGARI_MAX, DEVANAGARI_CHECK},
					{DEVANAGARI_EXT_MIN, DEVANAGARI_EXT_MAX, DEVANAGARI_EXT_CHECK}};
		}
		else if (cr == CodeRanges.TAMIL)
		{
			return new int[][]{{TAMIL_MIN, TAMIL_MAX, TAMIL_CHECK}};
		}
		else if (cr == CodeRanges.TELUGU)
		{
			return new int[][]{{TELUGU_MIN, TELUGU_MAX, TELUGU_CHECK}};
		}
		else if (cr == CodeRanges.TIBET)
		{
			return new int[][]{{TIBET_MIN, TIBET_MAX, TIBET_CHECK}};
		}
		else if (cr == CodeRanges.MONGOL)
		{
			return new int[][]{{MONGOL_MIN, MONGOL_MAX, MONGOL_CHECK}};
		}
		else if (cr == CodeRanges.ETHIOPIC)
		{
			return new int[][]{{ETHIOPIC_MIN, ETHIOPIC_MAX, ETHIOPIC_CHECK}};
		}
		else if (cr == CodeRanges.SYRIAC)
		{
			return new int[][]{{SYRIAC_MIN, SYRIAC_MAX, SYRIAC_CHECK}};
		}
		else if (cr == CodeRanges.THAANA)
		{
			return new int[][]{{THAANA_MIN, THAANA_MAX, THAANA_CHECK}};
		}
		else if (cr == CodeRanges.ARMENIAN)
		{
			return new int[][]{{ARMENIAN_MIN, ARMENIAN_MAX, ARMENIAN_CHECK},
					{ARMENIAN_LIG_MIN, ARMENIAN_LIG_MAX, ARMENIAN_LIG_CHECK}};
		}
		else if (cr == CodeRanges.GEORGIAN)
		{
			return new int[][]{{GEORGIAN_MIN, GEORGIAN_MAX, GEORGIAN_CHECK}};
		}
		else if (cr == CodeRanges.SUPERSCRIPT)
		{
			return new int[][]{
					{SUPERSCRIPT_MIN, SUPERSCRIPT_MAX, SUPERSCRIPT_CHECK},
					{SUPERSCRIPT_EXTRA_MIN, SUPERSCRIPT_EXTRA_MAX, SUPERSCRIPT_EXTRA_CHECK}
			};
		}
		else if (cr == CodeRanges.SUBSCRIPT)
		{
			return new int[][]{{SUBSCRIPT_MIN, SUBSCRIPT_MAX, SUBSCRIPT_CHECK}};
		}
		else if (cr == CodeRanges.MATHEMATICAL_OPERATORS)
		{
			return new int[][]{{MATH_OP_MIN, MATH_OP_MAX, MATH_OP_CHECK}};
		}
		else if (cr == CodeRanges.LAO)
		{
			return new int[][]{{LAO_MIN, LAO_MAX, LAO_CHECK}};
		}
		else if (cr == CodeRanges.KHMER)
		{
			return new int[][]{{KHMER_MIN, KHMER_MAX, KHMER_CHECK}};
		}
		else if (cr == CodeRanges.HIRAGANA)
		{
			return new int[][]{{HIRAGANA_MIN, HIRAGANA_MAX, HIRAGANA_CHECK}};
		}
		else if (cr == CodeRanges.KATAKANA)
		{
			return new int[][]{{KATAKANA_MIN, KATAKANA_MAX, KATAKANA_CHECK}};
		}
		else if (cr == CodeRanges.YI_SYLLABLES)
		{
			return new int[][]{{YI_SYLLABLES_MIN, YI_SYLLABLES_MAX, YI_SYLLABLES_CHECK}};
		}
		else if (cr == CodeRanges.CHEROKEE)
		{
			return new int[][]{{CHEROKEE_MIN, CHEROKEE_MAX, CHEROKEE_CHECK}};
		}
		else if (cr == CodeRanges.CANADIAN_ABORIGINAL)
		{
			return new int[][]{{CANADIAN_ABORIGINAL_MIN, CANADIAN_ABORIGINAL_MAX, CANADIAN_ABORIGINAL_CHECK}};
		}
		else if (cr == CodeRanges.HANGUL_JAMO)
		{
			return new int[][]{
					{HANGUL_JAMO_MIN, HANGUL_JAMO_MAX, HANGUL_JAMO_CHECK},
					{HANGUL_JAMO_EXTRA_MIN, HANGUL_JAMO_EXTRA_MAX, HANGUL_JAMO_EXTRA_CHECK}
			};
		}
		else if (cr == CodeRanges.FULLWIDTH)
		{
			return new int[][]{
					{FULLWIDTH_MIN, FULLWIDTH_MAX, FULLWIDTH_CHECK},
					{FULLWIDTH_EXTRA_MIN, FULLWIDTH_EXTRA_MAX, FULLWIDTH_EXTRA_CHECK}
			};
		}
		else if (cr == CodeRanges.BENGALI)
		{
			return new int[][]{{BENGALI_MIN, BENGALI_MAX, BENGALI_CHECK}};
		}
		else if (cr == CodeRanges.GUJARATI)
		{
			return new int[][]{{GUJARATI_MIN, GUJARATI_MAX, GUJARATI_CHECK}};
		}
		else if (cr == CodeRanges.KANNADA)
		{
			return new int[][]{{KANNADA_MIN, KANNADA_MAX, KANNADA_CHECK}};
		}
		else if (cr == CodeRanges.MALAYALAM)
		{
			return new int[][]{{MALAYALAM_MIN, MALAYALAM_MAX, MALAYALAM_CHECK}};
		}
		else if (cr == CodeRanges.ORIYA)
		{
			return new int[][]{{ORIYA_MIN, ORIYA_MAX, ORIYA_CHECK}};
		}
		else if (cr == CodeRanges.SINHALA)
		{
			return new int[][]{{SINHALA_MIN, SINHALA_MAX, SINHALA_CHECK}};
		}
		else if (cr == CodeRanges.HANGUL_SYLLABLES)
		{
			return new int[][]{{HANGUL_SYLLABLES_MIN, HANGUL_SYLLABLES_MAX, HANGUL_SYLLABLES_CHECK}};
		}
		else if (cr == CodeRanges.HIGH_AND_LOW_SURROGATES)
		{
			return new int[][]{{HIGH_AND_LOW_SURROGATES_MIN, HIGH_AND_LOW_SURROGATES_MAX, HIGH_AND_LOW_SURROGATES_CHECK}};
		}
		else
		{
			// Reached for null and for any range without a branch above; getRangeFonts treats a
			// null result as having no test points, so neither the display check nor the fallback
			// scan runs.
			return (int[][])null;
		}
	}

	// </editor-fold>

	// <editor-fold desc="Range Methods">

	public float getRangeScale(CodeRanges cr)
	{
		// Looks the range up before reading it, so an absent range yields 1.0 rather than a null
		// unboxing.
		if (_rangesScale.containsKey(cr))
			return _rangesScale.get(cr);
		return 1.0f;
	}

	private Font[] getRangeFonts(CodeRanges cr)
	{
		// A null range selects the last, universal row; any other range indexes its row by
		// ordinal.
		String[] _fontNames = cr == null ? _rangesFontNames[_rangesFontNames.length - 1] : _rangesFontNames[cr.ordinal()];
		Font[] _fonts = new Font[_fontNames.length];

		// Null here means the fonts are kept as created, with no display check and no fallback
		// scan.
		int[][] ranges = getCodeRanges(cr);

		// Set once any single font in the row qualifies; one match is enough to keep the whole
		// name-based list.
		boolean correctFontWasDetected = false;
		for (int i = 0; i < _fonts.length; i++)
		{
			// Every name yields a font object at size 10, and the loop stores it even when it does
			// not qualify.
			Font font = FontHelper.specialCreateFont(_fontNames[i], 10, _fontCollection);
			// A font returned under exactly its requested name counts as found without testing any
			// code points.
			if (font.getName().equals(_fontNames[i]))
			{
				correctFontWasDetected = true;
			}
			else
			{
				boolean isAllRangesSupported = true;
				// Otherwise the font qualifies only if it displays the test code point of every
				// subrange, e.g. for ARABIC all of 0x0600, 0xFB50 and 0xFE70.
				if (ranges != null)
				{
					for (int range = 0; range < ranges.length; range++)
					{
						if (!font.canDisplay(ranges[range][2]))
							isAllRangesSupported = false;
					}
					if (isAllRangesSupported)
						correctFontWasDetected = true;
				}
			}

			// Stored whether or not it qualified, so the name-based array always has one font per
			// name.
			_fonts[i] = font;
		}

		// The scan over the whole collection runs only when no font in the row qualified and the
		// range has test points.
		if (!correctFontWasDetected && ranges != null)
		{
			Font[] fonts = findSupportedFonts(ranges, _fontCollection);
			// An empty scan result falls through, so the name-based fonts are returned rather than
			// an empty array.
			if (fonts.length > 0)
				return fonts;
		}

		return _fonts;
	}

	private Font[] findSupportedFonts(int[][] ranges, FontCollection fc)
	{
		// Accumulates qualifying fonts in the order the collection lists its families.
		List<Font> _fonts = new ArrayList<Font>();

		for (FontFamily ff : fc.getFamilies())
		{
			// Created at size 10, the same size getRangeFonts uses, so both paths return fonts of
			// equal size.
			Font font = FontHelper.specialCreateFont(ff.getName(), 10, fc);

			boolean valid = true;
			for (int i = 0; i < ranges.length; i++)
			{
				int[] range = ranges[i];
				// Any one test point that cannot be displayed rejects the family; the loop goes on
				// without breaking, which does not change the outcome.
				if (!font.canDisplay(range[2]))
				{
					valid = false;
				}
			}

			if (valid)
			{
				_fonts.add(font);
			}
		}

		// Returns a zero-length array when no family displays every test point, which
		// getRangeFonts checks for.
		return _fonts.toArray(new Font[0]);
	}
	// </editor-fold>
}
