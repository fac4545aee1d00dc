/*
 * Spells a positive int as letters, three decimal digits at a time from billions down to units.
 * Each non-zero group goes through appendBelowThousand. Groups above the units are followed by a
 * separator mark, and the finished string gets its end mark.
 */
package com.aspose.slides;

import com.aspose.ms.System.Text.msStringBuilder;

class HebrewNumberFormatter implements DigitFormatter {

    /**
     * Shared instance. The formatter keeps no per-call state.
     */
    public static final HebrewNumberFormatter INSTANCE = new HebrewNumberFormatter();

    private static char[] HUNDREDS_LETTERS = new char[]{'\u05e7', '\u05e8', '\u05e9', '\u05ea'};

    private static char[] TENS_LETTERS = new char[]{'\u05d9', '\u05db', '\u05dc', '\u05de', '\u05e0', '\u05e1', '\u05e2', '\u05e4', '\u05e6'};

    private static char[] ONES_LETTERS = new char[]{'\u05d0', '\u05d1', '\u05d2', '\u05d3', '\u05d4', '\u05d5', '\u05d6', '\u05d7', '\u05d8'};

    private void appendBelowThousand(msStringBuilder b, int val) {
        int hundreds = val / 100;
        // Hundreds above four repeat the last hundreds letter, each worth 400. For 900, hundreds
        // is 9, two copies of HUNDREDS_LETTERS[3] bring it to 1, and then HUNDREDS_LETTERS[0] is
        // added.
        while (hundreds > 4) {
            b.append(HUNDREDS_LETTERS[3]);
            hundreds -= 4;
        }
        if (hundreds > 0) {
            b.append(HUNDREDS_LETTERS[hundreds - 1]);
        }
        val = val % 100;
        // 15 and 16 are written as 9+6 and 9+7
        if (val == 15 || val == 16) {
            b.append(val == 15 ? "\u05d8\u05d5" : "\u05d8\u05d6");
            return;
        }
        // Tens and ones each index with the digit minus one, so 34 appends TENS_LETTERS[2] and
        // then ONES_LETTERS[3]. A zero digit appends nothing.
        int tens = val / 10;
        if (tens > 0) {
            b.append(TENS_LETTERS[tens - 1]);
        }
        int ones = val % 10;
        if (ones > 0) {
            b.append(ONES_LETTERS[ones - 1]);
        }
    }

    public String format(String digits, int val) {
        msStringBuilder b = new msStringBuilder();
        // An int tops out near 2.1 billion, so this group is only ever 1 or 2.
        if (val >= 1000000000) {
            appendBelowThousand(b, val / 1000000000);
            b.append('\u05f3');
        }
        val = val % 1000000000;
        if (val >= 1000000) {
            appendBelowThousand(b, val / 1000000);
            b.append('\u05f3');
        }
        val = val % 1000000;
        if (val >= 1000) {
            appendBelowThousand(b, val / 1000);
            b.append('\u05f3');
        }
        val = val % 1000;
        // Example 1234: group 1 becomes ONES_LETTERS[0] plus a separator. Then 234 gives
        // HUNDREDS_LETTERS[1], TENS_LETTERS[2] and ONES_LETTERS[3], and the five characters get
        // the mark before the last one. A value of 0 appends nothing and ends as a lone
        // apostrophe.
        if (val > 0) {
            appendBelowThousand(b, val);
        }
        // A result shorter than two characters gets an apostrophe appended; a longer one gets the
        // gershayim mark before its last letter.
        if (b.length() < 2)
            b.append('\'');
        else
            b.insert(b.length() - 1, "\"");
        return b.toString();
    }
}
