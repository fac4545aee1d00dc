package com.aspose.g.h.b;

import java.util.ArrayList;
import java.util.List;

/**
 * A glyph's path: its items in drawing order.
 */
public class GlyphPath
{
	public final List<PathItem> a = new ArrayList<PathItem>();
}
