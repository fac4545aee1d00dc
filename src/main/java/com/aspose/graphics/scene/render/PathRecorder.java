/*
 * Turns scene figures into figures of one GraphicsPath that callers read through the public field,
 * one addFigure() call per figure.
 */
package com.aspose.graphics.scene.render;

import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PointSequence;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.PointF;

/**
 * Records scene figures into a System.Drawing path.
 */
public class PathRecorder
{
	public final GraphicsPath path = new GraphicsPath();

	public void addFigure(PathBuilder figure)
	{
		PointF current = figure.getStartPoint();
		// A figure without a start point adds nothing, not even an empty figure.
		if (current == null)
			return;
		path.startFigure();
		for (PointSequence segment : figure.getSegments())
		{
			int n = segment.getPoints().size();
			if (segment.isBezier())
			{
				// Bezier points are consumed in threes (control, control, end); points left over
				// after the last full triple are skipped, so 7 points give two curves.
				for (int i = 0; i + 2 < n; i += 3)
				{
					PointF c1 = segment.getPoints().get_Item(i), c2 = segment.getPoints().get_Item(i + 1), end = segment.getPoints().get_Item(i + 2);
					path.addBezier(current, c1, c2, end);
					// Each segment continues from where the previous one ended, since current
					// carries across segments.
					current = end;
				}
			}
			else
			{
				for (int i = 0; i < n; i++)
				{
					PointF next = segment.getPoints().get_Item(i);
					path.addLine(current, next);
					current = next;
				}
			}
		}
		if (figure.isClosed())
			path.closeFigure();
	}
}
