package com.aspose.slides;

/**
 * Where a chart trendline crosses the value axis (c:intercept val).
 */
class TrendlineIntercept
{
	static String elementName = "intercept";

	float value;

	/**
	 * Reads the intercept child of element.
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
