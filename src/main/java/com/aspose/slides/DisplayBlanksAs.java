package com.aspose.slides;

/**
 * How a chart plots blank cells (c:dispBlanksAs val): 0 gap, 1 span, 2 zero. ChartSpace writes it
 * in the place the schema gives dispBlanksAs (after plotVisOnly).
 */
class DisplayBlanksAs
{
	static String DISP_BLANKS_AS_NAME = "dispBlanksAs";

	static final AttributeNameList NAMES = new AttributeNameList(new String[] { "gap", "span", "zero" });

	int value;

	/**
	 * Reads the dispBlanksAs child of element; its val defaults to zero.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(DISP_BLANKS_AS_NAME, element.getNamespaceURI()).getEnumAttribute(NAMES, "val", "", 2);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(DISP_BLANKS_AS_NAME, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", value);
	}
}
