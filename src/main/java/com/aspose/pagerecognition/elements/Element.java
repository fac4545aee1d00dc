package com.aspose.pagerecognition.elements;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A recognised element of a page: its bounds (y down, points).
 */
public abstract class Element
{
	public abstract RectangleF getBounds();

	public PointF getLocation()
	{
		return new PointF(getBounds().getX(), getBounds().getY());
	}
}
