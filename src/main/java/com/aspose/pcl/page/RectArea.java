package com.aspose.pcl.page;

/**
 * The rectangle that "*c#P" fills: a x and b y of its top left corner (the cursor when filled),
 * c width and d height in points, set by the rectangle size commands.
 */
public class RectArea
{
	public float a;
	public float b;
	public float c;
	public float d;
}
