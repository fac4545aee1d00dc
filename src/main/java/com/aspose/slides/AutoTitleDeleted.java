package com.aspose.slides;

/**
 * Whether a chart's automatic title was deleted (c:autoTitleDeleted val).
 */
class AutoTitleDeleted
{
	static String ELEMENT_NAME = "autoTitleDeleted";

	boolean value;

	/**
	 * Reads the autoTitleDeleted child of element; its val defaults to true.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}
}
