package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.pdf;

import com.aspose.ms.System.StringExtensions;

/**
* Adobe PDF schema properties.
*/
class PdfKeywords
{
	/**
	* "pdf:keywords" define the keywords for the document.
	*/
	public static final String Keywords = StringExtensions.concat(new String[] { PdfConstants.Prefix, ":keywords" });

	/**
	* "pdf:PDFVersion" defines the most recent PDF version used to save the PDF document.
	*/
	public static final String PdfVersion = StringExtensions.concat(new String[] { PdfConstants.Prefix, ":PDFVersion" });

	/**
	* "pdf:producer" defines the PDF-creating application which was used to create this PDF file from the original source.
	*/
	public static final String Producer = StringExtensions.concat(new String[] { PdfConstants.Prefix, ":producer" });

	/**
	* "pdf:trapped" defines whether the PDF file was previously trapped.
	*/
	public static final String Trapped = StringExtensions.concat(new String[] { PdfConstants.Prefix, ":trapped" });
}
