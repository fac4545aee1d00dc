package com.aspose.slides.chars.console;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.IFormatProvider;

/**
 * Value conversions under the names the slides' callers use, each handing on to the base: unboxing
 * of a char or boolean, Base64 text of bytes, culture-aware number parsing and formatting.
 */
public final class Boxing {
    private Boxing() {
    }

    public static char unboxChar(Object value) {
        return ((Character) value).charValue();
    }

    public static boolean unboxBoolean(Object value) {
        return ((Boolean) value).booleanValue();
    }

    /** The Base64 text of length bytes of data from index. */
    public static String encodeToString(byte[] data, int index, int length) {
        return Convert.toBase64String(data, index, length);
    }

    public static double parseDouble(String s, IFormatProvider provider) {
        return DoubleExtensions.parse(s, provider);
    }

    public static String format(Object value, IFormatProvider provider) {
        return Convert.toString(value, provider);
    }
}
