package com.aspose.slides;

/**
 * The symbol of a chart marker (c:symbol val), as a MarkerStyleTypeEx value; "auto" stands for
 * NotDefined (-1), the symbol the application picks.
 */
class MarkerSymbol
{
	static String ELEMENT_NAME = "symbol";

	static final AttributeNameList NAMES = new AttributeNameList(-1, new String[] { "auto", "circle", "dash",
		"diamond", "dot", "none", "picture", "plus", "square", "star", "triangle", "x" });

	int value;

	/**
	 * Reads the symbol child of element.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getEnumAttribute(NAMES, "val", "", -1);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", value);
	}
}
