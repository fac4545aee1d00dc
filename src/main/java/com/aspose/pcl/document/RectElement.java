package com.aspose.pcl.document;

/**
 * A rectangle shape: x, y, width and height in the path element's coordinates (y upwards from the
 * element's origin).
 */
public class RectElement extends Shape
{
	public final float x;
	public final float y;
	public final float width;
	public final float height;

	public RectElement(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
