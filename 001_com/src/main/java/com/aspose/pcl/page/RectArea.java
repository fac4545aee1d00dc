package com.aspose.pcl.page;

/**
 * The rectangle that "*c#P" fills: its size in points, set by the rectangle size commands; it is
 * placed at the cursor when filled.
 */
public class RectArea
{
	public float width;
	public float height;
}
