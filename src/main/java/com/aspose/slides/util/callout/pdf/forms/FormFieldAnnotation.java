/*
 * Base for PDF form field widgets. The constructor takes the name, position, visibility and bounds
 * from a label, and writeTo emits one annotation object whose dictionary holds the entries every
 * field shares. Subclasses supply the field kind through getFieldType and add their own entries
 * inside that dictionary through writeAppearance. They write any extra objects through
 * writeStates, which runs after the annotation object is closed. The protected static helpers
 * write content-stream operators for borders, colors, fonts and text into a ContentStreamWriter,
 * which subclasses use to build appearance streams.
 */
package com.aspose.slides.util.callout.pdf.forms;

import com.aspose.slides.callout.LabelBase;
import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.slides.core.callout.pdf.FieldTypeNames;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfPage;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.export.pdf.writer.fonts.FontProgram;
import com.aspose.slides.export.pdf.writer.fonts.PdfTextField;
import com.aspose.slides.export.pdf.writer.fonts.TrueTypeFont;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.lang.Operators;
import com.aspose.html.dom.FontSpec;
import com.aspose.slides.util.graphics.PdfColor;

public abstract class FormFieldAnnotation extends PdfObject 
{
	private final String name;
	private PathPoint font = PathPoint.EMPTY.copy();
	private boolean visible = true;
	private Rect rect = Rect.EMPTY.copy();
	protected final PdfPage page;
	
	private static final boolean NEEDS_APPEARANCE = true;
	
	protected static final String DV_KEY = "/DV";
	protected static final String AP_KEY = "/AP";
	protected static final String AS_KEY = "/AS";
	protected static final String N_KEY = "/N";
	protected static final String DA_KEY = "/DA";
	
	protected static final String WHITE_FILL = "1 g ";
	protected static final String BLACK_FILL = "0 g ";
	protected static final String RECT_FILL = " re f ";
	protected static final String MOVE_TO = " m ";
	protected static final String LINE_STROKE = " l s ";
	
	
	
	protected FormFieldAnnotation(PdfPage page, LabelBase label)
	{
		super(page.getContext());
		// Names the field from the label text and the object's index; for example, text "Agree"
		// with index 3 gives "Agree_3".
		this.name = StringHelper.format("{0}_{1}", new Object[] { label.getText(), Integer.valueOf(getIndex()) });
		// Fills the font field from the label's position, and a few lines below fills the rect
		// field from the label's computed bounds.
		label.getPosition().set(font);
		this.visible = label.isVisible();
		label.computeBounds().set(rect);
		this.page = page;
	}
	
	protected abstract int getFieldType();
	
	/**
	 * Returns 1 for a hidden field and 0 otherwise; writeTo only tests the result against zero.
	 */
	protected int getHiddenFlag()
	{
		return visible ? 0 : 1;
	}
	
	protected abstract void writeAppearance(PdfWriter writer);
	
	protected abstract void writeStates(PdfWriter writer);
	
	@Override
	public void writeTo(final PdfWriter writer) 
	{
		writer.beginObject(getObjectId());
		{
			writer.writeObject(this);			
			writer.beginDictionary();
			{			
				writer.writeEntry("/Type", "/Annot");
				writer.writeEntry("/Subtype", "/Widget");
				writer.writeEntry("/P", page.getReference());
				writer.writeEntry("/FT", FieldTypeNames.forType(getFieldType()));
				// These are PDF annotation flag bits, so exactly one of Hidden or Print is set,
				// never both.
				writer.writeIntEntry("/F", getHiddenFlag() != 0 ? 2 : 4); // hidden, else print
				// Flips y into PDF space, whose origin is the bottom left; with page height 800
				// and a rect from top 100 to bottom 130, the written rect spans y 670 to 700.
				writer.writeRectEntry("/Rect", Rect.fromLTRB(rect.getLeft(), page.getHeight() - rect.getBottom(), rect.getRight(), page.getHeight() - rect.getTop()));
				writer.writeStringEntry("/T", name);
				// Subclass entries go inside the same widget dictionary, after /T.
				writeAppearance(writer);
			}
			writer.endDictionary();
		}
		writer.endObject();
		// Runs after endObject, so the objects a subclass writes here follow the annotation rather
		// than nest inside it.
		writeStates(writer);
	}
	
	/**
	 * Builds a color and font operator string of the form "<color> rg /<resource> <size> Tf ",
	 * looking the font up in the shared context resources.
	 */
	protected String fontOperator(FontSpec fontSpec, PdfColor color)
	{
		FontProgram fixedFont = context.getResources().getFont(fontSpec);
		return StringHelper.format("{0} rg /{1} {2} Tf ", new Object[] { ContentStreamWriter.formatColor(color), fixedFont.getResourceName(), ContentStreamWriter.formatFloat(fontSpec.getSize()) });
	}
	
