package com.aspose.slides;

/**
 * Whether a chart legend entry, data label or axis is deleted (c:delete val).
 */
class DeleteFlag
{
	static String ELEMENT_NAME = "delete";

	boolean value;

	/**
	 * Reads the delete child of element; its val defaults to true.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setBooleanAttribute("val", "", value);
	}

	// ChartElementGroup's names for readXml and writeXml.
	void readFrom(XmlElement element) { readXml(element); }
	void writeTo(XmlElement element) { writeXml(element); }
}
