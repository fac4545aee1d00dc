/*
 * Loads TrueType and CFF-outline OpenType files through FontBase.loadFont and compares what the
 * TrueTypeFont reports with java.awt and, for maxp, with FontBox's parser. Outline checks use
 * pathBounds, the box over each path item's point, with java.awt at a point size equal to the
 * units per em so both sides work in font units. The subset tests add glyphs to a font from
 * subsetFont, write it to bytes, and read those bytes back with the same loader and with java.awt.
 * table slices a tagged table's raw bytes out of either file for byte-level comparison.
 */
package com.aspose.font.convert;

import com.aspose.g.FontOptions;
import com.aspose.g.Glyph;
import com.aspose.g.GlyphId;
import com.aspose.g.GlyphKey;
import com.aspose.ms.System.d.m;
import org.junit.jupiter.api.Test;

import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Reads Debian's DejaVuSans.ttf (fonts-dejavu-core) into a TrueTypeFont, checks what it reads
 * against java.awt's reading of the same file, subsets it and reads the written font back.
 */
class TrueTypeFontTest
{
	private static final String TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	/** The TrueType loader (FontBase.loadFont(0, bytes): com.aspose.g.k.i). */
	static TrueTypeFont load(byte[] bytes)
	{
		// The cast relies on type 0 yielding a TrueTypeFont, which the later tests also rely on
		// for CFF-outline OpenType files.
		return (TrueTypeFont) com.aspose.g.FontBase.loadFont(0, bytes);
	}

	private static double[] bounds(Glyph glyph)
	{
		com.aspose.g.e.a box = glyph.f();
		return new double[] { box.a, box.b, box.c, box.d };
	}

	private static double[] pathBounds(Glyph glyph)
	{
		// The extremes start inverted so the first point sets every side; a path with no points
		// returns them unchanged.
		double[] b = { 1e9, 1e9, -1e9, -1e9 };
		for (com.aspose.g.h.b.PathItem item : glyph.c().a)
		{
			// Each item gives at most one x, y pair; item types not listed give none.
			double[] xy = item instanceof com.aspose.g.h.b.CurveTo
					? new double[] { ((com.aspose.g.h.b.CurveTo) item).f(), ((com.aspose.g.h.b.CurveTo) item).g() }
					: item instanceof com.aspose.g.h.b.LineTo ? new double[] { ((com.aspose.g.h.b.LineTo) item).a(), ((com.aspose.g.h.b.LineTo) item).b() }
					: item instanceof com.aspose.g.h.b.MoveTo ? new double[] { ((com.aspose.g.h.b.MoveTo) item).a(), ((com.aspose.g.h.b.MoveTo) item).b() }
					: new double[0];
			for (int k = 0; k < xy.length; k += 2)
			{
				b[0] = Math.min(b[0], xy[k]);
				b[1] = Math.min(b[1], xy[k + 1]);
				b[2] = Math.max(b[2], xy[k]);
				b[3] = Math.max(b[3], xy[k + 1]);
			}
		}
		return b;
	}

	@Test
	void readsSubsetsAndWritesDejaVuSans() throws Exception
	{
		byte[] bytes = Files.readAllBytes(Paths.get(TTF));
		TrueTypeFont font = load(bytes);
		java.awt.Font awt = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new ByteArrayInputStream(bytes));

		assertEquals(awt.getNumGlyphs(), font.getGlyphCount());
		// 2048 units per em is why outlines below are measured at 2048 points: one point then
		// equals one font unit.
		assertEquals(2048, font.getMetrics().getUnitsPerEm());
		assertEquals(awt.getFamily(java.util.Locale.US), font.getFamilyName());
		assertEquals(awt.getFontName(java.util.Locale.US), font.getFullName());
		// A subfamily that is neither bold nor italic gives style 1, by the rule the subfamily
		// test below spells out.
		assertEquals(1, font.getStyle());

