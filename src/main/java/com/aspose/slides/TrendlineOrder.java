package com.aspose.slides;

/**
 * The order of a polynomial chart trendline (c:order val).
 */
class TrendlineOrder
{
	static String elementName = "order";

	int value;

	/**
	 * Reads the order child of element.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getIntAttribute("val", "", 0);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setIntAttribute("val", "", value);
	}
}
