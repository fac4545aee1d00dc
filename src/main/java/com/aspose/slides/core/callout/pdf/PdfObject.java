package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.internal.export.pdf.filters.ByteStreamEncoder;

/**
 * An indirect object of the PDF file. Its number is taken from the context when it is made, so a
 * reference to it can be written before the object itself.
 */
public abstract class PdfObject
{
	protected final PdfContext context;
	private final int objectNumber;
	private String key;

	public PdfObject(PdfContext context)
	{
		this.context = context;
		this.objectNumber = context.nextObjectNumber();
	}

	public abstract void writeTo(PdfWriter writer);

	public PdfContext getContext()
	{
		return context;
	}

	public int getObjectNumber()
	{
		return objectNumber;
	}

	/**
	 * The indirect reference, "12 0 R" for object 12 (generation 0).
	 */
	public String getReference()
	{
		return StringExtensions.format("{0} 0 R", new Object[] { Integer.toString(objectNumber) });
	}

	/** The form the font objects call: getReference. */
	public String getIndirectReference()
	{
		return getReference();
	}

	/**
	 * The encoder of this object's strings and stream under the document's encryption, or null
	 * when the document is not encrypted.
	 */
	public ByteStreamEncoder getEncoder()
	{
		return context.getEncoder(objectNumber);
	}

	/**
	 * The name of the object in the resource dictionary ("F1", "X2"), or null when it is not a
	 * resource.
	 */
	public String getKey()
	{
		return key;
	}

	public void setKey(String value)
	{
		key = value;
	}

	/** The object number, under the names the form field annotations call. */
	public int getObjectId()
	{
		return objectNumber;
	}

	public int getIndex()
	{
		return objectNumber;
	}
}
