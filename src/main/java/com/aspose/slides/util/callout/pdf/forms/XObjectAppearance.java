/*
 * Describes one PDF form XObject used as a widget appearance. writeXObject adds the form
 * dictionary entries after the base ones. writeContent hands the bytes gathered in the border
 * stream to the base class as stream data before the base class writes them. The border stream
 * must therefore be set, and filled, before writeContent is called.
 */
package com.aspose.slides.util.callout.pdf.forms;

import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.core.callout.pdf.PdfXObjectBase;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.util.drawing.TextureMap;

public class XObjectAppearance extends PdfXObjectBase 
{
	private Rect bounds = Rect.EMPTY.copy();
	private TextureMap matrix;
	private MemoryStream border;	
	
	
	
	public XObjectAppearance(PdfContext context) 
	{
		super(context);
	}
	
	@Override
	public void writeXObject(PdfWriter writer)
	{
		super.writeXObject(writer);
		writer.writeEntry("/Type", "/XObject");
		writer.writeEntry("/Subtype", "/Form");
		writer.writeIntEntry("/FormType", 1);		
		// /BBox is the box in form space that the content is clipped to; /Matrix is written only
		// when one has been set.
		writer.writeRectEntry("/BBox", bounds.copy());
		if (matrix != null)
		{
			writer.writeMatrixEntry("/Matrix", matrix);
		}
		// Writes the context's shared resource dictionary, so that fonts and other resources named
		// in the stream resolve.
		context.getResources().writeTo(writer, "/Resources");
	}
	
	@Override
	public void writeContent(PdfWriter writer)
	{
		// Only the first length bytes of the backing array are taken as stream data.
		this.setStreamData(border.toByteArray(), 0, (int)border.length());
		super.writeContent(writer);
	}
	
	public Rect getBounds() 
	{
		return bounds;
	}
	
	public void setBounds(Rect value)
	{
		value.set(this.bounds);
	}
	
	public TextureMap getMatrix() 
	{
		return matrix;
	}
	
	public void setMatrix(TextureMap value)
	{
		this.matrix = value;
	}	
	
	public MemoryStream getBorder() 
	{
		return border;
	}
	
	public void setBorder(MemoryStream value)
	{
		this.border = value;
	}
	
}
