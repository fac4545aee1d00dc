package com.aspose.g;

/**
 * Builds a glyph's path from an outline given in text space units, scaled to font units.
 */
public class af
{
	private final Glyph glyph;
	private final double scale;

	public af(Glyph glyph, double scale)
	{
		this.glyph = glyph;
		this.scale = scale;
	}

	/** Adds the glyph data's path, scaled. */
	public void a(com.aspose.g.k.a_2.a glyphData)
	{
		if (glyphData.path == null)
			return;
		for (com.aspose.g.h.b.c item : glyphData.path)
		{
			if (item instanceof com.aspose.g.h.b.d)
				glyph.addPathItem(new com.aspose.g.h.b.d(((com.aspose.g.h.b.d) item).a() * scale, ((com.aspose.g.h.b.d) item).b() * scale));
			else if (item instanceof com.aspose.g.h.b.e)
				glyph.addPathItem(new com.aspose.g.h.b.e(((com.aspose.g.h.b.e) item).a() * scale, ((com.aspose.g.h.b.e) item).b() * scale));
			else if (item instanceof com.aspose.g.h.b.b)
			{
				com.aspose.g.h.b.b c = (com.aspose.g.h.b.b) item;
				glyph.addPathItem(new com.aspose.g.h.b.b(c.a() * scale, c.b() * scale, c.d() * scale, c.e() * scale, c.f() * scale, c.g() * scale));
			}
			else
				glyph.addPathItem(item);
		}
	}
}
