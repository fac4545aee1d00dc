package com.aspose.slides.chars.console.imaging;

import java.awt.geom.Dimension2D;

import com.aspose.ms.System.Drawing.SizeF;

/**
 * The size of a page (a slide's image in a saved document), copied by value.
 */
public class PageMetrics
{
	private float width;
	private float height;

	public PageMetrics()
	{
	}

	public PageMetrics(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public void copyTo(PageMetrics target)
	{
		target.width = width;
		target.height = height;
	}

	public Dimension2D getSize()
	{
		return new SizeF(width, height).toDimension2D();
	}
}
