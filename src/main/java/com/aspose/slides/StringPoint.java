package com.aspose.slides;

/**
 * One point of a chart string cache (c:pt): its index (idx) and its value element (c:v).
 */
class StringPoint
{
	static String ELEMENT_NAME = "pt";

	int index;
	XmlElement element;

	/**
	 * Reads the pt element itself.
	 */
	void read(XmlElement pt)
	{
		index = pt.getIntAttribute("idx", "", 0);
		element = pt.getChildElement("v", pt.getNamespaceURI());
	}

	void write(XmlElement cache)
	{
		XmlElement pt = cache.addChildElement(ELEMENT_NAME, cache.getNamespaceURI());
		pt.setIntAttribute("idx", "", index);
		if (element != null)
			pt.appendChild(element);
	}
}
