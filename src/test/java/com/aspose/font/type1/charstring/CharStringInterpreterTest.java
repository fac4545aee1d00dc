package com.aspose.font.type1.charstring;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.font.Glyph;
import com.aspose.font.type1.convert.PointSet;
import com.aspose.font.type1.hinting.FontSource;

import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Hints a glyph with TrueType instructions: the font program defines a function, the glyph program
 * calls it, moves a point to a control value and interpolates the untouched points. The glyph (a
 * rectangle off the pixel grid, in pixels) and the programs are made here; then a glyph of DejaVuSans
 * (fonts-dejavu-core) is hinted with the font's own fpgm, cvt and glyph program.
 */
class CharStringInterpreterTest
{
	@Test
	void gridFitsTheGlyph()
	{
		// fpgm: PUSHB 0; FDEF { MDAP[round] } ENDF
		FontSource font = new FontSource(new byte[] { (byte) 0xB0, 0, 0x2C, 0x2F, 0x2D }, new short[] { 7 }, 2048);
		PointSet points = new PointSet(new double[] { 1.3, 5.7, 5.7, 1.3 }, new double[] { 0.4, 0.4, 7.6, 7.6 }, new short[] { 3 });
		// SVTCA[y]; PUSHB 0 0; CALL (point 0); PUSHB 2 0; MIAP[round] (point 2 to cvt 0); IUP[y]
		points.instructions = new byte[] { 0x00, (byte) 0xB1, 0, 0, 0x2B, (byte) 0xB1, 2, 0, 0x3F, 0x30 };
		Glyph glyph = new Glyph();
		glyph.setOutline(points);
		CharStringFont state = new CharStringFont();
		state.setGlyph(points);

		new CharStringInterpreter(glyph, font, state).run();

		PointSet fitted = state.zone0.current;
		assertArrayEquals(new double[] { 0, 0, 7, 7 }, fitted.y, 1e-9);
		assertArrayEquals(new double[] { 1.3, 5.7, 5.7, 1.3 }, fitted.x, 1e-9);
		assertTrue(fitted.touchedY[0] && fitted.touchedY[2] && !fitted.touchedY[1]);
		assertEquals(0.4, state.zone0.original.y[0], 1e-9);
	}

	@Test
	void setsCoordinatesFromTheStackInFractionsOfAPixel()
	{
		FontSource font = new FontSource(new byte[0], new short[0], 2048);
		PointSet points = new PointSet(new double[] { 1.3, 5.7, 5.7, 1.3 }, new double[] { 0.4, 0.4, 7.6, 7.6 }, new short[] { 3 });
		// SVTCA[y]; PUSHB 2 128 2 64; SCFS (point 2 to 1 px); SCFS (then to 2 px); PUSHB 0; SRP0; PUSHB 1 32; MSIRP (point 1 half a pixel above point 0)
		points.instructions = new byte[] { 0x00, (byte) 0xB3, 2, (byte) 128, 2, 64, 0x48, 0x48, (byte) 0xB0, 0, 0x10, (byte) 0xB1, 1, 32, 0x3A };
		Glyph glyph = new Glyph();
		glyph.setOutline(points);
		CharStringFont state = new CharStringFont();
		state.setGlyph(points);

		new CharStringInterpreter(glyph, font, state).run();

		assertArrayEquals(new double[] { 0.4, 0.9, 2, 7.6 }, state.zone0.current.y, 1e-9);
	}

