package com.aspose.g.k.c.a;

import com.aspose.font.type1.charstring.CharStringFont;
import com.aspose.font.type1.charstring.CharStringInterpreter;
import com.aspose.g.Glyph;
import com.aspose.g.k.c.FontSource;

/**
 * Runs a TrueType program of a font (its prep, or a glyph's instructions) with the font's
 * functions and control values, in font units, through the TrueType instruction interpreter.
 */
public class TrueTypeProgramRunner
{
	/** The graphics state, with the zones s, t, u (zone pointers 0, 1, 2) and v (the glyph's zone). */
	public final State a;
	private final CharStringInterpreter interpreter;

	/** Runs a program of the font (prep) in a new graphics state. */
	public TrueTypeProgramRunner(byte[] program, FontSource source)
	{
		this.a = new State();
		this.interpreter = new CharStringInterpreter(program == null ? new byte[0] : program, source.getHintingSource());
		this.interpreter.context = a;
	}

	/** Runs a glyph's instructions in a graphics state left by a program. */
	public TrueTypeProgramRunner(Glyph glyph, FontSource source, State state)
	{
		this.a = state;
		com.aspose.font.Glyph points = new com.aspose.font.Glyph();
		points.setOutline(state.v != null ? state.v.original : new com.aspose.font.type1.convert.PointSet());
		if (glyph.b() instanceof com.aspose.g.k.d.a)
			((com.aspose.font.type1.convert.PointSet) points.getOutline()).instructions = ((com.aspose.g.k.d.a) glyph.b()).i;
		this.interpreter = new CharStringInterpreter(points, source.getHintingSource(), state);
	}

	/** Runs. */
	public void a()
	{
		a.zone0 = a.s;
		a.zone1 = a.t;
		a.zone2 = a.u;
		interpreter.run();
		for (f zone : new f[] { a.s, a.t, a.u, a.v })
			if (zone != null)
				zone.store();
	}

	/** The graphics state. */
	public static class State extends CharStringFont
	{
		public f s;
		public f t;
		public f u;
		public f v;
	}
}
