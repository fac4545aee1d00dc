package com.aspose.slides;

/**
 * How far a chart trendline reaches back before the first point (c:backward val), in units of the category axis.
 */
class TrendlineBackward
{
	static String elementName = "backward";

	float value;

	/**
	 * Reads the backward child of element.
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
