/*
 * Builds an arrow cap at the end of the last sub-path and trims the stroke outline to meet it.
 * initialize shapes the triangle, walks a copy of each outline backward to its crossing, and
 * removes that many items from the live sub-path. adjustCurve closes each outline at its crossing,
 * and paintCap adds the triangle to the front outline.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class ArrowAnchorEndCapPainter extends AbstractArrowAnchorCapPainter
{
	public ArrowAnchorEndCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
	}

	@Override
	public void initialize()
	{
		// The direction runs from the point before the end to the end, aligning the triangle with
		// the final segment.
		buildCap(prevCurrentPoint, currentPoint);

		// line cap triangle adjustment

		// swap front and back points of the triangle
		swapPointValues(triangleFrontPoint, triangleBackPoint);
		// Searching the copy leaves it whole while the live sub-path is trimmed; the iteration
		// count gives how many trailing items to drop.
		frontIntersection = findIntersection(lastSubPathCopy.getFrontItems().backwardIterator());
		backIntersection = findIntersection(lastSubPathCopy.getBackItems().backwardIterator());

		// removing last items
		removeLastItems(strokeBuilder.lastSubPath().getFrontItems(), frontIntersection.getIterationsCount());
		removeLastItems(strokeBuilder.lastSubPath().getBackItems(), backIntersection.getIterationsCount());
	}

	@Override
	public void adjustCurve()
	{
		// A null crossing point adds no line to that outline.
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
		// The triangle is emitted front, top, back, after the swap made in initialize.
		strokeBuilder.addFrontMoveTo(triangleFrontPoint.getX(), triangleFrontPoint.getY());
		strokeBuilder.addFrontLineTo(triangleTopPoint.getX(), triangleTopPoint.getY());
		strokeBuilder.addFrontLineTo(triangleBackPoint.getX(), triangleBackPoint.getY());
	}
}
