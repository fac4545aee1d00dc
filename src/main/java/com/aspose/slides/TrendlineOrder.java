package com.aspose.slides;

/**
 * The order of a polynomial chart trendline (c:order val).
 */
class TrendlineOrder
{
	static String elementName = "order";
	/** The series readers' names (a series' c:order): the element's name, reading it, writing it. */
	static String if__2 = elementName;
	void do__2(XmlElement element) { readXml(element); }
	void if__2(XmlElement element) { writeXml(element); }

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
