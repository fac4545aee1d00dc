/*
 * Represents a CFF font file stream, keyed /FontFile3 in the font descriptor, whose header entries
 * write the /Subtype string given to the constructor unchanged.
 */
package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfWriter;

/** A CFF font file (/FontFile3) with its /Subtype, e.g. /CIDFontType0C. */
public class CffFontFile extends FontFile
{
	/**
	 * The subtype is written as given, so it must already carry its leading slash.
	 */
	private final String subtype;

	public CffFontFile(PdfContext context, String subtype)
	{
		super(context);
		this.subtype = subtype;
	}

	public String getKey()
	{
		return "/FontFile3";
	}

	public void writeHeaderEntries(PdfWriter writer)
	{
		writer.writeEntry("/Subtype", subtype);
	}
}
