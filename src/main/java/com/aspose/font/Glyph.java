package com.aspose.font;

import com.aspose.font.outline.paths.GlyphPath;
import com.aspose.font.outline.paths.PathSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * A glyph as its charstring draws it: the path, its subpaths and the advance width.
 */
public class Glyph
{
	private final GlyphPath path = new GlyphPath();
	/** The subpaths, each the segments from its moveto on. */
	public final List<List<PathSegment>> contours = new ArrayList<List<PathSegment>>();
	public double advanceWidth;
	private double offsetX;
	private double offsetY;
	private Object outline;

	/** The glyph's points and instructions when it is hinted (a type1.convert.PointSet). */
	public Object getOutline()
	{
		return outline;
	}

	public void setOutline(Object outline)
	{
		this.outline = outline;
	}

	public GlyphPath getPath()
	{
		return path;
	}

	/** Where the glyph is placed (0, 0 unless moved). */
	public double getOffsetX()
	{
		return offsetX;
	}

	public double getOffsetY()
	{
		return offsetY;
	}
}
