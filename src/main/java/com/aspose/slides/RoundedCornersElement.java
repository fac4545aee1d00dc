package com.aspose.slides;

/**
 * Whether a chart space has rounded corners (c:roundedCorners val). ChartSpaceSerializer writes it after lang, where the schema puts roundedCorners.
 */
class RoundedCornersElement
{
	static String elementName = "roundedCorners";

	boolean value;

	/**
	 * Reads the roundedCorners child of element; its val defaults to true.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
