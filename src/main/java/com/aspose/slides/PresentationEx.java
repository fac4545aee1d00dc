package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * An Open XML presentation (.pptx): the package's parts, read from a file or a stream, and the
 * slides the presentation part lists in its slide id list, in that order.
 */
public class PresentationEx
{
	static final String PML_NS = "http://schemas.openxmlformats.org/presentationml/2006/main";
	static final String DML_NS = "http://schemas.openxmlformats.org/drawingml/2006/main";
	static final String REL_NS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	static final String CONTENT_TYPES_NS = "http://schemas.openxmlformats.org/package/2006/content-types";
	static final String CONTENT_TYPES_URI = "/[Content_Types].xml";
	static final String OFFICE_DOCUMENT_REL = REL_NS + "/officeDocument";

	private final Map<String, byte[]> parts = new HashMap<String, byte[]>();
	/**
	 * Parts the model holds as XML (the slides): saving writes them from these documents, so
	 * changes made through the model are kept; other parts are written as read.
	 */
	private final Map<String, XmlDocument> documents = new HashMap<String, XmlDocument>();
	/** The charts read, which saving writes into their parts first. */
	private final java.util.List<ChartEx> charts = new java.util.ArrayList<ChartEx>();
	private final SlideExCollection slides = new SlideExCollection(this);
	private final CommentAuthorExCollection commentAuthors = new CommentAuthorExCollection();
	private final DocumentPropertiesEx documentProperties = new DocumentPropertiesEx();
	/** The document properties parts read (null where the package has none), which saving writes the properties into. */
	private CoreProperties coreProperties;
	private ExtendedPropertiesPart extendedProperties;
	private CustomPropertiesPart customProperties;
	private final String presentationUri;
	/** The presentation part as stored, read once (the slide and notes sizes are read from it). */
	private final XmlElement storedPresentation;
	/**
	 * The package: its parts and their relationships, over the stored bytes.
	 */
	bdj for_;
	/**
	 * The largest slide id given out so far (slides, layouts and masters share the numbering, so
	 * an id is not reused).
	 */
	long super_;

	/** The presentation's theme (its part's theme relationship), or null. */
	ThemeEx const_;

	public PresentationEx(String path)
	{
		this(openFile(path));
	}

	public PresentationEx(InputStream stream)
	{
		readPackage(stream);
		for_ = new bdj(parts);
		for_.loader = this;
		// A package without an office document relationship (or whose target is missing) is no
		// presentation.
		String target = findRelationshipTarget("/", OFFICE_DOCUMENT_REL);
		if (target == null || !parts.containsKey(target))
			throw new PptxReadException("The package has no presentation part.");
		presentationUri = target;
		XmlElement presentation = loadPart(presentationUri);
		storedPresentation = presentation;
		if (!"presentation".equals(presentation.getLocalName()) || !PML_NS.equals(presentation.getNamespaceURI()))
			throw new PptxReadException("The main part is not a presentation.");
		XmlElement sldIdLst = child(presentation, "sldIdLst", PML_NS);
		if (sldIdLst != null)
		{
			for (XmlElement sldId : children(sldIdLst, "sldId", PML_NS))
			{
				String slideUri = resolveRelationship(presentationUri, sldId.getAttribute("id", REL_NS));
				XmlElement root = loadPart(slideUri);
				documents.put(slideUri, root.getOwnerDocument());
				SlideEx slide = new SlideEx(this, slideUri, root);
				slide.do__5(Long.parseLong(sldId.getAttribute("id")));
				if (super_ < slide.getSlideId())
					super_ = slide.getSlideId();
				slides.add(slide);
			}
		}
		// the presentation's theme (a master without a theme of its own shows it), made once per part
		String themeUri = findRelationshipTarget(presentationUri, REL_NS + "/theme");
		bdp themePart = themeUri == null ? null : for_.do__11(themeUri);
		if (themePart != null && themePart.document != null)
		{
			if (themePart.model == null)
				themePart.model = new MasterThemeEx(this, themePart.document);
			const_ = (ThemeEx) themePart.model;
		}
		readComments();
		readDocumentProperties();
	}

	/**
	 * Saves in the format with the options: SaveFormat.Html writes the slides as HTML (UTF-8)
	 * with HtmlOptions (the defaults when the options are of another kind or null); SaveFormat.Tiff
	 * writes a page a slide and SaveFormat.TiffNotes a page a notes page (TiffOptions: image size,
	 * resolution, compression); SaveFormat.Pdf a page a slide and SaveFormat.PdfNotes a page a notes page (PdfOptions); SaveFormat.Xps a page a slide (XpsOptions); the other formats are
	 * written as save(path, format) writes them.
	 */
	public void save(String path, int format, SaveOptions options)
	{
		try (FileOutputStream out = new FileOutputStream(path))
		{
			save(out, format, options);
		}
		catch (IOException e)
		{
			throw new com.aspose.ms.System.IO.IOException(e.getMessage());
		}
	}

