package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The root element of a master's part: p:sldMaster (do__6), p:notesMaster or p:handoutMaster.
 * Its p:cSld, p:clrMap, p:hf, p:txStyles and p:timing are what the master reads.
 */
class bfp extends XmlElement
{
	static final String do__6 = "sldMaster";

	bfp(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}
}
