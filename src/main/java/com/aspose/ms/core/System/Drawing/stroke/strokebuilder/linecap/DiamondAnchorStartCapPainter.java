/*
 * Draws a diamond cap at the start of the first sub-path. initialize places the diamond along the
 * first segment without swapping points. It counts forward through each outline of a copy of the
 * first sub-path to where it meets that outline's diamond point, and removes that many leading
 * items from the live sub-path. adjustCurve starts the front outline with a move and the back
 * outline with a line to the crossings, and paintCap traces the diamond.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class DiamondAnchorStartCapPainter extends AbstractDiamondAnchorCapPainter
{
	public DiamondAnchorStartCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
	}

	@Override
	public void initialize()
	{
		// The direction runs from the second point to the start point, the reverse of the path's
		// travel.
		buildCap(secondPoint, startPoint);
		frontIntersection = findIntersection(frontPoint, firstSubPathCopy.getFrontItems().forwardIterator());
		backIntersection = findIntersection(backPoint, firstSubPathCopy.getBackItems().forwardIterator());

		// remove item before specified intersection index
		removeFirstItems(strokeBuilder.firstSubPath().getFrontItems(), frontIntersection.getIterationsCount());
		removeFirstItems(strokeBuilder.firstSubPath().getBackItems(), backIntersection.getIterationsCount());
	}

	@Override
	public void adjustCurve()
	{
		if (frontIntersection.getIntersectedPoint() != null)
		{
			strokeBuilder.addFrontFirstMoveTo(frontIntersection.getIntersectedPoint().getX(), frontIntersection.getIntersectedPoint().getY());
		}

		if (backIntersection.getIntersectedPoint() != null)
		{
			strokeBuilder.addBackFirstLineTo(backIntersection.getIntersectedPoint().getX(), backIntersection.getIntersectedPoint().getY());
		}
	}

	@Override
	public void paintCap()
	{
		// Starting from backPoint mirrors the end cap, which swaps the two points and then starts
		// from frontPoint.
		strokeBuilder.addFrontMoveTo(backPoint.getX(), backPoint.getY());
		strokeBuilder.addFrontLineTo(topPoint.getX(), topPoint.getY());
		strokeBuilder.addFrontLineTo(frontPoint.getX(), frontPoint.getY());
		strokeBuilder.addFrontLineTo(bottomPoint.getX(), bottomPoint.getY());
	}
}
