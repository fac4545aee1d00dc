/*
 * Builds the value-to-name table for the UnicodeScriptIds constants. UnicodeScriptIds constructs
 * one instance in its static block, passes it its cached enum and Integer class objects, and hands
 * it to register. The constructor forwards those two classes to SimpleEnum. It then counts from 0
 * to 74, asks getNameString for the text of each value, and adds each pair through addName with
 * the value widened to long. getNameString reads no state, so its result depends only on the value
 * passed in.
 */
package com.aspose.slides;

/**
 * Registers one name for each UnicodeScriptIds value with the EnumNameMap base.
 */
final class UnicodeScriptNameMap extends com.aspose.ms.System.Enum.SimpleEnum
{
	/**
	 * ds is the UnicodeScriptIds class and valueType is the Integer class, both taken from the
	 * caching code in that class's static block.
	 */
	UnicodeScriptNameMap(Class ds, Class valueType)
	{
		// Java requires this call first, so SimpleEnum receives the two class objects before the
		// loop adds any name.
		super(ds, valueType);

		// 75 must equal LYDIAN + 1. A higher value is never registered, and a value inside the
		// range without a switch case would be registered as "?".
		for (int i = 0; i < 75; ++i)
			this.addName(getNameString(i), (long) i);
	}
	
	/**
	 * Names are the constant names in CamelCase without underscores. For example, OLD_ITALIC
	 * becomes "OldItalic" and CANADIAN_ABORIGINAL becomes "CanadianAboriginal".
	 */
	private String getNameString(int value)
	{
		// Each case label is a compile-time constant from UnicodeScriptIds, so two scripts sharing
		// a value would fail to compile. For example, value 28 matches OLD_ITALIC and returns
		// "OldItalic".
		switch (value)
		{
			case UnicodeScriptIds.ARABIC:
				return "Arabic";
			case UnicodeScriptIds.ARMENIAN:
				return "Armenian";
			case UnicodeScriptIds.BENGALI:
				return "Bengali";
			case UnicodeScriptIds.BOPOMOFO:
				return "Bopomofo";
			case UnicodeScriptIds.CHEROKEE:
				return "Cherokee";
			case UnicodeScriptIds.COPTIC:
				return "Coptic";
			case UnicodeScriptIds.CYRILLIC:
				return "Cyrillic";
			case UnicodeScriptIds.DESERET:
				return "Deseret";
			case UnicodeScriptIds.DEVANAGARI:
				return "Devanagari";
			case UnicodeScriptIds.ETHIOPIC:
				return "Ethiopic";
			case UnicodeScriptIds.GEORGIAN:
				return "Georgian";
			case UnicodeScriptIds.GOTHIC:
				return "Gothic";
			case UnicodeScriptIds.GREEK:
				return "Greek";
			case UnicodeScriptIds.GUJARATI:
				return "Gujarati";
			case UnicodeScriptIds.GURMUKHI:
				return "Gurmukhi";
			case UnicodeScriptIds.HAN:
				return "Han";
			case UnicodeScriptIds.HANGUL:
				return "Hangul";
			case UnicodeScriptIds.HEBREW:
				return "Hebrew";
			case UnicodeScriptIds.HIRAGANA:
				return "Hiragana";
			case UnicodeScriptIds.KANNADA:
				return "Kannada";
			case UnicodeScriptIds.KATAKANA:
				return "Katakana";
			case UnicodeScriptIds.KHMER:
				return "Khmer";
			case UnicodeScriptIds.LAO:
				return "Lao";
			case UnicodeScriptIds.LATIN:
				return "Latin";
			case UnicodeScriptIds.MALAYALAM:
				return "Malayalam";
			case UnicodeScriptIds.MONGOLIAN:
				return "Mongolian";
			case UnicodeScriptIds.MYANMAR:
				return "Myanmar";
			case UnicodeScriptIds.OGHAM:
				return "Ogham";
			case UnicodeScriptIds.OLD_ITALIC:
				return "OldItalic";
			case UnicodeScriptIds.ORIYA:
				return "Oriya";
			case UnicodeScriptIds.RUNIC:
				return "Runic";
			case UnicodeScriptIds.SINHALA:
				return "Sinhala";
			case UnicodeScriptIds.SYRIAC:
				return "Syriac";
			case UnicodeScriptIds.TAMIL:
				return "Tamil";
			case UnicodeScriptIds.TELUGU:
				return "Telugu";
			case UnicodeScriptIds.THAANA:
				return "Thaana";
			case UnicodeScriptIds.THAI:
				return "Thai";
			case UnicodeScriptIds.TIBETAN:
				return "Tibetan";
			// CANADIAN_ABORIGINAL is 38, between TIBETAN at 37 and YI at 39, so the cases follow
			// the numbering even where the alphabetical order breaks off. Its name joins both
			// words as "CanadianAboriginal".
			case UnicodeScriptIds.CANADIAN_ABORIGINAL:
				return "CanadianAboriginal";
			case UnicodeScriptIds.YI:
				return "Yi";
			case UnicodeScriptIds.TAGALOG:
				return "Tagalog";
			case UnicodeScriptIds.HANUNOO:
				return "Hanunoo";
			case UnicodeScriptIds.BUHID:
				return "Buhid";
			case UnicodeScriptIds.TAGBANWA:
				return "Tagbanwa";
			case UnicodeScriptIds.BRAILLE:
				return "Braille";
			case UnicodeScriptIds.CYPRIOT:
				return "Cypriot";
			case UnicodeScriptIds.LIMBU:
				return "Limbu";
			case UnicodeScriptIds.OSMANYA:
				return "Osmanya";
			case UnicodeScriptIds.SHAVIAN:
				return "Shavian";
			// LINEAR_B, value 49, keeps its single trailing letter as a capital, giving "LinearB".
			case UnicodeScriptIds.LINEAR_B:
				return "LinearB";
			case UnicodeScriptIds.TAI_LE:
				return "TaiLe";
			case UnicodeScriptIds.UGARITIC:
				return "Ugaritic";
			case UnicodeScriptIds.NEW_TAI_LUE:
				return "NewTaiLue";
			case UnicodeScriptIds.BUGINESE:
				return "Buginese";
			case UnicodeScriptIds.GLAGOLITIC:
				return "Glagolitic";
			case UnicodeScriptIds.TIFINAGH:
				return "Tifinagh";
			case UnicodeScriptIds.SYLOTI_NAGRI:
				return "SylotiNagri";
			case UnicodeScriptIds.OLD_PERSIAN:
				return "OldPersian";
			case UnicodeScriptIds.KHAROSHTHI:
				return "Kharoshthi";
			case UnicodeScriptIds.BALINESE:
				return "Balinese";
			case UnicodeScriptIds.CUNEIFORM:
				return "Cuneiform";
			case UnicodeScriptIds.PHOENICIAN:
				return "Phoenician";
			case UnicodeScriptIds.PHAGS_PA:
				return "PhagsPa";
			// NKO is written with only its first letter capitalized, giving "Nko" for value 63.
			case UnicodeScriptIds.NKO:
				return "Nko";
			case UnicodeScriptIds.KAYAH_LI:
				return "KayahLi";
			case UnicodeScriptIds.LEPCHA:
				return "Lepcha";
			case UnicodeScriptIds.REJANG:
				return "Rejang";
			case UnicodeScriptIds.SUNDANESE:
				return "Sundanese";
			case UnicodeScriptIds.SAURASHTRA:
				return "Saurashtra";
			case UnicodeScriptIds.CHAM:
				return "Cham";
			case UnicodeScriptIds.OL_CHIKI:
				return "OlChiki";
			case UnicodeScriptIds.VAI:
				return "Vai";
			case UnicodeScriptIds.CARIAN:
				return "Carian";
			case UnicodeScriptIds.LYCIAN:
				return "Lycian";
			// LYDIAN, value 74, is the last case, and the constructor's bound of 75 is this value
			// plus one.
			case UnicodeScriptIds.LYDIAN:
				return "Lydian";
		}

		// Every value from 0 to 74 has a case, so the constructor never registers "?". Only a call
		// with a value outside that range reaches this line.
		return "?";
	}
}
