package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.internal.export.pdf.actions.PdfAction;

/**
 * A link annotation: the active rectangle (a PDF rectangle in default page space) and the action it runs; with
 * no action the link does nothing.
 */
public class PaintSource extends PdfObject
{
	private final String rect;
	private final PdfAction action;

	public PaintSource(PdfContext context, String rect, PdfAction action)
	{
		super(context);
		this.rect = rect;
		this.action = action;
	}

	public void writeTo(PdfWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Annot");
		writer.writeEntry("/Subtype", "/Link");
		writer.writeEntry("/Rect", rect);
		writer.writeEntry("/Border", "[0 0 0]");
		if (action != null)
		{
			action.writeTo(writer);
		}
		writer.endDictionary();
		writer.endObject();
	}
}
