package com.aspose.slides;

/**
 * The period of a moving-average chart trendline (c:period val).
 */
class TrendlinePeriod
{
	static String elementName = "period";

	int value;

	/**
	 * Reads the period child of element.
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
