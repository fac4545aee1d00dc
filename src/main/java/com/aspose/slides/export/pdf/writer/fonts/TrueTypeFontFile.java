package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfWriter;

/** A TrueType font file (/FontFile2), with its unencoded length /Length1. */
public class TrueTypeFontFile extends FontFile
{
	public TrueTypeFontFile(PdfContext context)
	{
		super(context);
	}

	public String getKey()
	{
		return "/FontFile2";
	}

	public void writeHeaderEntries(PdfWriter writer)
	{
		writer.writeIntEntry("/Length1", (int) getBuffer().getLength());
	}
}
