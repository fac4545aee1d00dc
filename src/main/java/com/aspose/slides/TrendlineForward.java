package com.aspose.slides;

/**
 * How far a chart trendline reaches on past the last point (c:forward val), in units of the category axis.
 */
class TrendlineForward
{
	static String elementName = "forward";

	float value;

	/**
	 * Reads the forward child of element.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getFloatAttribute("val", "", 0f);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setFloatAttribute("val", "", value);
	}
}
