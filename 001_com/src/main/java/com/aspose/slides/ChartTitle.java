package com.aspose.slides;

/**
 * The pivot formats of a chart (c:pivotFmts), kept as read. ChartSpace reads and writes it under the name ChartTitle, in the place the schema gives pivotFmts (after autoTitleDeleted); the title itself is ChartTitleBlock.
 */
class ChartTitle
{
	static String TITLE_NAME = "pivotFmts";

	XmlElement element;

	/**
	 * Reads the pivotFmts child of chart.
	 */
	void read(XmlElement chart)
	{
		element = chart.getChildElement(TITLE_NAME, chart.getNamespaceURI());
	}

	void write(XmlElement chart)
	{
		chart.appendChild(element);
	}
}
