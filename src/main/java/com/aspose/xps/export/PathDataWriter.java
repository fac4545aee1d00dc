package com.aspose.xps.export;

import aspose.pdf.html.HtmlWeb;

import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PointSequence;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.xps.graphics.PathInfo;

/**
 * Writes a path's figures in the XPS abbreviated geometry syntax: "F 1 " for the nonzero fill
 * rule, then per figure "M x,y", "L x,y …" for lines, "C x,y x,y x,y …" for Béziers and "Z"
 * when it is closed (each token followed by a space).
 */
public class PathDataWriter
{
	private final StringBuilder sb = new StringBuilder();

	public String toPathData(PathInfo path)
	{
		sb.setLength(0);
		if (path.getFillMode() == 1)
			sb.append("F 1 ");
		for (PathBuilder figure : path.getFigures())
		{
			if (figure.getStartPoint() == null)
				continue;
			sb.append("M ");
			point(figure.getStartPoint());
			for (PointSequence segment : figure.getSegments())
			{
				if (segment.getPoints().isEmpty())
					continue;
				sb.append(segment.isBezier() ? "C " : "L ");
				for (PointF p : segment.getPoints())
					point(p);
			}
			if (figure.isClosed())
				sb.append("Z ");
		}
		return sb.toString();
	}

	private void point(PointF p)
	{
		sb.append(HtmlWeb.floatToStr9Decimals(p.getX())).append(',').append(HtmlWeb.floatToStr9Decimals(p.getY())).append(' ');
	}
}
