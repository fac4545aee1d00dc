package com.aspose.pcl.document;

/**
 * The page of a section: a width and b height in points.
 */
public class PageSetup
{
	public float a;
	public float b;
}
