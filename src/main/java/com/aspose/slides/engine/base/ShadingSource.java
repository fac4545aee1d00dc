package com.aspose.slides.engine.base;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * An axial (linear) gradient as the PDF writer paints it: from the start colour at the start
 * point to the end colour at the end point, in the space of the page. Two sources with the same
 * points and colours are the same shading.
 */
public class ShadingSource
{
	private final PathPoint start;
	private final PathPoint end;
	private final Color startColor;
	private final Color endColor;

	public ShadingSource(PathPoint start, PathPoint end, Color startColor, Color endColor)
	{
		this.start = start.copy();
		this.end = end.copy();
		this.startColor = startColor;
		this.endColor = endColor;
	}

	public PathPoint getStart()
	{
		return start;
	}

	public PathPoint getEnd()
	{
		return end;
	}

	public Color getStartColor()
	{
		return startColor;
	}

	public Color getEndColor()
	{
		return endColor;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof ShadingSource))
		{
			return false;
		}
		ShadingSource other = (ShadingSource) obj;
		return start.equals(other.start) && end.equals(other.end) && startColor.toArgb() == other.startColor.toArgb()
				&& endColor.toArgb() == other.endColor.toArgb();
	}

	public int hashCode()
	{
		return ((start.hashCode() * 31 + end.hashCode()) * 31 + startColor.toArgb()) * 31 + endColor.toArgb();
	}
}
