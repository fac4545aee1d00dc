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

	/**
	 * Adds the style's style:drawing-page-properties, which char__2 then returns.
	 */
	void else__2()
	{
		appendChild(new DrawingPageProperties("style", DrawingPageProperties.drawingPageElementName, getNamespaceURI(), getOwnerDocument()));
	}

	DrawingPageProperties char__2()
	{
		return (DrawingPageProperties)findChildElement(DrawingPageProperties.drawingPageElementName, getNamespaceURI());
	}

	void do__19(byte family)
	{
		setFamily(family);
	}
}
