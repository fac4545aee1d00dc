package com.aspose.pcl.document;

/**
 * A raster area of the PCL 6 composer with the angle it is drawn at (degrees).
 */
public class RasterRegion extends RasterElement
{
	public float angle;
}
