package com.aspose.slides;

/**
 * Whether a chart's data table shows its outline (c:showOutline val). ChartDataTable writes it third, where the schema puts showOutline.
 */
class DataTableOutline
{
	static String elementName = "showOutline";

	boolean value;

	/**
	 * Reads the showOutline child of element; its val defaults to true.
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
