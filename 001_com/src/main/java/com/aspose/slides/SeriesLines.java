package com.aspose.slides;

/**
 * The bars of a stock or line chart where the last value is below the first (c:downBars): their shape properties. UpDownBars writes it after upBars, where the schema puts downBars.
 */
class SeriesLines
{
	static String ELEMENT_NAME = "downBars";

	ShapeProperties2 shapeProperties;
	XmlElement extensionList;

	/**
	 * Reads the downBars child of element.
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
