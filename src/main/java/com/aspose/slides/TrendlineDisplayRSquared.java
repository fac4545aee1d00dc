package com.aspose.slides;

/**
 * Whether a chart trendline shows its R-squared value (c:dispRSqr val).
 */
class TrendlineDisplayRSquared
{
	static String elementName = "dispRSqr";

	boolean value;

	/**
	 * Reads the dispRSqr child of element.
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
