package com.aspose.rendering.model;

/**
 * A page the PCL composer puts in its result queue (h.scene.PageInfo): its content canvas, and
 * whether it is the zero-size item that ends the queue.
 */
public class PageInfo extends com.aspose.h.scene.PageInfo
{
	private boolean last;
	private CanvasInfo canvas;

	public PageInfo(float width, float height)
	{
		super(width, height);
	}

	public boolean isLast()
	{
		return last;
	}

	public void setLast(boolean last)
	{
		this.last = last;
	}

	public CanvasInfo getCanvas()
	{
		return canvas;
	}

	/** The canvas holding the page's drawing; it becomes the page's child. */
	public void setCanvas(CanvasInfo canvas)
	{
		this.canvas = canvas;
		add(canvas);
	}
}
