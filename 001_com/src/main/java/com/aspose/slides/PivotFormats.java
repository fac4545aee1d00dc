package com.aspose.slides;

/**
 * The 3-D view of a chart (c:view3D: rotation, perspective, depth), kept as read. ChartSpace reads and writes it under the name PivotFormats, in the place the schema gives view3D (after pivotFmts).
 */
class PivotFormats
{
	static String PIVOT_FMTS_NAME = "view3D";

	XmlElement element;

	/**
	 * Reads the view3D child of chart.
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
