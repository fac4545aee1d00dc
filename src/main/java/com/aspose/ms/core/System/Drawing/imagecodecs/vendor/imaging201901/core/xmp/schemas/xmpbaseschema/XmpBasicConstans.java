/*
 * Holds the "xmp" prefix that XmpBasicPackage registers with its namespace.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpbaseschema;

class XmpBasicConstans {
	public static final String Prefix = "xmp";
}
