/*
 * Static helpers that classify UTF-16 chars, convert between code points and surrogate pairs, and
 * compare, case-convert and parse single characters. Classification goes through
 * getUnicodeCategory, which maps Character.getType to a local index through toCategoryIndex; each
 * isX predicate then tests a value or range of that index. The ...At variants first call
 * checkStringIndex, so they throw on a null string or an out-of-range index before reading any
 * char. The one static field, characterClass, is filled on first use by compareWith or isEqualTo
 * and shared from then on.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.slides.lang.lang.console.console.console.globalization.lang.CodePointHelper;
import com.aspose.slides.lang.lang.console.console.console.globalization.lang.IntHelper;

public final class CharHelper { 
	public static final char MaxChar = '\uffff';
	public static final char MinChar = '\0';
	/**
	 * Character's Class object, taken as the component type of an empty Character array; it is
	 * null until compareWith or isEqualTo first fills it.
	 */
	static Class characterClass;

	/**
	 * Subtracts the UTF-16 code units, so the sign orders ch1 against ch2; 'a' minus 'A' gives 97
	 * - 65 = 32.
	 */
	public static int difference(char ch1, char ch2)
	{
	    return (int)(ch1 - ch2);
	}

	/**
	 * Null counts as smaller, so any char compares above it with 1. A value whose class is exactly
	 * Character gives the code-unit difference, and any other type throws ArgumentException.
	 */
	public static int compareWith(char chThis, Object value)
	{
	    if (value == null)
	    {
	        return 1;
	    }
	    Class boxedType = value.getClass();
	    Class chType = (CharHelper.characterClass != null ? CharHelper.characterClass :
	        (CharHelper.characterClass = (new Character[0]).getClass().getComponentType()));
	    if (boxedType != chType)
	    {
	        throw new ArgumentException("Value is not a System.Char");
	    }
	    return ((int)chThis - (int)((Character) value).charValue());
	}

	/**
	 * Values below 65536 become one char. Larger values are offset by 65536 and split into two
	 * 10-bit halves: for 128512, 128512 - 65536 = 62976, so high = 55296 + (62976 >> 10) = 55296 +
	 * 61 = 55357 and low = 56320 + 62976 % 1024 = 56320 + 512 = 56832.
	 */
	public static String fromCodePoint(int utf32)
	{
	    if ((((utf32 < 0)) || (((utf32 > 1114111)))))
	    {
	        throw new ArgumentOutOfRangeException("utf32", "The argument must be from 0 to 0x10FFFF.");
	    }

	    // The surrogate values 55296..57343 lie below 65536 but cannot stand alone as a code
	    // point, so they are rejected here rather than returned as one char.
	    if (((55296 <= utf32)) && ((utf32 <= 57343)))
	    {
	        throw new ArgumentOutOfRangeException("utf32", "The argument must not be in surrogate pair range.");
	    }
	    if (utf32 < 65536)
	    {
	        return StringHelper.repeat((char)utf32, 1);
	    }
	    utf32 -= 65536;
	    return StringHelper.fromChars(new char[] { 
	        (char)((utf32 >> 10) + 55296), 
	        (char)((utf32 % 1024) + 56320)});
	}

	/**
	 * Reverses fromCodePoint. Each argument must lie in its own surrogate range, or the exception
	 * names that argument; 55357 and 56832 give (61 << 10) + 512 + 65536 = 128512.
	 */
	public static int toCodePoint(char highSurrogate, char lowSurrogate)
	{
	    if ((((highSurrogate < 55296)) || (((56319 < highSurrogate)))))
	    {
	        throw new ArgumentOutOfRangeException("highSurrogate");
	    }

	    if ((((lowSurrogate < 56320)) || (((57343 < lowSurrogate)))))
	    {
	        throw new ArgumentOutOfRangeException("lowSurrogate");
	    }
	    return (65536 + (((highSurrogate - 55296) << 10) + 
	        ((int)lowSurrogate - 56320)));
	}

	/**
	 * A non-surrogate char is returned as it is. A surrogate must be a high surrogate that is not
	 * the last char and is followed by a low one, and that pair is combined by toCodePoint. A lone
	 * low surrogate, or a high one at the end or before any other char, throws ArgumentException
	 * naming the index.
	 */
	public static int codePointAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    if (!isSurrogate(str.charAt(index)))
	    {
	        return str.charAt(index);
	    }

	    if ((((!isHighSurrogate(str.charAt(index))) ||
	        ((index == (str.length() - 1)))) || ((isLowSurrogate(str.charAt(
	        index + 1)) ? 0 : 1)) != 0))
	    {
	        throw new ArgumentException(
	        	StringHelper.format(
	        	    "The string contains invalid surrogate pair character at {0}",
	        		new Object[] { IntHelper.box(index)}));
	    }
	    return CharHelper.toCodePoint(
	    	str.charAt(index), str.charAt((index + 1)));
	}

	public static boolean isEqualChar(char ch1, char ch2)
	{
	    return (ch1 == ch2);
	}

	public static boolean isEqualTo(char chThis, Object value)
	{
	    // A null value is never equal to a char, so it returns false.
	    return value != null && (((value.getClass() == 
	        (CharHelper.characterClass != null ? CharHelper.characterClass :
	        (CharHelper.characterClass = (new Character[0]).getClass().getComponentType())))) && ((chThis == ((Character) value).charValue())));
	}

	/**
	 * Copies the code unit into both 16-bit halves: 'A' (65) gives (65 << 16) | 65 = 4259905.
	 * Chars from 32768 upward set the sign bit, so 65535 yields -1.
	 */
	public static int replicateToInt(char ch)
	{
	    return (int)(ch | ((int)ch << 16));
	}

	public static double getNumericValue(char ch)
	{
	    return com.aspose.ms.System.Char.getNumericValue(ch);
	}

	public static double getNumericValueAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return getNumericValue(str.charAt(index));
	}

	public int getCharSize()
	{
	    return 2;
	}

	public static int getUnicodeCategory(char ch)
	{
	    return toCategoryIndex(Character.getType(ch));
	}

	// Maps a java.lang.Character type to the category index used by this class.
	private static int toCategoryIndex(int type)
	{
	    int category;
	    // Java types 1..5 (the letter types) become 0..4, and the number types 9..11 become 8..10;
	    // the isLetter, isDigit and isNumber tests rely on these values. The mark types 7 and 8
	    // swap places, and every punctuation type, including quote types 29 and 30, lands in
	    // 18..24. UNASSIGNED (0), the unused 17 and any unknown type fall to 29, which no
	    // predicate range includes.
	    switch (type)
	    {
	        case 1:
	            category = 0;
	            break;

	        case 2:
	            category = 1;
	            break;

	        case 3:
	            category = 2;
	            break;

	        case 4:
	            category = 3;
	            break;

	        case 5:
	            category = 4;
	            break;

	        case 6:
	            category = 5;
	            break;

	        case 7:
	            category = 7;
	            break;

	        case 8:
	            category = 6;
	            break;

	        case 9:
	            category = 8;
	            break;

	        case 10:
	            category = 9;
	            break;

	        case 11:
	            category = 10;
	            break;

	        case 12:
	            category = 11;
	            break;

	        case 13:
	            category = 12;
	            break;

	        case 14:
	            category = 13;
	            break;

	        case 15:
	            category = 14;
	            break;

	        case 16:
	            category = 15;
	            break;

	        case 18:
	            category = 17;
	            break;

	        case 19:
	            category = 16;
	            break;

	        case 20:
	            category = 19;
	            break;

	        case 21:
	            category = 20;
	            break;

	        case 22:
	            category = 21;
	            break;

	        case 23:
	            category = 18;
	            break;

	        case 24:
	            category = 24;
	            break;

	        case 25:
	            category = 25;
	            break;

	        case 26:
	            category = 26;
	            break;

	        case 27:
	            category = 27;
	            break;

	        case 28:
	            category = 28;
	            break;

	        case 29:
	            category = 22;
	            break;

	        case 30:
	            category = 23;
	            break;

	        default:
	            category = 29;
	            break;
	    }
	    return category;
	}

	/**
	 * Chars up to 255 take the plain char path. Anything above is classified from the code point
	 * that CodePointHelper reads at index rather than from the lone char.
	 */
	public static int getUnicodeCategoryAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    if (isLatin1(str.charAt(index)))
	    {
	        return getUnicodeCategory(str.charAt(index));
	    }
	    return toCategoryIndex(CodePointHelper.getType(CodePointHelper.codePointAt(str, index)));
	}

	public static boolean isControl(char ch)
	{
	    return (getUnicodeCategory(ch) == 14);
	}

	/**
	 * This method and isDigitAt go through getUnicodeCategoryAt and so take its code-point path
	 * above 255, while the other ...At helpers classify only the single char at index.
	 */
	public static boolean isControlAt(String str, int index)
	{
	    return (getUnicodeCategoryAt(str, index) == 14);
	}

	/**
	 * Only Character.DECIMAL_DIGIT_NUMBER maps to 8, so letter numbers and other numerals fail
	 * here but pass isNumber.
	 */
	public static boolean isDigit(char ch)
	{
	    return (getUnicodeCategory(ch) == 8);
	}

	public static boolean isDigitAt(String str, int index)
	{
	    return (getUnicodeCategoryAt(str, index) == 8);
	}

	public static boolean isHighSurrogate(char ch)
	{
	    return ((((ch >= 55296)) && (((ch <= 56319)))));
	}

	public static boolean isHighSurrogateAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isHighSurrogate(str.charAt(index));
	}

	private static boolean isLatin1(char ch)
	{
	    return (ch <= 255);
	}

	/**
	 * Categories 0..4 are Java's upper, lower, title, modifier and other letter types.
	 */
	public static boolean isLetter(char ch)
	{
	    return (getUnicodeCategory(ch) <= 4);
	}

	public static boolean isLetterAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isLetter(str.charAt(index));
	}

	public static boolean isLetterOrDigit(char ch)
	{
	    int category = getUnicodeCategory(ch);
	    return ((category <= 4) || (category == 8));
	}

	public static boolean isLetterOrDigitAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isLetterOrDigit(str.charAt(index));
	}

	public static boolean isLowerCase(char ch)
	{
	    return (getUnicodeCategory(ch) == 1);
	}

	public static boolean isLowerCaseAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isLowerCase(str.charAt(index));
	}

	public static boolean isLowSurrogate(char ch)
	{
	    return ((((ch >= 56320)) && (((ch <= 57343)))));
	}

	public static boolean isLowSurrogateAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isLowSurrogate(str.charAt(index));
	}

	public static boolean isNumber(char ch)
	{
	    int category = getUnicodeCategory(ch);
	    return ((category >= 8) && ((category <= 10)));
	}

	public static boolean isNumberAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isNumber(str.charAt(index));
	}

	public static boolean isPunctuation(char ch)
	{
	    int category = getUnicodeCategory(ch);
	    return ((category >= 18) && ((category <= 24)));
	}

	public static boolean isPunctuationAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isPunctuation(str.charAt(index));
	}

	public static boolean isSeparator(char ch)
	{
	    int category = getUnicodeCategory(ch);
	    return ((category >= 11) && ((category <= 13)));
	}

	public static boolean isSeparatorAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isSeparator(str.charAt(index));
	}

	public static boolean isSurrogate(char ch)
	{
	    return ((((ch >= 55296)) && (((ch <= 57343)))));
	}

	public static boolean isSurrogateAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isSurrogate(str.charAt(index));
	}

	public static boolean isSurrogatePair(char highSurrogate, char lowSurrogate)
	{
	    return ((highSurrogate >= 55296) && (highSurrogate <= 56319)) 
	        && ((lowSurrogate >= 56320 && lowSurrogate <= 57343));
	}

	/**
	 * The last valid index returns false rather than reading past the end, but the index itself is
	 * still checked and can throw.
	 */
	public static boolean isSurrogatePairAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return (index + 1) < str.length() && isSurrogatePair(str.charAt(index), str.charAt((index + 1)));
	}

	public static boolean isSymbol(char ch)
	{
	    int category = getUnicodeCategory(ch);
	    return ((category >= 25) && ((category <= 28)));
	}

	public static boolean isSymbolAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isSymbol(str.charAt(index));
	}

	public static boolean isUpperCase(char ch)
	{
	    return (getUnicodeCategory(ch) == 0);
	}

	public static boolean isUpperCaseAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isUpperCase(str.charAt(index));
	}

	public static boolean isWhiteSpace(char ch)
	{
	    // Below U+1680 only a fixed set of characters counts as white space.
	    if (ch < 5760)
	    {
	        return ((ch == 32) || ((((ch >= 9) 
	            && ((ch <= 13)))) || ((((ch == 133)) || ((ch == 160))))));
	    }
	    // From 5760 upward a char counts only when its category is a separator, 11..13, and 8203
	    // is excluded.
	    int category = getUnicodeCategory(ch);

	    if (!((category > 10)) || !((category <= 13)))
	    {
	        return false;
	    }
	    return (ch != 8203);
	}

	public static boolean isWhiteSpaceAt(String str, int index)
	{
	    checkStringIndex(str, index);
	    return isWhiteSpace(str.charAt(index));
	}

	/**
	 * Exactly one char is required. Null throws ArgumentNullException, and any other length, the
	 * empty string included, throws FormatException.
	 */
	public static char toSingleChar(String s)
	{
	    if (s == null)
	    {
	        throw new ArgumentNullException("s");
	    }

	    if (s.length() != 1)
	    {
	        throw new FormatException("s contains more than one character.");
	    }
	    return s.charAt(0);
	}

	public static char toLowerInvariant(char c)
	{
	    return toLowerWithCulture(c, CultureInfo.getInvariantCulture());
	}

	/**
	 * Lowercasing is left to the culture's TextInfo; toLowerInvariant passes the invariant culture
	 * here.
	 */
	public static char toLowerWithCulture(char c, CultureInfo culture)
	{
	    if (culture == null)
	    {
	        throw new ArgumentNullException("culture");
	    }
	    return culture.getTextInfo().toLower(c);
	}

	public static char toLowerCase(char c)
	{
	    return Character.toLowerCase(c);
	}

	public static String charToString(char c)
	{
	    return StringHelper.repeat(c, 1);
	}

	/**
	 * The format provider is ignored, so the result equals charToString.
	 */
	public static String charToStringCulture(char c, IFormatProvider format)
	{
	    return charToString(c);
	}

	public static char toUpperInvariant(char c)
	{
	    return toUpperWithCulture(c, CultureInfo.getInvariantCulture());
	}

	public static char toUpperWithCulture(char c, CultureInfo culture)
	{
	    if (culture == null)
	    {
	        throw new ArgumentNullException("culture");
	    }
	    return culture.getTextInfo().toUpper(c);
	}

	public static char toUpperCase(char c)
	{
	    return Character.toUpperCase(c);
	}

	/**
	 * result works as an out parameter and needs at least one element. It gets the char on success
	 * and 0 on failure, which covers null and any length other than one.
	 */
	public static boolean tryParseChar(String s, char[] result)
	{
	    if (s != null && s.length() == 1)
	    {
	        result[0] = s.charAt(0);
	        return true;
	    }
	    result[0] = 0;
	    return false;
	}

	/**
	 * This guard is shared by the ...At helpers. Valid indexes are 0..length-1, so an empty string
	 * rejects every index.
	 */
	private static void checkStringIndex(String str, int index)
	{
	    if (str == null)
	    {
	        throw new ArgumentNullException("s");
	    }

	    if ((((index < 0)) || ((index >= str.length()))))
	    {
	        throw new ArgumentOutOfRangeException(
	            "The value of index is less than zero, or greater than or equal to the length of s.");
	    }
	}
}
