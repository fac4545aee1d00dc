package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The root element of a layout's part, p:sldLayout (do__6): its attributes (type, matchingName,
 * showMasterSp …), p:cSld, p:clrMapOvr, p:hf and p:timing are what the layout reads.
 */
class bfo extends XmlElement
{
	static final String do__6 = "sldLayout";

	bfo(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}
}
