package com.aspose.slides;

/**
 * Whether a chart's data table shows its vertical borders (c:showVertBorder val). ChartDataTable writes it second, where the schema puts showVertBorder.
 */
class DataTableVerticalBorders
{
	static String elementName = "showVertBorder";

	boolean value;

	/**
	 * Reads the showVertBorder child of element; its val defaults to true.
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
