/*
 * Holds only package-visible static arrays of font family names, with no logic. There is one array
 * per CodeRanges constant, where MATH_FONTS serves MATHEMATICAL_OPERATORS. Three more arrays have
 * no such constant: PICTORIAL_FONTS, the CJK extension B list and UNIVERSAL_FONTS. The fields are
 * not declared in the enum's order, since the surrogates list comes before the Hangul syllables
 * list.
 */
package com.aspose.ms.core.System.Drawing.fontfamily;

/**
 * Font names to try, in order, for each script: the fonts shipped with Windows first, then the
 * free fonts of Linux distributions (Noto, DejaVu, Liberation and others).
 */
final class Language2FontDictionary {
    /**
     * Private, so the class, which holds only static data, is never instantiated.
     */
    private Language2FontDictionary() {
    }

    /**
     * Both spellings, Zapf Dingbats and ZapfDingbats, are separate entries, so a font named either
     * way is listed.
     */
    static final String[] PICTORIAL_FONTS = {"Wingdings", "Wingdings 2", "Wingdings 3", "Webdings", "Symbol",
            "MT Extra", "Marlett", "Zapf Dingbats", "ZapfDingbats", "Dingbats", "Monotype Sorts"};

    /**
     * Chinese, Japanese and Korean Windows families are mixed in one list, so the first match may
     * belong to a different locale from the text.
     */
    static final String[] CJK_FONTS = {"SimSun", "MS Mincho", "MS Gothic", "Microsoft YaHei", "MingLiU", "PMingLiU",
            "Batang", "Gulim", "Meiryo", "Noto Sans CJK SC", "Noto Serif CJK SC", "Noto Sans CJK JP", "WenQuanYi Zen Hei",
            "WenQuanYi Micro Hei", "AR PL UMing CN", "Droid Sans Fallback", "IPAGothic", "IPAMincho"};

    /**
     * The ExtB families are separate fonts for ideographs outside the Basic Multilingual Plane. No
     * CodeRanges constant is named for this list.
     */
    static final String[] CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B_FONTS = {"SimSun-ExtB", "MingLiU-ExtB", "PMingLiU-ExtB",
            "Noto Sans CJK SC", "HanaMinB"};

    /**
     * General families such as Arial, Times New Roman and Tahoma come before the dedicated Arabic
     * ones. DejaVu Sans and FreeSerif close the list, as in several other lists here.
     */
    static final String[] ARABIC_FONTS = {"Arial", "Times New Roman", "Tahoma", "Traditional Arabic", "Simplified Arabic",
            "Arabic Typesetting", "Noto Naskh Arabic", "Noto Sans Arabic", "DejaVu Sans", "FreeSerif"};

    static final String[] THAI_FONTS = {"Tahoma", "Angsana New", "Cordia New", "Browallia New", "Leelawadee",
            "Noto Sans Thai", "Noto Serif Thai", "Garuda", "Loma", "Norasi"};

    /**
     * Nirmala UI appears in each of the nine South Asian lists, after that script's older Windows
     * fonts.
     */
    static final String[] HINDI_FONTS = {"Mangal", "Aparajita", "Kokila", "Utsaah", "Nirmala UI", "Noto Sans Devanagari",
            "Lohit Devanagari", "FreeSans"};

    static final String[] TAMIL_FONTS = {"Latha", "Vijaya", "Nirmala UI", "Noto Sans Tamil", "Lohit Tamil"};

    static final String[] TELUGU_FONTS = {"Gautami", "Vani", "Nirmala UI", "Noto Sans Telugu", "Lohit Telugu"};

    static final String[] TIBET_FONTS = {"Microsoft Himalaya", "Noto Serif Tibetan", "Jomolhari", "Tibetan Machine Uni"};

    static final String[] MONGOL_FONTS = {"Mongolian Baiti", "Noto Sans Mongolian"};

    static final String[] ETHIOPIC_FONTS = {"Nyala", "Ebrima", "Noto Sans Ethiopic", "Abyssinica SIL"};

    static final String[] SYRIAC_FONTS = {"Estrangelo Edessa", "Segoe UI Historic", "Noto Sans Syriac"};

    static final String[] THAANA_FONTS = {"MV Boli", "Noto Sans Thaana"};

    /**
     * The Armenian list differs from the Georgian list only in its Noto entry.
     */
    static final String[] ARMENIAN_FONTS = {"Sylfaen", "Arial Unicode MS", "Noto Sans Armenian", "DejaVu Sans",
            "FreeSerif"};

    static final String[] GEORGIAN_FONTS = {"Sylfaen", "Arial Unicode MS", "Noto Sans Georgian", "DejaVu Sans",
            "FreeSerif"};

    /**
     * SUPERSCRIPT_FONTS and SUBSCRIPT_FONTS are identical but separate arrays, so editing one does
     * not change the other.
     */
    static final String[] SUPERSCRIPT_FONTS = {"Cambria Math", "Segoe UI Symbol", "Arial Unicode MS", "DejaVu Sans",
            "FreeSerif"};

