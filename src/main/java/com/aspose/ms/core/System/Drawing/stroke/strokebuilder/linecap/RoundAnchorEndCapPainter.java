/*
 * Draws the round anchor at the end of a stroke by trimming the stroke's last sub-path back to the
 * anchor. initialize sizes the anchor along the final segment and records, for each outline, the
 * crossing point and how many items lie past it. adjustCurve then ends each trimmed outline with a
 * line to its crossing.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

/**
 * End round anchor. It searches the last sub-path copy backward and trims the same number of items
 * from the end.
 */
public class RoundAnchorEndCapPainter extends AbstractRoundAnchorCapPainter
{
	public RoundAnchorEndCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
	}

	@Override
	public void initialize()
	{
		// The previous point and then the current point orient the anchor along the last segment,
		// toward the end.
		buildCap(prevCurrentPoint, currentPoint);

		frontIntersection = findIntersection(lastSubPathCopy.getFrontItems().backwardIterator());
		backIntersection = findIntersection(lastSubPathCopy.getBackItems().backwardIterator());

		// removing last items
		removeLastItems(strokeBuilder.lastSubPath().getFrontItems(), frontIntersection.getIterationsCount());
		removeLastItems(strokeBuilder.lastSubPath().getBackItems(), backIntersection.getIterationsCount());
	}

	@Override
	public void adjustCurve()
	{
		// A null crossing leaves that outline trimmed, with no closing line.
		if (frontIntersection.getIntersectedPoint() != null)
		{
			strokeBuilder.addFrontLineTo(frontIntersection.getIntersectedPoint().getX(), frontIntersection.getIntersectedPoint().getY());
		}
		if (backIntersection.getIntersectedPoint() != null)
		{
			strokeBuilder.addBackLineTo(backIntersection.getIntersectedPoint().getX(), backIntersection.getIntersectedPoint().getY());
		}
	}
}
