package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * office:document-settings and office:settings, which hold the config:config-item-set groups.
 */
class SettingsElement extends OdfElement
{
	public SettingsElement(String prefix, String localName, String namespaceURI, XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}
}
