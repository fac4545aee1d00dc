/*
 * One gradient is written as a pattern object whose shading dictionary is inline: the source's two
 * points become the axis Coords, and its two colours the C0 and C1 of a type 2 function with N 1,
 * which blends them linearly. A point halfway along the axis gets C0 + 0.5 × (C1 − C0). Extend
 * true on both ends paints C0 before the start point and C1 past the end point.
 */
package com.aspose.slides.engine.export.pdf.shading;

import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfResources;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.engine.base.ShadingSource;

/**
 * A shading pattern (PatternType 2) of an axial shading between two RGB colours, extended past
 * both ends; a path filled with "/Pattern cs /Pn scn" paints the gradient.
 */
public class ShadingPattern extends PdfObject
{
	private final ShadingSource source;

	private ShadingPattern(PdfContext context, ShadingSource source)
	{
		super(context);
		this.source = source;
		// The key joins the pattern type prefix with the object number, so patterns of one
		// document get distinct resource names.
		setKey(PdfResources.getTypePrefix(2) + getObjectNumber());
	}

	public static ShadingPattern create(ShadingSource source, PdfContext context)
	{
		return new ShadingPattern(context, source);
	}

	public void writeTo(PdfWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeIntEntry("/PatternType", 2);
		writer.writeEntry("/Shading", "<</ShadingType 2/ColorSpace/DeviceRGB/Coords ["
				+ ContentStreamWriter.formatFloat(source.getStart().getX()) + " "
				+ ContentStreamWriter.formatFloat(source.getStart().getY()) + " "
				+ ContentStreamWriter.formatFloat(source.getEnd().getX()) + " "
				+ ContentStreamWriter.formatFloat(source.getEnd().getY()) + "]/Extend [true true]"
				+ "/Function <</FunctionType 2/Domain [0 1]/C0 [" + ContentStreamWriter.formatColor(source.getStartColor())
				+ "]/C1 [" + ContentStreamWriter.formatColor(source.getEndColor()) + "]/N 1>>>>");
		writer.endDictionary();
		writer.endObject();
	}
}
