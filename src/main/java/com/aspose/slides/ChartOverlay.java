package com.aspose.slides;

/**
 * Whether a chart title or legend may overlap the plot area (c:overlay val).
 */
class ChartOverlay
{
	static String ELEMENT_NAME = "overlay";
	/** ChartTitleBlock's name for ELEMENT_NAME. */
	static String elementName = ELEMENT_NAME;

	boolean overlay;

	/**
	 * Reads the overlay child of element; its val defaults to true.
	 */
	void readXml(XmlElement element)
	{
		overlay = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setBooleanAttribute("val", "", overlay);
	}

	// The names ChartTitleBlock calls readXml and writeXml by.
	void read(XmlElement element) { readXml(element); }
	void write(XmlElement element) { writeXml(element); }
}