		// outlines and advances in font units, against java.awt at 2048 points
		java.awt.Font big = awt.deriveFont(2048f);
		FontRenderContext frc = new FontRenderContext(null, false, false);
		String text = "O&gÄ";
		GlyphVector gv = big.createGlyphVector(frc, text);
		for (int i = 0; i < text.length(); i++)
		{
			String c = "glyph " + text.charAt(i);
			// The character's key must be a GlyphId whose index is the glyph awt chose for that
			// character.
			GlyphKey key = font.getGlyphSource().getGlyphKey(text.charAt(i));
			assertEquals(gv.getGlyphCode(i), ((GlyphId) key).getIndex(), c);
			Glyph glyph = font.getGlyphByIndex(gv.getGlyphCode(i));
			Rectangle2D t = gv.getGlyphOutline(i).getBounds2D();
			double x0 = gv.getGlyphPosition(i).getX();
			double[] b = pathBounds(glyph);
			// awt's outline sits at pen x0 with y pointing down, so x is shifted by x0 and the two
			// y sides swap with a sign change.
			assertEquals(t.getMinX() - x0, b[0], 1.0, c);
			assertEquals(-t.getMaxY(), b[1], 1.0, c);
			assertEquals(t.getMaxX() - x0, b[2], 1.0, c);
			assertEquals(-t.getMinY(), b[3], 1.0, c);
			assertEquals(gv.getGlyphMetrics(i).getAdvance(), font.getMetrics().getAdvanceWidth(key), 0.5, c);
		}
		assertTrue(font.getGlyphByIndex(gv.getGlyphCode(3)) instanceof com.aspose.g.ContourList, "Ä is a composite glyph");
		java.awt.Font twelve = awt.deriveFont(12f);
		// The third FontRenderContext argument turns on fractional metrics, so awt's width is
		// unrounded and can be held to 0.01 against getTextWidth at 12 points.
		assertEquals(twelve.getStringBounds("Hello, World", new FontRenderContext(null, false, true)).getWidth(), font.getTextWidth("Hello, World", 12), 0.01);

		// a subset holding O and Ä (with its components), written and read back
		TrueTypeFont subset = (TrueTypeFont) TrueTypeFont.subsetFont(font, new FontOptions(false));
		GlyphAccessor map = (GlyphAccessor) subset.getGlyphSource();
		Glyph o = font.getGlyphByIndex(gv.getGlyphCode(0));
		Glyph composite = font.getGlyphByIndex(gv.getGlyphCode(3));
		// The index addGlyph returns is passed with its character to map.a; the read-back font is
		// then looked up by those characters below.
		map.a(subset.addGlyph(o), 'O');
		map.a(subset.addGlyph(composite), '\u00C4');
		m out = new m();
		// The subset is written via k_2.a with out, and the bytes out.b() then returns are read
		// back twice below, once by each reader.
		com.aspose.g.k_2.a(subset, out).a();
		byte[] written = out.b();

