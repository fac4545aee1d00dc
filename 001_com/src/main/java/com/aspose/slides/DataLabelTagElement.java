package com.aspose.slides;

/**
 * The text put between the parts of a chart data label (c:separator), e.g. ", ".
 */
class DataLabelTagElement
{
	static String ELEMENT_NAME = "separator";

	String separator;

	void readXml(XmlElement element)
	{
		separator = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getInnerText();
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setInnerText(separator);
	}
}
