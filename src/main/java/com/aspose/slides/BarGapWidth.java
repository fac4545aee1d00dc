package com.aspose.slides;

/**
 * The gap between bars or up-down bars of a chart (c:gapWidth val), in percent of a bar's width.
 */
class BarGapWidth
{
	static String ELEMENT_NAME = "gapWidth";

	int value;

	/**
	 * Reads the gapWidth child of element; its val defaults to 150.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getIntAttribute("val", "", 150);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setIntAttribute("val", "", value);
	}
}
