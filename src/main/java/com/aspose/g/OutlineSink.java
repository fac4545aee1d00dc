package com.aspose.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the glyphs an outline needs: the glyph written and the components of a composite glyph,
 * each once.
 */
public class OutlineSink
{
	private final List<GlyphId> ids = new ArrayList<GlyphId>();

	/** Whether the glyph is held. */
	public boolean b(GlyphId id)
	{
		return ids.contains(id);
	}

	/** Adds a glyph. */
	public void a(GlyphId id)
	{
		ids.add(id);
	}
}
