package com.aspose.slides;

/**
 * What a chart's protection locks (c:protection), kept as read. ChartSpaceSerializer writes it before c:chart, where the schema puts protection.
 */
class ProtectionElement
{
	static String elementName = "protection";

	XmlElement element;

	/**
	 * Reads the protection child of chartSpace.
	 */
	void read(XmlElement chartSpace)
	{
		element = chartSpace.getChildElement(elementName, chartSpace.getNamespaceURI());
	}

	void write(XmlElement chartSpace)
	{
		chartSpace.appendChild(element);
	}
}
