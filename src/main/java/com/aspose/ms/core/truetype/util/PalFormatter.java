/*
 * Converts numbers, booleans and dates to and from text for the rest of the library. Most methods
 * use the invariant culture, so the result is the same on every machine; the methods whose names
 * end in Current read the calling thread's culture instead. The try* parsers never report failure
 * by throwing. Each returns a sentinel instead: NaN for doubles, Integer.MIN_VALUE for ints,
 * DateTime.MinValue for dates, or false for tryParseIntHex. The Word number formatters build a
 * .NET custom format pattern and format d with it in the current culture; a localized pattern is
 * first rewritten by localizedFormatToInvariantFormat.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.BooleanExtensions;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.DateTimeFormatInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Operators;

public class PalFormatter {
    public static String dateTimeToXmlUtc(DateTime d) {
        // The value is not converted to UTC here, and the trailing Z is only text, so d must
        // already hold a UTC time for the result to be accurate.
        return d.toString("yyyy-MM-ddTHH:mm:ssZ", CultureInfo.getInvariantCulture());
    }

    public static String dateTimeToXmlNoTimezone(DateTime d) {
        return d.toString("yyyy-MM-ddTHH:mm:ss", CultureInfo.getInvariantCulture());
    }

    public static String dateTimeToStr_yyyyMMddHHmmssZ(DateTime d) {
        return d.toString("yyyyMMddHHmmssZ", CultureInfo.getInvariantCulture());
    }

    public static DateTime xmlToDateTime(String s) {
        // Parsed times that carry an offset are adjusted to universal time; unparseable text gives
        // DateTime.MinValue rather than an exception.
        return tryParseDateTime(s, CultureInfo.getInvariantCulture());
    }

    /**
     * The colons of the time part are quoted literals. The zone offset comes out with a colon,
     * which dateTimeToStrRfc2822 removes afterwards; parseDateTimeRfc2822 parses with this same
     * pattern.
     */
    private static final String DateTimeRfc2822Format = "ddd, d MMM yyyy HH':'mm':'ss zzzz";

    public static String dateTimeToStrRfc2822(DateTime d) {
        String s = d.toString(DateTimeRfc2822Format,
                DateTimeFormatInfo.getInvariantInfo());
        // Drop the colon of the time zone offset ("+hh:mm" becomes "+hhmm").
        int ix = StringExtensions.lastIndexOf(s, ':');
        s = StringExtensions.remove(s, ix, 1);
        return s;
    }

    public static DateTime parseDateTimeRfc2822(String s) {
        return DateTime.parseExact(s, DateTimeRfc2822Format,
                DateTimeFormatInfo.getInvariantInfo());
    }

    public static String intToXml(int i) {
        return intToStr(i);
    }

    public static int xmlToInt(String s) {
        // The text is parsed as a double first, so a decimal string such as "3.7" is accepted
        // before the cast to int; unparseable text becomes 0 through parseDouble.
        return MiscUtil.castDoubleToInt(parseDouble(s));
    }

    public static double parseDouble(String s) {
        double r = tryParseDoubleInvariant(s);
        // A failed parse and the text "0" both return 0, so callers cannot tell them apart; use
        // tryParseDoubleInvariant when that matters.
        return DoubleExtensions.isNaN(r) ? 0 : r;
    }

    public static double tryParseDoubleInvariant(String s) {
        double[] ref_result = {0};
        // 167 = NumberStyles.Float
        boolean success = DoubleExtensions.tryParse(s, 167,
                CultureInfo.getInvariantCulture(), ref_result);
        double result = ref_result[0];
        // NaN marks failure, so callers must test it with isNaN, because NaN never compares equal
        // to itself.
        return success ? result : Double.NaN;
    }

    /**
     * The separators come from the thread culture, so "1,5" reads as one and a half in a culture
     * whose decimal separator is a comma.
     */
    public static double tryParseDoubleCurrent(String s) {
        double[] ref_result = {0};
        // 167 = NumberStyles.Float
        boolean success = DoubleExtensions.tryParse(s, 167,
                CultureInfo.getCurrentCulture(), ref_result);
        double result = ref_result[0];
        return success ? result : Double.NaN;
    }

    /**
     * Only the success flag is returned. With NumberStyles.None a sign, whitespace or a decimal
     * point makes the parse fail, so "12" gives true while "-1" and "1.5" give false.
     */
    public static boolean isPositiveIntegerOrZero(String s) {
        double[] ref_value = {0d};
        // 0 = NumberStyles.None: digits only
        boolean b = DoubleExtensions.tryParse(s, 0,
                CultureInfo.getInvariantCulture(), ref_value);
        double d = ref_value[0];
        return b;
    }

    public static int tryParseInt(String s) {
        double temp = 0;
        double[] ref_temp = {temp};
        // 7 = NumberStyles.Integer
        boolean b = DoubleExtensions.tryParse(s, 7,
                CultureInfo.getInvariantCulture(), ref_temp);
        temp = ref_temp[0];
        // Integer.MIN_VALUE is the failure sentinel, so the valid input "-2147483648" cannot be
        // told apart from a failed parse.
        return b ? MiscUtil.castDoubleToInt(temp) : Integer.MIN_VALUE;
    }

    public static boolean tryParseIntHex(String s0, int[] result) {
        String s = s0;
        // result is cleared before any checks, so every false return leaves 0 in it.
        result[0] = 0;
        double temp = 0;

        // The HexNumber style does not take a 0x prefix, so it is removed first: "0x1F" becomes
        // "1F" and gives 31.
        if (StringExtensions.startsWith(s, "0x") || StringExtensions.startsWith(s, "0X")) {
            // strip the "0x" prefix; a bare prefix is not a number

            if (s.length() < 3) {
                return false;
            }

            s = StringExtensions.substring(s, 2);
        }

        double[] ref_temp = {temp};
        // 515 = NumberStyles.HexNumber
        boolean b = DoubleExtensions.tryParse(s, 515,
                CultureInfo.getInvariantCulture(), ref_temp);
        temp = ref_temp[0];
        if (b) {
            result[0] = Operators.castToInt32(temp, 14);
            return true;
        }

        return false;
    }

    /**
     * Drops one trailing character at a time until the rest parses, so "12ab" tries "12ab", "12a"
     * and then "12", and returns 12. Text that does not start with a number, such as "a12",
     * shrinks to empty and returns Integer.MIN_VALUE.
     */
    public static int tryParseIntPortion(String s0) {
        String s = s0;
        int value = Integer.MIN_VALUE;
        for (;;) {
            if (s.length() <= 0)
                break;

            value = tryParseInt(s);
            if (value != Integer.MIN_VALUE)
                break;

            s = StringExtensions.substring(s, 0, s.length() - 1);
        }
        return value;
    }

    /**
     * The Currency style also accepts the culture's currency symbol and group separators; NaN
     * means the parse failed.
     */
    public static double tryParseCurrencyCurrent(String s) {
        double[] ref_result = {0};
        // 383 = NumberStyles.Currency
        boolean success = DoubleExtensions.tryParse(s, 383,
                CultureInfo.getCurrentCulture(), ref_result);
        double result = ref_result[0];
        return success ? result : Double.NaN;
    }

    public static DateTime tryParseDateTimeCurrent(String s) {
        return tryParseDateTime(s, CultureInfo.getCurrentCulture());
    }

    private static DateTime tryParseDateTime(String s, CultureInfo ci) {
        DateTime[] ref_result = {new DateTime()};
        // 16 = DateTimeStyles.AdjustToUniversal
        boolean success = DateTime.tryParse(s, ci, 16, ref_result);

        DateTime result = (ref_result[0]).Clone();
        ref_result[0].CloneTo(result);

        // DateTime.MinValue is the failure sentinel, so a genuine minimum date also looks like a
        // failure.
        return success ? result : DateTime.MinValue.Clone();
    }

    /**
     * Unlike tryParseInt, there is no sentinel here; bad input is reported by
     * Int32Extensions.parse itself rather than through the return value.
     */
    public static int parseInt(String s) {
        // 7 = NumberStyles.Integer
        return Int32Extensions.parse(s, 7,
                CultureInfo.getInvariantCulture());
    }

    public static long parseInt64(String s) {
        // 7 = NumberStyles.Integer
        return Int64Extensions.parse(s, 7,
                CultureInfo.getInvariantCulture());
    }

    /**
     * The input must be bare hex digits, such as "FF" for 255, because this path strips no 0x
     * prefix.
     */
    public static int parseHex(String s) {
        // 515 = NumberStyles.HexNumber
        return Int32Extensions.parse(s, 515,
                CultureInfo.getInvariantCulture());
    }

    public static int tryParseHex(String s) {
        int[] ref_result = {0};
        // 515 = NumberStyles.HexNumber
        boolean success = Int32Extensions.tryParse(s, 515,
                CultureInfo.getInvariantCulture(), ref_result);
        int result = ref_result[0];
        // Integer.MIN_VALUE marks failure, the same sentinel tryParseInt uses.
        return success ? result : Integer.MIN_VALUE;
    }

    public static boolean parseBoolTrueFalse(String s) {
        return BooleanExtensions.parse(s);
    }

    public static String boolToTrueFalseLower(boolean b) {
        // Always lower case, unlike the capitalised True and False of .NET boolean formatting.
        return b ? "true" : "false";
    }

    public static String intToStr(int i) {
        return Int32Extensions.toString(i, CultureInfo.getInvariantCulture());
    }

    public static String intToStr(long i) {
        return Int64Extensions.toString(i, CultureInfo.getInvariantCulture());
    }

    /**
     * D2 pads with zeros to at least two digits: 7 gives "07", -7 gives "-07", and 123 stays
     * "123".
     */
    public static String intToStrD2(int i) {
        return Int32Extensions.toString(i, ("D2"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrD3(int i) {
        return Int32Extensions.toString(i, ("D3"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrD4(int i) {
        return Int32Extensions.toString(i, ("D4"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrD10(int i) {
        return Int32Extensions.toString(i, ("D10"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrNoZero(int i) {
        // Zero gives an empty string, for fields where a zero is left blank.
        return i == 0 ? StringExtensions.Empty : intToStr(i);
    }

    public static String intToStrX(int i) {
        // X prints hex with no padding, so 255 gives "FF"; with the padded X8 variant, -1 gives
        // "FFFFFFFF".
        return Int32Extensions.toString(i, ("X"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrXLower(int i) {
        return Int32Extensions.toString(i, ("x"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrX2(int i) {
        return Int32Extensions.toString(i, ("X2"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrX2Lower(int i) {
        return Int32Extensions.toString(i, ("x2"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrX4(int i) {
        return Int32Extensions.toString(i, ("X4"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrX6(int i) {
        return Int32Extensions.toString(i, ("X6"), CultureInfo.getInvariantCulture());
    }

    public static String intToStrX8(int i) {
        return Int32Extensions.toString(i, ("X8"), CultureInfo.getInvariantCulture());
    }

    public static String doubleToStr(double d) {
        return DoubleExtensions.toString(d, CultureInfo.getInvariantCulture());
    }

    public static String doubleToStr11HashesEZero(double d) {
        return DoubleExtensions.toString(d, ("###########e0"),
                CultureInfo.getInvariantCulture());
    }

    public static String doubleToStr2Decimals(double d) {
        // At most two decimals, rounded, with trailing zeros dropped: 3.14159 gives "3.14", 2.5
        // gives "2.5" and 2.999 gives "3".
        return DoubleExtensions.toString(d, ("0.##"), CultureInfo.getInvariantCulture());
    }

    public static String doubleToStr9Decimals(double d) {
        return DoubleExtensions.toString(d, ("0.#########"),
                CultureInfo.getInvariantCulture());
    }

    public static String floatToStr8Decimals(float f) {
        // The float is widened to double, which exposes binary noise. 0.1f widens to about
        // 0.100000001490116, and the 8-decimal limit rounds that back to "0.1"; the 9-decimal
        // variant gives "0.100000001".
        return DoubleExtensions.toString((double) f, ("0.########"),
                CultureInfo.getInvariantCulture());
    }

    public static String floatToStr9Decimals(float f) {
        return DoubleExtensions.toString((double) f, ("0.#########"),
                CultureInfo.getInvariantCulture());
    }

    public static String numberToStrMSWordWithNoFormat(double d,
            boolean isCurrency, boolean isUsesGroupSeparator) {
        String format;
        // In custom patterns, "." and "," are placeholders that .NET replaces with the current
        // culture's separators. With the group separator and an English culture, 1234.5 gives
        // "1,234.5"; with neither flag, up to seven decimals are shown without grouping.
        if (isCurrency)
            format = "c";
        else if (isUsesGroupSeparator)
            format = "#,##0.#######";
        else
            format = "0.#######";

        return DoubleExtensions.toString(d, format,
                CultureInfo.getCurrentCulture());
    }

    public static String numberToStrMSWordWithLocalizedFormat(double d,
            String localizedFormat, boolean isMultiplyPercent) {
        // The user's pattern uses the current culture's symbols, so it must be mapped to .NET's
        // invariant pattern characters before formatting.
        String format = localizedFormatToInvariantFormat(localizedFormat);

        boolean isPercentFormat = StringExtensions.indexOf(format, "%") >= 0
                && StringExtensions.indexOf(format, "'%'") < 0;
        // An unquoted "%" makes .NET multiply by 100, so with format "0%" the value 25 would print
        // "2500%". Quoting it keeps the value as given, so 25 prints "25%".
        if (isPercentFormat && !isMultiplyPercent)
            // We want to interpret value of d as number which one want to print
            // But format means that it need to multiply this value by 100 which is not true
            // Therefore we replace % with '%' so .Net will think that it is part of text
            format = StringExtensions.replace(format, "%", "'%'");

        return DoubleExtensions.toString(d, format,
                CultureInfo.getCurrentCulture());
    }

    /**
     * Scans left to right and, at each position, tries the decimal separator, then the group
     * separator, the percent symbol and the per-mille symbol; the first match is consumed whole.
     * With a culture whose decimal separator is "," and group separator is ".", the pattern
     * "#.##0,00" becomes "#,##0.00".
     */
    private static String localizedFormatToInvariantFormat(String format) {
        NumberFormatInfo nfi = NumberFormatInfo.getCurrentInfo();

        msStringBuilder sb = new msStringBuilder();
        int i = 0;
        while (i < format.length()) {
            if (regionMatches(format, i, nfi.getNumberDecimalSeparator())) {
                sb.append('.');
                i += nfi.getNumberDecimalSeparator().length();
                continue;
            }

            if (regionMatches(format, i, nfi.getNumberGroupSeparator())) {
                sb.append(',');
                i += nfi.getNumberGroupSeparator().length();
                continue;
            }

            if (regionMatches(format, i, nfi.getPercentSymbol())) {
                sb.append('%');
                i += nfi.getPercentSymbol().length();
                continue;
            }

            if (regionMatches(format, i, nfi.getPerMilleSymbol())) {
                sb.append('\u2030');
                i += nfi.getPerMilleSymbol().length();
                continue;
            }

            // Any other character, including digit placeholders and literal text, is copied
            // unchanged.
            sb.append(format.charAt(i));
            i++;
        }

        return sb.toString();
    }

    private static boolean regionMatches(String a, int indexA, String b) {
        // Compares the b.length() characters of a starting at indexA with all of b, so a symbol
        // longer than one character matches only where it appears in full.
        return PalString.equals(a, indexA, b, 0, b.length());
    }

    public static String getShortDatePatternCurrent() {
        DateTimeFormatInfo ti = DateTimeFormatInfo.getCurrentInfo();
        return ti.getShortDatePattern();
    }

    public static String getShortTimePatternCurrent() {
        DateTimeFormatInfo ti = DateTimeFormatInfo.getCurrentInfo();
        String donNetShortTimePattern = ti.getShortTimePattern();
        // Note: .NET format contains strings like "h:mm tt".
        // The .NET AM/PM designator is replaced by the Word one.

        String DotNetAmpmPattern = "tt";
        String WordAmpmPattern = "am/pm";
        // Every "tt" is replaced by the Word designator, so "h:mm tt" becomes "h:mm am/pm"; a
        // pattern without "tt" is returned unchanged.
        return StringExtensions.replace(donNetShortTimePattern, DotNetAmpmPattern, WordAmpmPattern);
    }

    public static char getDecimalSeparatorCurrent()
    {
        String separator = NumberFormatInfo.getCurrentInfo().getNumberDecimalSeparator();
        // Only the first character of a multi-character separator is kept, and '.' is used when
        // hasChars reports no characters.
        return MiscUtil.hasChars(separator) ? separator.charAt(0) : '.';
    }

    public static char getNumberGroupSeparatorCurrent()
    {
        String separator = NumberFormatInfo.getCurrentInfo().getNumberGroupSeparator();
        // Falls back to ',' on the same terms as the decimal separator above.
        return MiscUtil.hasChars(separator) ? separator.charAt(0) : ',';
    }

    public static String getCurrencySymbolCurrent()
    {
        return NumberFormatInfo.getCurrentInfo().getCurrencySymbol();
    }
}
