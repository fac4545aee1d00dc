package com.aspose.slides;

/**
 * The kind of a chart trendline (c:trendlineType val), as a TrendlineTypeEx value.
 */
class TrendlineTypeValue
{
	static String elementName = "trendlineType";

	/**
	 * The XML names, in TrendlineTypeEx order (Exponential … Power).
	 */
	static final AttributeNameList NAMES = new AttributeNameList(
		new String[] { "exp", "linear", "log", "movingAvg", "poly", "power" });

	int value;

	/**
	 * Reads the trendlineType child of element; its val defaults to linear.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI())
			.getEnumAttribute(NAMES, "val", "", TrendlineTypeEx.Linear);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", value);
	}
}
