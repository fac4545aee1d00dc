package com.aspose.slides;

/**
 * The element of the non-visual properties of a picture (p:nvPicPr), as PictureElement hands it out.
 */
class bfe extends XmlElement
{
	bfe(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}
}
