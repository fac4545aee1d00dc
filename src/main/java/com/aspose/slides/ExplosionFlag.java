package com.aspose.slides;

/**
 * How far a pie slice stands out from the pie (c:explosion val), in percent of the radius.
 */
class ExplosionFlag
{
	static String ELEMENT_NAME = "explosion";

	int value;

	/**
	 * Reads the explosion child of element.
	 */
	void readXml(XmlElement element)
	{
		value = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getIntAttribute("val", "", 0);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setIntAttribute("val", "", value);
	}
}
