package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The draw:enhanced-geometry element of a custom shape (its geometry: view box, path, formulas
 * and handles), as the part's element factory makes it.
 */
class EnhancedGeometryElement extends OdfElement
{
	public EnhancedGeometryElement(String prefix, String localName, String namespaceURI, XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}
}
