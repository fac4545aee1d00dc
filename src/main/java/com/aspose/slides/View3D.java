package com.aspose.slides;

/**
 * The 3-D view of a chart (c:view3D: rotation, perspective, depth), kept as read. ChartSpace writes it in the place the schema gives view3D (after pivotFmts).
 */
class View3D
{
	static String VIEW_3D_NAME = "view3D";

	XmlElement element;

	/**
	 * Reads the view3D child of chart.
	 */
	void read(XmlElement chart)
	{
		element = chart.getChildElement(VIEW_3D_NAME, chart.getNamespaceURI());
	}

	void write(XmlElement chart)
	{
		chart.appendChild(element);
	}
}
