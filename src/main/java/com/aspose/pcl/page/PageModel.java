package com.aspose.pcl.page;

/**
 * The physical page: width and height in points as the page is oriented.
 */
public abstract class PageModel
{
	public float width;
	public float height;
}
