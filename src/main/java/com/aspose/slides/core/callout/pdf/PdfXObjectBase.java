package com.aspose.slides.core.callout.pdf;

/**
 * A form XObject stream: subclasses write their dictionary entries in writeXObject and set the
 * stream's bytes before writeContent writes the object.
 */
public class PdfXObjectBase extends PdfStream
{
	public PdfXObjectBase(PdfContext context)
	{
		super(context);
	}

	/** The entries of the stream dictionary, written before /Length. */
	public void writeXObject(PdfWriter writer)
	{
	}

	@Override
	public void writeHeaderEntries(PdfWriter writer)
	{
		writeXObject(writer);
	}

	/** The stream's bytes are replaced by count bytes of data from offset. */
	public void setStreamData(byte[] data, int offset, int count)
	{
		getBuffer().setLength(0);
		writeBytes(data, offset, count);
	}

	public void writeContent(PdfWriter writer)
	{
		writeTo(writer);
	}
}
