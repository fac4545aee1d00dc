/*
 * Defines 75 script identifiers as int constants 0 through 74 in the Enum pattern. The class has
 * no instances; its static block resolves this class and Integer once and registers a
 * UnicodeScriptNameMap built from them with the Enum base.
 */
package com.aspose.slides;

final class UnicodeScriptIds
	extends com.aspose.ms.System.Enum
{

	static
	{
		// The local ds holds this type's Class; it is cached in enumClass and passed as the enum
		// type, while valueType does the same for Integer.
		Class ds = UnicodeScriptIds.enumClass;
		if (ds == null)
			enumClass = ds = (new UnicodeScriptIds[0]).getClass().getComponentType();

		Class valueType = UnicodeScriptIds.integerClass;
		if (valueType == null)
			integerClass = valueType = (new Integer[0]).getClass().getComponentType();

		register(new UnicodeScriptNameMap(ds, valueType));
	}

	/**
	 * Each value is an explicit literal, so reordering these declarations changes nothing, but
	 * changing a literal changes the id every caller stores or compares.
	 */
	public static final int ARABIC = 0;

	public static final int ARMENIAN = 1;

	public static final int BENGALI = 2;

	public static final int BOPOMOFO = 3;

	public static final int CHEROKEE = 4;

	public static final int COPTIC = 5;

	public static final int CYRILLIC = 6;

	public static final int DESERET = 7;

	public static final int DEVANAGARI = 8;

	public static final int ETHIOPIC = 9;

	public static final int GEORGIAN = 10;

	public static final int GOTHIC = 11;

	public static final int GREEK = 12;

	public static final int GUJARATI = 13;

	public static final int GURMUKHI = 14;

	public static final int HAN = 15;

	public static final int HANGUL = 16;

	public static final int HEBREW = 17;

	public static final int HIRAGANA = 18;

	public static final int KANNADA = 19;

	public static final int KATAKANA = 20;

	public static final int KHMER = 21;

	public static final int LAO = 22;

	public static final int LATIN = 23;

	public static final int MALAYALAM = 24;

	public static final int MONGOLIAN = 25;

	public static final int MYANMAR = 26;

	public static final int OGHAM = 27;

	public static final int OLD_ITALIC = 28;

	public static final int ORIYA = 29;

	public static final int RUNIC = 30;

	public static final int SINHALA = 31;

	public static final int SYRIAC = 32;

	public static final int TAMIL = 33;

	public static final int TELUGU = 34;

	public static final int THAANA = 35;

	public static final int THAI = 36;

	public static final int TIBETAN = 37;

	/**
	 * Values 0 to 37 follow the alphabetical order of the names; CANADIAN_ABORIGINAL and YI break
	 * it, and from 40 on the order is not alphabetical, so a new id can only go in by name if
	 * later values are renumbered.
	 */
	public static final int CANADIAN_ABORIGINAL = 38;

	public static final int YI = 39;

	public static final int TAGALOG = 40;

	public static final int HANUNOO = 41;

	public static final int BUHID = 42;

	public static final int TAGBANWA = 43;

	public static final int BRAILLE = 44;

	public static final int CYPRIOT = 45;

	public static final int LIMBU = 46;

	public static final int OSMANYA = 47;

	public static final int SHAVIAN = 48;

	public static final int LINEAR_B = 49;

	public static final int TAI_LE = 50;

	public static final int UGARITIC = 51;

	public static final int NEW_TAI_LUE = 52;

	public static final int BUGINESE = 53;

	public static final int GLAGOLITIC = 54;

	public static final int TIFINAGH = 55;

	public static final int SYLOTI_NAGRI = 56;

	public static final int OLD_PERSIAN = 57;

	public static final int KHAROSHTHI = 58;

	public static final int BALINESE = 59;

	public static final int CUNEIFORM = 60;

	public static final int PHOENICIAN = 61;

	public static final int PHAGS_PA = 62;

	public static final int NKO = 63;

	public static final int KAYAH_LI = 64;

	public static final int LEPCHA = 65;

	public static final int REJANG = 66;

	public static final int SUNDANESE = 67;

	public static final int SAURASHTRA = 68;

	public static final int CHAM = 69;

	public static final int OL_CHIKI = 70;

	public static final int VAI = 71;

	public static final int CARIAN = 72;

	public static final int LYCIAN = 73;

	public static final int LYDIAN = 74;

	/**
	 * Declared after the static block without an initializer. Giving it one, even null, would run
	 * after the block and wipe the cached Class, since static initializers run in textual order.
	 */
	static Class enumClass;

	static Class integerClass;

	private UnicodeScriptIds()
	{
	}
}
