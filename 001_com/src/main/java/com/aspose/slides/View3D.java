package com.aspose.slides;

/**
 * How a chart plots blank cells (c:dispBlanksAs val): 0 gap, 1 span, 2 zero. ChartSpace reads and
 * writes it under the name View3D, in the place the schema gives dispBlanksAs (after plotVisOnly).
 */
class View3D
{
	static String VIEW_3D_NAME = "dispBlanksAs";

	static final AttributeNameList NAMES = new AttributeNameList(new String[] { "gap", "span", "zero" });

	int value;

	/**
	 * Reads the dispBlanksAs child of element; its val defaults to zero.
	 */
	void read(XmlElement element)
	{
		value = element.getChildElement(VIEW_3D_NAME, element.getNamespaceURI()).getEnumAttribute(NAMES, "val", "", 2);
	}

	void write(XmlElement element)
	{
		element.appendChildElement(VIEW_3D_NAME, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", value);
	}
}
