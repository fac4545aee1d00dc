package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceevent;

/** 
 This class contains constants for ResourceEvent XMP Type support.
*/
final class ResourceEventConstants
{
	/**
	 * This prefix is passed to the base constructor and also prefixes every ResourceEventFields
	 * key.
	 */
	public static final String Prefix = "stEvt";
}
