package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The OpenDocument presentation being built for export: styles.xml (office:document-styles with its
 * automatic styles and master pages) and content.xml (office:document-content with the
 * presentation body). else_ adds a master page, aZ_ gives the automatic styles that master pages
 * and their frames name; write step and serialisation are in write.
 */
class bsl
{
	static final String OFFICE_NS = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
	static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
	static final String MIME_TYPE = "application/vnd.oasis.opendocument.presentation";

	// Prefixes declared on both roots; the style texts written with setInnerXml use them.
	private static final String[][] NAMESPACES = new String[][] {
		{ "office", OFFICE_NS },
		{ "style", STYLE_NS },
		{ "text", "urn:oasis:names:tc:opendocument:xmlns:text:1.0" },
		{ "draw", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0" },
		{ "fo", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0" },
		{ "svg", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0" },
		{ "xlink", "http://www.w3.org/1999/xlink" },
		{ "presentation", "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0" },
		{ "smil", "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0" },
		{ "anim", "urn:oasis:names:tc:opendocument:xmlns:animation:1.0" },
		{ "table", "urn:oasis:names:tc:opendocument:xmlns:table:1.0" }
	};

	private final XmlDocument stylesDocument;
	private final XmlDocument contentDocument;
	private final OdfElement masterStyles;
	private final bsm automaticStyles;
	private final OdfElement presentation;
	private final bsm contentStyles;

	bsl()
	{
		stylesDocument = new XmlDocument();
		contentDocument = new XmlDocument();
		OdfElement stylesRoot = root(stylesDocument, "document-styles");
		stylesRoot.appendChild(new OdfElement("office", "styles", OFFICE_NS, stylesDocument));
		automaticStyles = new bsm("office", "automatic-styles", OFFICE_NS, stylesDocument);
		stylesRoot.appendChild(automaticStyles);
		masterStyles = new OdfElement("office", "master-styles", OFFICE_NS, stylesDocument);
		stylesRoot.appendChild(masterStyles);

		OdfElement contentRoot = root(contentDocument, "document-content");
		contentStyles = new bsm("office", "automatic-styles", OFFICE_NS, contentDocument);
		contentRoot.appendChild(contentStyles);
		OdfElement body = new OdfElement("office", "body", OFFICE_NS, contentDocument);
		contentRoot.appendChild(body);
		presentation = new OdfElement("office", "presentation", OFFICE_NS, contentDocument);
		body.appendChild(presentation);
	}

	/**
	 * The parts of a presentation read from a package (their elements made as the element
	 * classes): the automatic styles, master styles and presentation body they hold, each added
	 * where the part has none.
	 */
	bsl(XmlDocument styles, XmlDocument content)
	{
		stylesDocument = styles;
		contentDocument = content;
		OdfElement stylesRoot = (OdfElement) styles.getDocumentElement();
		automaticStyles = (bsm) part(stylesRoot, "automatic-styles");
		masterStyles = part(stylesRoot, "master-styles");
		OdfElement contentRoot = (OdfElement) content.getDocumentElement();
		contentStyles = (bsm) part(contentRoot, "automatic-styles");
		presentation = part(part(contentRoot, "body"), "presentation");
	}

	private static OdfElement part(OdfElement parent, String localName)
	{
		OdfElement e = parent.findChildElement(localName, OFFICE_NS);
		if (e == null)
		{
			e = "automatic-styles".equals(localName)
				? new bsm("office", localName, OFFICE_NS, parent.getOwnerDocument())
				: new OdfElement("office", localName, OFFICE_NS, parent.getOwnerDocument());
			parent.appendChild(e);
		}
		return e;
	}

	private static OdfElement root(XmlDocument document, String localName)
	{
		OdfElement root = new OdfElement("office", localName, OFFICE_NS, document);
		for (String[] ns : NAMESPACES)
			root.setAttribute("xmlns:" + ns[0], ns[1]);
		root.setAttribute("version", OFFICE_NS, "1.2");
		document.appendChild(root);
		return root;
	}

	/**
	 * Adds a style:master-page of this name to the master styles.
	 */
	aqs else_(String name)
	{
		aqs master = new aqs("style", "master-page", STYLE_NS, stylesDocument);
		masterStyles.appendChild(master);
		master.setName(name);
		if (pageLayout != null)
			master.setAttribute("page-layout-name", STYLE_NS, pageLayout.getName());
		return master;
	}

	private PageLayout pageLayout;

	/**
	 * Sets the page size (points) as a page layout of the automatic styles, which the master
	 * pages added from then on take.
	 */
	void setPageSize(float width, float height)
	{
		pageLayout = new PageLayout("style", PageLayout.PAGE_LAYOUT_TAG, STYLE_NS, stylesDocument);
		automaticStyles.appendChild(pageLayout);
		pageLayout.setName("PM1");
		PageLayoutProperties properties = new PageLayoutProperties("style", PageLayoutProperties.ELEMENT_NAME, STYLE_NS, stylesDocument);
		pageLayout.appendChild(properties);
		properties.setMarginTop(0);
		properties.setMarginBottom(0);
		properties.setMarginLeft(0);
		properties.setMarginRight(0);
		properties.setPageWidth(width * 2.54 / 72);
		properties.setPageHeight(height * 2.54 / 72);
		properties.setPrintOrientation((byte) (width >= height ? 0 : 1));
	}

	/**
	 * The automatic styles of styles.xml, where the styles of master pages and their shapes stand.
	 */
	OdfElement aZ_()
	{
		return automaticStyles;
	}

	/**
	 * The automatic styles of content.xml, where the styles of the slides' shapes stand.
	 */
	bsm contentStyles()
	{
		return contentStyles;
	}

	/**
	 * office:presentation of content.xml, which holds the draw:page elements.
	 */
	OdfElement getPresentation()
	{
		return presentation;
	}

	/**
	 * Runs the write step of every element, then returns the two parts' bytes by name.
	 */
	java.util.LinkedHashMap<String, byte[]> write()
	{
		java.util.LinkedHashMap<String, byte[]> parts = new java.util.LinkedHashMap<String, byte[]>();
		parts.put("content.xml", serialize(contentDocument));
		parts.put("styles.xml", serialize(stylesDocument));
		parts.putAll(otherParts);
		return parts;
	}

	/**
	 * The parts of a package read that the presentation does not model (pictures, embedded
	 * objects, meta.xml, settings.xml …), written back as read.
	 */
	final java.util.LinkedHashMap<String, byte[]> otherParts = new java.util.LinkedHashMap<String, byte[]>();

	/**
	 * The media types the manifest of a package read gives its entries (by full path; a folder
	 * entry, such as an embedded object's, ends in "/").
	 */
	final java.util.LinkedHashMap<String, String> mediaTypes = new java.util.LinkedHashMap<String, String>();

	/**
	 * The ODF version of the document (office:version of content.xml).
	 */
	String version()
	{
		return contentDocument.getDocumentElement().getAttribute("version", OFFICE_NS);
	}

	/**
	 * The media type of a part: as the manifest read gave it, else text/xml.
	 */
	String mediaType(String path)
	{
		String type = mediaTypes.get(path);
		return type != null ? type : "text/xml";
	}

	private static byte[] serialize(XmlDocument document)
	{
		prepare(document.getDocumentElement());
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + document.getDocumentElement().getOuterXml();
		return xml.getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	private static void prepare(com.aspose.ms.System.Xml.XmlNode node)
	{
		if (node instanceof OdfElement)
			((OdfElement) node).prepareWrite();
		for (int i = 0; i < node.getChildNodes().getCount(); i++)
			prepare(node.getChildNodes().get_Item(i));
	}
}
