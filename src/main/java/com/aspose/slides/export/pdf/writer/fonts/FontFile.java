package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfStream;

/**
 * The embedded font file stream of a font descriptor; the font program writes its bytes into it.
 */
public abstract class FontFile extends PdfStream
{
	protected FontFile(PdfContext context)
	{
		super(context);
	}

	/** The descriptor's key for this file: /FontFile2 (TrueType) or /FontFile3 (CFF). */
	public abstract String getKey();

	/** Where the font program writes the file. */
	public Stream getStream()
	{
		return getBuffer();
	}
}
