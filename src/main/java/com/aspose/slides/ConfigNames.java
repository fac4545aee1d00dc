package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The containers of the config namespace (NAMES): item sets and named and indexed item maps and
 * their entries, which group the config:config-item elements of the settings.
 */
class ConfigNames extends OdfElement
{
	static final String[] NAMES = { "config-item-set", "config-item-map-named", "config-item-map-indexed", "config-item-map-entry" };

	public ConfigNames(String prefix, String localName, String namespaceURI, XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}
}
