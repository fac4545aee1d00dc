package com.aspose.font.type1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.font.sources.FontFile;
import com.aspose.font.sources.FontInput;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads Type 1 fonts of Debian's fonts-urw-base35 with Type1FontLoader. The package ships the fonts as
 * .t1 (clear text, then the eexec part in binary); the test makes a segmented PFB and a hex PFA of them.
 */
class Type1FontLoaderTest
{
	private static final String DIR = "/usr/share/fonts/type1/urw-base35/";

	@TempDir
	Path dir;

	private static int eexecEnd(byte[] raw)
	{
		int e = new String(raw, StandardCharsets.ISO_8859_1).indexOf("eexec") + 5;
		while (raw[e] == '\r' || raw[e] == '\n')
			e++;
		return e;
	}

	private static void segment(ByteArrayOutputStream out, int type, byte[] raw, int from, int to)
	{
		int n = to - from;
		out.write(0x80);
		out.write(type);
		out.write(n);
		out.write(n >> 8);
		out.write(n >> 16);
		out.write(n >> 24);
		out.write(raw, from, n);
	}

	/** PFB: a clear-text segment, the binary eexec segment, the trailer (zeros, cleartomark) and the EOF mark. */
	private Path pfb(String name) throws Exception
	{
		byte[] raw = Files.readAllBytes(Paths.get(DIR + name + ".t1"));
		int e = eexecEnd(raw);
		int t = new String(raw, StandardCharsets.ISO_8859_1).lastIndexOf("cleartomark");
		while (raw[t - 1] == '0' || raw[t - 1] == '\n' || raw[t - 1] == '\r')
			t--;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		segment(out, 1, raw, 0, e);
		segment(out, 2, raw, e, t);
		segment(out, 1, raw, t, raw.length);
		out.write(0x80);
		out.write(3);
		Path p = dir.resolve(name + ".pfb");
		Files.write(p, out.toByteArray());
		return p;
	}

	/** PFA: the eexec part written as hex lines. */
	private Path pfa(String name) throws Exception
	{
		byte[] raw = Files.readAllBytes(Paths.get(DIR + name + ".t1"));
		int e = eexecEnd(raw);
		StringBuilder sb = new StringBuilder(new String(raw, 0, e, StandardCharsets.ISO_8859_1));
		for (int i = e; i < raw.length; i++)
		{
			sb.append(String.format("%02x", raw[i] & 0xff));
			if ((i - e) % 32 == 31)
				sb.append('\n');
		}
		Path p = dir.resolve(name + ".pfa");
		Files.write(p, sb.toString().getBytes(StandardCharsets.ISO_8859_1));
		return p;
	}

	@Test
	void loadsPfbWithAfmMetrics() throws Exception
	{
		Path afm = Files.copy(Paths.get(DIR + "NimbusSans-Regular.afm"), dir.resolve("NimbusSans-Regular.afm"));
		FontParser fp = (FontParser) new Type1FontLoader().load(
				new FontInput(new FontFile(pfb("NimbusSans-Regular").toString()), new FontFile(afm.toString())));

		assertEquals("NimbusSans-Regular", fp.getFontName());
		// 855 glyphs in the AFM's C lines, the same charstrings in the font program
		assertEquals(855, fp.getState().charStrings.glyphs.length);
		assertTrue(fp.getState().charStrings.indexByName.get_Item("Aring") != null);
		assertEquals("A", fp.getFontHolder().getCharSet().get(65));
		// "C 65 ; WX 667 ; N A ;" and "KPX A V -71"
		assertEquals(667.0, ((Number) fp.getFont().widths.get("A")).doubleValue());
		assertEquals(-71.0, ((Number) fp.getFont().kerning.get("A V")).doubleValue());
		// each C line's box ("B 17 0 653 729 ;"), and the header's CapHeight 729 and Weight Regular
		assertEquals(855, fp.getFont().boxes.size());
		assertEquals(729.0, fp.getFont().boxes.get("A").top);
		assertEquals(729.0, fp.getFont().capHeight);
		assertEquals("Regular", fp.getFont().weight);
	}

	@Test
	void loadsPfa() throws Exception
	{
		FontParser fp = (FontParser) new Type1FontLoader().load(new FontInput(new FontFile(pfa("NimbusRoman-Bold").toString())));

		assertEquals("NimbusRoman-Bold", fp.getFontName());
		assertEquals("Bold", fp.getState().fontInfo.weight);
		assertTrue(fp.getState().charStrings.glyphs.length > 800);
	}

	@Test
	void refusesTrueType() throws Exception
	{
		Path bad = Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), dir.resolve("bad.pfb"));
		assertThrows(RuntimeException.class, () -> new Type1FontLoader().load(new FontInput(new FontFile(bad.toString()))));
	}
}
