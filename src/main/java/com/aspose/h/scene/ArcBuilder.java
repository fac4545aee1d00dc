package com.aspose.h.scene;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * Builds the arc of the ellipse in a rectangle between the radials through a start and an end
 * point, as metafiles give arcs. Direction 1 runs counter-clockwise on screen (y down), as GDI
 * draws by default, 0 clockwise.
 */
public class ArcBuilder
{
	public ArcSegments buildArc(RectangleF bounds, PointF start, PointF end)
	{
		return createArc(bounds, start, end, 1);
	}

	public static ArcSegments createArc(RectangleF bounds, PointF start, PointF end, int direction)
	{
		float rx = bounds.getWidth() / 2, ry = bounds.getHeight() / 2;
		float cx = bounds.getX() + rx, cy = bounds.getY() + ry;
		double a0 = Math.atan2((start.getY() - cy) / ry, (start.getX() - cx) / rx);
		double a1 = Math.atan2((end.getY() - cy) / ry, (end.getX() - cx) / rx);
		double sweep = a1 - a0;
		if (direction == 1)
		{
			// counter-clockwise on screen is decreasing angle with y pointing down
			while (sweep >= 0)
				sweep -= 2 * Math.PI;
		}
		else
		{
			while (sweep <= 0)
				sweep += 2 * Math.PI;
		}
		PointF startPoint = new PointF((float) (cx + rx * Math.cos(a0)), (float) (cy + ry * Math.sin(a0)));
		ArcSegments arc = new ArcSegments(new PointF(cx, cy), startPoint);
		int parts = (int) Math.ceil(Math.abs(sweep) / (Math.PI / 2) - 1e-9);
		double step = sweep / Math.max(parts, 1);
		double k = 4.0 / 3.0 * Math.tan(step / 4);
		double a = a0;
		for (int i = 0; i < parts; i++, a += step)
		{
			double b = a + step;
			arc.getPoints().addItem(new PointF((float) (cx + rx * (Math.cos(a) - k * Math.sin(a))), (float) (cy + ry * (Math.sin(a) + k * Math.cos(a)))));
			arc.getPoints().addItem(new PointF((float) (cx + rx * (Math.cos(b) + k * Math.sin(b))), (float) (cy + ry * (Math.sin(b) - k * Math.cos(b)))));
			arc.getPoints().addItem(new PointF((float) (cx + rx * Math.cos(b)), (float) (cy + ry * Math.sin(b))));
		}
		return arc;
	}
}
