package com.aspose.slides;

/**
 * Which way chart error bars reach from a point (c:errBarType val): 0 both, 1 minus, 2 plus (the schema names in order; both is the default).
 */
class ErrBarTypeElement
{
	static String elementName = "errBarType";

	static final AttributeNameList NAMES = new AttributeNameList(new String[] { "both", "minus", "plus" });

	int value;

	/**
	 * Reads the errBarType child of element.
	 */
	void readFrom(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getEnumAttribute(NAMES, "val", "", 0);
	}

	void writeTo(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", value);
	}
}
