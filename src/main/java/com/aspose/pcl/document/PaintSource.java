package com.aspose.pcl.document;

/**
 * What a brush paints with: a colour or a pattern.
 */
public enum PaintSource
{
	Color,
	Pattern
}
