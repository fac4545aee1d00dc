package com.aspose.slides;

/**
 * Whether a chart's dates count from 1904 (c:date1904 val). ChartSpaceSerializer writes it first, where the schema puts date1904.
 */
class Date1904Element
{
	static String elementName = "date1904";

	boolean value;

	/**
	 * Reads the date1904 child of element; its val defaults to true.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
