package com.aspose.slides;

/**
 * A chart multi-level string reference (c:multiLvlStrRef): the formula (c:f), the cache of its
 * levels (c:multiLvlStrCache) and extLst, kept as read.
 */
class MultiLevelStringReference
{
	static String elementName = "multiLvlStrRef";

	XmlElement formula;
	XmlElement cache;
	XmlElement extensionList;

	/**
	 * Reads the multiLvlStrRef child of element.
	 */
	void read(XmlElement element)
	{
		XmlElement e = element.getChildElement(elementName, element.getNamespaceURI());
		formula = e.getChildElement("f", e.getNamespaceURI());
		cache = e.getChildElement("multiLvlStrCache", e.getNamespaceURI());
		extensionList = e.getChildElement("extLst", e.getNamespaceURI());
	}

	void write(XmlElement element)
	{
		XmlElement e = element.addChildElement(elementName, element.getNamespaceURI());
		if (formula != null)
			e.appendChild(formula);
		if (cache != null)
			e.appendChild(cache);
		if (extensionList != null)
			e.appendChild(extensionList);
	}
}
