/*
 * Builds a composite glyph from a list of components, each a glyph with its own transform. c()
 * makes the outline by taking every component's path items in turn and mapping their points
 * through that component's transform. The constructor sets the glyph's own outline, while c()
 * draws only on the components.
 */
package com.aspose.g;

import java.util.ArrayList;
import java.util.List;

/**
 * A composite glyph: its components, each a glyph with a transform. Its own outline holds only the
 * instructions.
 */
public class ContourList extends Glyph
{
	private final Entries entries = new Entries();

	public ContourList()
	{
		a(com.aspose.g.k.d.a.b());
	}

	/** The components. */
	public Entries a()
	{
		return entries;
	}

	public Iterable<ContourEntry> getEntries()
	{
		return entries.items;
	}

	@Override
	public com.aspose.g.h.b.GlyphPath c()
	{
		com.aspose.g.h.b.GlyphPath path = new com.aspose.g.h.b.GlyphPath();
		// Components are walked in the order they were added, so each component's items stay
		// together and keep that order in the combined path.
		for (ContourEntry entry : entries.items)
		{
			for (com.aspose.g.h.b.PathItem item : entry.glyph.c().a)
				path.a.add(transform(item, entry.b));
		}
		return path;
	}

	private static com.aspose.g.h.b.PathItem transform(com.aspose.g.h.b.PathItem item, ag m)
	{
		if (item instanceof com.aspose.g.h.b.MoveTo)
		{
			com.aspose.g.h.b.MoveTo p = (com.aspose.g.h.b.MoveTo) item;
			// Each new coordinate takes both x and y of the source point, since the transform's x
			// and y results can each depend on both.
			return new com.aspose.g.h.b.MoveTo(m.transformX(p.a(), p.b()), m.transformY(p.a(), p.b()));
		}
		if (item instanceof com.aspose.g.h.b.LineTo)
		{
			com.aspose.g.h.b.LineTo p = (com.aspose.g.h.b.LineTo) item;
			return new com.aspose.g.h.b.LineTo(m.transformX(p.a(), p.b()), m.transformY(p.a(), p.b()));
		}
		if (item instanceof com.aspose.g.h.b.CurveTo)
		{
			com.aspose.g.h.b.CurveTo p = (com.aspose.g.h.b.CurveTo) item;
			return new com.aspose.g.h.b.CurveTo(m.transformX(p.a(), p.b()), m.transformY(p.a(), p.b()),
					m.transformX(p.d(), p.e()), m.transformY(p.d(), p.e()),
					m.transformX(p.f(), p.g()), m.transformY(p.f(), p.g()));
		}
		// Any other kind of item is passed on as it is, with no transform applied.
		return item;
	}

	/** The component list. */
	public static class Entries
	{
		final List<ContourEntry> items = new ArrayList<ContourEntry>();

		public int size()
		{
			return items.size();
		}

		public ContourEntry a(int index)
		{
			return items.get(index);
		}

		public void a(ContourEntry entry)
		{
			items.add(entry);
		}
	}
}
