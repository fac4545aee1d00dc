package com.aspose.slides;

/**
 * A chart string reference (c:strRef): the formula (c:f) and the cache of the strings it gave
 * (c:strCache), with its extLst kept as read.
 */
class StringReference
{
	static String ELEMENT_NAME = "strRef";

	XmlElement formulaElement;
	StringCache strCache;
	XmlElement extensionList;

	/**
	 * Reads the strRef child of element.
	 */
	void read(XmlElement element)
	{
		XmlElement e = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI());
		formulaElement = e.getChildElement("f", e.getNamespaceURI());
		XmlElement cache = e.getChildElement(StringCache.ELEMENT_NAME, e.getNamespaceURI());
		if (cache != null)
		{
			strCache = new StringCache();
			strCache.read(cache);
		}
		extensionList = e.getChildElement("extLst", e.getNamespaceURI());
	}

	/**
	 * Adds a strRef child to element: formula, cache, extLst.
	 */
	void write(XmlElement element)
	{
		XmlElement e = element.addChildElement(ELEMENT_NAME, element.getNamespaceURI());
		if (formulaElement != null)
			e.appendChild(formulaElement);
		if (strCache != null)
			strCache.write(e, StringCache.ELEMENT_NAME);
		if (extensionList != null)
			e.appendChild(extensionList);
	}
}
