package com.aspose.slides.engine.export.pdf.base;

import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfWriter;

/**
 * The length of a stream as an indirect integer object, written after the stream once the
 * length is known.
 */
public class PdfLength extends PdfObject
{
	private int value;

	public PdfLength(PdfContext context)
	{
		super(context);
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	public void writeTo(PdfWriter writer)
	{
		writer.beginObject(this);
		writer.writeInt(value);
		writer.endObject();
	}
}
