package com.aspose.font;

import com.aspose.g.FontBase;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * What the PDF font writer reads from a font program (descriptor values, names, flags), for fonts of
 * Debian's fonts-urw-base35 (CFF outlines) and fonts-dejavu-core (glyf outlines) loaded as the writer's
 * callers load them.
 */
class FontProgramTest
{
	private static FontProgram load(String path) throws Exception
	{
		return FontBase.loadFont(0, Files.readAllBytes(Paths.get(path)));
	}

	@Test
	void descriptorValuesOfCffAndTrueTypeFonts() throws Exception
	{
		FontProgram bdIta = load("/usr/share/fonts/opentype/urw-base35/C059-BdIta.otf");
		assertEquals("C059-BdIta", bdIta.getPostScriptName());
		assertTrue(bdIta.isCff());
		assertEquals(1000, bdIta.getHead().unitsPerEm);
		assertEquals(-15.0, bdIta.getItalicAngle());
		assertEquals(736, bdIta.getMetrics().ascent);
		assertEquals(-264, bdIta.getMetrics().descent);
		assertEquals(722, bdIta.getMetrics().capHeight);
		// macStyle says bold italic and the name doesn't
		assertEquals(",BoldItalic", bdIta.getStyleSuffix());

		FontProgram italic = load("/usr/share/fonts/opentype/urw-base35/NimbusSans-Italic.otf");
		assertEquals("", italic.getStyleSuffix());
		assertEquals(-12.0, italic.getItalicAngle());

		FontProgram mono = load("/usr/share/fonts/opentype/urw-base35/NimbusMonoPS-Regular.otf");
		assertTrue(mono.isFixedPitch());
		assertFalse(mono.omitsWidths());

		FontProgram dejaVu = load("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
		assertFalse(dejaVu.isCff());
		assertFalse(dejaVu.isFixedPitch());
		assertEquals("DejaVuSans", dejaVu.getFontName());
		// an OS/2 table before version 2 has no cap height: the ascent stands in
		assertEquals(1901, dejaVu.getMetrics().capHeight);

		// name 6 as the font gives it, not the full name without spaces
		assertEquals("LiberationSerif-Bold", load("/usr/share/fonts/truetype/liberation/LiberationSerif-Bold.ttf").getPostScriptName());

		String prefix = FontProgram.getSubsetPrefix();
		assertTrue(prefix.matches("[A-Z]{6}\\+"), prefix);
	}
}
