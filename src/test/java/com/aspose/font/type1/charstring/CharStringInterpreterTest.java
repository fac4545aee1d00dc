package com.aspose.font.type1.charstring;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.font.Glyph;
import com.aspose.font.type1.convert.PointSet;
import com.aspose.font.type1.hinting.FontSource;

import org.junit.jupiter.api.Test;

/**
 * Hints a glyph with TrueType instructions: the font program defines a function, the glyph program
 * calls it, moves a point to a control value and interpolates the untouched points. The glyph (a
 * rectangle off the pixel grid, in pixels) and the programs are made here.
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
}
