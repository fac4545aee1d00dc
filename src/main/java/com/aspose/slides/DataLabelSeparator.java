package com.aspose.slides;

/**
 * The text put between the parts of a chart data label (c:separator), e.g. ", ".
 */
class DataLabelSeparator
{
	static String ELEMENT_NAME = "separator";

	String do__2;

	void readXml(XmlElement element)
	{
		do__2 = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getInnerText();
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setInnerText(do__2);
	}
}
