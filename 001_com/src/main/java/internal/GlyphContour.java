package internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of one contour of a glyph, from its MoveTo on.
 */
public class GlyphContour
{
	public final List<PathElement> elements = new ArrayList<PathElement>();
}
