package com.aspose.slides;

/**
 * The c:idx child of a chart series, data point, data label or legend entry: the index of the
 * series or point it stands for (its val).
 */
class PointIndex
{
	static String ELEMENT_NAME = "idx";
	/** ShapeExtras' name for ELEMENT_NAME. */
	static String TAG = ELEMENT_NAME;
	int index;

	void readXml(XmlElement elem)
	{
		index = elem.getChildElement(ELEMENT_NAME, elem.getNamespaceURI()).getIntAttribute("val", "", 0);
	}

	void writeXml(XmlElement elem)
	{
		elem.addChildElement(ELEMENT_NAME, elem.getNamespaceURI()).setIntAttribute("val", "", index);
	}
}
