package com.aspose.slides;

/**
 * Whether a chart shows data labels over the value axis maximum (c:showDLblsOverMax val). ChartSpace writes it in the place the schema gives showDLblsOverMax (after dispBlanksAs); the plot area is ChartPlotAreaData.
 */
class ShowDataLabelsOverMax
{
	static String SHOW_DLBLS_OVER_MAX_NAME = "showDLblsOverMax";

	boolean value;

	/**
	 * Reads the showDLblsOverMax child of element; its val defaults to true.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(SHOW_DLBLS_OVER_MAX_NAME, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(SHOW_DLBLS_OVER_MAX_NAME, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
