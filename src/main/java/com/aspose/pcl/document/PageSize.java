package com.aspose.pcl.document;

/**
 * The page size of a PCL 6 section in points.
 */
public class PageSize
{
	public float width;
	public float height;
}
