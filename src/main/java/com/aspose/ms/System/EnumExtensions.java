package com.aspose.ms.System;

/**
 * Gives an enum value as text, the way .NET's Enum.ToString does.
 */
public final class EnumExtensions {
    private EnumExtensions() {
    }

    /**
     * The value's name, the names of its flags for a flags enum, or the number when no name
     * matches.
     */
    public static String toString(Class<?> enumClass, long value) {
        return Enum.getName(enumClass, value);
    }
}
