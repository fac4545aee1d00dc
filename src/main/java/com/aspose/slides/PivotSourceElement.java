package com.aspose.slides;

/**
 * The pivot table a chart comes from (c:pivotSource), kept as read. ChartSpaceSerializer writes it after clrMapOvr, where the schema puts pivotSource.
 */
class PivotSourceElement
{
	static String elementName = "pivotSource";

	XmlElement element;

	/**
	 * Reads the pivotSource child of chartSpace.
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
