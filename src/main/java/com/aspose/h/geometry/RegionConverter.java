package com.aspose.h.geometry;

import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PathInfo;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Region;

import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a region into a path of the page scene: one closed polygon figure for each outline of
 * its area (curves flattened), filled by the area's winding rule.
 */
public final class RegionConverter
{
	private RegionConverter() {}

	public static PathInfo toPath(Region region)
	{
		PathInfo path = new PathInfo();
		PathIterator it = region.getNativeObject().getPathIterator(null, 0.25);
		path.setFillMode(it.getWindingRule() == PathIterator.WIND_EVEN_ODD ? 0 : 1);
		List<PointF> points = new ArrayList<PointF>();
		float[] c = new float[6];
		for (; !it.isDone(); it.next())
		{
			int type = it.currentSegment(c);
			if (type == PathIterator.SEG_MOVETO && !points.isEmpty())
				addFigure(path, points);
			if (type == PathIterator.SEG_CLOSE)
				addFigure(path, points);
			else
				points.add(new PointF(c[0], c[1]));
		}
		addFigure(path, points);
		return path;
	}

	private static void addFigure(PathInfo path, List<PointF> points)
	{
		if (points.isEmpty())
			return;
		PathBuilder figure = new PathBuilder();
		figure.addLines(points.toArray(new PointF[0]));
		figure.setClosed(true);
		path.addFigure(figure);
		points.clear();
	}
}
