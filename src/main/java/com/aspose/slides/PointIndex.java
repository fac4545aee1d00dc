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
	/** The series readers' names: the element's name, reading it, writing it. */
	static String if__2 = ELEMENT_NAME;
	void do__2(XmlElement elem) { readXml(elem); }
	void if__2(XmlElement elem) { writeXml(elem); }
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
