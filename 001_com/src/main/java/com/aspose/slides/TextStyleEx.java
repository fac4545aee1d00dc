package com.aspose.slides;

/**
 * A master's title, body or other text style (p:titleStyle, p:bodyStyle, p:otherStyle inside
 * p:txStyles): the paragraph properties of each level, kept as read and written back.
 */
public class TextStyleEx
{
	private final BaseSlideEx master;
	private com.aspose.ms.System.Xml.XmlElement style;

	TextStyleEx(BaseSlideEx master)
	{
		this.master = master;
	}

	/**
	 * Reads the style named localName from txStyles; a missing one leaves the style empty.
	 */
	void do__3(XmlElement txStyles, String localName, String namespaceURI)
	{
		XmlElement e = txStyles.findChild(localName, namespaceURI);
		style = e == null ? null : (com.aspose.ms.System.Xml.XmlElement)e.cloneNode(true);
	}

	/**
	 * Appends the style to txStyles as localName (an empty one when none was read).
	 */
	void if__3(XmlElement txStyles, String localName, String namespaceURI)
	{
		XmlElement e = txStyles.appendElement(localName, namespaceURI);
		if (style == null)
			return;
		for (com.aspose.ms.System.Xml.XmlNode n = style.getFirstChild(); n != null; n = n.getNextSibling())
			e.appendChild(e.getOwnerDocument().importNode(n, true));
		for (com.aspose.ms.System.Xml.XmlAttribute a : style.getAttributes())
			e.setAttribute(a.getLocalName(), a.getNamespaceURI(), a.getValue());
	}
}
