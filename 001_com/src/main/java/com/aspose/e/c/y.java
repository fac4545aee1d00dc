package com.aspose.e.c;

import org.apache.fop.area.PageViewport;

import java.awt.Rectangle;

/**
 * FOP's PageViewport under the name the area tree renderer calls it by: b is its view area in
 * millipoints.
 */
public class y
{
	/** The view area. */
	public final com.aspose.ms.System.Drawing.RectangleF b;

	/** The viewport. */
	public final PageViewport viewport;

	public y(PageViewport viewport)
	{
		this.viewport = viewport;
		Rectangle area = viewport.getViewArea();
		this.b = new com.aspose.ms.System.Drawing.RectangleF(area.x, area.y, area.width, area.height);
	}
}