	public void save(OutputStream stream, int format, SaveOptions options)
	{
		if (format == SaveFormat.Tiff || format == SaveFormat.TiffNotes)
		{
			SlideSceneBuilder.saveTiff(this, format == SaveFormat.TiffNotes, stream,
					options instanceof TiffOptions ? (TiffOptions) options : new TiffOptions());
			return;
		}
		if (format == SaveFormat.Pdf || format == SaveFormat.PdfNotes)
		{
			savePdf(stream, format == SaveFormat.PdfNotes, options instanceof PdfOptions ? (PdfOptions) options : new PdfOptions());
			return;
		}
		if (format == SaveFormat.Xps)
		{
			saveXps(stream, options instanceof XpsOptions ? (XpsOptions) options : new XpsOptions());
			return;
		}
		if (format != SaveFormat.Html)
		{
			save(stream, format);
			return;
		}
		com.aspose.ms.System.IO.MemoryStream html = new com.aspose.ms.System.IO.MemoryStream();
		com.aspose.ms.System.IO.StreamWriter writer = new com.aspose.ms.System.IO.StreamWriter(html);
		HtmlExportContext.export(this, writer, options instanceof HtmlOptions ? (HtmlOptions) options : new HtmlOptions());
		writer.flush();
		write(stream, html);
	}

	static final String CORE_PROPERTIES_REL = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
	static final String CP_NS = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
	static final String DC_NS = "http://purl.org/dc/elements/1.1/";
	static final String DCTERMS_NS = "http://purl.org/dc/terms/";
	static final String EXTENDED_PROPERTIES_NS = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";

	/**
	 * The core (docProps/core.xml) and extended (docProps/app.xml) properties the package's own
	 * relationships name; absent ones keep their defaults.
	 */
	private void readDocumentProperties()
	{
		String coreUri = findRelationshipTarget("/", CORE_PROPERTIES_REL);
		if (coreUri != null && parts.containsKey(coreUri))
		{
			XmlElement core = loadPropertiesPart(coreUri, coreProperties = new CoreProperties(for_));
			DocumentPropertiesEx p = documentProperties;
			String v;
			if ((v = text(core, "title", DC_NS)) != null) p.setTitle(v);
			if ((v = text(core, "subject", DC_NS)) != null) p.setSubject(v);
			if ((v = text(core, "creator", DC_NS)) != null) p.setAuthor(v);
			if ((v = text(core, "keywords", CP_NS)) != null) p.setKeywords(v);
			if ((v = text(core, "description", DC_NS)) != null) p.setComments(v);
			if ((v = text(core, "category", CP_NS)) != null) p.setCategory(v);
			if ((v = text(core, "lastModifiedBy", CP_NS)) != null) p.setLastSavedBy(v);
			if ((v = text(core, "contentStatus", CP_NS)) != null) p.setContentStatus(v);
			if ((v = text(core, "contentType", CP_NS)) != null) p.setContentType(v);
			if ((v = text(core, "revision", CP_NS)) != null && v.length() > 0) p.setRevisionNumber(Integer.parseInt(v));
			if (coreProperties.created != null) p.applyCreatedTime(coreProperties.int_());
			if (coreProperties.modified != null) p.applyLastSavedTime(coreProperties.aN_());
			if (coreProperties.lastPrinted != null) p.applyLastPrinted(coreProperties.try_());
		}
		String appUri = findRelationshipTarget("/", REL_NS + "/extended-properties");
		if (appUri != null && parts.containsKey(appUri))
		{
			XmlElement app = loadPropertiesPart(appUri, extendedProperties = new ExtendedPropertiesPart(for_));
			DocumentPropertiesEx p = documentProperties;
			String v;
			if ((v = text(app, "Application", EXTENDED_PROPERTIES_NS)) != null) p.setNameOfApplication(v);
			if ((v = text(app, "Company", EXTENDED_PROPERTIES_NS)) != null) p.setCompany(v);
			if ((v = text(app, "Manager", EXTENDED_PROPERTIES_NS)) != null) p.setManager(v);
			if ((v = text(app, "PresentationFormat", EXTENDED_PROPERTIES_NS)) != null) p.setPresentationFormat(v);
			if ((v = text(app, "Template", EXTENDED_PROPERTIES_NS)) != null) p.setTemplate(v);
			if ((v = text(app, "HyperlinkBase", EXTENDED_PROPERTIES_NS)) != null) p.setHyperlinkBase(v);
			if ((v = text(app, "SharedDoc", EXTENDED_PROPERTIES_NS)) != null) p.setSharedDoc("true".equals(v) || "1".equals(v));
			// TotalTime counts minutes
			if ((v = text(app, "TotalTime", EXTENDED_PROPERTIES_NS)) != null && v.length() > 0) p.setTotalEditingTime(Double.parseDouble(v));
		}
		String customUri = findRelationshipTarget("/", REL_NS + "/custom-properties");
		if (customUri != null && parts.containsKey(customUri))
		{
			loadPropertiesPart(customUri, customProperties = new CustomPropertiesPart(for_));
			for (com.aspose.slides.XmlElement property : customProperties.getProperties())
				documentProperties.set_Item(customProperties.getName(property), customProperties.readValue(property));
		}
	}

	/**
	 * Reads a document properties part into its part document, kept so that saving writes it.
	 * Whitespace between elements is not kept: CustomPropertiesPart.readValue reads a property's
	 * first child node as its value.
	 */
	private XmlElement loadPropertiesPart(String uri, bby doc)
	{
		documents.put(uri, doc);
		return loadPart(uri, doc);
	}

