package com.aspose.slides;

/**
 * The drawing part of shapes drawn over a chart (c:userShapes r:id), kept as read.
 */
class UserShapesElement
{
	static String elementName = "userShapes";

	XmlElement element;

	/**
	 * Reads the userShapes child of chartSpace.
	 */
	void read(XmlElement chartSpace)
	{
		element = chartSpace.getChildElement(elementName, chartSpace.getNamespaceURI());
	}

	void write(XmlElement chartSpace)
	{
		chartSpace.appendChild(element);
	}
}
