package com.aspose.slides;

/**
 * Whether a chart's data table shows the legend keys (c:showKeys val). ChartDataTable writes it fourth, where the schema puts showKeys.
 */
class DataTableKeys
{
	static String elementName = "showKeys";

	boolean value;

	/**
	 * Reads the showKeys child of element; its val defaults to true.
	 */
	void readElement(XmlElement element)
	{
		value = element.findChild(elementName, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void writeElement(XmlElement element)
	{
		element.appendElement(elementName, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