	/**
	 * Writes the document properties into the properties parts read, changing or adding their
	 * elements: core (docProps/core.xml), extended (app.xml) and custom (a new part where the
	 * package has none), whose properties are written again in order with pids from 2 (0 and 1
	 * are reserved).
	 */
	private void writeDocumentProperties()
	{
		DocumentPropertiesEx p = documentProperties;
		if (coreProperties != null)
		{
			coreProperties.do__8(CorePropertyIds.do__3, p.getTitle());
			coreProperties.do__8(CorePropertyIds.if__2, p.getSubject());
			coreProperties.do__8(CorePropertyIds.for_, p.getAuthor());
			coreProperties.do__8(CorePropertyIds.int_, p.getKeywords());
			coreProperties.do__8(CorePropertyIds.new_, p.getComments());
			coreProperties.do__8(CorePropertyIds.try_, p.getLastSavedBy());
			coreProperties.do__8(CorePropertyIds.byte_, p.getRevisionNumber());
			coreProperties.do__8(CorePropertyIds.case_, p.createdTimeValue());
			coreProperties.do__8(CorePropertyIds.char_, p.lastSavedTimeValue());
			coreProperties.do__8(CorePropertyIds.else_, p.lastPrintedValue());
			coreProperties.do__8(CorePropertyIds.goto_, p.getCategory());
			coreProperties.do__8(CorePropertyIds.long_, p.getContentStatus());
			coreProperties.do__8(CorePropertyIds.this_, p.getContentType());
		}
		if (extendedProperties != null)
		{
			extendedProperties.do__2(ExtendedPropertyType.APPLICATION, p.getNameOfApplication());
			extendedProperties.do__2(ExtendedPropertyType.COMPANY, p.getCompany());
			extendedProperties.do__2(ExtendedPropertyType.MANAGER, p.getManager());
			extendedProperties.do__2(ExtendedPropertyType.PRESENTATION_FORMAT, p.getPresentationFormat());
			extendedProperties.do__2(ExtendedPropertyType.SHARED_DOC, p.getSharedDoc());
			extendedProperties.do__2(ExtendedPropertyType.TEMPLATE, p.getTemplate());
			extendedProperties.do__2(ExtendedPropertyType.TOTAL_TIME, p.totalEditingTimeValue());
			extendedProperties.do__2(ExtendedPropertyType.HYPERLINK_BASE, p.getHyperlinkBase());
		}
		if (customProperties == null && p.getCount() > 0)
		{
			// a package without custom properties gets a new part for them, from its root
			bdp part = for_.do__16("application/vnd.openxmlformats-officedocument.custom-properties+xml", "/docProps/custom", "xml");
			for_.root.relationships.do__4(REL_NS + "/custom-properties", part.name);
			documents.put(part.name, customProperties = new CustomPropertiesPart(for_));
			customProperties.Y_();
		}
		if (customProperties != null)
		{
			customProperties.endWrite();
			for (int i = 0; i < p.getCount(); i++)
				customProperties.writeProperty(i + 2, p.getPropertyName(i), p.get_Item(p.getPropertyName(i)));
		}
	}

	private static String text(XmlElement parent, String localName, String ns)
	{
		XmlElement e = child(parent, localName, ns);
		return e == null ? null : e.getInnerText().trim();
	}

	public DocumentPropertiesEx getDocumentProperties()
	{
		return documentProperties;
	}

	private final VideoExCollection videos = new VideoExCollection(this);

	public VideoExCollection getVideos()
	{
		return videos;
	}

	/**
	 * The authors (p:cmAuthorLst in the commentAuthors part) and then each slide's comments
	 * (p:cmLst in its comments part), given to the author their authorId names; the parts are kept,
	 * so that the authors' and comments' changes, made in their elements, are saved.
	 */
	private void readComments()
	{
		String authorsUri = findRelationshipTarget(presentationUri, REL_NS + "/commentAuthors");
		if (authorsUri == null || !parts.containsKey(authorsUri))
			return;
		for (XmlElement a : children(editPart(authorsUri), "cmAuthor", PML_NS))
		{
			CommentAuthorEx author = new CommentAuthorEx(this, Long.parseLong(a.getAttribute("id")), a.getAttribute("name"),
					a.getAttribute("initials"), parseInt(a.getAttribute("clrIdx"), 0), parseInt(a.getAttribute("lastIdx"), -1));
			author.node = a;
			commentAuthors.add(author);
		}
		for (int i = 0; i < slides.getCount(); i++)
		{
			SlideEx slide = slides.get_Item(i);
			String commentsUri = findRelationshipTarget(slide.getPartUri(), REL_NS + "/comments");
			if (commentsUri == null || !parts.containsKey(commentsUri))
				continue;
			for (XmlElement cm : children(editPart(commentsUri), "cm", PML_NS))
			{
				CommentAuthorEx author = commentAuthors.findById(Long.parseLong(cm.getAttribute("authorId")));
				if (author == null)
					throw new PptxReadException("A comment names an unknown author.");
				XmlElement pos = child(cm, "pos", PML_NS);
				XmlElement text = child(cm, "text", PML_NS);
				com.aspose.ms.System.Drawing.PointF position = new com.aspose.ms.System.Drawing.PointF(
						pos == null ? 0 : parseInt(pos.getAttribute("x"), 0), pos == null ? 0 : parseInt(pos.getAttribute("y"), 0));
				CommentEx comment = new CommentEx(author, text == null ? "" : text.getInnerText(), slide, position,
						parseDateTime(cm.getAttribute("dt")));
				comment.id = parseInt(cm.getAttribute("idx"), -1);
				comment.node = text;
				author.getComments().add(comment);
			}
		}
	}

