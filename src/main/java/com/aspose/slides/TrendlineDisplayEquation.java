package com.aspose.slides;

/**
 * Whether a chart trendline shows its equation (c:dispEq val).
 */
class TrendlineDisplayEquation
{
	static String elementName = "dispEq";

	boolean value;

	/**
	 * Reads the dispEq child of element.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
