package com.aspose.slides;

/**
 * The thickness of a chart wall or floor (c:thickness val), in percent; written as a plain number,
 * read from either form ("20" or "20%").
 */
class ChartThickness
{
	static String ELEMENT_NAME = "thickness";

	int value;

	void readXml(XmlElement element)
	{
		String val = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getStringAttribute("val", "", "0");
		value = Integer.parseInt(val.endsWith("%") ? val.substring(0, val.length() - 1).trim() : val.trim());
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setIntAttribute("val", "", value);
	}
}
