/*
 * Builds a CffEncoding from the CFF table sliced out of an OpenType file and checks it against
 * java.awt and against fixed expectations. Each test reparses the file, so the tests share no
 * state. The first test follows each character through findGlyph to a glyph name, through
 * getEncodingCodes to a code and through getGlyphAt to a glyph id, which must equal java.awt's
 * glyph. The second covers characters with no glyph and the read-only setCode.
 */
package com.aspose.font.cff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.font.GlyphId;
import com.aspose.font.GlyphName;
import com.aspose.font.LineStyle;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Reads the encoding of a CFF-outline OpenType font of Debian's
 * fonts-urw-base35 and checks that the glyphs it gives for characters are the ones java.awt picks.
 */
class CffEncodingTest
{
	private static final String OTF = "/usr/share/fonts/opentype/urw-base35/NimbusSans-Regular.otf";

	private static byte[] cffTable(byte[] font)
	{
		ByteBuffer b = ByteBuffer.wrap(font);
		// The sfnt header keeps numTables as an unsigned 16-bit value at byte 4; the mask keeps
		// counts above 32767 from turning negative.
		int numTables = b.getShort(4) & 0xFFFF;
		for (int i = 0; i < numTables; i++)
		{
			// Table records follow the 12-byte header and take 16 bytes each: the tag first, the
			// table's offset at +8 and its length at +12.
			int rec = 12 + 16 * i;
			if (new String(font, rec, 4, StandardCharsets.US_ASCII).equals("CFF "))
			{
				int offset = b.getInt(rec + 8);
				return Arrays.copyOfRange(font, offset, offset + b.getInt(rec + 12));
			}
		}
		throw new AssertionError("no CFF table");
	}

	@Test
	void glyphsForCharactersAgreeWithJavaAwt() throws Exception
	{
		CffEncoding encoding = new CffEncoding(new CffFontSource(cffTable(Files.readAllBytes(Paths.get(OTF)))));
		Font awt = Font.createFont(Font.TRUETYPE_FONT, new File(OTF)).deriveFont(12f);
		String text = "Hello, World! 0123 {}\u00DF\u00C6\u2014\u00A1";
		GlyphVector gv = awt.createGlyphVector(new FontRenderContext(null, false, false), text);
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			LineStyle glyph = encoding.findGlyph(c);
			assertTrue(glyph instanceof GlyphName, "no glyph for " + c);
			String name = ((GlyphName) glyph).getName();
			// The name's code is turned back into a glyph id, so one assertion checks the whole
			// chain of character, name, code and glyph against awt.
			int code = encoding.getEncodingCodes().get(name);
			GlyphId id = (GlyphId) encoding.getGlyphAt((char) code);
			assertEquals(gv.getGlyphCode(i), id.getId(), "glyph of " + c);
			assertEquals(c, encoding.toChar(glyph));
			assertTrue(encoding.getGlyphIndexes().containsKey(name));
		}
	}

	@Test
	void unknownCharactersAndReadOnlyEncoding() throws Exception
	{
		CffEncoding encoding = new CffEncoding(new CffFontSource(cffTable(Files.readAllBytes(Paths.get(OTF)))));
		// StandardEncoding has no Cyrillic or accented letters.
		assertSame(GlyphName.empty, encoding.findGlyph('\u00E9'));
		assertSame(GlyphName.empty, encoding.findGlyph('\u0416'));
		// A glyph id with no character maps back to 0, and a character the encoding lacks maps to
		// glyph id 0.
		assertEquals(0, encoding.toChar(new GlyphId(5)));
		assertEquals(0, ((GlyphId) encoding.getGlyphAt('\u0416')).getId());
		assertThrows(UnsupportedOperationException.class, () -> encoding.setCode(65, 'B'));
		// The standard string ids give the names of the standard strings.
		assertEquals(34, encoding.getGlyphIndexes().get("A"));
		assertEquals(390, encoding.getGlyphIndexes().get("Semibold"));
	}
}
