package com.aspose.slides;

/**
 * The pivot formats of a chart (c:pivotFmts), kept as read. ChartSpace writes it in the place the schema gives pivotFmts (after autoTitleDeleted); the title is ChartTitleBlock.
 */
class PivotFormats
{
	static String PIVOT_FMTS_NAME = "pivotFmts";

	XmlElement element;

	/**
	 * Reads the pivotFmts child of chart.
	 */
	void read(XmlElement chart)
	{
		element = chart.getChildElement(PIVOT_FMTS_NAME, chart.getNamespaceURI());
	}

	void write(XmlElement chart)
	{
		chart.appendChild(element);
	}
}
