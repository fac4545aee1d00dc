package com.aspose.slides;

/**
 * The size of a chart marker (c:size val), in points, 2 to 72.
 */
class MarkerSize
{
	static String ELEMENT_NAME = "size";

	int value;

	/**
	 * Reads the size child of element.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getIntAttribute("val", "", 5);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setIntAttribute("val", "", value);
	}
}
