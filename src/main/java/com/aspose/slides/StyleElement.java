package com.aspose.slides;

/**
 * The style number of a chart (c:style val, 1 to 48). ChartSpaceSerializer writes it itself, as
 * mc:AlternateContent with the c14 form (the value plus 100) and the plain one.
 */
class StyleElement
{
	static String elementName = "style";

	int value;

	/**
	 * Reads the style child of element.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getIntAttribute("val", "", 2);
	}
}
