package com.aspose.slides;

/**
 * The element of a shape's text body (p:txBody), as PictureElement hands it out.
 */
class bfs extends XmlElement
{
	bfs(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}
}
