package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * A property element of the core properties part (docProps/core.xml): one made in a
 * CoreProperties document is the one its field of that name holds.
 */
class bgo extends XmlElement
{
	/**
	 * The element names, by the index CoreProperties registers each under its namespace. No file
	 * sets out entry 13 (registered in the core-properties namespace, never read or written):
	 * "version" is a pick, the one core property of that namespace the others leave.
	 */
	static final String[] do__6 = { "title", "subject", "creator", "keywords", "description", "lastModifiedBy",
			"created", "modified", "revision", "lastPrinted", "category", "contentStatus", "contentType", "version" };

	bgo(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
		if (!(doc instanceof CoreProperties))
			return;
		CoreProperties p = (CoreProperties) doc;
		switch (localName)
		{
		case "title": p.title = this; break;
		case "subject": p.subject = this; break;
		case "creator": p.creator = this; break;
		case "keywords": p.keywords = this; break;
		case "description": p.description = this; break;
		case "lastModifiedBy": p.lastModifiedBy = this; break;
		case "revision": p.revision = this; break;
		case "created": p.created = this; break;
		case "modified": p.modified = this; break;
		case "lastPrinted": p.lastPrinted = this; break;
		case "category": p.category = this; break;
		case "contentStatus": p.contentStatus = this; break;
		case "contentType": p.contentType = this; break;
		}
	}
}
