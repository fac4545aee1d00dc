/*
 * Builds the path items for an elliptical arc centred at the origin, running between the
 * directions of two vectors on a TransformedEllipse. The constructor turns both vectors into arc
 * angles with computeStartAndEndAngles and puts them in increasing order for EllipticalArc. It
 * records in isArcReversed whether a swap happened. It then walks the arc's path iterator into a
 * PathItems list.
 */
package com.aspose.ms.core.System.Drawing.stroke2.math;

import com.aspose.ms.core.System.Drawing.math.EllipticalArc;
import com.aspose.ms.core.System.Drawing.math.MathUtils;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.PathWalker;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItem;
import com.aspose.ms.core.System.Drawing.stroke2.path.PathItems;

import java.awt.geom.PathIterator;

public class EllipticalArcPathItems
{
	private PathItems arcPathItems;
	/**
	 * True when the computed start angle exceeded the end angle; the stored items then run from
	 * the end vector's direction toward the start vector's.
	 */
	private final boolean isArcReversed;

	public EllipticalArcPathItems(TransformedEllipse ellipse, float fmx, float fmy, float bmx, float bmy, boolean cw)
	{
		double[] angles = computeStartAndEndAngles(ellipse, fmx, fmy, bmx, bmy, cw);
		double lambda1 = angles[0];
		double lambda2 = angles[1];
		isArcReversed = lambda1 > lambda2;
		// The angles are swapped so EllipticalArc always receives a sweep from the smaller angle
		// to the larger one.
		if (isArcReversed)
		{
			double t = lambda1;
			lambda1 = lambda2;
			lambda2 = t;
		}
		EllipticalArc ellipticalArc = new EllipticalArc(0.0,
				0.0, ellipse.a, ellipse.b, ellipse.theta, lambda1, lambda2, false);
		arcPathItems = buildArcPathItems(ellipticalArc);	
	}

	public PathItems getArcPathItems()
	{
		return arcPathItems;
	}

	public boolean isArcReversed()
	{
		return isArcReversed;
	}
	
	public double[] computeStartAndEndAngles(TransformedEllipse e, float pmx, float pmy, float nmx, float nmy,
			boolean cw) {
		// Both angles are measured from the positive x axis, mapped by convertToEllipticalArcAngle
		// and then made relative to the ellipse rotation theta.
		double lambda1 = e.convertToEllipticalArcAngle(MathUtils.angleBetweenVectors(pmx, pmy, 1, 0));
		double lambda2 = e.convertToEllipticalArcAngle(MathUtils.angleBetweenVectors(nmx, nmy, 1, 0));
		lambda1 -= e.theta;
		lambda2 -= e.theta;

		// Without cw the start angle drops one turn when it is not below the end; with cw the end
		// angle does. Example: cw false, lambda1 3, lambda2 1 gives lambda1 = 3 - 2π ≈ -3.283, a
		// sweep of about 4.283 radians.
		if (!cw) {

			if (lambda1 >= lambda2) {
				lambda1 -= 2.0 * Math.PI;
			}
		} else {
			if (lambda2 >= lambda1) {
				lambda2 -= 2.0 * Math.PI;
			}
		}

		return new double[] { lambda1, lambda2 };
	}

	private PathItems buildArcPathItems(EllipticalArc ellipticalArc)
	{
		PathIterator pi = ellipticalArc.getPathIterator(null);
		PathItems pathItems = new PathItems();
		PathWalker.walkPath(pi, new PathConsumer() {

			@Override
			public void moveTo(float x, float y) {
				pathItems.addLast(PathItem.createMoveToItem(x, y));
			}

			@Override
			public void lineTo(float x, float y) {
				pathItems.addLast(PathItem.createMoveToItem(x, y));
			}

			@Override
			public void quadTo(float x1, float y1, float x2, float y2) {
				pathItems.addLast(PathItem.createQuadToItem(x1, y1, x2, y2));
			}

			@Override
			public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
				pathItems.addLast(PathItem.createCurveToItem(x1, y1, x2, y2, x3, y3));
			}

			// Close and done events add nothing, so the resulting list has no close item.
			@Override
			public void closePath() {
				
			}

			@Override
			public void pathDone() {
				
			}
			
		});
		
		return pathItems;
	}
}
