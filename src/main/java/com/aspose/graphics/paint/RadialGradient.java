package com.aspose.graphics.paint;

import com.aspose.graphics.scene.PathShape;
import com.aspose.ms.System.Drawing.PointF;

/**
 * A gradient from a centre point out to the outline of a path, through gradient stops.
 */
public class RadialGradient extends TransformableBrush
{
	private final PathShape path;
	private final PointF centerPoint;
	private GradientStop[] gradientStops = new GradientStop[0];

	public RadialGradient(PathShape path, PointF centerPoint)
	{
		this.path = path;
		this.centerPoint = centerPoint;
	}

	public PathShape getPath()
	{
		return path;
	}

	public PointF getCenterPoint()
	{
		return centerPoint;
	}

	public GradientStop[] getGradientStops()
	{
		return gradientStops;
	}

	public void setGradientStops(GradientStop[] gradientStops)
	{
		this.gradientStops = gradientStops;
	}

	@Override
	public int getBrushType()
	{
		return 2;
	}
}
