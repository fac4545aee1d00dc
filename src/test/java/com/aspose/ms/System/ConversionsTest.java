/*
 * Checks numeric, date, encoding, culture, threading, process and URI helpers against fixed
 * expected strings and numbers. Most tests format and parse with the invariant culture held in a
 * field, and one uses de-DE. Each test is a run of independent assertions. The process check pipes
 * text through an external tr command and waits a bounded time for its output.
 */
package com.aspose.ms.System;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Diagnostics.Process;
import com.aspose.ms.System.Diagnostics.ProcessStartInfo;
import com.aspose.ms.System.Globalization.CompareOptions;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.DateTimeFormatInfo;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Threading.Mutex;
import com.aspose.ms.lang.Operators;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.jupiter.api.Test;

/** Convert and format numbers, booleans, dates and base64. */
class ConversionsTest {
    /**
     * Shared by the tests so parsing and formatting do not depend on the machine's locale.
     */
    private final CultureInfo inv = CultureInfo.getInvariantCulture();

    @Test
    void convertAndFormat() {
        // 2.5 rounds down to the even 2, while 3.5 rounds up to the even 4.
        assertEquals(2, Convert.toInt32(2.5)); // banker's rounding
        assertEquals(4, Convert.toInt32(3.5));
        assertEquals(1000.0, Convert.toDouble("1e3"));
        assertFalse(Convert.toBoolean("False"));
        assertEquals("ff", Convert.toString(255, 16));
        assertEquals("aGVsbG8=", Convert.toBase64String("hello".getBytes()));
        // Spaces and line breaks in the input are skipped while decoding.
        assertEquals("hello", new String(Convert.fromBase64String(" aGVs\nbG8= ")));
        // X2 gives 255 as FF, D4 pads 42 to 0042, and F2 cuts 3.14159 to 3.14.
        assertEquals("FF-0042-3.14", StringExtensions.format("{0:X2}-{1:D4}-{2:F2}", 255, 42, 3.14159));
        assertEquals("2.34", Decimal.round(Decimal.parse("2.345"), 2).toString()); // to even
        assertEquals("00:01:30", new TimeSpan(0, 1, 30).toString());
        assertEquals("00:01:30.5000000", TimeSpan.fromSeconds(90.5).toString());
        assertEquals(-2.0, msMath.floor(-1.5));
        // The bit pattern of -1 read as unsigned is 2^64 - 1, printed in hex as sixteen F digits
        // and in decimal as 18446744073709551615.
        assertEquals("FFFFFFFFFFFFFFFF", new UInt64(-1L).toString("X"));
        assertEquals("18446744073709551615", new UInt64(-1L).toString());
        DateTime d = new DateTime(2020, 2, 29, 13, 5, 9, 7);
        assertEquals("2020-02-29T13:05:09", d.toString("s", inv));
        // 29 February is day 31 + 29 = 60 of the leap year.
        assertEquals(60, DateTime.parseExact("20200229", "yyyyMMdd", inv).getDayOfYear());
    }

    @Test
    void runtimeCallsGiveDotNetResults() throws InterruptedException {
        // In base 16 or 2, negative values come out in two's complement at the argument's width:
        // 32 bits for the int, 16 for the short, 64 for the long.
        assertEquals("ffffff01", Convert.toString(-255, 16));
        assertEquals("ff01", Convert.toString((short) -255, 16));
        assertEquals("1111111111111111111111111111111111111111111111111111111100000001", Convert.toString(-255L, 2));
        assertEquals("0.25", Decimal.parse("0.25").toString());
        String text = "a" + "\u00e9".repeat(100); // 201 bytes: an "\u00e9" straddles the 128-byte chunk edge
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        byte[] prefixed = new byte[utf8.length + 2];
        // 201 splits into a low seven bits of 73 (0x49) sent with the continuation bit set, giving
        // 0xC9, then 201 >> 7 = 1 in the next byte.
        prefixed[0] = (byte) 0xC9; // 7-bit encoded length 201
        prefixed[1] = 1;
        System.arraycopy(utf8, 0, prefixed, 2, utf8.length);
        assertEquals(text, new BinaryReader(new MemoryStream(prefixed)).readString());
        byte[] le = "\u03a9mega".getBytes(StandardCharsets.UTF_16LE);
        // Encoding.getUnicode decodes the bytes as UTF-16 little-endian, which is how they were
        // produced.
        assertEquals("\u03a9mega", new StreamReader(new MemoryStream(le), Encoding.getUnicode()).readToEnd());
        assertEquals("02/29/2020 13:05:09", new DateTime(2020, 2, 29, 13, 5, 9).toString("G", DateTimeFormatInfo.getInvariantInfo()));
        // IgnoreNonSpace drops the accents, so the two strings compare equal.
        assertEquals(0, inv.getCompareInfo().compare("r\u00e9sum\u00e9", "resume", CompareOptions.IgnoreNonSpace));
        CultureInfo de = new CultureInfo("de-DE");
        assertEquals("1.234,50 \u20ac", StringExtensions.format(de, "{0:C}", 1234.5));
        Mutex m = new Mutex();
        // The mutex is free, so the first wait takes it at once.
        assertTrue(m.waitOne(200));
        boolean[] other = {true};
        // The test thread owns the mutex, so this thread's 50 ms wait fails.
        Thread t = new Thread(() -> other[0] = m.waitOne(50));
        t.start();
        t.join();
        assertFalse(other[0]); // held here, so the other thread times out
        // Released on the owning thread, after the other thread has finished.
        m.releaseMutex();
        ProcessStartInfo info = new ProcessStartInfo("tr", "a-z A-Z");
        info.setUseShellExecute(false);
        info.setRedirectStandardInput(true);
        info.setRedirectStandardOutput(true);
        Process p = Process.start(info);
        p.getStandardInput().write("hello world");
        // Closing standard input ends tr's input, so it can finish and its output can be read to
        // the end.
        p.getStandardInput().close();
        // The preemptive timeout fails the test instead of blocking if the child's output never
        // ends.
        assertEquals("HELLO WORLD", assertTimeoutPreemptively(Duration.ofSeconds(20), () -> p.getStandardOutput().readToEnd()));
        Uri base = new Uri("http://h/docs/guide/");
        // Both paths share /docs/, so the relative form climbs once out of guide/ and keeps the
        // query.
        assertEquals("../img/pic.png?s=1", base.makeRelativeUri(new Uri("http://h/docs/img/pic.png?s=1")).toString());
        // %C3%A9 is decoded as UTF-8 into a single character.
        assertEquals("a\u00e9", Uri.unescapeDataString("a%C3%A9"));
    }

