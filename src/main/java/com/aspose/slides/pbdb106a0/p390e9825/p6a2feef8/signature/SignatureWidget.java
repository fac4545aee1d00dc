/*
 * Writes the widget annotation of a signature field and, right after it, the signature dictionary
 * the widget owns, so a single write call emits both objects. The widget points to that dictionary
 * through /V and to its page through /P.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.signature;

import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.rendering.output.pdf.PatternSource;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfPage;
import com.aspose.slides.core.callout.pdf.PdfWriter;

public class SignatureWidget
extends PdfObject
implements PatternSource
{
	private SignatureDictionary signatureDict;
	private Rect rect;
	private PdfPage pageRef;

	SignatureWidget(PdfContext cntx, Rect rect, PdfPage page)
	{
		super(cntx);
		// The field gets its own instance, starting empty, before the given rect is copied into
		// it.
		this.rect = Rect.EMPTY.copy();
		rect.copyTo(this.rect);
		this.signatureDict = new SignatureDictionary(cntx);
		this.pageRef = page;
	}

	SignatureDictionary getSignatureDict()
	{
		return signatureDict;
	}

	/**
	 * Neither dictionary argument is used; this just delegates to write.
	 */
	public void emit(PdfWriter writer, IDictionary writtenRefs, IDictionary writtenObjects)
	{
		write(writer);
	}

	public void writeTo(PdfWriter writer)
	{
		write(writer);
	}

	public void write(PdfWriter writer)
	{
		writer.writeObjectHeader(getObjectNumber());
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeNameEntry("/Type", "/Annot");
		writer.writeNameEntry("/Subtype", "/Widget");
		writer.writeNameEntry("/FT", "/Sig");
		writer.writeNameEntry("/DR", "<<>>");
		writer.writeIntEntry("/F", 132);
		writer.writeRectEntry("/Rect", rect.copy());
		writer.writeNameEntry("/V", signatureDict.getReference());
		writer.writeNameEntry("/P", pageRef.getReference());
		writer.writeStringEntry("/T", "ExampleDigitalSignature");
		writer.endDictionary();
		writer.endObject();

		// Written after the widget object closes, as its own object.
		signatureDict.write(writer);
	}
}
