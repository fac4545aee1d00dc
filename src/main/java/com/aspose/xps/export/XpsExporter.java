/*
 * Writes an XPS package from a stream of rendering callbacks: a render visitor drives the page,
 * canvas, path, glyph and image methods, each of which appends XML for the current page, and
 * endDocument then builds the package-level parts and commits the package. All methods share one
 * ExportState. It holds the fixed document writer, the current PageState with its page writer and
 * resource registry, the page counter, link targets, outline destinations and print ticket paths.
 * Calls must nest: visitPageStart comes before any drawing on a page, and each start is matched by
 * its end. endDocument is called once after the last page, because it closes the fixed document
 * and commits the package.
 */
package com.aspose.xps.export;

import aspose.pdf.html.HtmlWeb;

import com.aspose.common.CommonUtils;
import com.aspose.common.outline.OutlineDestination;
import com.aspose.xps.ExportOptions;
import com.aspose.xps.TextUtils;
import com.aspose.xps.XmlWriter;
import com.aspose.xps.drawing.BrushValue;
import com.aspose.xps.drawing.ColorValue;
import com.aspose.xps.drawing.FontDescriptor;
import com.aspose.xps.drawing.Matrix;
import com.aspose.xps.drawing.PenValue;
import com.aspose.xps.packaging.PackagePart;
import com.aspose.xps.packaging.PackageUtil;
import com.aspose.xps.packaging.PackageWriter;
import com.aspose.xps.packaging.XpsPackage;
import com.aspose.xps.imaging.ImageStream;
import com.aspose.xps.graphics.CanvasInfo;
import com.aspose.xps.graphics.GlyphRun;
import com.aspose.xps.graphics.GraphicsVisitor;
import com.aspose.xps.graphics.ImageInfo2;
import com.aspose.xps.graphics.PageInfo;
import com.aspose.xps.graphics.PathInfo;
import com.aspose.xps.graphics.RenderVisitor;
import com.aspose.h.f.recording.ResourceCache;
import com.aspose.xps.fonts.FontFace;
import com.aspose.xps.fonts.FontInfo;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Drawing.PageLayout;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 Enables you to export a paginated document to XPS.
*/
public class XpsExporter extends GraphicsVisitor
{
	/**
	 * Cache passed to ImageInfo2.resolve in visitImage; one instance lives as long as the
	 * exporter, so it is shared by all images and pages.
	 */
	private final ResourceCache resourceCache = new ResourceCache();

	/**
	 * Package that the export state writes into; getPackage returns this same instance.
	 */
	public final XpsPackage mPackage = new XpsPackage();
	/**
	 * Shared state read and updated by every callback; it is created once, in the constructor,
	 * from mPackage.
	 */
	private final ExportState exportState;

	/** 
	 Constructor for XpsExporter 
	*/
	public XpsExporter(ExportOptions options, ResourceStore resourceStore)
	{
		// The state is built on mPackage, which the field initializer has already set. Options and
		// the resource store go on the state's context, where endDocument reads the document
		// properties and visitImage reads the store.
		this.exportState = new ExportState(mPackage);
		DocumentContext context = this.exportState.context;
		context.options = options;
		DocumentContext context_1 = this.exportState.context;
		context_1.resourceStore = resourceStore;
	}

	/** 
	 Lets the given visitor render into this exporter. 
	*/
	public final void render(RenderVisitor visitor)
	{
		// Control passes to the visitor, which calls back into the visit methods of this exporter;
		// endDocument is not called here and has to be called separately afterwards.
		visitor.renderTo(this);
	}