	private static int parseInt(String value, int absent)
	{
		return value.length() == 0 ? absent : Integer.parseInt(value);
	}

	/**
	 * An xsd:dateTime as the comment's dt holds it (local time, fraction up to nanoseconds);
	 * absent is the default DateTime.
	 */
	private static com.aspose.ms.System.DateTime parseDateTime(String value)
	{
		if (value.length() == 0)
			return new com.aspose.ms.System.DateTime();
		java.time.LocalDateTime t = java.time.LocalDateTime.parse(value.endsWith("Z") ? value.substring(0, value.length() - 1) : value);
		return new com.aspose.ms.System.DateTime(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(),
				t.getMinute(), t.getSecond(), t.getNano() / 1000000);
	}

	public CommentAuthorExCollection getCommentAuthors()
	{
		return commentAuthors;
	}

	/**
	 * A part's document: its elements are the slides code's XmlElement, so that the element
	 * readers written over that class can take them.
	 */
	static class PartDocument extends XmlDocument
	{
		@Override
		public XmlElement createElement(String prefix, String localName, String namespaceURI)
		{
			String p = getNameTable().add(prefix == null ? "" : prefix);
			String l = getNameTable().add(localName);
			String n = getNameTable().add(namespaceURI == null ? "" : namespaceURI);
			// The roots of master and layout parts are the element classes their readers take.
			if (PML_NS.equals(n))
			{
				if (bfp.do__6.equals(l) || "notesMaster".equals(l) || "handoutMaster".equals(l))
					return new bfp(p, l, n, this);
				if (bfo.do__6.equals(l))
					return new bfo(p, l, n, this);
			}
			return new com.aspose.slides.XmlElement(p, l, n, this);
		}
	}

	/**
	 * The file's bytes, read whole so that the file is closed before the package is read.
	 */
	private static InputStream openFile(String path)
	{
		try (FileInputStream in = new FileInputStream(path))
		{
			return new ByteArrayInputStream(in.readAllBytes());
		}
		catch (IOException e)
		{
			throw new com.aspose.ms.System.IO.FileNotFoundException(e.getMessage());
		}
	}

	private void readPackage(InputStream stream)
	{
		try
		{
			ZipInputStream zip = new ZipInputStream(stream);
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
			{
				if (e.isDirectory())
					continue;
				buf.reset();
				for (int n; (n = zip.read(chunk)) > 0;)
					buf.write(chunk, 0, n);
				parts.put("/" + e.getName(), buf.toByteArray());
			}
		}
		catch (IOException e)
		{
			throw new PptxReadException("The file is not a presentation package: " + e.getMessage());
		}
		if (!parts.containsKey(CONTENT_TYPES_URI))
			throw new PptxReadException("The file is not a presentation package.");
	}

	/**
	 * Keeps a part's document (unless one is kept already), so that saving writes it.
	 */
	void keepDocument(String uri, XmlDocument doc)
	{
		if (!documents.containsKey(uri))
			documents.put(uri, doc);
	}

	/**
	 * The root of a part the model changes: read once and kept, so that saving writes it as
	 * changed.
	 */
	XmlElement editPart(String uri)
	{
		XmlDocument doc = documents.get(uri);
		if (doc == null)
		{
			doc = loadPart(uri).getOwnerDocument();
			documents.put(uri, doc);
		}
		return doc.getDocumentElement();
	}