	/**
	 * Paints a black filled rectangle over the bounds and then a white one inset by one unit on
	 * each side, leaving a one-unit black frame; bounds 0, 0, 12, 12 give a white area at 1, 1
	 * sized 10 by 10.
	 */
	protected static void writeBorder(ContentStreamWriter writer, Rect bounds)
	{
		writer.writeRaw(BLACK_FILL);
		writer.writeFloat(bounds.getX());
		writer.writeSpace();
		writer.writeFloat(bounds.getY());
		writer.writeSpace();
		writer.writeFloat(bounds.getWidth());
		writer.writeSpace();
		writer.writeFloat(bounds.getHeight());
		writer.writeRaw(RECT_FILL);
		writer.writeRaw(WHITE_FILL);
		writer.writeFloat(bounds.getX() + 1);
		writer.writeSpace();
		writer.writeFloat(bounds.getY() + 1);
		writer.writeSpace();
		writer.writeFloat(bounds.getWidth() - 2);
		writer.writeSpace();
		writer.writeFloat(bounds.getHeight() - 2);
		writer.writeRaw(RECT_FILL);
	}
	
	/**
	 * Opens a /Tx marked-content section, saves the graphics state with q and starts a text object
	 * with BT; each call must be matched by endTextField, which closes them in reverse order.
	 */
	protected static void beginTextField(ContentStreamWriter writer)
	{
		writer.writeRaw(" /Tx BMC\r\n  q\r\n   BT\r\n    ");
	}
	
	protected static void endTextField(ContentStreamWriter writer)
	{
		writer.writeRaw("\r\n   ET\r\n  Q\r\n EMC");
	}
	
	protected static void writeColor(ContentStreamWriter writer, PdfColor color)
	{
		writer.writeRaw(ContentStreamWriter.formatColor(color));
		writer.writeRaw(" rg ");
	}
	
	protected FontProgram writeFont(ContentStreamWriter writer, FontSpec font)
	{
		writer.writeRaw("/");
		FontProgram fixedFont = context.getResources().getFont(font);
		writer.writeRaw(fixedFont.getResourceName());
		writer.writeSpace();
		writer.writeFloat(font.getSize());
		writer.writeRaw(" Tf ");
		return fixedFont;
	}
	
	/**
	 * Sets an unscaled, unrotated text matrix that places text at x 2 and the given y.
	 */
	protected static void writeTextMatrix(ContentStreamWriter writer, float y)
	{
		writer.writeRaw("1 0 0 1 2 ");
		writer.writeFloat(y);
		writer.writeRaw(" Tm ");
	}
	
	/**
	 * Moves the text position by tx, ty from the start of the current line, using Td.
	 */
	protected static void writeTextOffset(ContentStreamWriter writer, float tx, float ty)
	{
		writer.writeSpace();
		writer.writeFloat(tx);
		writer.writeSpace();
		writer.writeFloat(ty);
		writer.writeRaw(" Td ");
	}
	
	/**
	 * Writes the text through the PdfTextField encoder when the font program is one; otherwise it
	 * treats the font as a TrueTypeFont.
	 */
	protected static void writeText(ContentStreamWriter writer, String text, FontProgram font)	
	{
		// The PdfTextField class object is cached in textClass on first use.
		final PdfTextField textField = (PdfTextField)Operators.cast(font, textClass != null ? textClass : (textClass = new PdfTextField[0].getClass().getComponentType()));
		if (textField != null)
		{
			writeTextFieldText(writer, text, textField);
		}
		else
		{
			writeFontText(writer, text, (TrueTypeFont)font);
		}
	}
	
	protected static void writeTextFieldText(ContentStreamWriter writer, String text, PdfTextField font)
	{
		writer.writeRaw("(");
		font.writeTextTo(text, writer);
		writer.writeRaw(") Tj ");
	}
	
	protected static void writeFontText(ContentStreamWriter writer, String text, TrueTypeFont font)
	{
		writer.writeRaw("(");
		font.showText(text);
		writer.writeRaw(text);
		writer.writeRaw(") Tj ");
	}
	
	public PathPoint getFont() 
	{
		return font;
	}

	public String getName()
	{
		return name;
	}

	public Rect getRect() 
	{
		return rect;
	}
	public void setRect(Rect value)
	{
		value.set(this.rect);
	}

	public PdfPage getPage() 
	{
		return page;
	}
	
	static Class textClass;
	
}
