package com.aspose.h.f;

import com.aspose.h.scene.PointSequence;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.PointF;

/**
 * A line segment of a figure (a PointSequence of straight lines) under the short name the
 * renderers call it by: its points, from the first one on.
 */
public class w extends PointSequence
{
	public w(PointF from, PointF to)
	{
		super(false);
		getPoints().addItem(from);
		getPoints().addItem(to);
	}

	/** The points; more may be added. */
	public List<PointF> a()
	{
		return getPoints();
	}
}
