package com.aspose.slides;

/**
 * Writes a number in a script's own digits or numerals, as its implementers do.
 */
interface DigitFormatter {
    String format(String format, int value);
}
