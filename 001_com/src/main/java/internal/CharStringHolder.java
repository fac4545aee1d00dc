package internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A glyph as its charstring draws it: the outline, its contours and the advance read from it.
 */
public class CharStringHolder
{
	private final Outline outline = new Outline();
	public final List<GlyphContour> contours = new ArrayList<GlyphContour>();
	/** The x position the charstring's width or side bearing gives. */
	public double currentX;
	private double originX;
	private double originY;

	public Outline getOutline()
	{
		return outline;
	}

	/** The glyph's data: its outline. */
	public Object getValue()
	{
		return outline;
	}

	public double getOriginX()
	{
		return originX;
	}

	public double getOriginY()
	{
		return originY;
	}
}
