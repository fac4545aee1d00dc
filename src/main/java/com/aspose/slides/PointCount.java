package com.aspose.slides;

/**
 * The point count of a chart data cache (c:ptCount val).
 */
class PointCount
{
	static String ELEMENT_NAME = "ptCount";

	long count;

	void read(XmlElement element)
	{
		count = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getLongAttribute("val", "", 0);
	}

	void write(XmlElement element)
	{
		element.addChildElement(ELEMENT_NAME, element.getNamespaceURI()).setLongAttribute("val", "", count);
	}
}
