package com.aspose.ms.System;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Globalization.CultureInfo;
import org.junit.jupiter.api.Test;

/** Job 1 of the runtime base: convert and format numbers, booleans, dates and base64. */
class ConversionsTest {
    private final CultureInfo inv = CultureInfo.getInvariantCulture();

    @Test
    void convertAndFormat() {
        assertEquals(2, Convert.toInt32(2.5)); // banker's rounding
        assertEquals(4, Convert.toInt32(3.5));
        assertEquals(1000.0, Convert.toDouble("1e3"));
        assertFalse(Convert.toBoolean("False"));
        assertEquals("ff", Convert.toString(255, 16));
        assertEquals("aGVsbG8=", Convert.toBase64String("hello".getBytes()));
        assertEquals("hello", new String(Convert.fromBase64String(" aGVs\nbG8= ")));
        assertEquals("FF-0042-3.14", StringExtensions.format("{0:X2}-{1:D4}-{2:F2}", 255, 42, 3.14159));
        assertEquals("2.34", Decimal.round(Decimal.parse("2.345"), 2).toString()); // to even
        assertEquals("00:01:30", new TimeSpan(0, 1, 30).toString());
        assertEquals("00:01:30.5000000", TimeSpan.fromSeconds(90.5).toString());
        assertEquals(-2.0, msMath.floor(-1.5));
        assertEquals("FFFFFFFFFFFFFFFF", new UInt64(-1L).toString("X"));
        assertEquals("18446744073709551615", new UInt64(-1L).toString());
        DateTime d = new DateTime(2020, 2, 29, 13, 5, 9, 7);
        assertEquals("2020-02-29T13:05:09", d.toString("s", inv));
        assertEquals(60, DateTime.parseExact("20200229", "yyyyMMdd", inv).getDayOfYear());
    }

    @Test
    void badInputIsRefused() {
        assertThrows(FormatException.class, () -> Convert.toInt32("12x"));
        assertThrows(OverflowException.class, () -> Convert.toByte("300"));
        assertThrows(FormatException.class, () -> Convert.fromBase64String("abc"));
        assertThrows(FormatException.class, () -> Decimal.parse("1..2"));
    }
}
