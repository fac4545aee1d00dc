package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.font;

/** 
 Constants for internal use in font class.
*/
class FontConstants
{
	/**
	 * This prefix is passed to the base constructor and also prefixes every FontProperties key.
	 */
	public static final String Prefix = "stFnt";
}
