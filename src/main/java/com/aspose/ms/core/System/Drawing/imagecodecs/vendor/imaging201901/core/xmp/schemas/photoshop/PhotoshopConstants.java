package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.photoshop;

/**
* Adobe photoshop constants.
*/
class PhotoshopConstants
{
	/**
	* Namespace prefix for Adobe namespace: "photoshop".
	*/
	public static final String Prefix = "photoshop";
}
