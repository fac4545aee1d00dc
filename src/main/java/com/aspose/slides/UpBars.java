package com.aspose.slides;

/**
 * The bars of a stock or line chart where the last value is above the first (c:upBars): their shape properties. UpDownBars writes it after gapWidth, where the schema puts upBars.
 * DownBars reads and writes c:downBars the same way.
 */
class UpBars
{
	static String ELEMENT_NAME = "upBars";

	/** The element read and written: upBars, or the subclass's downBars. */
	private final String elementName;
	ShapeProperties2 shapeProperties;
	XmlElement extensionList;

	UpBars()
	{
		this(ELEMENT_NAME);
	}

	UpBars(String elementName)
	{
		this.elementName = elementName;
	}

	/**
	 * Reads the element's child of this source's name (upBars, downBars).
	 */
	void readXml(XmlElement element)
	{
		XmlElement e = element.getChildElement(elementName, element.getNamespaceURI());
		shapeProperties = (ShapeProperties2) e.getChildElement("spPr", e.getNamespaceURI());
		extensionList = e.getChildElement("extLst", e.getNamespaceURI());
	}

	void writeXml(XmlElement element)
	{
		XmlElement e = element.appendChildElement(elementName, element.getNamespaceURI());
		if (shapeProperties != null)
			e.appendChild(shapeProperties);
		if (extensionList != null)
			e.appendChild(extensionList);
	}
}
