package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The shape properties of a chart element (c:spPr): fill, line and effects in DrawingML, which the
 * chart's FormatEx reads and writes. A ChartDocument makes every c:spPr it reads or creates as one.
 */
class ShapeProperties2 extends XmlElement
{
	static String ELEMENT_NAME = "spPr";

	ShapeProperties2(String prefix, String localName, String namespaceURI, XmlDocument doc)
	{
		super(prefix, localName, namespaceURI, doc);
	}

	/**
	 * The read step of a new or read c:spPr (XmlElement.v_).
	 */
	void initialize()
	{
		v_();
	}

	/**
	 * LegendEx's name for initialize.
	 */
	void init()
	{
		initialize();
	}
}
