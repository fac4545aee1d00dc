package com.aspose.flow.model;

import com.aspose.flow.binary.writer.DocumentWriter;
import com.aspose.flow.binary.writer.WritableElement;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A positioned text frame: its paragraphs and its bounds on the page in points.
 */
public class TextFrame implements WritableElement
{
	public final ArrayList paragraphs = new ArrayList();
	public RectangleF bounds = new RectangleF();

	public void writeTo(DocumentWriter writer)
	{
		writer.writeCell(this);
	}
}
