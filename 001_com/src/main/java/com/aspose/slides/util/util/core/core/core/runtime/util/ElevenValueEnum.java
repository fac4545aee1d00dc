package com.aspose.slides.util.util.core.core.core.runtime.util;

/**
 * Boxes a float as the argument of a format string, under the name the RTF picture writer uses.
 */
public final class ElevenValueEnum {
    private ElevenValueEnum() {
    }

    public static Object toValue(float value) {
        return Float.valueOf(value);
    }
}
