/*
 * Checks text encodings looked up by name and by code page, culture-specific number, date and
 * comparison data, and the regular expression classes. Each test builds its own objects and shares
 * no state with the others.
 */
package com.aspose.ms.System;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Globalization.CompareInfo;
import com.aspose.ms.System.Globalization.CompareOptions;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.DateTimeFormatInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Text.DecoderFallback;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.RegularExpressions.Match;
import com.aspose.ms.System.Text.RegularExpressions.MatchCollection;
import com.aspose.ms.System.Text.RegularExpressions.Regex;
import org.junit.jupiter.api.Test;

/** Encodings, culture data and comparison, regular expressions. */
class TextAndCultureTest {

    @Test
    void encodingsByNameAndCodePageRoundTrip() {
        Encoding cp1252 = Encoding.getEncoding("windows-1252");
        assertEquals(1252, cp1252.getCodePage());
        // In windows-1252 the euro sign maps to the single byte 0x80, and 'A' maps to itself.
        assertArrayEquals(new byte[] {(byte) 0x80, 'A'}, cp1252.getBytes("\u20acA"));
        Encoding utf8 = Encoding.getEncoding(65001);
        byte[] bytes = utf8.getBytes("\u00e9t\u00e9");
        // Each é takes two bytes in UTF-8 and t takes one, 5 in all.
        assertEquals(5, bytes.length);
        assertEquals("\u00e9t\u00e9", utf8.getString(bytes));
        // A two-byte sequence in code page 932 decodes to one character.
        assertEquals("\u3042", Encoding.getEncoding(932).getString(new byte[] {(byte) 0x82, (byte) 0xa0}));
    }

    @Test
    void decodedCharCountAliasesAndSharedInstances() {
        char[] chars = new char[4];
        // 0xc3 0xa9 form é and 'a' is one byte, so three bytes give two chars, written from index
        // 1; the return value is the char count.
        assertEquals(2, Encoding.getUTF8().getChars(new byte[] {(byte) 0xc3, (byte) 0xa9, 'a'}, 0, 3, chars, 1));
        assertEquals("\u00e9a", new String(chars, 1, 2));
        assertEquals(1200, Encoding.getEncoding("UTF-16LE").getCodePage());
        // The instance getEncoding returns here is read-only, so changing its fallback throws.
        assertThrows(InvalidOperationException.class,
                () -> Encoding.getEncoding(932).setDecoderFallback(DecoderFallback.getReplacementFallback()));
    }

    @Test
    void unknownEncodingIsRefused() {
        assertThrows(RuntimeException.class, () -> Encoding.getEncoding("no-such-charset"));
    }

    @Test
    void cultureDataAndComparison() {
        NumberFormatInfo de = new CultureInfo("de-DE").getNumberFormat();
        assertEquals(",", de.getNumberDecimalSeparator());
        assertEquals(".", de.getNumberGroupSeparator());
        assertEquals(".", NumberFormatInfo.getInvariantInfo().getNumberDecimalSeparator());
        DateTimeFormatInfo us = new CultureInfo("en-US").getDateTimeFormat();
        // Month names start at index 0, so January is element 0.
        assertEquals("M/d/yyyy", us.getShortDatePattern());
        assertEquals("January", us.getMonthNames()[0]);
        CompareInfo ci = new CultureInfo("en-US").getCompareInfo();
        assertEquals(0, ci.compare("Apple", "APPLE", CompareOptions.IgnoreCase));
        assertTrue(ci.compare("apple", "banana") < 0);
        // indexOf returns the first match, at 2, not the later one at 5.
        assertEquals(2, ci.indexOf("abcabc", "c"));
    }

    @Test
    void lastIndexOfKeepsToItsRangeAndSortKeysToTheirDefaults() {
        CompareInfo ci = new CultureInfo("en-US").getCompareInfo();
        // On an empty source a char search finds nothing, while an empty value matches at 0.
        assertEquals(-1, ci.lastIndexOf("", 'a'));
        assertEquals(0, ci.lastIndexOf("", ""));
        assertEquals(-1, ci.lastIndexOf("", "a", CompareOptions.IgnoreCase));
        // The search runs backwards from startIndex over count chars. Start 1, count 2 covers
        // indexes 0..1 ("ab"), which is too short for "abc"; start 2, count 3 covers 0..2 and
        // finds it at 0.
        assertEquals(-1, ci.lastIndexOf("abc", "abc", 1, 2)); // the range holds "ab" only
        assertEquals(0, ci.lastIndexOf("abc", "abc", 2, 3));
        assertEquals(0, ci.compare("a", "A", CompareOptions.IgnoreCase));
        // IgnoreCase applies only to that compare call; sort keys made with default options still
        // order "a" and "A" apart.
        assertNotEquals(0, ci.getSortKey("a").compareTo(ci.getSortKey("A"))); // case still counts
    }

    @Test
    void regexMatchesWithGroups() {
        // get_Item(2) later returns the digits, so here the named group key counts as group 1 by
        // its position.
        Regex rx = new Regex("(?<key>\\w+)=(\\d+)");
        Match m = rx.match("a=1, bb=22");
        assertTrue(m.getSuccess());
        assertEquals("a=1", m.getValue());
        assertEquals("a", m.getGroups().get_Item("key").getValue());
        MatchCollection all = rx.matches("a=1, bb=22");
        assertEquals(2, all.getCount());
        // The second match "bb=22" starts at 5, since "a=1, " fills indexes 0..4.
        assertEquals(5, all.get(1).getIndex());
        assertEquals("22", all.get(1).getGroups().get_Item(2).getValue());
        // A string without '=' gives an unsuccessful match rather than null.
        assertFalse(rx.match("none").getSuccess());
    }
}
