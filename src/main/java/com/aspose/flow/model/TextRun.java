package com.aspose.flow.model;

import com.aspose.flow.binary.writer.DocumentWriter;
import com.aspose.flow.binary.writer.WritableElement;
import com.aspose.h.paint.FontDescriptor;

/**
 * A run of text with one font and colour. The font is the scene's font when one is set, else the
 * named one (fontInfo). An image anchor run marks the place of a floating image.
 */
public class TextRun implements WritableElement
{
	public String text = "";
	public FontDescriptor font;
	public final FontInfo fontInfo = new FontInfo();
	public RunColor color = new RunColor(java.awt.Color.BLACK);
	public boolean isComplexScript;
	public boolean isImageAnchor;

	public void setColor(java.awt.Color value)
	{
		color = new RunColor(value);
	}

	public void writeTo(DocumentWriter writer)
	{
		writer.writeRun(this);
	}
}
