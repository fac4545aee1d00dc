package com.aspose.slides.export.pdf.writer.filters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfWriter;

/**
 * A PDF stream filter: the stream that encodes the data written to it onto the given stream, and
 * the /Filter and /DecodeParms entries of the stream dictionary that decode it again.
 */
public abstract class PdfFilter
{
	public abstract Stream createStream(Stream stream);

	public abstract void writeFilterParams(PdfWriter writer);
}
