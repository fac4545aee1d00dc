package com.aspose.g.b;

/**
 * The maxp table of a font being rebuilt.
 */
public class r extends v
{
	/** numGlyphs. */
	public final int a;

	public r(byte[] data)
	{
		super("maxp", data);
		a = m.u16(data, 4);
	}

	/** maxPoints (a version 1.0 table only). */
	public void a(int value)
	{
		if (e.length >= 32)
			m.put(e, 6, value);
	}

	/** maxContours (a version 1.0 table only). */
	public void b(int value)
	{
		if (e.length >= 32)
			m.put(e, 8, value);
	}
}
