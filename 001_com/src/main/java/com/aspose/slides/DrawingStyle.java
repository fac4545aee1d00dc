package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * A named style:style that drawing pages and shapes refer to by its name (their style-name).
 */
class DrawingStyle extends OdfStyle
{
	public DrawingStyle(String prefix, String localName, String namespaceURI, XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public String getName()
	{
		return getStringAttribute("name", getNamespaceURI(), "");
	}
}
