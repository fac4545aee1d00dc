package com.aspose.font.type1.encoding;

/**
 * Adobe StandardEncoding: the glyph name of each character code. The names are the standard
 * strings 1 to 149 of CFF, and each code is given by its string id.
 */
public class StandardEncoding
{
	/** Standard strings 1 to 149 (index 0 is .notdef). */
	private static final String[] NAMES = (".notdef space exclam quotedbl numbersign dollar percent ampersand quoteright "
			+ "parenleft parenright asterisk plus comma hyphen period slash zero one two three four five six seven "
			+ "eight nine colon semicolon less equal greater question at A B C D E F G H I J K L M N O P Q R S T U V "
			+ "W X Y Z bracketleft backslash bracketright asciicircum underscore quoteleft a b c d e f g h i j k l m "
			+ "n o p q r s t u v w x y z braceleft bar braceright asciitilde exclamdown cent sterling fraction yen "
			+ "florin section currency quotesingle quotedblleft guillemotleft guilsinglleft guilsinglright fi fl "
			+ "endash dagger daggerdbl periodcentered paragraph bullet quotesinglbase quotedblbase quotedblright "
			+ "guillemotright ellipsis perthousand questiondown grave acute circumflex tilde macron breve dotaccent "
			+ "dieresis ring cedilla hungarumlaut ogonek caron emdash AE ordfeminine Lslash Oslash OE ordmasculine "
			+ "ae dotlessi lslash oslash oe germandbls").split(" ");

	/** Code to standard string id. */
	private static final int[] STRING_IDS = new int[256];

	static
	{
		for (int code = 32; code <= 126; code++)
		{
			STRING_IDS[code] = code - 31;
		}
		// { first code, first string id, count }
		int[][] runs = { { 161, 96, 15 }, { 177, 111, 4 }, { 182, 115, 8 }, { 191, 123, 1 }, { 193, 124, 8 },
				{ 202, 132, 2 }, { 205, 134, 4 }, { 225, 138, 1 }, { 227, 139, 1 }, { 232, 140, 4 },
				{ 241, 144, 1 }, { 245, 145, 1 }, { 248, 146, 4 } };
		for (int[] run : runs)
		{
			for (int i = 0; i < run[2]; i++)
			{
				STRING_IDS[run[0] + i] = run[1] + i;
			}
		}
	}

	private String[] codeNames;

	/** Fills the code to name table. */
	public void initialize()
	{
		codeNames = new String[256];
		for (int code = 0; code < 256; code++)
		{
			codeNames[code] = NAMES[STRING_IDS[code]];
		}
	}

	/** The glyph name of a code, or .notdef. */
	public String getName(char code)
	{
		if (codeNames == null)
		{
			initialize();
		}
		return code < 256 ? codeNames[code] : NAMES[0];
	}

	/** The standard string id of the glyph at a code, or 0. */
	public static int getStringId(int code)
	{
		return code >= 0 && code < 256 ? STRING_IDS[code] : 0;
	}
}
