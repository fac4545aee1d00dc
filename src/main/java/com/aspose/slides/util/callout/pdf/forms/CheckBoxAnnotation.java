/*
 * Builds a PDF checkbox widget. The constructor reads the checked state from its second argument,
 * after the base constructor has filled the field rectangle, and then draws two appearance
 * streams. The /Off stream is an empty bordered box and the /On stream is the same box with a
 * crossed mark. When the base class writes the annotation dictionary, it calls writeAppearance to
 * add the /AP and /AS entries that point at those streams, and afterwards writeStates to emit the
 * two streams as their own objects.
 */
package com.aspose.slides.util.callout.pdf.forms;

import com.aspose.slides.callout.PdfMatrix;
import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.slides.core.callout.pdf.PdfPage;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.IO.MemoryStream;

public class CheckBoxAnnotation extends FormFieldAnnotation {

	private boolean checked = false;
	private XObjectAppearance onAppearance;
	private XObjectAppearance offAppearance;
	
	private static final boolean DEFAULT_CHECKED = false;
	private static final String ON_STATE = "/On";
	private static final String OFF_STATE = "/Off";
	private static final String STROKE_BLACK = "0 G ";	
	
	
		
	public CheckBoxAnnotation(PdfPage page, PdfMatrix checkBox) 
	{
		super(page, checkBox);
		this.checked = checkBox.isChecked();
		// This call must follow the super call, because the appearance bounds come from the
		// rectangle that the base constructor fills.
		createAppearances();
	}
	
	@Override
	protected int getFieldType() 
	{
		return FieldKind.BUTTON;
	}
	
	@Override
	protected void writeAppearance(PdfWriter writer) 
	{
		// The /DV entry is written only in the checked case, so whenever it appears it carries
		// /On.
		if (checked)
		{
			writer.writeEntry(DV_KEY, checked ? ON_STATE : OFF_STATE);
		}
		// Writes /AP << /N << /Off ref /On ref >> >>, so the normal appearance has one stream per
		// state.
		writer.writeName(AP_KEY);
		{
			writer.beginDictionary();
			{
				writer.writeName(N_KEY);
				writer.beginDictionary();
				{
					writer.writeValue(OFF_STATE);
					writer.writeValue(offAppearance.getReference());
					writer.writeValue(ON_STATE);
					writer.writeValue(onAppearance.getReference());
				}
				writer.endDictionary();
			}
			writer.endDictionary();
		}
		// /AS picks which of the two /N appearances is shown at first.
		writer.writeEntry(AS_KEY, checked ? ON_STATE : OFF_STATE);
	}
		
	@Override
	protected void writeStates(PdfWriter writer) 
	{
		// Both streams are written whatever the checked state, since /AP references both of them.
		onAppearance.writeContent(writer);
		offAppearance.writeContent(writer);
	}
	
	private void createAppearances()
	{	
		// Appearance boxes start at 0, 0 in the form's own space and take their extent from the
		// right and top of the field rectangle.
		Rect bounds = new Rect(0, 0, getRect().getRight(), getRect().getTop());
		offAppearance = new XObjectAppearance(context);				
		offAppearance.setBounds(bounds.copy());
		offAppearance.setBorder(new MemoryStream());
		ContentStreamWriter offAppearanceBuffer = new ContentStreamWriter(offAppearance.getBorder());
		writeBorder(offAppearanceBuffer, offAppearance.getBounds().copy());
		onAppearance = new XObjectAppearance(context);
		onAppearance.setBounds(bounds.copy());
		onAppearance.setBorder(new MemoryStream());
		ContentStreamWriter onAppearanceBuffer = new ContentStreamWriter(onAppearance.getBorder());
		// The on state repeats the border and then draws the mark over it in the same buffer.
		writeBorder(onAppearanceBuffer, bounds.copy());
		writeCheckMark(onAppearanceBuffer, bounds.copy());
	}
	
	/**
	 * Strokes two black lines, one from (x, y) to (width, height) and one from (x, height) to
	 * (width, y); with bounds 0, 0, 12, 12 these are the diagonals (0,0)-(12,12) and
	 * (0,12)-(12,0), which form an X.
	 */
	private static void writeCheckMark(ContentStreamWriter writer, Rect bounds)
	{
		writer.writeRaw(STROKE_BLACK);
		writer.writeFloat(bounds.getX());
		writer.writeSpace();
		writer.writeFloat(bounds.getY());
		writer.writeRaw(MOVE_TO);

		writer.writeFloat(bounds.getWidth());
		writer.writeSpace();
		writer.writeFloat(bounds.getHeight());
		writer.writeRaw(LINE_STROKE);

		writer.writeFloat(bounds.getX());
		writer.writeSpace();
		writer.writeFloat(bounds.getHeight());
		writer.writeRaw(MOVE_TO);

		writer.writeFloat(bounds.getWidth());
		writer.writeSpace();
		writer.writeFloat(bounds.getY());
		writer.writeRaw(LINE_STROKE);
	}

}
