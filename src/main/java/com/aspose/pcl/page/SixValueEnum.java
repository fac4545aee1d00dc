package com.aspose.pcl.page;

/**
 * The page orientations, in the order of their "&l#O" codes.
 */
public enum SixValueEnum
{
	PORTRAIT,
	LANDSCAPE,
	REVERSE_PORTRAIT,
	REVERSE_LANDSCAPE
}
