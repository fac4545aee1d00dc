package com.aspose.slides;

/**
 * Whether a bubble is drawn with a 3-D effect (c:bubble3D val).
 */
class Bubble3DFlag
{
	static String ELEMENT_NAME = "bubble3D";

	boolean value;

	/**
	 * Reads the bubble3D child of element.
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
