/*
 * Draws a diamond cap at the end of the last sub-path. initialize places the diamond along the
 * final segment and swaps its front and back points. It then walks each outline of a copy of the
 * last sub-path backward to where it meets that outline's own diamond point, and trims the same
 * count of items from the live sub-path. adjustCurve joins each trimmed outline to its crossing,
 * and paintCap traces the diamond on the front outline.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class DiamondAnchorEndCapPainter extends AbstractDiamondAnchorCapPainter
{
	public DiamondAnchorEndCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
	}

	@Override
	public void initialize()
	{
		buildCap(prevCurrentPoint, currentPoint);
		swapPointValues(frontPoint, backPoint);

		// Each outline is searched with its own diamond point: front with frontPoint, back with
		// backPoint.
		frontIntersection = findIntersection(frontPoint, lastSubPathCopy.getFrontItems().backwardIterator());
		backIntersection = findIntersection(backPoint, lastSubPathCopy.getBackItems().backwardIterator());

		// remove last items
		removeLastItems(strokeBuilder.lastSubPath().getFrontItems(), frontIntersection.getIterationsCount());
		removeLastItems(strokeBuilder.lastSubPath().getBackItems(), backIntersection.getIterationsCount());
	}

	@Override
	public void adjustCurve()
	{
		if (frontIntersection.getIntersectedPoint() != null)
		{
			strokeBuilder.addFrontLineTo(frontIntersection.getIntersectedPoint().getX(), frontIntersection.getIntersectedPoint().getY());
		}

		if (backIntersection.getIntersectedPoint() != null)
		{
			strokeBuilder.addBackLineTo(backIntersection.getIntersectedPoint().getX(), backIntersection.getIntersectedPoint().getY());
		}
	}

	@Override
	public void paintCap()
	{
		// The diamond is traced front, top, back, bottom, on the front outline only.
		strokeBuilder.addFrontMoveTo(frontPoint.getX(), frontPoint.getY());
		strokeBuilder.addFrontLineTo(topPoint.getX(), topPoint.getY());
		strokeBuilder.addFrontLineTo(backPoint.getX(), backPoint.getY());
		strokeBuilder.addFrontLineTo(bottomPoint.getX(), bottomPoint.getY());
	}
}
