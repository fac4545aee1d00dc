package com.aspose.graphics.scene;

import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PointSequence;
import com.aspose.ms.System.Drawing.PointF;

/**
 * The page scene's figure under the name the XAML reader uses.
 */
public class PathFigure extends PathBuilder
{
	public int getSegmentCount()
	{
		return getSegments().size();
	}

	public PointSequence getSegment(int index)
	{
		return getSegments().get(index);
	}

	public void addPoints(PointF[] points)
	{
		addLines(points);
	}
}
