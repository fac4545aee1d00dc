package com.aspose.slides;

/**
 * Whether a chart shows data labels over the value axis maximum (c:showDLblsOverMax val). ChartSpace reads and writes it under the name PlotArea, in the place the schema gives showDLblsOverMax (after dispBlanksAs); the plot area itself is ChartPlotAreaData.
 */
class PlotArea
{
	static String PLOT_AREA_NAME = "showDLblsOverMax";

	boolean value;

	/**
	 * Reads the showDLblsOverMax child of element; its val defaults to true.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(PLOT_AREA_NAME, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(PLOT_AREA_NAME, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