    static final String[] SUBSCRIPT_FONTS = {"Cambria Math", "Segoe UI Symbol", "Arial Unicode MS", "DejaVu Sans",
            "FreeSerif"};

    static final String[] LAO_FONTS = {"DokChampa", "Lao UI", "Leelawadee UI", "Noto Sans Lao", "Phetsarath OT"};

    static final String[] KHMER_FONTS = {"DaunPenh", "MoolBoran", "Khmer UI", "Leelawadee UI", "Noto Sans Khmer",
            "Khmer OS"};

    /**
     * Keeps six of the ten names of THAI_FONTS in the same relative order.
     */
    static final String[] THAI_EXTRA_FONTS = {"Tahoma", "Angsana New", "Cordia New", "Leelawadee", "Noto Sans Thai",
            "Garuda"};

    /**
     * HIRAGANA_FONTS and KATAKANA_FONTS hold the same names in the same order.
     */
    static final String[] HIRAGANA_FONTS = {"MS Mincho", "MS Gothic", "Meiryo", "Yu Gothic", "Noto Sans CJK JP",
            "IPAGothic", "IPAMincho", "TakaoGothic", "Droid Sans Fallback"};

    static final String[] KATAKANA_FONTS = {"MS Mincho", "MS Gothic", "Meiryo", "Yu Gothic", "Noto Sans CJK JP",
            "IPAGothic", "IPAMincho", "TakaoGothic", "Droid Sans Fallback"};

    static final String[] YI_SYLLABLES_FONTS = {"Microsoft Yi Baiti", "Noto Sans Yi"};

    static final String[] CHEROKEE_FONTS = {"Plantagenet Cherokee", "Gadugi", "Noto Sans Cherokee"};

    static final String[] CANADIAN_ABORIGINAL_FONTS = {"Euphemia", "Gadugi", "Noto Sans Canadian Aboriginal"};

    static final String[] HANGUL_JAMO_FONTS = {"Batang", "Gulim", "Malgun Gothic", "Noto Sans CJK KR", "UnBatang",
            "NanumGothic"};

    /**
     * Japanese families are tried before Chinese ones for full-width forms.
     */
    static final String[] FULLWIDTH_FONTS = {"MS Gothic", "MS Mincho", "SimSun", "Noto Sans CJK JP", "Noto Sans CJK SC",
            "Droid Sans Fallback"};

    static final String[] BENGALI_FONTS = {"Vrinda", "Shonar Bangla", "Nirmala UI", "Noto Sans Bengali",
            "Lohit Bengali"};

    static final String[] GUJARATI_FONTS = {"Shruti", "Nirmala UI", "Noto Sans Gujarati", "Lohit Gujarati"};

    static final String[] KANNADA_FONTS = {"Tunga", "Nirmala UI", "Noto Sans Kannada", "Lohit Kannada"};

    static final String[] MALAYALAM_FONTS = {"Kartika", "Nirmala UI", "Noto Sans Malayalam", "Lohit Malayalam"};

    static final String[] ORIYA_FONTS = {"Kalinga", "Nirmala UI", "Noto Sans Oriya", "Lohit Odia"};

    static final String[] SINHALA_FONTS = {"Iskoola Pota", "Nirmala UI", "Noto Sans Sinhala", "LKLUG"};

    /**
     * Surrogate pairs encode every character beyond the Basic Multilingual Plane. This is why the
     * list mixes an ideograph font with emoji and symbol fonts.
     */
    static final String[] HIGH_AND_LOW_SURROGATES_FONTS = {"SimSun-ExtB", "Segoe UI Symbol", "Segoe UI Emoji",
            "Noto Color Emoji", "Noto Sans Symbols2", "Symbola"};

    /**
     * The same names as HANGUL_JAMO_FONTS, with Baekmuk Gulim added at the end.
     */
    static final String[] HANGUL_SYLLABLES_FONTS = {"Batang", "Gulim", "Malgun Gothic", "Noto Sans CJK KR",
            "UnBatang", "NanumGothic", "Baekmuk Gulim"};

    /**
     * Symbol appears both here and in PICTORIAL_FONTS.
     */
    static final String[] MATH_FONTS = {"Cambria Math", "Symbol", "Segoe UI Symbol", "Arial Unicode MS", "DejaVu Sans",
            "FreeSerif", "STIX Two Math"};

    static final String[] LATIN_FONTS = {"Times New Roman", "Arial", "Liberation Serif", "Liberation Sans",
            "DejaVu Serif", "DejaVu Sans"};

    /**
     * Names no script and is declared last. It lists families that cover many scripts at once.
     */
    static final String[] UNIVERSAL_FONTS = {"Arial Unicode MS", "Segoe UI", "Noto Sans", "DejaVu Sans", "FreeSerif",
            "Droid Sans Fallback"};
}