	/**
	 * Adds a copy of the slide as the last slide: a new slide part with the source's content and
	 * its relationships but those to the source's own notes and comments, a content type
	 * override, a relationship from the presentation part and an entry in its slide id list.
	 */
	SlideEx addSlideClone(SlideEx source)
	{
		String folder = source.getPartUri().substring(0, source.getPartUri().lastIndexOf('/') + 1);
		int n = 1;
		while (parts.containsKey(folder + "slide" + n + ".xml"))
			n++;
		String uri = folder + "slide" + n + ".xml";

		bdp part = new bdp(uri, new byte[0]);
		// the copy's relationships but those to the source's own notes and comments
		part.relationships = new bib(sourcePart(source.getPartUri()).relationships);
		part.relationships.int__2(REL_NS + "/notesSlide");
		part.relationships.int__2(REL_NS + "/comments");
		for_.do__12(part);
		XmlDocument copy = new bon(part, for_);
		copy.setPreserveWhitespace(true);
		copy.load(new ByteArrayInputStream(toBytes(editPart(source.getPartUri()).getOwnerDocument())));
		documents.put(uri, copy);
		part.document = (bon) copy;

		XmlElement types = editPart(CONTENT_TYPES_URI);
		XmlElement override = types.getOwnerDocument().createElement("", "Override", CONTENT_TYPES_NS);
		override.setAttribute("PartName", uri);
		override.setAttribute("ContentType", "application/vnd.openxmlformats-officedocument.presentationml.slide+xml");
		types.appendChild(override);

		String r = sourcePart(presentationUri).relationships.do__4(REL_NS + "/slide", uri).for_();

		// Slide ids start at 256; a new one is one above the largest.
		XmlElement presentation = editPart(presentationUri);
		XmlElement sldIdLst = child(presentation, "sldIdLst", PML_NS);
		long id = 255;
		for (XmlElement sldId : children(sldIdLst, "sldId", PML_NS))
			id = Math.max(id, Long.parseLong(sldId.getAttribute("id")));
		XmlElement sldId = presentation.getOwnerDocument().createElement("p", "sldId", PML_NS);
		// appended first, so that r:id takes the prefix the document declares
		sldIdLst.appendChild(sldId);
		sldId.setAttribute("id", Long.toString(id + 1));
		sldId.setAttribute("id", REL_NS, r);

		SlideEx slide = new SlideEx(this, uri, copy.getDocumentElement());
		slide.do__5(id + 1);
		if (super_ < slide.getSlideId())
			super_ = slide.getSlideId();
		slides.add(slide);
		return slide;
	}

	/**
	 * Keeps a chart part as its chart's document, which saving writes.
	 */
	void holdChart(String uri, ChartEx chart)
	{
		documents.put(uri, chart.getDocument());
		charts.add(chart);
	}

	byte[] getPartData(String uri)
	{
		return parts.get(uri);
	}

	/**
	 * The part's content type: its Override in [Content_Types].xml, else the Default for its
	 * extension (compared ignoring case), else null.
	 */
	String getContentType(String uri)
	{
		XmlElement types = editPart(CONTENT_TYPES_URI);
		for (XmlElement o : children(types, "Override", CONTENT_TYPES_NS))
		{
			if (uri.equalsIgnoreCase(o.getAttribute("PartName")))
				return o.getAttribute("ContentType");
		}
		String extension = uri.substring(uri.lastIndexOf('.') + 1);
		for (XmlElement d : children(types, "Default", CONTENT_TYPES_NS))
		{
			if (extension.equalsIgnoreCase(d.getAttribute("Extension")))
				return d.getAttribute("ContentType");
		}
		return null;
	}

	/**
	 * The part's XML root element; a part that is absent or not well-formed XML fails the read.
	 */
	XmlElement loadPart(String uri)
	{
		XmlDocument doc = new bon(for_ == null ? null : (bdp) for_.parts.get_Item(uri), for_);
		doc.setPreserveWhitespace(true);
		return loadPart(uri, doc);
	}

	/** Reads a part into the document given. */
	private XmlElement loadPart(String uri, XmlDocument doc)
	{
		byte[] data = parts.get(uri);
		if (data == null)
			throw new PptxReadException("Cannot find part '" + uri + "'.");
		try
		{
			doc.load(new ByteArrayInputStream(data));
		}
		catch (RuntimeException e)
		{
			throw new PptxReadException("Error reading part '" + uri + "': " + e.getMessage());
		}
		if (((bon) doc).part != null)
			((bon) doc).part.document = (bon) doc;
		return doc.getDocumentElement();
	}

	/**
	 * The package part a relationship starts from ("/" is the package itself), or null.
	 */
	private bdp sourcePart(String sourceUri)
	{
		return "/".equals(sourceUri) ? for_.root : for_.do__11(sourceUri);
	}

	/**
	 * The target of the source part's relationship with this id, or null.
	 */
	String resolveRelationship(String sourceUri, String id)
	{
		bdp source = sourcePart(sourceUri);
		bia rel = source == null || id == null ? null : source.relationships.do__8(id);
		return rel == null ? null : rel.do__2();
	}

	/**
	 * The target of the source part's first internal relationship of this type, or null.
	 */
	String findRelationshipTarget(String sourceUri, String type)
	{
		bdp source = sourcePart(sourceUri);
		if (source == null)
			return null;
		for (bia rel : source.relationships.if__2(type))
		{
			if (rel.new_() != 1)
				return rel.do__2();
		}
		return null;
	}

	/**
	 * Resolves a relative target against the folder of the source part ("../" steps up).
	 */
	static String resolveUri(String sourceUri, String target)
	{
		if (target.startsWith("/"))
			return target;
		String uri = sourceUri.substring(0, sourceUri.lastIndexOf('/') + 1) + target;
		String[] segments = uri.split("/");
		java.util.ArrayList<String> path = new java.util.ArrayList<String>();
		for (String s : segments)
		{
			if (s.length() == 0 || ".".equals(s))
				continue;
			if ("..".equals(s))
			{
				if (!path.isEmpty())
					path.remove(path.size() - 1);
			}
			else
				path.add(s);
		}
		StringBuilder sb = new StringBuilder();
		for (String s : path)
			sb.append('/').append(s);
		return sb.toString();
	}

