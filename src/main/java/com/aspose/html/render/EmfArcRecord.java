package com.aspose.html.render;

import com.aspose.ms.System.Drawing.RectangleF;

/** Collects the bounds of scene nodes: getBounds() is their union, NaN everywhere when no node had any. */
public class EmfArcRecord
{
	private RectangleF bounds;

	/** Adds one node's bounds (an empty rectangle adds nothing). */
	public void add(RectangleF nodeBounds)
	{
		if (nodeBounds == null || nodeBounds.getWidth() <= 0 && nodeBounds.getHeight() <= 0)
		{
			return;
		}
		bounds = bounds == null ? nodeBounds.copy() : RectangleF.union(bounds.copy(), nodeBounds.copy());
	}

	public RectangleF getBounds()
	{
		return bounds == null ? new RectangleF(Float.NaN, Float.NaN, Float.NaN, Float.NaN) : bounds.copy();
	}
}
