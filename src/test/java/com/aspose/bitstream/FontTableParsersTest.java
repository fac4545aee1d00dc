/*
 * Checks the hhea table reader and the AFM kerning parser against independent readings of
 * installed font files. For the TrueType font, the expected values come from a walk of the table
 * directory plus java.awt. For the AFM file, they come from its KPX lines read directly. table()
 * slices one table's bytes out of the font file, so HheaTable receives exactly that table.
 */
package com.aspose.bitstream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.ms.System.InvalidOperationException;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The 'hhea' table reader and the AFM kerning parser, checked against
 * java.awt's reading of a TrueType font of Debian's fonts-dejavu-core and against the KPX lines of
 * an AFM file of fonts-urw-base35.
 */
class FontTableParsersTest
{
	private static final String TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
	private static final String AFM = "/usr/share/fonts/type1/urw-base35/NimbusSans-Regular.afm";

	/** The bytes of one table of a TrueType file, found through its table directory. */
	private static byte[] table(byte[] font, String tag)
	{
		ByteBuffer b = ByteBuffer.wrap(font);
		// numTables is the unsigned 16-bit field at offset 4 of the offset table, and the table
		// records start right after that table's 12 bytes.
		int numTables = b.getShort(4) & 0xFFFF;
		for (int i = 0; i < numTables; i++)
		{
			// Each table record is 16 bytes (tag, checksum, offset, length), so offset and length
			// sit at +8 and +12.
			int rec = 12 + 16 * i;
			String t = new String(font, rec, 4, java.nio.charset.StandardCharsets.US_ASCII);
			if (t.equals(tag))
			{
				int offset = b.getInt(rec + 8);
				int length = b.getInt(rec + 12);
				return Arrays.copyOfRange(font, offset, offset + length);
			}
		}
		// A missing tag fails the test rather than returning an empty table.
		throw new AssertionError("no table " + tag);
	}

	@Test
	void hheaAgreesWithJavaAwt() throws Exception
	{
		byte[] font = Files.readAllBytes(Paths.get(TTF));
		HheaTable hhea = new HheaTable(table(font, "hhea"));
		// unitsPerEm is the unsigned 16-bit field at offset 18 of the 'head' table.
		int unitsPerEm = ByteBuffer.wrap(table(font, "head")).getShort(18) & 0xFFFF;

		// Deriving the AWT font at a point size equal to unitsPerEm makes its metrics come out in
		// font units, so they compare directly with hhea's raw values, within 1.
		Font awt = Font.createFont(Font.TRUETYPE_FONT, new File(TTF)).deriveFont((float) unitsPerEm);
		LineMetrics lm = awt.getLineMetrics("Hg", new FontRenderContext(null, false, false));
		assertEquals(lm.getAscent(), hhea.getAscender(), 1.0);
		// AWT reports descent as a positive distance while hhea stores it as negative, hence the
		// sign flip.
		assertEquals(lm.getDescent(), -hhea.getDescender(), 1.0);
		assertTrue(hhea.numberOfHMetrics > 0 && hhea.numberOfHMetrics <= awt.getNumGlyphs());
		// Only a loose bound: advanceWidthMax must be at least half the width of AWT's maximum
		// character bounds.
		assertTrue(hhea.getAdvanceWidthMax() >= awt.getMaxCharBounds(new FontRenderContext(null, false, false)).getWidth() / 2);
	}

	@Test
	void hheaRejectsWrongVersionAndLength() throws Exception
	{
		byte[] data = table(Files.readAllBytes(Paths.get(TTF)), "hhea");
		// Two extra zero bytes make the length wrong while the content stays valid, so only the
		// length check can reject it.
		byte[] longer = Arrays.copyOf(data, data.length + 2);
		assertThrows(InvalidOperationException.class, () -> new HheaTable(longer));
		byte[] wrongVersion = data.clone();
		// Byte 1 is the low byte of the 16-bit major version, so setting it to 2 makes the version
		// 2 instead of 1.
		wrongVersion[1] = 2;
		assertThrows(InvalidOperationException.class, () -> new HheaTable(wrongVersion));
	}

	@Test
	void kernPairsAgreeWithAfmLines() throws Exception
	{
		byte[] afm = Files.readAllBytes(Paths.get(AFM));
		List<String> kpx = new ArrayList<String>();
		for (String line : Files.readAllLines(Paths.get(AFM)))
		{
			if (line.startsWith("KPX"))
			{
				// What follows "KPX" (the two glyph names and the value) is kept, to compare with
				// each parsed pair's key.
				kpx.add(line.substring(3).trim());
			}
		}

		// The whole AFM file is the parser input, and parsing starts at offset 0.
		KernSubtableParser parser = new KernSubtableParser(new ParserInput(afm), null);
		assertTrue(parser.parse(0) > 0);
		List<XrefInfo> pairs = parser.getFirstKernSubtable().getPairs();
		assertEquals(kpx.size(), pairs.size());
		for (int i = 0; i < pairs.size(); i++)
		{
			// Pairs must come back in file order, one for each KPX line.
			assertEquals(kpx.get(i), pairs.get(i).getKey().trim());
		}
	}

	@Test
	void unclosedKernSectionFails()
	{
		// No end-of-pairs or end-of-kern-data line follows the single pair, so parsing must throw
		// ParseException.
		byte[] text = "StartKernData\nStartKernPairs 1\nKPX A V -70\n".getBytes();
		KernSubtableParser parser = new KernSubtableParser(new ParserInput(text), null);
		assertThrows(ParseException.class, () -> parser.parse(0));
	}
}
