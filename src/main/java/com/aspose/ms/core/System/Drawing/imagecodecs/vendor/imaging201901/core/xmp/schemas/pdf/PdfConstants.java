package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.pdf;

/**
* Adobe PDF namespace.
*/
class PdfConstants
{
	/**
	* Namespace prefix for Adobe Pdf namespace: "pdf".
	*/
	public static final String Prefix = "pdf";
}
