package com.aspose.ms.System;

/**
 * Supplies an object that controls formatting, such as a NumberFormatInfo or DateTimeFormatInfo.
 */
public interface IFormatProvider {
    /**
     * The formatting object for the given type, or null if this provider has none.
     */
    Object getFormat(Type formatType);
}