	private static final String TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	private static ByteBuffer table(byte[] font, String tag)
	{
		ByteBuffer b = ByteBuffer.wrap(font);
		for (int i = 0; i < (b.getShort(4) & 0xFFFF); i++)
		{
			int rec = 12 + 16 * i;
			if (new String(font, rec, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals(tag))
				return ByteBuffer.wrap(Arrays.copyOfRange(font, b.getInt(rec + 8), b.getInt(rec + 8) + b.getInt(rec + 12)));
		}
		throw new AssertionError(tag);
	}

	/** A simple glyph of the glyf table, scaled to pixels, with the four phantom points after its own. */
	private static PointSet simpleGlyph(byte[] font, int glyph, double scale)
	{
		ByteBuffer loca = table(font, "loca");
		ByteBuffer glyf = table(font, "glyf");
		int o = table(font, "head").getShort(50) == 0 ? (loca.getShort(glyph * 2) & 0xFFFF) * 2 : loca.getInt(glyph * 4);
		int contours = glyf.getShort(o);
		short[] ends = new short[contours];
		for (int c = 0; c < contours; c++)
			ends[c] = glyf.getShort(o + 10 + 2 * c);
		int count = ends[contours - 1] + 1;
		int q = o + 10 + 2 * contours;
		byte[] instructions = Arrays.copyOfRange(glyf.array(), q + 2, q + 2 + (glyf.getShort(q) & 0xFFFF));
		q += 2 + instructions.length;
		int[] flags = new int[count];
		for (int k = 0; k < count; )
		{
			int f = glyf.get(q++) & 0xFF;
			flags[k++] = f;
			for (int r = (f & 8) != 0 ? glyf.get(q++) & 0xFF : 0; r > 0; r--)
				flags[k++] = f;
		}
		double[][] xy = new double[2][count + 4];
		for (int axis = 0; axis < 2; axis++)
		{
			int v = 0;
			for (int k = 0; k < count; k++)
			{
				int f = flags[k] >> axis;
				if ((f & 2) != 0)
					v += (f & 16) != 0 ? glyf.get(q++) & 0xFF : -(glyf.get(q++) & 0xFF);
				else if ((f & 16) == 0)
				{
					v += glyf.getShort(q);
					q += 2;
				}
				xy[axis][k] = v * scale;
			}
		}
		PointSet points = new PointSet(xy[0], xy[1], ends);
		points.instructions = instructions;
		return points;
	}

	/** The font's fpgm, its cvt scaled to ppem, its maxp stack depth, and the ppem. */
	private static FontSource source(byte[] bytes, int ppem)
	{
		int unitsPerEm = table(bytes, "head").getShort(18) & 0xFFFF;
		ByteBuffer cvt = table(bytes, "cvt ");
		short[] controlValues = new short[cvt.capacity() / 2];
		for (int i = 0; i < controlValues.length; i++)
			controlValues[i] = (short) Math.round(cvt.getShort(2 * i) * (double) ppem / unitsPerEm);
		FontSource font = new FontSource(table(bytes, "fpgm").array(), controlValues, unitsPerEm);
		font.tables.maxp.maxStackElements = table(bytes, "maxp").getShort(24) & 0xFFFF;
		font.ppem = ppem;
		return font;
	}

	@Test
	void hintsAFontsGlyph() throws Exception
	{
		byte[] bytes = Files.readAllBytes(Paths.get(TTF));
		int unitsPerEm = table(bytes, "head").getShort(18) & 0xFFFF;
		double ppem = 12;
		FontSource font = source(bytes, 12);

		java.awt.Font awt = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new File(TTF)).deriveFont((float) ppem);
		GlyphVector gv = awt.createGlyphVector(new FontRenderContext(null, false, false), "O");
		PointSet points = simpleGlyph(bytes, gv.getGlyphCode(0), ppem / unitsPerEm);
		Glyph glyph = new Glyph();
		glyph.setOutline(points);
		CharStringFont state = new CharStringFont();
		state.setGlyph(points);

		new CharStringInterpreter(glyph, font, state).run();

		// the outline's top and bottom land on the pixels nearest to java.awt's unhinted ones
		Rectangle2D bounds = gv.getGlyphOutline(0).getBounds2D();
		double[] y = Arrays.copyOf(state.zone1.current.y, points.x.length - 4);
		assertEquals(Math.round(-bounds.getMinY()), Arrays.stream(y).max().getAsDouble(), 1e-9);
		assertEquals(Math.round(-bounds.getMaxY()), Arrays.stream(y).min().getAsDouble(), 1e-9);
		for (int i = 0; i < y.length; i++)
		{
			if (state.zone1.current.touchedY[i])
				assertEquals(Math.rint(y[i]), y[i], 1e-9, "point " + i);
		}
	}

	/**
	 * The prep runs on a stack as deep as maxp says (DejaVuSans's prep needs more than 1024) and reads the ppem from MPPEM;
	 * a glyph program starts with its vectors on the x axis, though the prep leaves them on the y axis ('O' hints x first);
	 * a rounded MIRP keeps the original distance where the control value is past the cut-in (above 11 ppem DejaVuSansMono's
	 * prep turns a control value of its 'e' off by setting it to 2.5 em, and sets the cut-in to 10 px).
	 */
	@Test
	void hintsWithThePrepAtTheSizeHinted() throws Exception
	{
		// FreeType's (java.awt's) hinted '0' and 'O' are 9 px high; unhinted they round to 10
		hintsAsJavaAwt(TTF, "0", 13);
		hintsAsJavaAwt(TTF, "O", 13);
		hintsAsJavaAwt("/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf", "e", 13);
	}

	/** Runs the prep and a glyph's program at ppem and checks the glyph's height against java.awt's. */
	private static void hintsAsJavaAwt(String ttf, String c, int ppem) throws Exception
	{
		byte[] bytes = Files.readAllBytes(Paths.get(ttf));
		FontSource font = source(bytes, ppem);
		CharStringInterpreter prep = new CharStringInterpreter(table(bytes, "prep").array(), font);
		prep.run();

		GlyphVector gv = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new File(ttf)).deriveFont((float) ppem)
				.createGlyphVector(new FontRenderContext(null, false, false), c);
		PointSet points = simpleGlyph(bytes, gv.getGlyphCode(0), (double) ppem / (table(bytes, "head").getShort(18) & 0xFFFF));
		Glyph glyph = new Glyph();
		glyph.setOutline(points);
		prep.context.setGlyph(points);
		new CharStringInterpreter(glyph, font, prep.context).run();

		double[] y = Arrays.copyOf(prep.context.zone1.current.y, points.x.length - 4);
		double height = Arrays.stream(y).max().getAsDouble() - Arrays.stream(y).min().getAsDouble();
		assertEquals(gv.getGlyphPixelBounds(0, null, 0, 0).height, height, 1e-9, c);
	}
}
