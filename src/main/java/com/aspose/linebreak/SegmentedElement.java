package com.aspose.linebreak;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A box that carries segments: element lists (such as notes) that are placed after the lines,
 * each an ArrayList of Elements.
 */
public class SegmentedElement extends ContentElement
{
	private final ArrayList segments;

	public SegmentedElement(int width, ArrayList segments)
	{
		super(width);
		this.segments = segments;
	}

	public final boolean hasSegments()
	{
		return segments != null && segments.size() > 0;
	}

	public final ArrayList getSegments()
	{
		return segments;
	}
}