	static XmlElement child(XmlElement parent, String localName, String ns)
	{
		for (XmlNode n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof XmlElement && localName.equals(n.getLocalName()) && ns.equals(n.getNamespaceURI()))
				return (XmlElement) n;
		}
		return null;
	}

	static java.util.List<XmlElement> children(XmlElement parent, String localName, String ns)
	{
		java.util.List<XmlElement> list = new java.util.ArrayList<XmlElement>();
		for (XmlNode n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof XmlElement && (localName == null || localName.equals(n.getLocalName()))
					&& ns.equals(n.getNamespaceURI()))
				list.add((XmlElement) n);
		}
		return list;
	}

	/**
	 * Writes the package as the Open XML format given (SaveFormat.Pptx, Ppsx, Potx, Pptm, Ppsm or
	 * Potm): the formats differ only in the content type of the presentation part.
	 */
	public void save(String path, int format)
	{
		try (FileOutputStream out = new FileOutputStream(path))
		{
			save(out, format);
		}
		catch (IOException e)
		{
			throw new com.aspose.ms.System.IO.IOException(e.getMessage());
		}
	}

	/**
	 * Writes a PDF page a slide, each the slide's page scene (with notes: its notes page, a slide
	 * without notes as its slide, as the TIFF notes pages), with the document writer that
	 * bbu.savePdf writes a .ppt's pages with.
	 */
	private void savePdf(OutputStream stream, boolean notes, PdfOptions options)
	{
		com.aspose.ms.System.IO.MemoryStream output = new com.aspose.ms.System.IO.MemoryStream();
		com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.an pdf = new com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.an(output, options.do__2());
		writePages(notes, options.getSaveMetafilesAsPng(), options, pdf::do__18);
		// The document properties go into the information dictionary as bbu.savePdf puts a .ppt's.
		com.aspose.slides.util.DocumentProperties info = bbu.writeProducer(pdf);
		DocumentPropertiesEx document = getDocumentProperties();
		info.for__2(document.getAuthor());
		info.else__2(document.getCategory());
		document.createdValue().CloneTo(info.long_());
		info.byte__2(document.getComments());
		info.try__2(document.getKeywords());
		info.case__2(document.getLastSavedBy());
		document.modifiedValue().CloneTo(info.this_());
		info.char__2(com.aspose.ms.System.Int32Extensions.toString(document.getRevisionNumber()));
		info.int__2(document.getSubject());
		info.if__3(document.getTitle());
		pdf.do__19();
		write(stream, output);
	}

	/**
	 * Writes an XPS page a slide with the writer that bbu.saveXps writes a .ppt's pages with.
	 */
	private void saveXps(OutputStream stream, XpsOptions options)
	{
		com.aspose.slides.pbdb106a0.p390e9825.p390e9825.w xps = new com.aspose.slides.pbdb106a0.p390e9825.p390e9825.w(
				new com.aspose.slides.util.DocumentProperties(), new com.aspose.slides.pbdb106a0.p390e9825.p390e9825.o());
		writePages(false, options.getSaveMetafilesAsPng(), options, xps::do__18);
		xps.do__19();
		write(stream, xps.if__6());
	}

	/**
	 * Hands the writer a page a slide, each the slide's page scene (with notes: its notes page, a
	 * slide without notes as its slide, as the TIFF notes pages).
	 */
	private void writePages(boolean notes, boolean metafilesAsPng, SaveOptions options,
			java.util.function.Consumer<com.aspose.slides.callout.ShapeNode> writer)
	{
		for (int i = 0; i < slides.getCount(); i++)
		{
			SlideEx slide = slides.get_Item(i);
			boolean notesPage = notes && slide.getNotesSlide() != null;
			com.aspose.ms.System.Drawing.SizeF size = notesPage ? getNotesSizeInPoints() : getSlideSizeInPoints();
			com.aspose.slides.callout.ShapeNode page = new com.aspose.slides.callout.ShapeNode(size.getWidth(), size.getHeight());
			page.do__6(notesPage ? SlideSceneBuilder.buildNotes(slide, slide.getNotesSlide())
					: slide.do__29(metafilesAsPng, options));
			writer.accept(page);
		}
	}

	/** The buffer's bytes onto the stream, flushed. */
	private static void write(OutputStream stream, com.aspose.ms.System.IO.MemoryStream output)
	{
		try
		{
			stream.write(output.toArray());
			stream.flush();
		}
		catch (IOException e)
		{
			throw new com.aspose.ms.System.IO.IOException(e.getMessage());
		}
	}

	/**
	 * The slides' notes page size in points (p:notesSz); 540 by 720 when it sets none.
	 */
	com.aspose.ms.System.Drawing.SizeF getNotesSizeInPoints()
	{
		return sizeInPoints("notesSz", 540f, 720f);
	}

	public void save(OutputStream stream, int format)
	{
		if (format == SaveFormat.Odp)
		{
			saveOdp(stream);
			return;
		}
		if (format == SaveFormat.Html || format == SaveFormat.Pdf || format == SaveFormat.PdfNotes || format == SaveFormat.Xps
				|| format == SaveFormat.Tiff || format == SaveFormat.TiffNotes)
		{
			save(stream, format, null);
			return;
		}
		String mainContentType = mainContentType(format);
		// Masters and layouts read into the model are written from it (their parts' relationships
		// to each other and to the theme as the model holds them).
		if (masters != null)
		{
			bdq context = new bdq(for_);
			for (MasterSlideEx master : masters)
				master.do__15(context);
			for (LayoutSlideEx layout : layouts)
				layout.do__15(context);
		}
		for (int i = 0; i < slides.getCount(); i++)
		{
			slides.get_Item(i).saveTransition();
			slides.get_Item(i).saveTimeline();
			// tables write their rows back from their cells
			for (int j = 0; j < slides.get_Item(i).getShapes().getCount(); j++)
				if (slides.get_Item(i).getShapes().get_Item(j) instanceof TableEx)
					((TableEx) slides.get_Item(i).getShapes().get_Item(j)).writeTable();
		}
		for (ChartEx chart : charts)
			chart.writeChart();
		writeDocumentProperties();
		XmlElement types = editPart(CONTENT_TYPES_URI);
		XmlElement main = null;
		for (XmlElement o : children(types, "Override", CONTENT_TYPES_NS))
		{
			if (presentationUri.equals(o.getAttribute("PartName")))
				main = o;
		}
		if (main == null)
		{
			main = types.getOwnerDocument().createElement("", "Override", CONTENT_TYPES_NS);
			main.setAttribute("PartName", presentationUri);
			types.appendChild(main);
		}
		main.setAttribute("ContentType", mainContentType);
		// Parts added with a content type of their own (an audio part) get an Override.
		for (Object value : for_.parts.getValues())
		{
			bdp part = (bdp) value;
			if (part.contentType != null && !part.contentType.equals(getContentType(part.name)))
			{
				XmlElement override = types.getOwnerDocument().createElement("", "Override", CONTENT_TYPES_NS);
				override.setAttribute("PartName", part.name);
				override.setAttribute("ContentType", part.contentType);
				types.appendChild(override);
			}
		}
		// The relationships parts are written from the parts' relationships.
		TreeMap<String, byte[]> entries = new TreeMap<String, byte[]>();
		for (Map.Entry<String, byte[]> part : parts.entrySet())
		{
			if (!CONTENT_TYPES_URI.equals(part.getKey()) && !bdj.isRelationshipsPart(part.getKey()))
			{
				XmlDocument doc = documents.get(part.getKey());
				entries.put(part.getKey(), doc != null ? toBytes(doc) : part.getValue());
			}
		}
		bdq writer = new bdq(for_);
		java.util.List<bdp> sources = new java.util.ArrayList<bdp>();
		sources.add(for_.root);
		for (Object value : for_.parts.getValues())
			sources.add((bdp) value);
		for (bdp source : sources)
		{
			if (source.relationships.relationships.size() == 0 || !(source == for_.root || entries.containsKey(source.name)))
				continue;
			com.aspose.ms.System.IO.MemoryStream rels = new com.aspose.ms.System.IO.MemoryStream();
			source.relationships.do__3(writer, rels, source.name);
			entries.put(bdj.relationshipsName(source.name), rels.toArray());
		}
		try
		{
			ZipOutputStream zip = new ZipOutputStream(stream);
			// [Content_Types].xml goes first, as readers that stream the package expect.
			writeEntry(zip, CONTENT_TYPES_URI, toBytes(types.getOwnerDocument()));
			// parts are written in name order
			for (Map.Entry<String, byte[]> part : entries.entrySet())
				writeEntry(zip, part.getKey(), part.getValue());
			zip.finish();
			zip.flush();
		}
		catch (IOException e)
		{
			throw new com.aspose.ms.System.IO.IOException(e.getMessage());
		}
	}

	/**
	 * Writes the presentation as an OpenDocument presentation (.odp) through OdpExporter: a
	 * master page for each layout a slide uses (written by its master, with the evaluation frame
	 * while the licence is in evaluation), then a page for each slide, named as the slide, on the
	 * master page of its layout, with its shapes.
	 */
	private void saveOdp(OutputStream stream)
	{
		ati document = new ati();
		SlideSizeEx size = getSlideSize();
		if (size.do__2 > 0)
			document.parts.setPageSize(size.do__2 / 12700f, size.if__2 / 12700f);
		for (MasterSlideEx master : getMasters())
			master.do__22(document);
		for (int i = 0; i < slides.getCount(); i++)
		{
			SlideEx slide = slides.get_Item(i);
			OdfElement page = new OdfElement("draw", "page", ShapeExCollection.DRAWING_NS, document.parts.getPresentation().getOwnerDocument());
			document.parts.getPresentation().appendChild(page);
			String name = slide.getName().length() > 0 ? slide.getName() : "page" + (i + 1);
			page.setAttribute("name", ShapeExCollection.DRAWING_NS, name);
			LayoutSlideEx layout = slide.void_();
			if (layout != null && layout.getMasterSlide() != null)
				page.setAttribute("master-page-name", ShapeExCollection.DRAWING_NS, layout.getMasterSlide().getName() + "_" + layout.getName());
			slide.getShapes().do__24(page, document, document.parts.contentStyles());
		}
		com.aspose.ms.System.IO.MemoryStream out = new com.aspose.ms.System.IO.MemoryStream();
		new OdpExporter(document).save(out, 3);
		write(stream, out);
	}

	private static String mainContentType(int format)
	{
		switch (format)
		{
			case SaveFormat.Pptx:
				return "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";
			case SaveFormat.Ppsx:
				return "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml";
			case SaveFormat.Potx:
				return "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml";
			case SaveFormat.Pptm:
				return "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml";
			case SaveFormat.Ppsm:
				return "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml";
			case SaveFormat.Potm:
				return "application/vnd.ms-powerpoint.template.macroEnabled.main+xml";
			default:
				throw new com.aspose.ms.System.NotSupportedException("The format is not an Open XML presentation format.");
		}
	}

	private static byte[] toBytes(XmlDocument doc)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		doc.save(out);
		return out.toByteArray();
	}

	private static void writeEntry(ZipOutputStream zip, String uri, byte[] data) throws IOException
	{
		zip.putNextEntry(new ZipEntry(uri.substring(1)));
		zip.write(data);
		zip.closeEntry();
	}

	/**
	 * The slide size in points (p:sldSz of the presentation part, in EMUs); 720 by 540 when it
	 * sets none.
	 */
	com.aspose.ms.System.Drawing.SizeF getSlideSizeInPoints()
	{
		return sizeInPoints("sldSz", 720f, 540f);
	}

	/** A size element (cx, cy in EMUs) of the presentation part in points, or the default. */
	private com.aspose.ms.System.Drawing.SizeF sizeInPoints(String name, float defaultWidth, float defaultHeight)
	{
		XmlElement size = child(storedPresentation, name, PML_NS);
		if (size == null || size.getAttribute("cx").length() == 0 || size.getAttribute("cy").length() == 0)
			return new com.aspose.ms.System.Drawing.SizeF(defaultWidth, defaultHeight);
		return new com.aspose.ms.System.Drawing.SizeF(Long.parseLong(size.getAttribute("cx")) / 12700f,
				Long.parseLong(size.getAttribute("cy")) / 12700f);
	}

	public SlideExCollection getSlides()
	{
		return slides;
	}

	private MasterSlideExCollection masters;
	private LayoutSlideExCollection layouts;

	/**
	 * The masters (p:sldMasterIdLst), made with their layouts when first asked for: a master's
	 * layouts are made first, so that it finds them by its layout id list, and then each
	 * layout's link to its master is restored. From then on saving writes the masters and layouts
	 * from the model.
	 */
	public MasterSlideExCollection getMasters()
	{
		if (masters == null)
			readMasters();
		return masters;
	}

	/**
	 * All layouts of the presentation's masters.
	 */
	public LayoutSlideExCollection getLayoutSlides()
	{
		getMasters();
		return layouts;
	}

	private void readMasters()
	{
		masters = new MasterSlideExCollection();
		layouts = new LayoutSlideExCollection(null);
		bdo context = new bdo(for_);
		XmlElement sldMasterIdLst = child(editPart(presentationUri), "sldMasterIdLst", PML_NS);
		if (sldMasterIdLst == null)
			return;
		for (XmlElement sldMasterId : children(sldMasterIdLst, "sldMasterId", PML_NS))
		{
			String masterUri = resolveRelationship(presentationUri, sldMasterId.getAttribute("id", REL_NS));
			if (masterUri == null || !parts.containsKey(masterUri))
				throw new PptxReadException("A master of the presentation is missing.");
			for (bia rel : for_.do__11(masterUri).relationships.if__2(REL_NS + "/slideLayout"))
			{
				String layoutUri = rel.do__2();
				bdp layoutPart = for_.do__11(layoutUri);
				if (layoutPart == null || layoutPart.model != null)
					continue;
				XmlElement root = editPart(layoutUri);
				if (!(root instanceof bfo))
					throw new PptxReadException("A layout part of the presentation holds no layout.");
				LayoutSlideEx layout = new LayoutSlideEx(this, (bfo) root, context);
				layoutPart.model = layout;
				layouts.do__3(layout);
			}
			XmlElement root = editPart(masterUri);
			if (!(root instanceof bfp))
				throw new PptxReadException("A master part of the presentation holds no master.");
			MasterSlideEx master = new MasterSlideEx(this, (bfp) root, context);
			master.do__5(Long.parseLong(sldMasterId.getAttribute("id")));
			if ((super_ & 0xFFFFFFFFL) < (master.getSlideId() & 0xFFFFFFFFL))
				super_ = master.getSlideId();
			for_.do__11(masterUri).model = master;
			masters.add(master);
		}
		for (MasterSlideEx master : masters)
			master.do__13(context);
		for (LayoutSlideEx layout : layouts)
			layout.do__13(context);
	}

	/**
	 * A layout of this type among the master's layouts (the one a new slide of that type takes),
	 * or null when the master has none.
	 */
	LayoutSlideEx do__26(MasterSlideEx master, byte type)
	{
		return master.getLayoutSlides().getByType(type);
	}

	/**
	 * The slide size (p:sldSz of the presentation part).
	 */
	public SlideSizeEx getSlideSize()
	{
		SlideSizeEx size = new SlideSizeEx();
		size.loadFromXml((com.aspose.slides.XmlElement) editPart(presentationUri));
		return size;
	}
}
