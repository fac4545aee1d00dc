package internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Hints a glyph with TrueType instructions: a font program defines a function, the glyph program
 * calls it, moves a point to a control value and interpolates the untouched points. The glyph (a
 * rectangle off the pixel grid) and the programs are made here.
 */
class CharStringInterpreter2Test
{
	private static FontContext font(byte[] fontProgram, short... controlValues)
	{
		FontContext context = new FontContext();
		context.font.controlValues = new FontContext.ControlValues(controlValues);
		context.font.metrics.pixelsPerEm = 10;
		context.font.functionDefinitions = new SubrLookup(fontProgram, context);
		return context;
	}

	private static HintZone rectangle()
	{
		Outline points = new Outline(4, new short[] { 3 });
		double[][] xy = { { 1.3, 0.4 }, { 5.7, 0.4 }, { 5.7, 7.6 }, { 1.3, 7.6 } };
		for (int i = 0; i < 4; i++)
		{
			points.xs[i] = xy[i][0];
			points.ys[i] = xy[i][1];
		}
		return new HintZone(points);
	}

	@Test
	void gridFitsThePoints()
	{
		// fpgm: FDEF 0 { MDAP[round] } ENDF
		FontContext context = font(new byte[] { (byte) 0xB0, 0, 0x2C, 0x2F, 0x2D }, (short) 7);
		HintZone zone = rectangle();
		GlyphState state = new GlyphState();
		state.setGlyphZone(zone);
		CharStringHolder glyph = new CharStringHolder();
		// SVTCA[y]; CALL 0 on point 0; MIAP[round] point 2 to cvt 0; IUP[y]
		glyph.getOutline().instructions = new byte[] { 0x00, (byte) 0xB0, 0, (byte) 0xB0, 0, 0x2B,
				(byte) 0xB1, 2, 0, 0x3F, 0x30 };

		new CharStringInterpreter2(glyph, context, state).run();

		assertArrayEquals(new double[] { 0, 0, 7, 7 }, zone.current.ys, 1e-9);
		assertArrayEquals(new double[] { 1.3, 5.7, 5.7, 1.3 }, zone.current.xs, 1e-9);
		assertTrue(zone.current.touchedY[0] && zone.current.touchedY[2]);
		assertEquals(0.4, zone.original.ys[0], 1e-9);
	}

	@Test
	void unsupportedInstructionIsRefused()
	{
		FontContext context = font(new byte[0], (short) 0);
		GlyphState state = new GlyphState();
		state.setGlyphZone(rectangle());
		CharStringHolder glyph = new CharStringHolder();
		// DELTAP1 with no deltas
		glyph.getOutline().instructions = new byte[] { (byte) 0xB0, 0, 0x5D };
		assertThrows(UnsupportedOperationException.class,
				() -> new CharStringInterpreter2(glyph, context, state).run());
	}
}
