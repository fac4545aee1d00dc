/*
 * Declares what a path builder needs to map path coordinates onto a shape: setting a path size,
 * scaling single coordinates or whole points, keeping a current point, and producing stroke styles
 * and rendered paths. It also exposes the target width, height, unit and a boolean flag.
 */
package com.aspose.slides.render.geometry.model.pathcontext;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.render.drawing.RenderedPath;
import com.aspose.slides.render.drawing.StrokeStyle;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.colortransform.filter.ColorTransform;
import com.aspose.slides.render.geometry.model.units.PathUnit;

public interface PathContext
{
	PathPoint toPathPoint(PointSegment segment);

	double scale(PathCoordinate value, boolean isXCoordinate);

	void setPathSize(double pathWidth, double pathHeight);

	PathPoint getCurrentPoint();

	void setCurrentPoint(PathPoint value);

	PathUnit getUnit();

	StrokeStyle createStrokeStyle();

	RenderedPath buildPath(ColorTransform colorTransform, GeometryList geometryList);

	double getWidth();

	double getHeight();

	/**
	 * ScaledPathContext.createStrokeStyle reads this flag and sets compound mode 2 on the stroke
	 * when it is true.
	 */
	boolean isFlagged();

	void setFlagged(boolean value);
}