    @Test
    void generalFormatSwitchesToExponentBelowMinusFour() {
        // Plain {0} uses the general form: 0.0001 stays fixed, but 0.00001 has exponent -5, below
        // -4, and switches to 1E-05.
        assertEquals("0.0001", StringExtensions.format(inv, "{0}", 0.0001));
        assertEquals("1E-05", StringExtensions.format(inv, "{0}", 0.00001));
        assertEquals("1.5", StringExtensions.format(inv, "{0:g}", Decimal.parse("1.5", inv)));
    }

    @Test
    void badInputIsRefused() {
        assertThrows(FormatException.class, () -> Convert.toInt32("12x"));
        // 300 is outside the byte range 0..255.
        assertThrows(OverflowException.class, () -> Convert.toByte("300"));
        // Three characters do not make a whole base64 group of four.
        assertThrows(FormatException.class, () -> Convert.fromBase64String("abc"));
        assertThrows(FormatException.class, () -> Decimal.parse("1..2"));
        // 4294967296 is 2^32, one more than the largest unsigned 32-bit value.
        assertThrows(OverflowException.class, () -> Convert.toUInt32("4294967296", 10));
    }

    @Test
    void timeSpanOverflowIsCaught() {
        // Ticks per hour times 600000 is far beyond the int range, so the expected value is
        // computed in long arithmetic and must match exactly.
        assertEquals(600000L * TimeSpan.TicksPerHour, new TimeSpan(0, 600000, 0, 0, 0).getTicks());
        assertThrows(OverflowException.class, () -> TimeSpan.parse("30000000.00:00:00"));
        // One tick below MinValue, and on the next line one tick above MaxValue, cannot be
        // represented.
        assertThrows(OverflowException.class, () -> TimeSpan.MinValue.add(new TimeSpan(-1L)));
        assertThrows(OverflowException.class, () -> TimeSpan.MaxValue.subtract(new TimeSpan(-1L)));
    }

    @Test
    void unsignedRangesBase64LinesAndNumericValues() {
        // 3000000000 is beyond the signed int range but fits 32 unsigned bits, so it comes back as
        // a long.
        assertEquals(3000000000L, Decimal.toUInt32(Decimal.newDecimalFromLong(3000000000L)));
        // 40000 is beyond a signed short but fits 16 unsigned bits.
        assertEquals(40000, Decimal.toUInt16(Decimal.newDecimalFromInt(40000)));
        assertThrows(OverflowException.class, () -> Decimal.toUInt32(Decimal.newDecimalFromInt(-5)));
        // -0.5 truncates toward zero to 0 and is accepted, while -5 is refused.
        assertEquals(0L, Decimal.toUInt32(Decimal.parse("-0.5", inv)));
        assertEquals("18446744073709551615", Decimal.newDecimalFromULong(-1L).toString());
        // 114 zero bytes encode to 152 "A" characters. Split into two 76-character lines with one
        // two-character break between them, that gives 154 characters ending in data, not a break.
        String lines = Convert.toBase64String(new byte[114], 1); // two full 76-character lines
        assertEquals(154, lines.length());
        assertTrue(lines.endsWith("A"));
        assertEquals(-1, Char.getNumericValue('A'));
        assertEquals(0.5, Char.getNumericValue('\u00bd'));
    }

    @Test
    void boxedDecimalCastsTruncateExactly() {
        // 9007199254740993 is 2^53 + 1, which a double cannot hold, so the casts must keep the
        // exact decimal value to return it unchanged.
        assertEquals(9007199254740993L, Operators.castToInt64(Decimal.parse("9007199254740993", inv), TypeCode.Decimal));
        assertEquals(9007199254740993L, Operators.castToUInt64(Decimal.parse("9007199254740993", inv), TypeCode.Decimal));
        // The fraction is truncated to 2, although the double nearest to 2.9999999999999999999 is
        // 3.0.
        assertEquals(2, Operators.castToInt32(Decimal.parse("2.9999999999999999999", inv), TypeCode.Decimal));
    }
}
