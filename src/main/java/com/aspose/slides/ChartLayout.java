package com.aspose.slides;

/**
 * The layout of a chart element (c:layout): its manual layout, when it has one, and extLst kept
 * as read. Without a manual layout the application places the element itself.
 */
class ChartLayout
{
	static String elementName = "layout";
	/** ChartDataLabel's name for elementName. */
	static String ELEMENT_NAME = elementName;

	ManualLayout manualLayout;
	XmlElement extensionList;

	/**
	 * Reads the layout child of element.
	 */
	void read(XmlElement element)
	{
		XmlElement layout = element.getChildElement(elementName, element.getNamespaceURI());
		if (layout.getChildElement(ManualLayout.ELEMENT_NAME, layout.getNamespaceURI()) != null)
		{
			manualLayout = new ManualLayout();
			manualLayout.read(layout);
		}
		extensionList = layout.getChildElement("extLst", layout.getNamespaceURI());
	}

	/**
	 * Adds a layout child to element: manualLayout, extLst.
	 */
	void write(XmlElement element)
	{
		XmlElement layout = element.appendChildElement(elementName, element.getNamespaceURI());
		if (manualLayout != null)
			manualLayout.write(layout);
		if (extensionList != null)
			layout.appendChild(extensionList);
	}

	// The names TrendlineLabel calls read and write by.
	void readXml(XmlElement element) { read(element); }
	void writeXml(XmlElement element) { write(element); }
}
