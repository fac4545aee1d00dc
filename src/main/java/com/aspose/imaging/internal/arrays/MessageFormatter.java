package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.StringExtensions;

/**
 * The runtime's string helpers ({@link StringExtensions}), under the names the imaging code calls.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String format, Object... args) {
        return StringExtensions.format(format, args);
    }

    public static String format(IFormatProvider provider, String format, Object... args) {
        return StringExtensions.format(provider, format, args);
    }

    public static String concat(String... values) {
        return StringExtensions.concat(values);
    }

    public static String append(String s, Object value) {
        return StringExtensions.concat(s, value);
    }

    public static boolean isNullOrEmpty(String s) {
        return StringExtensions.isNullOrEmpty(s);
    }

    public static boolean areEqual(String a, String b) {
        return StringExtensions.areEqual(a, b);
    }

    public static String[] split(String s, char... separator) {
        return StringExtensions.split(s, separator);
    }

    public static String concatAll(Object[] values) {
        return StringExtensions.concat(values);
    }

    /** The character repeated count times. */
    public static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder(Math.max(0, count));
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    /** The string in one case, for comparisons that ignore case. */
    public static String normalizeCase(String s) {
        return s.toUpperCase(java.util.Locale.ROOT);
    }

    public static String trim(String s, char... trimChars) {
        return StringExtensions.trim(s, trimChars);
    }
}
