package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.dimensions;

/** 
 Constants for internal use in dimension class.
*/
final class DimensionsConstants
{
	/**
	 * This prefix is passed to the base constructor.
	 */
	public static final String Prefix = "stDim";
}
