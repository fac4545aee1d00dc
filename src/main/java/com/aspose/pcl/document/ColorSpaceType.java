package com.aspose.pcl.document;

/**
 * The colour spaces of "*v#W" (configure image data), in the order of their codes.
 */
public enum ColorSpaceType
{
	RGB,
	CMY,
	COLORIMETRIC_RGB,
	CIE_LAB,
	LUMINANCE_CHROMINANCE
}
