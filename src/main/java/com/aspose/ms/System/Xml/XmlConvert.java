/*
 * Converts between XML Schema lexical text and runtime values (Decimal, 16-, 32- and 64-bit
 * integers, double, float and TimeSpan durations). It also escapes and unescapes names with
 * _xHHHH_ sequences, checks names and character data, and reads and writes hex binary. Name and
 * character checks read the shared XmlCharType flag table. The number and duration parsers trim
 * XML white space, write their value into a one-element array and return the error rather than
 * throw it; each to* method calls its tryTo* partner and throws that error. Where an exceptionType
 * is taken, 0 selects ArgumentException and any other value XmlException.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.TimeSpan;
import com.aspose.ms.System.Xml.Utils.Res;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Conversions between XML Schema lexical forms and values, name encoding and character checks.
 * The tryTo* methods return the error instead of throwing it.
 */
public final class XmlConvert {
    /**
     * Shared flag table behind every name and character check in this class.
     */
    private static final XmlCharType xmlCharType = XmlCharType.getInstance();
    /**
     * Largest magnitude accepted for Decimal, 2^96 - 1; parseDecimal reports anything larger as
     * overflow.
     */
    private static final BigDecimal DECIMAL_MAX = new BigDecimal("79228162514264337593543950335");

    private XmlConvert() {
    }

    // ---- names ----

    /**
     * Escapes the characters that may not stand in an NCName as _xHHHH_ (':' included); an
     * underscore that would read as the start of such an escape is escaped itself.
     */
    public static String encodeLocalName(String name) {
        // For example "a:b" gives "a_x003A_b", while encodeName keeps the colon.
        return encodeName(name, true);
    }

    public static String encodeName(String name) {
        return encodeName(name, false);
    }

