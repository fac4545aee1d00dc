package com.aspose.slides;

/**
 * style:master-page: its name, its drawing-page style (draw:style-name) and the shapes drawn on
 * every page that uses it. int__5 appends a child; a draw:frame comes back as a tj.
 */
class aqs extends OdfElement
{
	static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
	static final String DRAWING_NS = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";

	aqs(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public String getName()
	{
		return getStringAttributeOrDefault("name", STYLE_NS, "");
	}

	void setName(String name)
	{
		setAttribute("name", STYLE_NS, name);
	}

	void do__20(DrawingStyle style)
	{
		setAttribute("style-name", DRAWING_NS, style.getName());
	}

	XmlElement int__5(String localName, String namespaceURI)
	{
		String prefix = getPrefixOfNamespace(namespaceURI);
		XmlElement child = "frame".equals(localName) && DRAWING_NS.equals(namespaceURI)
			? new tj(prefix, localName, namespaceURI, getOwnerDocument())
			: new OdfElement(prefix, localName, namespaceURI, getOwnerDocument());
		appendChild(child);
		return child;
	}
}
