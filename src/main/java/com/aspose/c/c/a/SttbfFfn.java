package com.aspose.c.c.a;

import com.aspose.ms.System.a.a_2;

/**
 * The font table of a Word binary file (SttbfFfn): its fonts (g) in order of their indexes.
 */
public class SttbfFfn
{
	public final a_2 a = new a_2();

	/** Reads cData, cbExtra (0) and the fonts. */
	public void b(com.aspose.ms.System.d.a reader)
	{
		int count = reader.readUInt16();
		reader.readUInt16();
		a.clear();
		for (int i = 0; i < count; i++)
		{
			g font = new g();
			font.b(reader);
			a.addItem(font);
		}
	}
}
