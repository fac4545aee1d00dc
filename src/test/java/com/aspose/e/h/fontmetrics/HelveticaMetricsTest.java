/*
 * Sums per-character widths from HelveticaFontMetrics and HelveticaBoldMetrics for a sample string
 * and compares them with widths read from AFM files at size 12. It then checks kerning lookups,
 * WinAnsi codes and the replacement of characters WinAnsi can't encode. afmWidths parses only the
 * character-metric lines of an AFM file. kerning() reads the two-level kerning table and yields 0
 * where a pair is absent.
 */
package com.aspose.e.h.fontmetrics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.ms.System.Collections.HashTable;
import com.aspose.rendering.fonts.CharDefaults;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Measures a string with the Helvetica AFM metrics and checks the widths against the
 * metric-compatible Nimbus Sans AFM files of Debian's fonts-urw-base35.
 */
class HelveticaMetricsTest
{
	private static final String AFM_DIR = "/usr/share/fonts/type1/urw-base35/";

	/** Character code to advance width (WX) of an AFM file. */
	private static Map<Integer, Integer> afmWidths(String file) throws Exception
	{
		Map<Integer, Integer> widths = new HashMap<Integer, Integer>();
		for (String line : Files.readAllLines(Paths.get(AFM_DIR + file)))
		{
			if (line.startsWith("C "))
			{
				String[] parts = line.split(";");
				// A line of the form "C code ; WX width ; N name ; ..." splits on ';', and
				// substring(2) and substring(3) drop the "C " and "WX " prefixes.
				int code = Integer.parseInt(parts[0].trim().substring(2).trim());
				int width = Integer.parseInt(parts[1].trim().substring(3).trim());
				// Unencoded glyphs carry code -1 in AFM files and are skipped.
				if (code >= 0)
				{
					widths.put(code, width);
				}
			}
		}
		return widths;
	}

	private static int kerning(HashTable pairs, char first, char second)
	{
		// Rows are keyed by the first character's code and hold values keyed by the second
		// character's code; a missing row or entry means no kerning.
		HashTable row = (HashTable) pairs.get_Item((int) first);
		Object value = row == null ? null : row.get_Item((int) second);
		return value == null ? 0 : ((Integer) value).intValue();
	}

	@Test
	void measuresStringLikeTheAfm() throws Exception
	{
		String text = "Hello, World 2024";
		int size = 12;
		Map<Integer, Integer> afm = afmWidths("NimbusSans-Regular.afm");
		HelveticaFontMetrics metrics = new HelveticaFontMetrics();
		int measured = 0;
		int expected = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char code = metrics.encodeChar(text.charAt(i));
			// The widths are compared as AFM units times size, with no division, so both sums stay
			// exact integers.
			measured += metrics.getCharWidth(code, size);
			// The AFM map is keyed by the raw char, which works because every character of the
			// sample is ASCII, where WinAnsi and Unicode codes agree.
			expected += afm.get((int) text.charAt(i)) * size;
		}
		assertEquals(expected, measured);
		assertEquals("Helvetica", metrics.getFontName());
		assertEquals("WinAnsiEncoding", metrics.getEncodingName());
		// Ascent and descent are the AFM's per-unit values of 718 and -207, multiplied by the
		// size.
		assertEquals(718 * size, metrics.getAscent(size));
		assertEquals(-207 * size, metrics.getDescent(size));

		HelveticaBoldMetrics bold = new HelveticaBoldMetrics(true);
		Map<Integer, Integer> boldAfm = afmWidths("NimbusSans-Bold.afm");
		int boldMeasured = 0;
		int boldExpected = 0;
		for (int i = 0; i < text.length(); i++)
		{
			boldMeasured += bold.getGlyphWidth(bold.encodeChar(text.charAt(i)), size);
			boldExpected += boldAfm.get((int) text.charAt(i)) * size;
		}
		assertEquals(boldExpected, boldMeasured);
		// Bold glyphs are wider, so the bold sum must exceed the regular one.
		assertTrue(boldMeasured > measured);
	}

	@Test
	void kerningAndWinAnsiCodes()
	{
		HelveticaFontMetrics metrics = new HelveticaFontMetrics();
		// "ko" is a kerned pair in Helvetica; "kz" is not.
		assertTrue(kerning(metrics.getKerningPairs(), 'k', 'o') < 0);
		assertEquals(0, kerning(metrics.getKerningPairs(), 'k', 'z'));
		// The euro sign and the em dash have WinAnsi codes 128 and 151.
		assertEquals(128, metrics.encodeChar('\u20AC'));
		assertEquals(151, metrics.encodeChar('\u2014'));
		// The em dash is 1000 units wide, so at size 1 its width is 1000.
		assertEquals(1000, metrics.getCharWidth(metrics.encodeChar('\u2014'), 1));
		// A character WinAnsi cannot show is replaced.
		assertFalse(metrics.canEncode('\u0416'));
		assertEquals(CharDefaults.REPLACEMENT_CHAR, metrics.encodeChar('\u0416'));
	}
}
