package com.aspose.slides;

/**
 * Whether a chart's data table shows its horizontal borders (c:showHorzBorder val). ChartDataTable writes it first, where the schema puts showHorzBorder.
 */
class DataTableHorizontalBorders
{
	static String elementName = "showHorzBorder";

	boolean value;

	/**
	 * Reads the showHorzBorder child of element; its val defaults to true.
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
