package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.core.callout.pdf.DocumentInfoWriter;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfPage;
import com.aspose.slides.core.callout.pdf.PdfPageVisitor;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.core.callout.pdf.XmpMetadata2;
import com.aspose.slides.util.DocumentProperties;
import com.aspose.slides.util.StringHelper;

/**
 * The PDF document writer: each page of the scene (do__18) is written to the output as it comes,
 * its content stream from the page's elements; do__19 ends the file with the page tree and its
 * resources (fonts, pictures), the outline, the links, the catalog, the metadata, the document
 * information (if__7().int_(), filled in before do__19) and the encryption dictionary; the trailer
 * names a file identifier when the file is encrypted or PDF/A.
 */
public class an
{
	private final PdfContext context;
	private final PdfWriter writer;

	/**
	 * The options are checked first (PDF/A with encryption, and passwords, are refused).
	 */
	public an(Stream output, PdfSaveOptions options)
	{
		options.validate();
		context = new PdfContext(options, new DocumentProperties());
		writer = new PdfWriter(output);
		writer.writeHeader("1.4");
	}

	/**
	 * Writes one page: the page's size is its media box.
	 */
	public void do__18(ShapeNode page)
	{
		PdfPage pdfPage = new PdfPage(context, page.getWidth(), page.getHeight());
		page.accept(new PdfPageVisitor(pdfPage));
		pdfPage.finish();
		// The page joins the tree after it is made: PdfPage numbers its destination from the
		// pages listed before it.
		context.getPages().addPageReference(pdfPage.getReference());
		pdfPage.writeTo(writer);
	}

	/**
	 * The context of the file; its document properties (int_()) are the information dictionary.
	 */
	public PdfContext if__7()
	{
		return context;
	}

	/**
	 * Ends the file. The output stream is left open.
	 */
	public void do__19()
	{
		final XmpMetadata2 metadata = new XmpMetadata2(context);
		final DocumentInfoWriter info = new DocumentInfoWriter(context);
		final boolean hasOutline = !context.getTracker().isEmpty();
		PdfObject catalog = new PdfObject(context)
		{
			public void writeTo(PdfWriter w)
			{
				w.beginObject(this);
				w.beginDictionary();
				w.writeEntry("/Type", "/Catalog");
				w.writeEntry("/Pages", context.getPages().getReference());
				if (hasOutline)
				{
					w.writeEntry("/Outlines", context.getTracker().getReference());
				}
				context.getMarkers().writeDestinations(w);
				w.writeEntry("/Metadata", metadata.getReference());
				w.endDictionary();
				w.endObject();
			}
		};
		context.getPages().writeTo(writer);
		if (hasOutline)
		{
			context.getTracker().writeTo(writer);
		}
		context.getMarkers().writeLinks(writer);
		catalog.writeTo(writer);
		metadata.writeTo(writer);
		info.writeTo(writer);
		PdfObject encryption = context.getEncryption();
		String fileId = null;
		if (encryption != null)
		{
			encryption.writeTo(writer);
			fileId = StringHelper.toHex(context.getEncryption().getFileId());
		}
		else if (context.isPdfAConformance())
		{
			// PDF/A asks for the trailer's file identifier too.
			fileId = StringHelper.toHex(PdfContext.newFileId());
		}
		writer.writeTrailer(catalog, info, encryption, fileId);
		writer.flush();
	}
}
