package com.aspose.slides;

/**
 * The workbook a chart's data is linked to (c:externalData: its relationship id and autoUpdate), kept as read. ChartSpaceSerializer writes it after txPr, where the schema puts externalData.
 */
class ExternalDataElement
{
	static String elementName = "externalData";

	XmlElement element;

	/**
	 * Reads the externalData child of chartSpace.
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
