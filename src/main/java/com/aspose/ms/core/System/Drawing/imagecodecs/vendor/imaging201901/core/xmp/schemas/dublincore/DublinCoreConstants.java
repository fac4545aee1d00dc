package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.dublincore;

/**
* Constants for Dublin Core.
*/
class DublinCoreConstants
{
	/**
	* Namespace prefix for "dc:"
	*/
	public static final String Prefix = "dc";
}
