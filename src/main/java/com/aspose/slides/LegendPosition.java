package com.aspose.slides;

/**
 * Where a chart legend stands (c:legendPos val), as a LegendPositionTypeEx value.
 */
class LegendPosition
{
	static String ELEMENT_NAME = "legendPos";

	/**
	 * The XML names in LegendPositionTypeEx order (Bottom, Left, Right, Top, TopRight).
	 */
	static final AttributeNameList NAMES = new AttributeNameList(new String[] { "b", "l", "r", "t", "tr" });

	int position;

	/**
	 * Reads the legendPos child of element; its val defaults to r.
	 */
	void readXml(XmlElement element)
	{
		position = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI())
			.getEnumAttribute(NAMES, "val", "", LegendPositionTypeEx.Right);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", position);
	}
}
