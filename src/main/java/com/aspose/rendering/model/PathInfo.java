package com.aspose.rendering.model;

import com.aspose.h.scene.PathBuilder;
import com.aspose.ms.System.Drawing.PointF;

/**
 * The PCL composer's name for a path of the page scene (h.scene.PathInfo).
 */
public class PathInfo extends com.aspose.h.scene.PathInfo implements RenderVisitor
{
	/** A one-segment line from one point to the other. */
	public static PathInfo createLine(PointF from, PointF to)
	{
		PathInfo path = new PathInfo();
		PathBuilder figure = new PathBuilder();
		figure.addLines(new PointF[] {from, to});
		path.addFigure(figure);
		return path;
	}
}
