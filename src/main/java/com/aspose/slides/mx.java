package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * A property element of the custom properties part (docProps/custom.xml): one made in a
 * CustomPropertiesPart document joins the part's properties, in document order.
 */
class mx extends XmlElement
{
	static final String[] do__6 = { "property" };

	mx(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
		if (doc instanceof CustomPropertiesPart)
			((CustomPropertiesPart) doc).properties.addItem(this);
	}
}
