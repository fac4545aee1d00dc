package com.aspose.slides;

/**
 * Whether a chart plots only the visible cells of its data (c:plotVisOnly val).
 */
class PlotVisOnly
{
	static String PLOT_VIS_ONLY_NAME = "plotVisOnly";

	boolean value;

	/**
	 * Reads the plotVisOnly child of element; its val defaults to true.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(PLOT_VIS_ONLY_NAME, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(PLOT_VIS_ONLY_NAME, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
