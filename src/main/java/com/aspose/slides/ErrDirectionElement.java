package com.aspose.slides;

/**
 * The axis chart error bars run along (c:errDir val): 0 x, 1 y.
 */
class ErrDirectionElement
{
	static String elementName = "errDir";

	static final AttributeNameList NAMES = new AttributeNameList(new String[] { "x", "y" });

	int value;

	/**
	 * Reads the errDir child of element.
	 */
	void readFrom(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getEnumAttribute(NAMES, "val", "", 1);
	}

	void writeTo(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", value);
	}
}
