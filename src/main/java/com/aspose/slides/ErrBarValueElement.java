package com.aspose.slides;

/**
 * The length of chart error bars given as one number (c:val val): the fixed value, the
 * percentage or the number of standard deviations, as the value type says.
 */
class ErrBarValueElement
{
	static String elementName = "val";

	double value;

	/**
	 * Reads the val child of element.
	 */
	void readFrom(XmlElement element)
	{
		value = element.getChildElement(elementName, element.getNamespaceURI()).getDoubleAttribute("val", "", 0);
	}

	void writeTo(XmlElement element)
	{
		element.appendChildElement(elementName, element.getNamespaceURI()).setDoubleAttribute("val", "", value);
	}
}
