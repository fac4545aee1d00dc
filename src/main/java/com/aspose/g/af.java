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
	public void a(com.aspose.g.k.AssembledFont.GlyphData glyphData)
	{
		if (glyphData.path == null)
			return;
		for (com.aspose.g.h.b.PathItem item : glyphData.path)
		{
			if (item instanceof com.aspose.g.h.b.MoveTo)
				glyph.addPathItem(new com.aspose.g.h.b.MoveTo(((com.aspose.g.h.b.MoveTo) item).a() * scale, ((com.aspose.g.h.b.MoveTo) item).b() * scale));
			else if (item instanceof com.aspose.g.h.b.LineTo)
				glyph.addPathItem(new com.aspose.g.h.b.LineTo(((com.aspose.g.h.b.LineTo) item).a() * scale, ((com.aspose.g.h.b.LineTo) item).b() * scale));
			else if (item instanceof com.aspose.g.h.b.CurveTo)
			{
				com.aspose.g.h.b.CurveTo c = (com.aspose.g.h.b.CurveTo) item;
				glyph.addPathItem(new com.aspose.g.h.b.CurveTo(c.a() * scale, c.b() * scale, c.d() * scale, c.e() * scale, c.f() * scale, c.g() * scale));
			}
			else
				glyph.addPathItem(item);
		}
	}
}
