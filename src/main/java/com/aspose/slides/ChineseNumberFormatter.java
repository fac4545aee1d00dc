/*
 * Turns an int into a string of characters from two fixed tables, choosing one of two schemes by
 * whether the format string contains 'e'. One scheme writes each decimal digit separately; the
 * other accepts only 0 to 99 and uses a tens marker. A shared INSTANCE is built in the static
 * block.
 */
package com.aspose.slides;

import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.msStringBuilder;

class ChineseNumberFormatter implements DigitFormatter
{
    public static final ChineseNumberFormatter INSTANCE;
    private static final char[] CHINESE_DIGITS;
    private static char[] CHINESE_UNITS;
    
    public String format(final String format, final int value) {
        final msStringBuilder numberString = new msStringBuilder();
        // With 'e' in the format, each decimal digit maps to its table entry: 305 yields entries
        // 3, 0, 5, and 0 or any negative value yields entry 0 alone.
        if (format != null && StringHelper.indexOf(format, 'e') >= 0) {
            int remains;
            for (remains = value; remains > 0; remains /= 10) {
                numberString.append(ChineseNumberFormatter.CHINESE_DIGITS[remains % 10]);
            }
            if (numberString.length() > 0) {
                // digits were appended lowest first, so reverse them in place
                for (int length = numberString.length() / 2, i = 0; i < length; ++i) {
                    final char ch = numberString.charAt(i);
                    numberString.setCharAt(i, numberString.charAt(numberString.length() - 1 - i));
                    numberString.setCharAt(numberString.length() - 1 - i, ch);
                }
            }
            else {
                numberString.append(ChineseNumberFormatter.CHINESE_DIGITS[0]);
            }
        }
        else {
            // Otherwise 35 gives digit 3, the unit entry, then digit 5; 12 gives the unit entry
            // then digit 2; 10 gives the unit entry alone; 0 or a negative value gives an empty
            // string.
            if (value >= 100) {
                throw new FormatException("");
            }
            if (value >= 20) {
                numberString.append(ChineseNumberFormatter.CHINESE_DIGITS[value / 10]);
            }
            if (value >= 10) {
                numberString.append(ChineseNumberFormatter.CHINESE_UNITS[0]);
            }
            final int remains = value % 10;
            if (remains > 0) {
                numberString.append(ChineseNumberFormatter.CHINESE_DIGITS[remains]);
            }
        }
        return numberString.toString();
    }
    
    static {
        INSTANCE = new ChineseNumberFormatter();
        CHINESE_DIGITS = new char[] { '\u25cb', '\u4e00', '\u4e8c', '\u4e09', '\u56db', '\u4e94', '\u516d', '\u4e03', '\u516b', '\u4e5d' };
        ChineseNumberFormatter.CHINESE_UNITS = new char[] { '\u5341', '\u767e', '\u5343' };
    }
}
