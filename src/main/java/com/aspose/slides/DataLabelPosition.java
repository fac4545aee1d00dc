package com.aspose.slides;

/**
 * Where a chart data label stands by its point (c:dLblPos val), as a LegendDataLabelPositionEx value.
 */
class DataLabelPosition
{
	static String ELEMENT_NAME = "dLblPos";

	/**
	 * The XML names in LegendDataLabelPositionEx order (Bottom, BestFit, Center, InsideBase,
	 * InsideEnd, Left, OutsideEnd, Right, Top).
	 */
	static final AttributeNameList NAMES = new AttributeNameList(
		new String[] { "b", "bestFit", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t" });

	int position;

	void readXml(XmlElement element)
	{
		position = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getEnumAttribute(NAMES, "val", "", -1);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", position);
	}
}
