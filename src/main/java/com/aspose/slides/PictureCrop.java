package com.aspose.slides;

/**
 * How many units of a chart's value axis one stacked picture stands for (c:pictureStackUnit val).
 */
class PictureCrop
{
	static String ELEMENT_NAME = "pictureStackUnit";

	int unit;

	void readXml(XmlElement element)
	{
		unit = (int) element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()).getDoubleAttribute("val", "", 0);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setIntAttribute("val", "", unit);
	}
}
