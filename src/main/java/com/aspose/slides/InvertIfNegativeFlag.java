package com.aspose.slides;

/**
 * Whether a bar with a negative value takes inverted colours (c:invertIfNegative val).
 */
class InvertIfNegativeFlag
{
	static String ELEMENT_NAME = "invertIfNegative";

	boolean value;

	/**
	 * Reads the invertIfNegative child of element.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
