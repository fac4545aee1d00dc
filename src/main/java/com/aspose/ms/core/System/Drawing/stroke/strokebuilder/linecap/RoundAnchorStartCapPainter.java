/*
 * Draws the round anchor at the start of a stroke. initialize orients the anchor along the first
 * segment, counts forward through each outline of a copy of the first sub-path to the anchor
 * crossing, and drops that many leading items from the live sub-path. adjustCurve then prefixes
 * the front outline with a move and the back outline with a line to the crossings.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class RoundAnchorStartCapPainter extends AbstractRoundAnchorCapPainter
{
	public RoundAnchorStartCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
	}

	@Override
	public void initialize()
	{
		buildCap(secondPoint, startPoint);

		// The copy is searched so the counts come from the untrimmed path; only the live sub-path
		// loses items.
		frontIntersection = findIntersection(this.firstSubPathCopy.getFrontItems().forwardIterator());
		backIntersection = findIntersection(this.firstSubPathCopy.getBackItems().forwardIterator());

		// remove item before specified intersection index
		removeFirstItems(this.strokeBuilder.firstSubPath().getFrontItems(), frontIntersection.getIterationsCount());
		removeFirstItems(this.strokeBuilder.firstSubPath().getBackItems(), backIntersection.getIterationsCount());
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
}
