package com.aspose.font.outline.paths;

import java.util.List;

/**
 * Closes the subpath that started at (x, y).
 */
public class ClosePath extends PathSegment
{
	public double x;
	public double y;
	private List<PathSegment> subpath;

	public ClosePath(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	/** The segments of the subpath this closes. */
	public void setSubpath(List<PathSegment> subpath)
	{
		this.subpath = subpath;
	}

	public List<PathSegment> getSubpath()
	{
		return subpath;
	}

	@Override
	public PathSegment copy()
	{
		ClosePath result = new ClosePath(x, y);
		result.subpath = subpath;
		return result;
	}

	@Override
	public void translate(double dx, double dy)
	{
		x += dx;
		y += dy;
	}
}
