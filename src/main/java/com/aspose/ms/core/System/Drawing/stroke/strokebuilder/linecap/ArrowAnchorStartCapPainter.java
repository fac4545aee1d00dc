/*
 * Builds an arrow cap at the start of the first sub-path. initialize shapes the triangle along the
 * first segment, counts forward through a copy of each outline to its crossing with the cap, and
 * drops that many leading items from the live first sub-path. adjustCurve and paintCap then use
 * the stored crossings and triangle points.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class ArrowAnchorStartCapPainter extends AbstractArrowAnchorCapPainter
{
	public ArrowAnchorStartCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
	}

	@Override
	public void initialize()
	{
		// Passing the second point and then the start point reverses the path's direction of
		// travel, so the triangle is oriented toward the start.
		buildCap(secondPoint, startPoint);
		frontIntersection = findIntersection(firstSubPathCopy.getFrontItems().forwardIterator());
		backIntersection = findIntersection(firstSubPathCopy.getBackItems().forwardIterator());

		// removing first items
		removeFirstItems(strokeBuilder.firstSubPath().getFrontItems(), frontIntersection.getIterationsCount());
		removeFirstItems(strokeBuilder.firstSubPath().getBackItems(), backIntersection.getIterationsCount());
	}

	@Override
	public void adjustCurve()
	{
		if (frontIntersection.getIntersectedPoint() != null)
		{
			// The front outline gets a leading move to its crossing and the back outline a leading
			// line; a null crossing adds nothing.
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
		// Points go front, back, top, the opposite order to the end cap.
		strokeBuilder.addFrontMoveTo(triangleFrontPoint.getX(), triangleFrontPoint.getY());
		strokeBuilder.addFrontLineTo(triangleBackPoint.getX(), triangleBackPoint.getY());
		strokeBuilder.addFrontLineTo(triangleTopPoint.getX(), triangleTopPoint.getY());
	}
}
