package com.aspose.ms.System;

/**
 * A value that formats itself by a format string and a format provider.
 */
public interface IFormattable {
    String toString(String format, IFormatProvider formatProvider);
}