		TrueTypeFont back = load(written);
		java.awt.Font awtBack = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new ByteArrayInputStream(written));
		assertEquals(font.getFamilyName(), back.getFamilyName());
		assertEquals(awtBack.getNumGlyphs(), back.getGlyphCount());
		assertEquals(5, back.getGlyphCount(), ".notdef, O, A, the dieresis and Ä");
		assertTrue(new org.apache.fontbox.ttf.TTFParser().parse(new ByteArrayInputStream(written)).getMaximumProfile().getMaxComponentDepth() >= 1, "maxp keeps the component depth");
		GlyphVector gvBack = awtBack.deriveFont(2048f).createGlyphVector(frc, "O\u00C4");
		for (int i = 0; i < 2; i++)
		{
			Glyph g = back.getGlyphByIndex(((GlyphId) back.getGlyphSource().getGlyphKey("O\u00C4".charAt(i))).getIndex());
			assertNotNull(g);
			Rectangle2D t = gvBack.getGlyphOutline(i).getBounds2D();
			// The source vector came from "O&gÄ", so read-back position 1 matches source position
			// 3.
			Rectangle2D s = gv.getGlyphOutline(i == 0 ? 0 : 3).getBounds2D();
			double x0 = gvBack.getGlyphPosition(i).getX(), s0 = gv.getGlyphPosition(i == 0 ? 0 : 3).getX();
			// The left side is compared relative to each pen; y needs no shift, and width and
			// height cover the remaining sides.
			assertEquals(s.getMinX() - s0, t.getMinX() - x0, 2.0);
			assertEquals(s.getMaxY(), t.getMaxY(), 2.0);
			assertEquals(s.getWidth(), t.getWidth(), 2.0);
			assertEquals(s.getHeight(), t.getHeight(), 2.0);
			assertEquals(gv.getGlyphMetrics(i == 0 ? 0 : 3).getAdvance(), gvBack.getGlyphMetrics(i).getAdvance(), 0.5);
		}
	}

	/** With hinting the subset copies cvt, prep and fpgm, and each glyph's glyf bytes (instructions too) as they stand. */
	@Test
	void subsetWithHintingKeepsProgramsAndGlyphBytes() throws Exception
	{
		byte[] bytes = Files.readAllBytes(Paths.get(TTF));
		TrueTypeFont font = load(bytes);
		TrueTypeFont subset = (TrueTypeFont) TrueTypeFont.subsetFont(font, new FontOptions(true));
		int o = ((GlyphId) font.getGlyphSource().getGlyphKey('O')).getIndex();
		int index = subset.addGlyph(font.getGlyphByIndex(o));
		m out = new m();
		com.aspose.g.k_2.a(subset, out).a();
		TrueTypeFont back = load(out.b());

		for (String tag : new String[] { "cvt ", "prep", "fpgm" })
			assertEquals(java.util.Arrays.toString(table(bytes, tag)), java.util.Arrays.toString(table(out.b(), tag)), tag);
		// loca holds one more offset than there are glyphs, so entries o and o + 1 bound glyph o's
		// bytes in glyf.
		long start = font.getTables().loca.getOffsets().get(o), end = font.getTables().loca.getOffsets().get(o + 1);
		byte[] glyf = table(bytes, "glyf");
		byte[] original = java.util.Arrays.copyOfRange(glyf, (int) start, (int) end);
		long s2 = back.getTables().loca.getOffsets().get(index), e2 = back.getTables().loca.getOffsets().get(index + 1);
		byte[] copied = java.util.Arrays.copyOfRange(table(out.b(), "glyf"), (int) s2, (int) e2);
		// the parser keeps a glyph's bytes up to the end of its y coordinates (the padding after them is left)
		assertEquals(java.util.Arrays.toString(java.util.Arrays.copyOf(original, copied.length)), java.util.Arrays.toString(copied));
		assertTrue(original.length - copied.length < 4);
		// the programs' limits in maxp are the source's
		org.apache.fontbox.ttf.MaximumProfileTable source = new org.apache.fontbox.ttf.TTFParser().parse(new ByteArrayInputStream(bytes)).getMaximumProfile();
		org.apache.fontbox.ttf.MaximumProfileTable written = new org.apache.fontbox.ttf.TTFParser().parse(new ByteArrayInputStream(out.b())).getMaximumProfile();
		// The source must define functions at all, or the equality below would pass trivially at
		// zero.
		assertTrue(source.getMaxFunctionDefs() > 0);
		assertEquals(source.getMaxFunctionDefs(), written.getMaxFunctionDefs());
		assertEquals(source.getMaxStackElements(), written.getMaxStackElements());
		assertEquals(source.getMaxStorage(), written.getMaxStorage());
		assertEquals(source.getMaxSizeOfInstructions(), written.getMaxSizeOfInstructions());
	}

	/** Writing a composite glyph's outline collects its component glyphs, each once. */
	@Test
	void compositeOutlineCollectsItsComponents() throws Exception
	{
		TrueTypeFont font = load(Files.readAllBytes(Paths.get(TTF)));
		int a = ((GlyphId) font.getGlyphSource().getGlyphKey('A')).getIndex();
		int composite = ((GlyphId) font.getGlyphSource().getGlyphKey('\u00C4')).getIndex();
		com.aspose.g.OutlineSink sink = new com.aspose.g.OutlineSink();
		font.setGlyph(new GlyphId(composite), sink);
		assertTrue(sink.b(new GlyphId(a)));
		assertEquals(2, ((com.aspose.g.ContourList) font.getGlyphByIndex(composite)).a().size());
		// the post table names it
		assertEquals(composite, font.getGlyphByName(new com.aspose.g.GlyphNameKey("Adieresis")).g.b().getIndex());
		// A fresh sink, so nothing collected while writing Ä carries into the check for A.
		com.aspose.g.OutlineSink simple = new com.aspose.g.OutlineSink();
		font.setGlyph(new GlyphId(a), simple);
		assertTrue(!simple.b(new GlyphId(a)), "a simple glyph has no components");
	}

	/** The style comes from the subfamily name: italic 4, bold 2, both 6, neither 1. */
	@Test
	void styleFollowsTheSubfamilyName() throws Exception
	{
		TrueTypeFont font = load(Files.readAllBytes(Paths.get(TTF)));
		// Name id 2 keeps the subfamily string exactly as given.
		font.setSubfamilyName("Bold Italic");
		assertEquals(6, font.getStyle());
		assertEquals("Bold Italic", font.getTables().name.getName(2));
		// Oblique counts as neither bold nor italic here, so the style falls back to 1.
		font.setSubfamilyName("Oblique");
		assertEquals(1, font.getStyle());
		// Name id 6 gets the full name with its spaces removed: "My Sans Bold" becomes
		// "MySansBold".
		font.setFullName("My Sans Bold");
		assertEquals("MySansBold", font.getTables().name.getName(6));
	}

	/** An OpenType font with CFF outlines gives its glyphs from the CFF table. */
	@Test
	void cffOutlinesComeFromTheCffTable() throws Exception
	{
		String otf = "/usr/share/fonts/opentype/urw-base35/NimbusSans-Regular.otf";
		byte[] bytes = Files.readAllBytes(Paths.get(otf));
		TrueTypeFont font = load(bytes);
		assertNotNull(font.getResolvedFont());
		java.awt.Font awt = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new ByteArrayInputStream(bytes)).deriveFont(1000f);
		GlyphVector gv = awt.createGlyphVector(new FontRenderContext(null, false, false), "Q");
		Glyph q = font.getGlyphByIndex(gv.getGlyphCode(0));
		Rectangle2D t = gv.getGlyphOutline(0).getBounds2D();
		double[] b = pathBounds(q);
		// With a single glyph the pen stays at 0, so x needs no shift, unlike the multi-glyph
		// checks above; y is still negated.
		assertEquals(t.getMinX(), b[0], 1.0);
		assertEquals(-t.getMaxY(), b[1], 1.0);
		assertEquals(t.getMaxX(), b[2], 1.0);
		assertEquals(-t.getMinY(), b[3], 1.0);
	}

	/** A CFF glyph's width is nominalWidthX plus its charstring's width, or defaultWidthX, read past its stem hints and mask. */
	@Test
	void cffWidthsAreTheFonts() throws Exception
	{
		String dir = "/usr/share/fonts/opentype/urw-base35/";
		TrueTypeFont p052 = load(Files.readAllBytes(Paths.get(dir + "P052-Roman.otf")));
		assertEquals(778.0, p052.getGlyphByIndex(((GlyphId) p052.getGlyphSource().getGlyphKey('A')).getIndex()).width);
		// hstem and vstem hints, then a hintmask and no width: defaultWidthX
		assertEquals(1000.0, load(Files.readAllBytes(Paths.get(dir + "URWGothic-Demi.otf"))).getGlyphByIndex(434).width);
	}

	private static byte[] table(byte[] font, String tag)
	{
		java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(font);
		// The same sfnt directory walk as the other tests; the first record with the tag is
		// returned, and null when no record has it.
		for (int i = 0; i < (b.getShort(4) & 0xFFFF); i++)
		{
			int rec = 12 + 16 * i;
			// ISO-8859-1 maps each byte to one char, so the 4-byte tag compares exactly, trailing
			// space included as in "cvt ".
			if (new String(font, rec, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals(tag))
				return java.util.Arrays.copyOfRange(font, b.getInt(rec + 8), b.getInt(rec + 8) + b.getInt(rec + 12));
		}
		return null;
	}
}