    /**
     * No start-character rule applies and ':' is kept, so "1a" passes unchanged; any other char,
     * including each half of a surrogate pair, becomes a four-digit escape.
     */
    public static String encodeNmToken(String name) {
        if (name == null || name.length() == 0)
            return name;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if ((xmlCharType.isNCNameSingleChar(c) || c == ':') && !startsEscape(name, i))
                sb.append(c);
            else
                appendEscape(sb, c);
        }
        return sb.toString();
    }

    private static String encodeName(String name, boolean local) {
        if (name == null || name.length() == 0)
            return name;
        // sb stays null until the first char that needs escaping, so a name needing no change is
        // returned as the same String.
        StringBuilder sb = null;
        int len = name.length();
        for (int i = 0; i < len; i++) {
            char c = name.charAt(i);
            boolean ok;
            // An escape-shaped run is broken by escaping its underscore, so decodeName restores it
            // as written: "_x0041_" becomes "_x005F_x0041_".
            if (startsEscape(name, i)) {
                ok = false;
            } else if (i == 0) {
                // Index 0 uses the stricter start rule, so "1a" becomes "_x0031_a"; ':' passes
                // only in the non-local form.
                ok = xmlCharType.isStartNCNameSingleChar(c) || (!local && c == ':');
            } else {
                ok = xmlCharType.isNCNameSingleChar(c) || (!local && c == ':');
            }
            if (ok) {
                if (sb != null)
                    sb.append(c);
                continue;
            }
            if (sb == null)
                sb = new StringBuilder(name.substring(0, i));
            // A well-formed surrogate pair becomes one eight-digit code point: U+D83D U+DE00
            // combine to 0x1F600 and give "_x0001F600_"; a lone surrogate gets the four-digit
            // form.
            if (XmlCharType.isHighSurrogate(c) && i + 1 < len && XmlCharType.isLowSurrogate(name.charAt(i + 1))) {
                int cp = XmlCharType.combineSurrogateChar(name.charAt(i + 1), c);
                sb.append("_x").append(String.format("%08X", cp)).append('_');
                i++;
            } else {
                appendEscape(sb, c);
            }
        }
        return sb == null ? name : sb.toString();
    }

    /**
     * Four uppercase hex digits of the UTF-16 code unit, so a space becomes "_x0020_".
     */
    private static void appendEscape(StringBuilder sb, char c) {
        sb.append("_x").append(String.format("%04X", (int) c)).append('_');
    }

    /** Whether an _xHHHH_ escape starts at index i of name. */
    private static boolean startsEscape(String name, int i) {
        // Needs seven chars: '_', 'x', four hex digits and '_' at i + 6; the length test comes
        // before the charAt calls so none runs past the end.
        return name.charAt(i) == '_' && i + 6 < name.length() && name.charAt(i + 1) == 'x' && name.charAt(i + 6) == '_' && isHex4(name, i + 2);
    }

    /**
     * Callers make sure four chars exist: startsEscape by its length test, decodeName by requiring
     * end == i + 6.
     */
    private static boolean isHex4(String s, int start) {
        for (int i = start; i < start + 4; i++) {
            char c = s.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')))
                return false;
        }
        return true;
    }

    /** Reverses the _xHHHH_ escapes. */
    public static String decodeName(String name) {
        // Text without "_x" is returned as the same instance.
        if (name == null || name.indexOf("_x") < 0)
            return name;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < name.length()) {
            if (name.startsWith("_x", i)) {
                // end is the next '_' after "_x", so its distance picks the form: six chars on
                // means a four-digit escape, ten an eight-digit code point.
                int end = name.indexOf('_', i + 2);
                if (end == i + 6 && isHex4(name, i + 2)) {
                    sb.append((char) Integer.parseInt(name.substring(i + 2, end), 16));
                    i = end + 1;
                    continue;
                }
                if (end == i + 10) {
                    // Any RuntimeException from parsing the eight chars or from appendCodePoint
                    // leaves them to be copied as literal text.
                    try {
                        sb.appendCodePoint(Integer.parseInt(name.substring(i + 2, end), 16));
                        i = end + 1;
                        continue;
                    } catch (RuntimeException e) {
                        // not an escape
                    }
                }
            }
            // Every char not consumed by a decoded escape is copied, including the '_' of a
            // malformed one, so decoding does not throw.
            sb.append(name.charAt(i++));
        }
        return sb.toString();
    }

    // ---- character checks ----

    /** Throws when data holds a character that is not allowed in XML. */
    public static void verifyCharData(String data, int exceptionType) {
        // Null or empty text passes without a check.
        if (data == null || data.length() == 0)
            return;
        int i = 0;
        int len = data.length();
        while (i < len) {
            char c = data.charAt(i);
            if (xmlCharType.isCharData(c)) {
                i++;
                continue;
            }
            // A high surrogate is accepted only with a low surrogate right after it, and then both
            // are skipped together.
            if (XmlCharType.isHighSurrogate(c)) {
                if (i + 1 == len)
                    throw createException("The surrogate pair is invalid. Missing a low surrogate character.", exceptionType);
                char low = data.charAt(i + 1);
                if (XmlCharType.isLowSurrogate(low)) {
                    i += 2;
                    continue;
                }
                throw createInvalidSurrogatePairException(low, c, exceptionType);
            }
            // Also reached for a lone low surrogate and for U+FFFE and U+FFFF, since the table
            // gives none of them the char-data flag.
            throw createInvalidCharException(data, i, exceptionType);
        }
    }

    /**
     * Returns the name unchanged so calls can be chained; empty input is an ArgumentException, a
     * bad char an XmlException, and ':' fails at any position because no NCName flag covers it.
     */
    public static String verifyNCName(String name) {
        if (name == null || name.length() == 0)
            throw new ArgumentException("The empty string '' is not a valid local name.");
        if (!xmlCharType.isStartNCNameSingleChar(name.charAt(0)))
            throw new XmlException("Invalid name character in '{0}'.", name);
        for (int i = 1; i < name.length(); i++) {
            if (!xmlCharType.isNCNameSingleChar(name.charAt(i)))
                throw new XmlException("Invalid name character in '{0}'.", name);
        }
        return name;
    }

    /**
     * Like verifyNCName, but ':' is allowed anywhere, so ":a" and "a:b:c" pass.
     */
    public static String verifyName(String name) {
        if (name == null || name.length() == 0)
            throw new ArgumentException("The empty string '' is not a valid name.");
        if (!xmlCharType.isStartNameSingleChar(name.charAt(0)))
            throw new XmlException("Invalid name character in '{0}'.", name);
        for (int i = 1; i < name.length(); i++) {
            if (!xmlCharType.isNameSingleChar(name.charAt(i)))
                throw new XmlException("Invalid name character in '{0}'.", name);
        }
        return name;
    }

    private static RuntimeException createException(String res, int exceptionType) {
        // The ArgumentException gets the looked-up text, while the XmlException gets the message
        // key with no arguments.
        return exceptionType == 0 ? new ArgumentException(Res.getString(res)) : new XmlException(res, (String[]) null);
    }

    private static RuntimeException createInvalidCharException(String data, int index, int exceptionType) {
        String[] args = XmlException.buildCharExceptionArgs(data, index);
        String res = "'{0}', hexadecimal value {1}, is an invalid character.";
        return exceptionType == 0 ? new ArgumentException(Res.getString(res, (Object[]) args)) : new XmlException(res, args);
    }

    public static RuntimeException createInvalidCharException(char invChar, char nextChar) {
        return createInvalidCharException(invChar, nextChar, 0);
    }

    public static RuntimeException createInvalidCharException(char invChar, char nextChar, int exceptionType) {
        String[] args = XmlException.buildCharExceptionArgs(invChar, nextChar);
        String res = "'{0}', hexadecimal value {1}, is an invalid character.";
        return exceptionType == 0 ? new ArgumentException(Res.getString(res, (Object[]) args)) : new XmlException(res, args);
    }

    public static RuntimeException createInvalidSurrogatePairException(char low, char hi) {
        return createInvalidSurrogatePairException(low, hi, 0);
    }

    public static RuntimeException createInvalidSurrogatePairException(char low, char hi, int exceptionType) {
        String res = "The surrogate pair (0x{0}, 0x{1}) is invalid. A high surrogate character (0xD800 - 0xDBFF) must always be paired with a low surrogate character (0xDC00 - 0xDFFF).";
        // hi fills {0} and low fills {1}, the reverse of the parameter order.
        String[] args = {Integer.toHexString(hi).toUpperCase(), Integer.toHexString(low).toUpperCase()};
        return exceptionType == 0 ? new ArgumentException(Res.getString(res, (Object[]) args)) : new XmlException(res, args);
    }

    public static RuntimeException createInvalidHighSurrogateCharException(char hi) {
        String res = "Invalid high surrogate character (0x{0}). A high surrogate character must have a value from range (0xD800 - 0xDBFF).";
        return new ArgumentException(Res.getString(res, Integer.toHexString(hi).toUpperCase()));
    }

    // ---- binary ----

    /** Decodes hex digits (white space allowed between them); an odd count fails unless allowed. */
    public static byte[] fromBinHexString(String s, boolean allowOddCount) {
        if (s == null)
            throw new com.aspose.ms.System.ArgumentNullException("s");
        StringBuilder digits = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (xmlCharType.isWhiteSpace(c))
                continue;
            // Character.digit also takes non-ASCII digit and letter forms, all of which lie above
            // 'f', so this test leaves only 0-9, A-F and a-f.
            if (Character.digit(c, 16) < 0 || c > 'f')
                throw new XmlException("'{0}' is not a valid BinHex character.", String.valueOf(c));
            digits.append(c);
        }
        // With an odd count allowed, the last digit is not used: "0A1" gives the single byte 0x0A.
        if (digits.length() % 2 != 0 && !allowOddCount)
            throw new XmlException("BinHex data has an odd number of characters.", (String[]) null);
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    public static String toBinHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
            sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    // ---- numbers ----

    private static String trim(String s) {
        // Strips only space, tab, LF and CR, not every char up to ' ' as String.trim does, so a
        // leading U+000B is kept and then fails the lexical check.
        int start = 0;
        int end = s.length();
        while (start < end && xmlCharType.isWhiteSpace(s.charAt(start)))
            start++;
        while (end > start && xmlCharType.isWhiteSpace(s.charAt(end - 1)))
            end--;
        return s.substring(start, end);
    }

    private static FormatException formatError(String s, String type) {
        return new FormatException(Res.getString("The string '{0}' is not a valid {1} value.", s, type));
    }

    /** Checks the xs:decimal (fraction allowed) or xs:integer lexical form: sign, digits, no exponent. */
    private static boolean isDecimalLexical(String s, boolean allowFraction) {
        int i = 0;
        int n = s.length();
        if (n == 0)
            return false;
        if (s.charAt(0) == '+' || s.charAt(0) == '-')
            i++;
        // Digits are counted on both sides of '.', so with a fraction allowed "5." and ".5" pass
        // while "", "+" and "." fail; without it, "1.0" stops at '.' and fails the i == n test.
        int digits = 0;
        while (i < n && s.charAt(i) >= '0' && s.charAt(i) <= '9') {
            i++;
            digits++;
        }
        if (i < n && s.charAt(i) == '.' && allowFraction) {
            i++;
            while (i < n && s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                i++;
                digits++;
            }
        }
        return i == n && digits > 0;
    }

    private static RuntimeException parseDecimal(String s, boolean allowFraction, String typeName, Decimal[] result) {
        // Set to zero first so a failed parse still leaves a defined value.
        result[0] = Decimal.Zero;
        if (s == null)
            return new com.aspose.ms.System.ArgumentNullException("s");
        String t = trim(s);
        // The trimmed text is checked, but the error quotes the caller's original string.
        if (!isDecimalLexical(t, allowFraction))
            return formatError(s, typeName);
        BigDecimal v = new BigDecimal(t.startsWith("+") ? t.substring(1) : t);
        // The range test runs on the exact value, before any rounding.
        if (v.abs().compareTo(DECIMAL_MAX) > 0)
            return new OverflowException(Res.getString("Value was either too large or too small for a {0}.", "Decimal"));
        // More than 28 fraction digits are rounded half-even, e.g. 15E-29 (scale 29) becomes
        // 2E-28.
        if (v.scale() > 28)
            v = v.setScale(28, java.math.RoundingMode.HALF_EVEN);
        result[0] = new Decimal(v);
        return null;
    }

    public static RuntimeException tryToDecimal(String s, Decimal[] result) {
        return parseDecimal(s, true, "Decimal", result);
    }

    public static RuntimeException tryToInteger(String s, Decimal[] result) {
        // Same parse as tryToDecimal with the fraction rejected, so "1.0" fails; the value is
        // still a Decimal bounded by DECIMAL_MAX, not by any long range.
        return parseDecimal(s, false, "Integer", result);
    }

    public static Decimal toDecimal(String s) {
        Decimal[] r = {null};
        RuntimeException e = tryToDecimal(s, r);
        // Turns the returned error into a throw, so success and failure match tryToDecimal.
        if (e != null)
            throw e;
        return r[0];
    }

    public static Decimal toInteger(String s) {
        Decimal[] r = {null};
        RuntimeException e = tryToInteger(s, r);
        if (e != null)
            throw e;
        return r[0];
    }

    private static RuntimeException parseInteger(String s, long min, long max, String typeName, long[] result) {
        result[0] = 0;
        if (s == null)
            return new com.aspose.ms.System.ArgumentNullException("s");
        String t = trim(s);
        if (!isDecimalLexical(t, false))
            return formatError(s, typeName);
        BigInteger v = new BigInteger(t.startsWith("+") ? t.substring(1) : t);
        // BigInteger holds any number of digits, so the range test sees the exact value: "32768"
        // overflows Int16 while "-32768" and "007" fit.
        if (v.compareTo(BigInteger.valueOf(min)) < 0 || v.compareTo(BigInteger.valueOf(max)) > 0)
            return new OverflowException(Res.getString("Value was either too large or too small for {0}.", typeName));
        // longValue is exact here because the value already lies within min..max.
        result[0] = v.longValue();
        return null;
    }

    public static RuntimeException tryToInt16(String s, short[] result) {
        long[] r = {0};
        // On error parseInteger leaves r[0] at 0, so the caller's result is 0 too.
        RuntimeException e = parseInteger(s, Short.MIN_VALUE, Short.MAX_VALUE, "Int16", r);
        result[0] = (short) r[0];
        return e;
    }

    public static RuntimeException tryToInt32(String s, int[] result) {
        long[] r = {0};
        RuntimeException e = parseInteger(s, Integer.MIN_VALUE, Integer.MAX_VALUE, "Int32", r);
        result[0] = (int) r[0];
        return e;
    }

    public static RuntimeException tryToInt64(String s, long[] result) {
        return parseInteger(s, Long.MIN_VALUE, Long.MAX_VALUE, "Int64", result);
    }

    public static short toInt16(String s) {
        short[] r = {0};
        RuntimeException e = tryToInt16(s, r);
        if (e != null)
            throw e;
        return r[0];
    }

    public static int toInt32(String s) {
        int[] r = {0};
        RuntimeException e = tryToInt32(s, r);
        if (e != null)
            throw e;
        return r[0];
    }

    public static long toInt64(String s) {
        long[] r = {0};
        RuntimeException e = tryToInt64(s, r);
        if (e != null)
            throw e;
        return r[0];
    }

    /** Checks the xs:double lexical form: INF, -INF, NaN or a decimal with an optional exponent. */
    private static RuntimeException parseDouble(String s, String typeName, double[] result) {
        result[0] = 0;
        if (s == null)
            return new com.aspose.ms.System.ArgumentNullException("s");
        String t = trim(s);
        // The special values must match exactly after trimming, so "inf", "+INF" and "Infinity" go
        // on to the pattern and fail.
        if (t.equals("INF")) {
            result[0] = Double.POSITIVE_INFINITY;
            return null;
        }
        if (t.equals("-INF")) {
            result[0] = Double.NEGATIVE_INFINITY;
            return null;
        }
        if (t.equals("NaN")) {
            result[0] = Double.NaN;
            return null;
        }
        // The pattern runs before Double.parseDouble, which alone would also take forms outside
        // the schema such as "1d", "0x1p3" or "Infinity"; it accepts "1.", ".5" and "1e-3".
        if (!t.matches("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)([eE][+-]?[0-9]+)?"))
            return formatError(s, typeName);
        result[0] = Double.parseDouble(t);
        return null;
    }

    public static RuntimeException tryToDouble(String s, double[] result) {
        RuntimeException e = parseDouble(s, "Double", result);
        // e == null is tested first so trim never sees a null s; a zero from text starting with
        // '-', such as "-0" or "-0.000", is stored as negative zero.
        if (e == null && result[0] == 0 && trim(s).startsWith("-"))
            result[0] = -0.0d;
        return e;
    }

    public static RuntimeException tryToSingle(String s, float[] result) {
        double[] r = {0};
        RuntimeException e = parseDouble(s, "Single", r);
        // The double is narrowed to float, so a value beyond float range becomes infinity: "1e39"
        // gives Float.POSITIVE_INFINITY.
        result[0] = (float) r[0];
        if (e == null && result[0] == 0 && trim(s).startsWith("-"))
            result[0] = -0.0f;
        return e;
    }

    public static double toDouble(String s) {
        double[] r = {0};
        RuntimeException e = tryToDouble(s, r);
        if (e != null)
            throw e;
        return r[0];
    }

    public static float toSingle(String s) {
        float[] r = {0};
        RuntimeException e = tryToSingle(s, r);
        if (e != null)
            throw e;
        return r[0];
    }

    public static String toString_Int32(int value) {
        return Integer.toString(value);
    }

    public static String toString_Int64(long value) {
        return Long.toString(value);
    }

    public static String toString_Int16(short value) {
        return Short.toString(value);
    }

    public static String toString_Decimal(Decimal value) {
        return value.toJava().toPlainString();
    }

    public static String toString_Boolean(boolean value) {
        return value ? "true" : "false";
    }

    public static String toString_Double(double value) {
        // 15 and 7 are the exponents from which exponent form starts.
        return formatReal(value, Double.toString(value), 15);
    }

    public static String toString_Float(float value) {
        // Float.toString keeps the float's own shortest digits, so 0.1f prints "0.1" rather than
        // the widened double's 0.10000000149011612.
        return formatReal(value, Float.toString(value), 7);
    }

    /**
     * Shortest round-trip digits; INF, -INF and NaN for the special values; exponent form
     * ("1E+20", "1.5E-05") when the decimal exponent is below -4 or not below the limit.
     */
    private static String formatReal(double value, String javaText, int limit) {
        if (Double.isNaN(value))
            return "NaN";
        if (Double.isInfinite(value))
            return value > 0 ? "INF" : "-INF";
        // 1 / value separates -0.0, which gives negative infinity, from 0.0.
        if (value == 0)
            return (1 / value) < 0 ? "-0" : "0";
        BigDecimal bd = new BigDecimal(javaText).stripTrailingZeros();
        // exp is the decimal exponent of the leading digit: 123.45 has precision 5 and scale 2, so
        // exp 2 and plain "123.45"; 1E20 strips to precision 1 and scale -20, so exp 20 and
        // "1E+20".
        int exp = bd.precision() - bd.scale() - 1;
        if (exp >= -4 && exp < limit)
            return bd.toPlainString();
        // The mantissa comes from the unscaled digits: 1.5E-5 has digits "15" and exp -5, giving
        // "1.5E-05".
        String digits = bd.unscaledValue().abs().toString();
        StringBuilder sb = new StringBuilder();
        if (bd.signum() < 0)
            sb.append('-');
        sb.append(digits.charAt(0));
        if (digits.length() > 1)
            sb.append('.').append(digits, 1, digits.length());
        sb.append('E').append(exp < 0 ? '-' : '+');
        int a = Math.abs(exp);
        // The exponent is padded to two digits; a three-digit one such as 308 is written as is.
        if (a < 10)
            sb.append('0');
        sb.append(a);
        return sb.toString();
    }

    // ---- durations ----

    /**
     * Parses an xs:duration ("P1DT2H3M4.5S", "-PT10M") into a TimeSpan; years count 365 days and
     * months 30.
     */
    public static RuntimeException tryToTimeSpan(String s, TimeSpan[] result) {
        result[0] = TimeSpan.Zero;
        if (s == null)
            return new com.aspose.ms.System.ArgumentNullException("s");
        String t = trim(s);
        // Units are optional but must appear in the order Y, M, D, then after T, H, M, S; the
        // pattern alone would accept "P", "-P" and a bare trailing "T", which the next test
        // rejects.
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(-)?P(?:([0-9]+)Y)?(?:([0-9]+)M)?(?:([0-9]+)D)?(?:T(?:([0-9]+)H)?(?:([0-9]+)M)?(?:([0-9]+)(?:\\.([0-9]+))?S)?)?")
                .matcher(t);
        if (!m.matches() || t.endsWith("T") || t.equals("P") || t.equals("-P"))
            return formatError(s, "TimeSpan");
        try {
            // Summing in BigInteger keeps large unit counts from wrapping before the range test at
            // the end.
            BigInteger ticks = BigInteger.ZERO;
            ticks = ticks.add(part(m.group(2)).multiply(BigInteger.valueOf(365L * TimeSpan.TicksPerDay)));
            ticks = ticks.add(part(m.group(3)).multiply(BigInteger.valueOf(30L * TimeSpan.TicksPerDay)));
            ticks = ticks.add(part(m.group(4)).multiply(BigInteger.valueOf(TimeSpan.TicksPerDay)));
            ticks = ticks.add(part(m.group(5)).multiply(BigInteger.valueOf(TimeSpan.TicksPerHour)));
            ticks = ticks.add(part(m.group(6)).multiply(BigInteger.valueOf(TimeSpan.TicksPerMinute)));
            ticks = ticks.add(part(m.group(7)).multiply(BigInteger.valueOf(TimeSpan.TicksPerSecond)));
            if (m.group(8) != null) {
                // The fraction is padded or cut to seven digits and added as ticks: ".5" adds
                // 5000000 and ".123456789" adds 1234567.
                String frac = (m.group(8) + "0000000").substring(0, 7);
                ticks = ticks.add(new BigInteger(frac));
            }
            // The sign is applied once, to the whole sum, so "-P1DT1H" negates both parts.
            if (m.group(1) != null)
                ticks = ticks.negate();
            // A bitLength above 63 means the value lies outside long range; -2^63 has bitLength 63
            // and still fits.
            if (ticks.bitLength() > 63)
                return new OverflowException(Res.getString("The Duration constructor argument is out of range."));
            result[0] = new TimeSpan(ticks.longValue());
            return null;
        } catch (NumberFormatException e) {
            return formatError(s, "TimeSpan");
        }
    }

    private static BigInteger part(String g) {
        return g == null ? BigInteger.ZERO : new BigInteger(g);
    }

    public static TimeSpan toTimeSpan(String s) {
        TimeSpan[] r = {null};
        RuntimeException e = tryToTimeSpan(s, r);
        if (e != null)
            throw e;
        return r[0];
    }

    public static String toString_TimeSpan(TimeSpan value) {
        long ticks = value.getTicks();
        StringBuilder sb = new StringBuilder();
        if (ticks < 0) {
            sb.append('-');
            ticks = -ticks;
        }
        sb.append('P');
        // Only days and time units are written, so a parsed "P1Y" comes back as "P365D", and zero
        // hours, minutes or seconds are left out.
        long days = ticks / TimeSpan.TicksPerDay;
        ticks %= TimeSpan.TicksPerDay;
        if (days != 0)
            sb.append(days).append('D');
        if (ticks != 0) {
            sb.append('T');
            long h = ticks / TimeSpan.TicksPerHour;
            ticks %= TimeSpan.TicksPerHour;
            long mi = ticks / TimeSpan.TicksPerMinute;
            ticks %= TimeSpan.TicksPerMinute;
            long sec = ticks / TimeSpan.TicksPerSecond;
            long frac = ticks % TimeSpan.TicksPerSecond;
            if (h != 0)
                sb.append(h).append('H');
            if (mi != 0)
                sb.append(mi).append('M');
            if (sec != 0 || frac != 0) {
                sb.append(sec);
                if (frac != 0) {
                    // Fraction ticks are padded to seven digits and trailing zeros dropped: a
                    // remainder of 500 ticks gives "0000500", written as ".00005".
                    String f = String.format("%07d", frac);
                    while (f.endsWith("0"))
                        f = f.substring(0, f.length() - 1);
                    sb.append('.').append(f);
                }
                sb.append('S');
            }
        } else if (days == 0) {
            // A zero duration still needs one unit, so it is written as "PT0S".
            sb.append("T0S");
        }
        return sb.toString();
    }

    public static double parseDouble(String s) { return toDouble(s); } // the name 001's GeometryGuideValue uses
}
