package com.aspose.ms.System.Drawing;

/**
 * The layout of a printed page: its media size in points. Its print ticket is the page media
 * size it asks for.
 */
public class PageLayout
{
	private float width;
	private float height;

	public PageLayout()
	{
		this(612f, 792f);
	}

	public PageLayout(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public void copyTo(PageLayout target)
	{
		target.width = width;
		target.height = height;
	}

	public PageLayout getPrintTicket()
	{
		return this;
	}
}
