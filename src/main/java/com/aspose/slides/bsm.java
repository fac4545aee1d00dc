/*
 * Holds an ODF part's automatic styles, each new style made in the element's own document and
 * appended, so styles stand in call order.
 */
package com.aspose.slides;

/**
 * office:automatic-styles: do__18 adds a style:style of the given name.
 */
class bsm extends OdfElement
{
	static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

	bsm(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	DrawingStyle do__18(String name)
	{
		DrawingStyle style = new DrawingStyle("style", "style", STYLE_NS, getOwnerDocument());
		appendChild(style);
		// Names are not checked, so two calls with one name add two styles.
		style.setAttribute("name", STYLE_NS, name);
		return style;
	}
}
