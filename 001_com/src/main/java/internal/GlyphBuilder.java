package internal;

/**
 * Adds a charstring's path elements to a glyph: each to the outline, and to the contour being
 * drawn, which a MoveTo starts.
 */
public class GlyphBuilder
{
	public final CharStringHolder glyph;
	/** The contour being drawn, or null. */
	public GlyphContour pending;

	public GlyphBuilder(CharStringHolder glyph)
	{
		this.glyph = glyph;
	}

	public void addSegment(PathElement segment)
	{
		if (segment instanceof MoveTo || pending == null)
		{
			if (pending != null)
			{
				glyph.contours.add(pending);
			}
			pending = new GlyphContour();
		}
		pending.elements.add(segment);
		glyph.getOutline().elements.add(segment);
	}
}
