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
		for (ContourEntry entry : entries.items)
		{
			for (com.aspose.g.h.b.c item : entry.glyph.c().a)
				path.a.add(transform(item, entry.b));
		}
		return path;
	}

	private static com.aspose.g.h.b.c transform(com.aspose.g.h.b.c item, ag m)
	{
		if (item instanceof com.aspose.g.h.b.d)
		{
			com.aspose.g.h.b.d p = (com.aspose.g.h.b.d) item;
			return new com.aspose.g.h.b.d(m.transformX(p.a(), p.b()), m.transformY(p.a(), p.b()));
		}
		if (item instanceof com.aspose.g.h.b.e)
		{
			com.aspose.g.h.b.e p = (com.aspose.g.h.b.e) item;
			return new com.aspose.g.h.b.e(m.transformX(p.a(), p.b()), m.transformY(p.a(), p.b()));
		}
		if (item instanceof com.aspose.g.h.b.b)
		{
			com.aspose.g.h.b.b p = (com.aspose.g.h.b.b) item;
			return new com.aspose.g.h.b.b(m.transformX(p.a(), p.b()), m.transformY(p.a(), p.b()),
					m.transformX(p.d(), p.e()), m.transformY(p.d(), p.e()),
					m.transformX(p.f(), p.g()), m.transformY(p.f(), p.g()));
		}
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
