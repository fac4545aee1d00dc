package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * A text:list-style element: a named list style that paragraphs and list styles refer to by name.
 */
class ListStyle extends OdfElement
{
	public ListStyle(String prefix, String localName, String namespaceURI, XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public String getName()
	{
		return getStringAttribute("name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "");
	}
}
