package com.aspose.graphics.scene;

import com.aspose.h.scene.PointSequence;
import com.aspose.ms.System.Drawing.PointF;

/**
 * Straight lines from a start point through the points that follow.
 */
public class LineSegment extends PointSequence
{
	private final PointF start;

	public LineSegment(PointF start, PointF end)
	{
		this.start = start;
		getPoints().addItem(end);
	}

	public PointF getStart()
	{
		return start;
	}
}
