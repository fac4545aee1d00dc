package com.aspose.slides;

/**
 * Whether chart error bars are drawn without end caps (c:noEndCap val).
 */
class NoEndCapElement
{
	static String elementName = "noEndCap";

	boolean value;

	/**
	 * Reads the noEndCap child of element; its val defaults to true.
	 */
	void readFrom(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void writeTo(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
