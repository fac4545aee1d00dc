package com.aspose.slides;

/**
 * The editing language of a chart (c:lang val, e.g. en-US). ChartSpaceSerializer writes it after
 * date1904, where the schema puts lang.
 */
class LanguageElement
{
	static String elementName = "lang";

	String value;

	void read(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getStringAttribute("val", "", "");
	}

	void write(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setStringAttribute("val", "", value);
	}
}
