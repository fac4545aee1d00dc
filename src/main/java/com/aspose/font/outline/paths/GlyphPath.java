package com.aspose.font.outline.paths;

import java.util.ArrayList;
import java.util.List;

/**
 * The segments of a glyph's outline, in drawing order.
 */
public class GlyphPath
{
	public final List<PathSegment> paths = new ArrayList<PathSegment>();
}
