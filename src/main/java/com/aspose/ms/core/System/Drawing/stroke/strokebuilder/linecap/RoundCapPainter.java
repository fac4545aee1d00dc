/*
 * Paints a round cap as a half circle at either end of the stroke, with no preparation step.
 * paintCap picks the center and radius vector: a start cap uses the start point with the negated
 * start M vector, and an end cap uses the current point with the current M vector. buildRoundCap
 * then appends two quarter-circle cubic curves to the front outline. For end caps, dashCap 2 or 3
 * shifts the center perpendicular to the M vector by one or two M lengths.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class RoundCapPainter extends AbstractCapPainter
{
	private boolean isStart;
	private PointF startMPoint;
	private PointF currentMPoint;
	private int dashCap;

	public RoundCapPainter(boolean isStart, float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint,
			   			   PointF prevCurrentPoint, PointF startMPoint, PointF currentMPoint, int dashCap)
	{
		super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
		this.isStart = isStart;
		this.startMPoint = startMPoint;
		this.currentMPoint = currentMPoint;
		this.dashCap = dashCap;
	}

	@Override
	public void initialize()
	{
		// nothing to do
	}

	@Override
	public void adjustCurve()
	{
		// nothing to do
	}

	@Override
	public void paintCap()
	{
		if (isStart)
		{
			buildRoundCap(startPoint.getX(), startPoint.getY(), -startMPoint.getX(), -startMPoint.getY());
		}
		else
		{
			// shift of the cap center along the line, depending on the dash cap
			int offsetScale = 0;
			if (dashCap == 2)
			{
				offsetScale = 1;
			}
			else if (dashCap == 3)
			{
				offsetScale = 2;
			}

			// With dashCap 2, current point (10,0) and M (0,2), the center moves by (2,0) to
			// (12,0); dashCap 3 doubles the shift, and other values leave the center at the
			// current point.
			buildRoundCap(currentPoint.getX() + currentMPoint.getY() * offsetScale, currentPoint.getY() - currentMPoint.getX() * offsetScale, currentMPoint.getX(), currentMPoint.getY());
		}
	}

	private void buildRoundCap(float cx, float cy, float mx, float my)
	{
		// control point factor for approximating a quarter circle with a cubic Bezier curve
		float c = 0.5522848f;

		strokeBuilder.addFrontMoveTo(cx + mx, cy + my);
		strokeBuilder.addFrontLineTo(cx + mx, cy + my);

		// Starting from center plus m, the first quarter ends at center plus m turned a quarter
		// turn, (-my, mx), and the second ends at center minus m. For center (0,0) and m (0,2) the
		// arc runs (0,2), (-2,0), (0,-2).
		strokeBuilder.addFrontCubicTo(cx + mx, cy + my, cx + mx - c * my, cy + my + c * mx, cx - my + c * mx, cy + mx + c * my, cx - my, cy + mx);
		strokeBuilder.addFrontCubicTo(cx - my, cy + mx, cx - my - c * mx, cy + mx - c * my, cx - mx - c * my, cy - my + c * mx, cx - mx, cy - my);
	}
}
