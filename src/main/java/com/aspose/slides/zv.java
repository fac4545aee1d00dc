package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * A property element of the extended properties part (docProps/app.xml): one made in an
 * ExtendedPropertiesPart document is the one its field of that name holds.
 */
class zv extends XmlElement
{
	/**
	 * The element names, by the index ExtendedPropertiesPart registers them under. No file sets
	 * out entry 7 (never registered, read or written): "AppVersion" is a pick.
	 */
	static final String[] do__6 = { "Application", "Company", "Manager", "PresentationFormat", "SharedDoc", "Template",
			"TotalTime", "AppVersion", "HyperlinkBase" };

	zv(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
		if (!(doc instanceof ExtendedPropertiesPart))
			return;
		ExtendedPropertiesPart p = (ExtendedPropertiesPart) doc;
		switch (localName)
		{
		case "Application": p.application = this; break;
		case "Company": p.company = this; break;
		case "Manager": p.manager = this; break;
		case "PresentationFormat": p.presentationFormat = this; break;
		case "SharedDoc": p.sharedDoc = this; break;
		case "Template": p.template = this; break;
		case "TotalTime": p.totalTime = this; break;
		case "HyperlinkBase": p.hyperlinkBase = this; break;
		}
	}
}
