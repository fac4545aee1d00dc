package com.aspose.slides;

/**
 * The path of a curved connector: its svg:d path data and the svg:viewBox the data is drawn in,
 * read from the connector element and written back to it.
 */
class CurveProperties
{
	static final String SVG_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

	private String pathData;
	private String viewBox;

	CurveProperties()
	{
	}

	CurveProperties(OdfElement element)
	{
		if (element != null)
		{
			pathData = element.readAttribute("d", SVG_NAMESPACE);
			viewBox = element.readAttribute("viewBox", SVG_NAMESPACE);
		}
	}

	/**
	 * Writes the path back; a connector without one keeps none.
	 */
	void attachTo(OdfElement element)
	{
		if (pathData != null)
		{
			element.writeAttribute("d", SVG_NAMESPACE, pathData);
			element.writeAttribute("viewBox", SVG_NAMESPACE, viewBox);
		}
	}
}
