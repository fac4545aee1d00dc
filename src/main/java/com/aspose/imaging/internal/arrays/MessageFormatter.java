package com.aspose.imaging.internal.arrays;

/**
 * String helpers under the names the imaging code calls.
 */
public final class MessageFormatter {
    private MessageFormatter() {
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
}
