package com.aspose.ms.System.Drawing;

import java.awt.PaintContext;

/**
 * A ClampPaintContext whose area is an axis-aligned rectangle, given by any two opposite corners.
 */
class RectClampPaintContext extends ClampPaintContext
{
	RectClampPaintContext(Rectangle area, PaintContext context)
	{
		super(new java.awt.Rectangle(Math.min(area.getLeft(), area.getRight()), Math.min(area.getTop(), area.getBottom()),
				Math.abs(area.getWidth()), Math.abs(area.getHeight())), context);
	}
}
