package com.aspose.slides;

/**
 * The bars of a stock or line chart where the last value is above the first (c:upBars): their shape properties. UpDownBars writes it after gapWidth, where the schema puts upBars.
 */
class ChartFormatSource
{
	static String ELEMENT_NAME = "upBars";

	ShapeProperties2 shapeProperties;
	XmlElement extensionList;

	/**
	 * Reads the upBars child of element.
	 */
	void readXml(XmlElement element)
	{
		XmlElement e = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI());
		shapeProperties = (ShapeProperties2) e.getChildElement("spPr", e.getNamespaceURI());
		extensionList = e.getChildElement("extLst", e.getNamespaceURI());
	}

	void writeXml(XmlElement element)
	{
		XmlElement e = element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI());
		if (shapeProperties != null)
			e.appendChild(shapeProperties);
		if (extensionList != null)
			e.appendChild(extensionList);
	}
}
