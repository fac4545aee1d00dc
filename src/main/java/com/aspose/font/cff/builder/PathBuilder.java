package com.aspose.font.cff.builder;

import com.aspose.font.Glyph;
import com.aspose.font.outline.paths.PathSegment;
import com.aspose.font.postscript.operators.PathOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the segments a charstring draws to a glyph: each to its path, and to the subpath being drawn,
 * which a moveto starts.
 */
public class PathBuilder
{
	public final Glyph glyph;
	/** The subpath being drawn, or null. */
	public List<PathSegment> currentPath;

	public PathBuilder(Glyph glyph)
	{
		this.glyph = glyph;
	}

	public void add(PathSegment segment)
	{
		if (segment instanceof PathOp || currentPath == null)
		{
			if (currentPath != null)
			{
				glyph.contours.add(currentPath);
			}
			currentPath = new ArrayList<PathSegment>();
		}
		currentPath.add(segment);
		glyph.getPath().paths.add(segment);
	}
}
