package com.aspose.slides.engine.export.pdf.shading;

import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfResources;
import com.aspose.slides.core.callout.pdf.PdfWriter;

/**
 * A graphics state parameter dictionary ("gs"): the constant alpha of strokes (/CA) and of other
 * painting (/ca), written only when set.
 */
public class ExtGState extends PdfObject
{
	private float strokeAlpha = -1;
	private float fillAlpha = -1;

	public ExtGState(PdfContext context)
	{
		super(context);
		setKey(PdfResources.getTypePrefix(3) + getObjectNumber());
	}

	public void setStrokeAlpha(float value)
	{
		strokeAlpha = value;
	}

	public void setFillAlpha(float value)
	{
		fillAlpha = value;
	}

	public void writeTo(PdfWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/ExtGState");
		if (strokeAlpha >= 0)
		{
			writer.writeFloatEntry("/CA", strokeAlpha);
		}
		if (fillAlpha >= 0)
		{
			writer.writeFloatEntry("/ca", fillAlpha);
		}
		writer.endDictionary();
		writer.endObject();
	}
}