	/** 
	 Call for the end of document 
	*/
	public final void endDocument()
	{
		ExportState state = exportState;
		// The fixed document part is looked up by its path. Each font in the context whose face is
		// restricted gets a restricted-font relationship from this part, keyed by the font's
		// dictionary key, before the document writer is closed.
		PackagePart docpart = state.packageWriter.getParts().getPart("/Documents/1/FixedDocument.fdoc");
		DocumentContext context = state.context;
		Iterator iterator = context.fonts.iterator();
		while (iterator.hasNext())
		{
			DictionaryEntry entry = (DictionaryEntry)iterator.next();
			FontInfo fi = (FontInfo)entry.getValue();
			if (fi.fontFace.isRestricted())
			{
				docpart.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/restricted-font", (String)entry.getKey(), false);
			}
		}

		// Closes the fixed document markup whose PageContent entries were written by
		// visitPageStart and visitPageEnd.
		state.documentWriter.endDocument();

	//  Document sequence
		PackagePart sequencePart = new PackagePart("/FixedDocumentSequence.fdseq", "application/vnd.ms-package.xps-fixeddocumentsequence+xml");
		state.packageWriter.getParts().addPart(sequencePart);
		// The sequence part refers to the single fixed document and becomes the package's fixed
		// representation through the relationship added just below.
		XmlWriter w = new XmlWriter(sequencePart.stream, false);
		w.startDocument("FixedDocumentSequence");
		w.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
		w.startElement("DocumentReference");
		w.writeAttribute("Source", "Documents/1/FixedDocument.fdoc");
		w.xml.writeEndElement();
		w.endDocument();

		state.packageWriter.getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/fixedrepresentation", "/FixedDocumentSequence.fdseq", false);

	//  Job ticket
		PackagePart jobInfoPackagePart = new PackagePart("/Metadata/Job_PT.xml", "application/vnd.ms-printing.printticket+xml");
		state.packageWriter.getParts().addPart(jobInfoPackagePart);
		// The job-level print ticket comes from documentLayout, which visitPageStart fills from
		// the first page's layout; it is attached to the sequence part, not to the package.
		HtmlWeb.write(new XmlWriter(jobInfoPackagePart.stream, true), state.documentLayout.getPrintTicket(), false);
		sequencePart.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/printticket", jobInfoPackagePart.path, false);

	//  Core properties
		state.context.warn(1, "Only built-in document properties will be output to XPS. All custom document properties will be lost");
		// Only title, subject, author, keywords and the three dates come from the options;
		// category, revision, last-modified-by and description are fixed to null. Revision is
		// written with writeElement rather than the optional variant.
		PackagePart coreMetaPackage = new PackagePart("/docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml");
		state.packageWriter.getParts().addPart(coreMetaPackage);
		XmlWriter coreWriter = new XmlWriter(coreMetaPackage.stream, false);
		String title = state.context.options.title;
		String subject = state.context.options.subject;
		String creator = state.context.options.author;
		String keywords = state.context.options.keywords;
		DateTime lastPrinted = state.context.options.lastPrinted.copy();
		DateTime created = state.context.options.created.copy();
		DateTime modified = state.context.options.modified.copy();
		String category = null;
		String revision = null;
		String lastModifiedBy = null;
		String description = null;
		coreWriter.startDocument("cp:coreProperties");
		coreWriter.writeAttribute("xmlns:cp", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		coreWriter.writeAttribute("xmlns:dc", "http://purl.org/dc/elements/1.1/");
		coreWriter.writeAttribute("xmlns:dcterms", "http://purl.org/dc/terms/");
		coreWriter.writeAttribute("xmlns:dcmitype", "http://purl.org/dc/dcmitype/");
		coreWriter.writeAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		coreWriter.writeOptionalElement("dc:title", title);
		coreWriter.writeOptionalElement("dc:subject", subject);
		coreWriter.writeOptionalElement("dc:creator", creator);
		coreWriter.writeOptionalElement("cp:keywords", keywords);
		coreWriter.writeOptionalElement("dc:description", description);
		coreWriter.writeOptionalElement("cp:lastModifiedBy", lastModifiedBy);
		coreWriter.writeElement("cp:revision", revision);
		DateTime printed = lastPrinted.copy();
		// A date whose year is 1 counts as unset, so lastPrinted is written only for a real date;
		// created and modified go through writeOptionalDate instead.
		if (printed.getYear() > 1)
		{
			coreWriter.writeElement("cp:lastPrinted", HtmlWeb.dateTimeToXmlUtc(printed.copy()));
		}
		HtmlWeb.writeOptionalDate(coreWriter, "created", created.copy());
		HtmlWeb.writeOptionalDate(coreWriter, "modified", modified.copy());
		coreWriter.writeOptionalElement("cp:category", category);

		coreWriter.endDocument();

		state.packageWriter.getRelationships().addRelationship("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "/docProps/core.xml", false);

	//  DocStructure
		if (state.destinations.size() > 0)
		{
			// Built only when outline destinations were collected. Each destination becomes one
			// OutlineEntry whose target is a fragment on the sequence part, reached by climbing
			// three folders up from Structure; a destination named Chapter1 gives
			// ../../../FixedDocumentSequence.fdseq#Chapter1.
			PackagePart de = new PackagePart("/Documents/1/Structure/DocStructure.struct", "application/vnd.ms-package.xps-documentstructure+xml");
			state.packageWriter.getParts().addPart(de);
			XmlWriter structureWriter = new XmlWriter(de.stream, false);
			structureWriter.startDocument("DocumentStructure");
			structureWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06/documentstructure");
			structureWriter.startElement("DocumentStructure.Outline");
			structureWriter.startElement("DocumentOutline");
			structureWriter.writeAttribute("xml:lang", "en-US");
			for (OutlineDestination dest : (Iterable<OutlineDestination>)state.destinations)
			{
				structureWriter.startElement("OutlineEntry");
				structureWriter.writeAttribute("OutlineLevel", CommonUtils.formatInt(dest.getLevel()));
				structureWriter.writeAttribute("Description", dest.getDescription());
				structureWriter.writeAttribute("OutlineTarget", StringExtensions.format("../../../FixedDocumentSequence.fdseq#{0}", new Object[]{dest.getTargetName()}));
				structureWriter.xml.writeEndElement();
			}

			// Closes DocumentOutline and then DocumentStructure.Outline; the root element is
			// closed by endDocument.
			structureWriter.xml.writeEndElement();
			structureWriter.xml.writeEndElement();
			structureWriter.endDocument();

			// The fixed document part is fetched again and linked to the new structure part.
			PackagePart docs = state.packageWriter.getParts().getPart("/Documents/1/FixedDocument.fdoc");
			docs.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/documentstructure", "/Documents/1/Structure/DocStructure.struct", false);
		}

		// The context is completed after every part above has been added and before any
		// relationship data is written.
		state.context.complete();

		PackageWriter pw = state.packageWriter;
		// Package-level relationships are written first, with an empty source path.
		HtmlWeb.writeCore(pw, pw.getRelationships(), "", false);

		// Parts that carry relationships are gathered into a separate list before any are written,
		// so writeCore is never called while the package's own part collection is being iterated.
		// Parts with no relationships are skipped.
		ArrayList partsWithRelationships = new ArrayList();
		for (PackagePart part_1 : (Iterable<PackagePart>)pw.getParts())
		{
			if (part_1.relationships.count() > 0)
			{
				partsWithRelationships.addItem(part_1);
			}
		}
		for (PackagePart part_2 : (Iterable<PackagePart>)partsWithRelationships)
		{
			HtmlWeb.writeCore(pw, part_2.relationships, part_2.path, false);
		}

		// Commits the package last, after every part and every relationship set has been written.
		PackageUtil.commit(state.packageWriter, false);
	}

	/** 
	 Called when the rendering of a page has started 
	*/
	@Override
	public void visitPageStart(PageInfo pageInfo)
	{
		ExportState state = exportState;
		float width = pageInfo.getWidth();
		float height = pageInfo.getHeight();
		// Opens a PageContent entry in the fixed document that refers to this page's part by a
		// relative path. It stays open until visitPageEnd, which may add LinkTargets to it. For
		// page 3 the source is Pages/3.fpage and the part is /Documents/1/Pages/3.fpage.
		state.documentWriter.startElement("PageContent");
		state.documentWriter.writeAttribute("Source", StringExtensions.format("Pages/{0}.fpage", new Object[]{Integer.valueOf(state.pageNumber)}));

		DocumentContext context = state.context;
		PackagePart pagePart = new PackagePart(StringExtensions.format("/Documents/1/Pages/{0}.fpage",
		new Object[]{Integer.valueOf(state.pageNumber)}), "application/vnd.ms-package.xps-fixedpage+xml");
		context.packageWriter.getParts().addPart(pagePart);
		// The new page part becomes the context's current part; the print ticket relationship
		// below and the drawing calls that follow use it.
		context.currentPagePart = pagePart;

		// A new PageState replaces the previous page's state and writes into the current part's
		// stream; its page number is copied from the shared counter.
		state.page = new PageState(state.context, new XmlElementWriter(state.context.currentPagePart.stream, true), true);

		PageState page = state.page;
		page.pageNumber = state.pageNumber;
		// A standalone page starts its own XML document and declares the XPS namespaces; otherwise
		// FixedPage is written as a plain element.
		if (page.standalone)
		{
			page.writer.startDocument("FixedPage");
		}
		else
		{
			page.writer.startElement("FixedPage");
		}
		if (page.standalone)
		{
			page.writer.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
			page.writer.writeAttribute("xmlns:x", "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key");
		}
		page.writer.writeAttribute("xml:lang", "en-us");
		// Width and height come from PageInfo and are converted with pointsToXpsUnits.
		page.writer.writeFloatAttribute("Width", HtmlWeb.pointsToXpsUnits(width));
		page.writer.writeFloatAttribute("Height", HtmlWeb.pointsToXpsUnits(height));
		page.writer.writeAttribute("Name", StringExtensions.format("Page{0}", new Object[]{Integer.valueOf(page.pageNumber)}));
		if (TextUtils.hasText((String)null) && page.standalone)
		{
			page.writer.xml.writeComment(StringExtensions.format("Generated by {0}", new Object[]{null}));
		}
		// A root Canvas wraps all page content with a uniform 1.3333334 scale on both axes;
		// visitPageEnd closes it before FixedPage.
		page.writer.startElement("Canvas");
		Matrix scale = new Matrix();
		scale.scale(1.3333334F, 1.3333334F, 0);
		page.writer.writeMatrixAttribute("RenderTransform", scale);

		PageLayout layout = pageInfo.getPage().getLayout();
		// Only the first page's layout is copied into documentLayout, which endDocument uses for
		// the job print ticket.
		if (state.pageNumber == 1)
		{
			layout.copyTo(state.documentLayout);
		}

		// One print ticket part per distinct page size
		String key = StringExtensions.format("{0}{1}", new Object[]{Float.valueOf(layout.getWidth()), Float.valueOf(layout.getHeight())});
		String ticketPath;
		if ((ticketPath = (String)state.printTickets.get_Item(key)) == null)
		{
			ticketPath = StringExtensions.format("/Documents/1/Metadata/Page{0}_PT.xml", new Object[]{Integer.valueOf(state.pageNumber)});
			state.printTickets.set_Item(key, ticketPath);
			PackagePart ticketPart = new PackagePart(ticketPath, "application/vnd.ms-printing.printticket+xml");
			state.packageWriter.getParts().addPart(ticketPart);
			HtmlWeb.write(new XmlWriter(ticketPart.stream, true), layout.getPrintTicket(), true);
		}

		// Every page links to its ticket, whether that ticket was just created or reused.
		state.context.currentPagePart.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/printticket", ticketPath, false);
	}

	/** 
	 Called when the rendering of a page has ended 
	*/
	@Override
	public final void visitPageEnd(PageInfo pageInfo)
	{
		ExportState state = exportState;
		// Link targets registered while drawing this page are written under
		// PageContent.LinkTargets and then cleared, so the next page starts with none; a null or
		// empty set writes nothing.
		if ((state.linkTargets != null) && state.linkTargets.size() > 0)
		{
			state.documentWriter.startElement("PageContent.LinkTargets");
			for (String 键 : (Iterable<String>)state.linkTargets)
			{
				state.documentWriter.startElement("LinkTarget");
				state.documentWriter.writeAttribute("Name", 键);
				state.documentWriter.xml.writeEndElement();
			}
			state.linkTargets.clear();
			state.documentWriter.xml.writeEndElement();
		}

		// Closes the PageContent opened in visitPageStart, so the LinkTargets block has to be
		// written before this line.
		state.documentWriter.xml.writeEndElement();
		PageState page = state.page;
		// Closes the root Canvas, then closes FixedPage through endDocument or a plain end
		// element.
		page.writer.xml.writeEndElement();
		if (page.standalone)
		{
			page.writer.endDocument();
		}
		else
		{
			page.writer.xml.writeEndElement();
		}
		// Advancing the counter here names the next page's parts, so page starts and ends must
		// strictly alternate.
		state.pageNumber++;
	}

	/** 
	 Called when the rendering of a canvas has started 
	*/
	@Override
	public void visitCanvasStart(CanvasInfo canvasInfo)
	{
		ExportState state = exportState;
		PageState page = state.page;
		CanvasInfo canvas = canvasInfo;
		// Opens a Canvas that holds nested content until visitCanvasEnd closes it.
		page.writer.startElement("Canvas");

		// A hyperlink is registered as a link target for this page and is also written as the
		// navigate URI.
		if (canvas.getHyperlink() != null)
		{
			page.registerLinkTarget(canvas.getHyperlink());
			page.writer.writeAttribute("FixedPage.NavigateUri", page.getNavigateUri(canvas.getHyperlink()));
		}

		if (canvas.getRenderTransform() != null)
		{
			page.writer.writeMatrixAttribute("RenderTransform", canvas.getRenderTransform());
		}

		// Clip is handled last because the transformed case writes a child element, and no
		// attribute can be added to the Canvas after that. When the helper reports no effect, or
		// the clip is null, no clip is written.
		if (HtmlWeb.isClippingAffectsGraphicsState(canvas)) //  else not affected by Rendering State
		{
			PathDataWriter pdw = new PathDataWriter();
			if (canvas.getClip() != null)
			{
				   //  else no clip needed
				if (canvas.getClip().getRenderTransform() == null)  //  There is no RenderTransform
				{
					// A clip without its own transform fits in the Clip attribute as path data.
					page.writer.writeAttribute("Clip", pdw.toPathData(canvas.getClip()));
				}
				else //  There is RenderTransform for clip region
				{
					// The clip's transform goes on a PathGeometry inside a Canvas.Clip element
					page.writer.startElement("Canvas.Clip");
					page.writer.startElement("PathGeometry");
					page.writer.writeMatrixAttribute("Transform", canvas.getClip().getRenderTransform());
					// The flags on the caller's clip object are reset to zero before conversion,
					// and the change remains on that object after this method returns.
					canvas.getClip().setFlags(0);
					page.writer.writeAttribute("Figures", pdw.toPathData(canvas.getClip()));
					// Closes PathGeometry and Canvas.Clip, leaving the Canvas itself open.
					page.writer.xml.writeEndElement();
					page.writer.xml.writeEndElement();
				}
			}
		}
	}

	/** 
	 Called when the rendering of a canvas has ended 
	*/
	@Override
	public final void visitCanvasEnd(CanvasInfo canvasInfo)
	{
		ExportState state = exportState;
		// Closes the innermost open element of the page writer, which is the matching
		// visitCanvasStart's Canvas as long as every nested start has been ended.
		state.page.writer.xml.writeEndElement();
	}

	/** 
	 Called when the rendering of glyphs has started 
	*/
	@Override
	public void visitGlyphs(GlyphRun glyphRun)
	{
		ExportState state = exportState;
		PageState page = state.page;
		GlyphRun run = glyphRun;
		XmlElementWriter w = page.writer;
		String ut = run.getText();
		boolean indicesPresent = run.getGlyphIndices() != null;

		// Drop characters that XML cannot hold; keep a space for them when glyph indices follow
		String innerText;
		if (!XmlWriter.containsInvalidChars(ut))
		{
			innerText = ut;
		}
		else
		{
			w.buffer.setLength(0);
			// The page writer's shared buffer is reused here. If the middle character of "a?b"
			// fails isValidChar, the result is "a b" when glyph indices are present and "ab" when
			// they are not, so with indices the text keeps one position for each dropped
			// character.
			for (int i = 0; i < ut.length(); i++)
			{
				char ch = ut.charAt(i);
				if (XmlWriter.isValidChar(ch))
				{
					w.buffer.appendChar(ch);
				}
				else if (indicesPresent)
				{
					w.buffer.append(" ");
				}
			}
			innerText = w.buffer.toString();
		}

		ResourceRegistry r = page.registry;
		String iText = innerText;

		FontFace fontFace = run.getFont().getFontFace();
		FontInfo fontInfo = null;
		// The font info is looked up in the page registry by the face's key and created once per
		// key, so later runs in the same face share it.
		String key = r.getFontKey(fontFace);
		if ((fontInfo = (FontInfo)r.fonts.get_Item(key)) == null)
		{
			fontInfo = new FontInfo(fontFace, false);
			r.fonts.set_Item(key, fontInfo);
		}

		// Keep only the characters the font can render
		r.textBuffer.setLength(0);
		// A character is kept when getGlyphIndex returns zero or more, so a space inserted above
		// is dropped again if the font has no glyph for it.
		for (int i = 0; i < iText.length(); i++)
		{
			if (fontInfo.getGlyphIndex(iText.charAt(i)) >= 0)
			{
				r.textBuffer.appendChar(iText.charAt(i));
			}
		}

		String value;
		// When nothing is left after filtering, no Glyphs element is written for this run.
		if (TextUtils.hasText((value = r.textBuffer.toString())))
		{
			// A leading brace is escaped by prefixing {}, as the XPS UnicodeString syntax
			// requires; {x} becomes {}{x}.
			String iStr = StringExtensions.startsWith(value, "{") ? StringExtensions.concat(new String[]{"{}", value}) : value;

			page.writer.startElement("Glyphs");
			page.writer.writeFloatAttribute("OriginX", run.getOrigin().getX());
			page.writer.writeFloatAttribute("OriginY", run.getOrigin().getY());
			page.writer.writeAttribute("UnicodeString", iStr);

			if (run.getGlyphIndices() != null)
			{
				// IndexWriter encodes the indices using the run's em size.
				IndexWriter indexWriter = new IndexWriter(run.getGlyphIndices());
				page.writer.writeAttribute("Indices", indexWriter.write(run.getFont().getEmSize()));
			}

			// A stroke color only raises a warning; the text is still written with a fill.
			if (ColorValue.notEquals(run.getStrokeColor(), ColorValue.EMPTY))
			{
				page.registry.warn(3, StringExtensions.format("Rendering of Outlined and Embossed text is not supported upon exporting to XPS. Text will be rendered as normal text. Page {0}.", new Object[]{Integer.valueOf(page.pageNumber)}));
			}

			// Fill falls back in order: the fill color, then the stroke color, then the default
			// color. A run with an empty fill and a red stroke is filled red.
			ColorValue fill = run.getFillColor().isEmpty() ? (run.getStrokeColor().isEmpty() ? ColorValue.DEFAULT_COLOR : run.getStrokeColor()) : run.getFillColor();
			page.writer.writeColorAttribute("Fill", fill);

			page.writer.writeFloatAttribute("FontRenderingEmSize", run.getFont().getEmSize());

			String encodedEmbeddedFontUuid = page.registry.getFontUri(run.getFont().getFontFace());
			page.writer.writeAttribute("FontUri", encodedEmbeddedFontUuid);

			FontDescriptor font = run.getFont();
			String styleSimulation = "";
			// A simulation is chosen only when the resolved face's style differs from the
			// requested style, and then from the descriptor's bold and italic flags. If neither
			// flag is set, no StyleSimulations attribute is written.
			if (font.getFontFace().getStyle() != font.getRequestedStyle())
			{
				if (font.isBold() && font.isItalic())
				{
					styleSimulation = "BoldItalicSimulation";
				}
				else if (font.isBold())
				{
					styleSimulation = "BoldSimulation";
				}
				else if (font.isItalic())
				{
					styleSimulation = "ItalicSimulation";
				}
			}

			if (TextUtils.hasText(styleSimulation))
			{
				page.writer.writeAttribute("StyleSimulations", styleSimulation);
			}
			if (run.getRenderTransform() != null)
			{
				page.writer.writeMatrixAttribute("RenderTransform", run.getRenderTransform());
			}

			if (run.getClip() != null)
			{
				PathDataWriter pdw = new PathDataWriter();
				// The run's clip is written inline as path data.
				page.writer.writeAttribute("Clip", pdw.toPathData(run.getClip()));
			}

			if (run.getNavigationTarget() != null)
			{
				run.getNavigationTarget();
				// The navigation target is registered among the page's link targets and also
				// becomes the NavigateUri.
				page.registerLinkTarget(run.getNavigationTarget());
				page.writer.writeAttribute("FixedPage.NavigateUri", page.getNavigateUri(run.getNavigationTarget()));
			}

			// Glyphs has no children, so it is closed here and glyph runs need no end callback.
			page.writer.xml.writeEndElement();
		}
	}

	/** 
	 Called when the rendering of a path has started 
	*/
	@Override
	public void visitPathStart(PathInfo pathInfo)
	{
		ExportState state = exportState;
		PageState p = state.page;
		PathInfo info = pathInfo;
		boolean active;

		XmlElementWriter w = p.writer;
		ResourceRegistry r = p.registry;

		PathDataWriter pathWriter = new PathDataWriter();
		String path;
		// Empty path data, or data holding only the fill-rule prefix with no figures, produces no
		// Path element; pathActive then tells visitPathEnd not to close anything.
		if (TextUtils.hasText(path = pathWriter.toPathData(info)) && !"F 1 ".equals(path))
		{
			w.startElement("Path");
			if (info.getPen() != null)
			{
				w.writeFloatAttribute("StrokeThickness", info.getPen().getWidth());
				String lineJoin;
				// Join values 0 and 3 map to Miter, 1 to Bevel, 2 to Round, and any other value to
				// Bevel. The miter limit is written only for 0 and 3, so both checks must list the
				// same values.
				switch (info.getPen().getLineJoin())
				{
					case 0:
					case 3:
						lineJoin = "Miter";
						break;
					case 1:
						lineJoin = "Bevel";
						break;
					case 2:
						lineJoin = "Round";
						break;
					default:
						lineJoin = "Bevel";
						break;
				}
				w.writeAttribute("StrokeLineJoin", lineJoin);
				if (info.getPen().getLineJoin() == 0 || info.getPen().getLineJoin() == 3)
				{
					w.writeFloatAttribute("StrokeMiterLimit", info.getPen().getMiterLimit());
				}
				w.writeAttribute("StrokeStartLineCap", HtmlWeb.lineCapToSTLineCap(info.getPen().getStartCap()));
				w.writeAttribute("StrokeEndLineCap", HtmlWeb.lineCapToSTLineCap(info.getPen().getEndCap()));
				// Dash attributes are written only for a nonzero dash style; cap values 2, 3 and 0
				// map to Round, Triangle and Flat, and any other value to Square.
				if (info.getPen().getDashStyle() != 0)
				{
					w.writeFloatAttribute("StrokeDashOffset", info.getPen().getDashOffset());
					String dashcap;
					switch (info.getPen().getDashCap())
					{
						case 2:
							dashcap = "Round";
							break;
						case 3:
							dashcap = "Triangle";
							break;
						case 0:
							dashcap = "Flat";
							break;
						default:
							dashcap = "Square";
							break;
					}
					w.writeAttribute("StrokeDashCap", dashcap);
					float[] dashPattern = info.getPen().getDashPattern();
					msStringBuilder sb = new msStringBuilder();
					// Pattern entries are joined by single spaces with no trailing space, so a
					// pattern of 3 and 1 becomes its two formatted numbers separated by one space.
					for (int i = 0; i < ArrayBase.wrap(dashPattern).getLength(); i++)
					{
						sb.append(HtmlWeb.floatToStr9Decimals(dashPattern[i]));
						if (i < ArrayBase.wrap(dashPattern).getLength() - 1)
						{
							sb.append(" ");
						}
					}
					w.writeAttribute("StrokeDashArray", sb.toString());
				}
			}
			// Every attribute, Data and Clip included, is written before the Path.Fill and
			// Path.Stroke child elements, because XML attributes cannot follow a child element.
			if (info.getRenderTransform() != null)
			{
				w.writeMatrixAttribute("RenderTransform", info.getRenderTransform());
			}

			w.writeAttribute("Data", path);
			if (info.getClip() != null)
			{
				w.writeAttribute("Clip", pathWriter.toPathData(info.getClip()));
			}

			if (info.getFill() != null)
			{
				BrushValue v = info.getFill();
				w.startElement("Path.Fill");
				HtmlWeb.writeBrush(w, r, v);
				w.xml.writeEndElement();
			}

			if (info.getPen() != null)
			{
				// The stroke brush comes from the pen; its width, joins and caps were already
				// written as attributes above.
				PenValue pen = info.getPen();
				w.startElement("Path.Stroke");
				HtmlWeb.writeBrush(w, r, pen.getBrush());
				w.xml.writeEndElement();
			}
			active = true;
		}
		else
		{
			active = false;
		}

		// Stored on the page state so the matching visitPathEnd knows whether a Path was opened.
		p.pathActive = active;
	}

	/** 
	 Called when the rendering of a path has ended. 
	*/
	@Override
	public final void visitPathEnd(PathInfo pathInfo)
	{
		ExportState state = exportState;
		// Closes the Path only when visitPathStart opened one.
		if (state.page.pathActive)
		{
			state.page.writer.xml.writeEndElement();
		}
	}

	/** 
	 Called for raster image. 
	*/
	@Override
	public void visitImage(ImageInfo2 imageInfo)
	{
		ExportState state = exportState;
		ResourceStore store = state.context.resourceStore;
		// The image is resolved through the exporter's cache; a null result writes nothing.
		ImageInfo2 resolved = imageInfo.resolve(this, resourceCache, false, false);
		if (resolved != null)
		{
			PageState p = exportState.page;
			ImageInfo2 img = resolved;
			// Each image becomes a Path whose rectangle data spans the image's location and size
			// and whose fill is an image brush.
			p.writer.startElement("Path");

			if (img.getHyperlink() != null)
			{
				p.registerLinkTarget(img.getHyperlink());
				p.writer.writeAttribute("FixedPage.NavigateUri", p.getNavigateUri(img.getHyperlink()));
			}

			PathInfo imagePath = PathInfo.fromRectangle(new RectangleF(img.getLocation().toDrawing(), img.getSize().toDrawing()));
			PathDataWriter pdw = new PathDataWriter();
			p.writer.writeAttribute("Data", pdw.toPathData(imagePath));

			/* BEGIN --- writing Path.OpacityMask */
			if (img.getMask() != null)
			{
				p.writer.startElement("Path.OpacityMask");

				// The mask is applied within an ImageStream built from the image data, and the
				// saved bytes become the opacity mask brush. Both streams are disposed in finally
				// blocks, even if saving or writing fails.
				ImageStream ist = new ImageStream(img.getImageData());
				try
				{
					ist.applyMask(img.getMask());
					MemoryStream imgStream = new MemoryStream();
					try
					{
						ist.saveTo(imgStream, 5);
						HtmlWeb.writeImageBrush(p.writer, p.registry, imgStream.toArray(),
						img.getViewport(), img.getPlacement().getBounds(),
						4, null);
					}
					finally
					{
						imgStream.dispose();
					}
				}
				finally
				{
					ist.dispose();
				}

				p.writer.xml.writeEndElement();
			}
			/* END - writing Path.OpacityMask */
			p.writer.startElement("Path.Fill");
			// The fill uses the unmasked image data with the same viewport and bounds as the mask,
			// so the two cover the same area.
			HtmlWeb.writeImageBrush(p.writer, p.registry, img.getImageData(),
			img.getViewport(), img.getPlacement().getBounds(),
			4, null);
			p.writer.xml.writeEndElement();

			// Closes the Path; the mask and fill property elements were already closed.
			p.writer.xml.writeEndElement();
		}
	}

	/**
	 * Returns the same instance as the public mPackage field.
	 */
	public final XpsPackage getPackage()
	{
		return mPackage;
	}
}
