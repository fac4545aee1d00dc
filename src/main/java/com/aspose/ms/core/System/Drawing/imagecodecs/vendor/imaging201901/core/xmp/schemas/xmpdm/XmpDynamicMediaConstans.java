/*
 * Holds the "xmpDM" prefix from which every dynamic media keyword is built.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

class XmpDynamicMediaConstans {
	public static final String Prefix = "xmpDM";
}
