package com.aspose.slides;

/**
 * How the length of chart error bars is given (c:errValType val): 0 custom values (c:plus/c:minus), 1 a fixed value, 2 a percentage, 3 standard deviations, 4 the standard error (the schema names in order; fixedVal is the default).
 */
class ErrValueTypeElement
{
	static String elementName = "errValType";

	static final AttributeNameList NAMES = new AttributeNameList(new String[] { "cust", "fixedVal", "percentage", "stdDev", "stdErr" });

	int value;

	/**
	 * Reads the errValType child of element.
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
