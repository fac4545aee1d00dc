package com.aspose.h.scene;

/**
 * A page of the scene: its size and its content group.
 */
public class PageInfo extends CanvasInfo
{
	private float width;
	private float height;

	public PageInfo()
	{
	}

	public PageInfo(float width, float height)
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
}
