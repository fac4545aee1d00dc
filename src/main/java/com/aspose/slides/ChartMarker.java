package com.aspose.slides;

/**
 * A chart marker (c:marker): its symbol (MarkerSymbol), size (MarkerSize), shape properties and
 * extLst; a part stays null when its child is absent and is not written.
 */
class ChartMarker
{
	static String markerTag = "marker";

	MarkerSymbol symbol;
	MarkerSize size;
	ShapeProperties2 shapeProperties;
	XmlElement extensionList;

	/**
	 * Reads the marker child of element.
	 */
	void readXml(XmlElement element)
	{
		XmlElement marker = element.getChildElement(markerTag, element.getNamespaceURI());
		if (marker.getChildElement(MarkerSymbol.ELEMENT_NAME, marker.getNamespaceURI()) != null)
		{
			symbol = new MarkerSymbol();
			symbol.readXml(marker);
		}
		if (marker.getChildElement(MarkerSize.ELEMENT_NAME, marker.getNamespaceURI()) != null)
		{
			size = new MarkerSize();
			size.readXml(marker);
		}
		shapeProperties = (ShapeProperties2) marker.getChildElement("spPr", marker.getNamespaceURI());
		extensionList = marker.getChildElement("extLst", marker.getNamespaceURI());
	}

	/**
	 * Adds a marker child to element: symbol, size, spPr, extLst.
	 */
	void writeXml(XmlElement element)
	{
		XmlElement marker = element.appendChildElement(markerTag, element.getNamespaceURI());
		if (symbol != null)
			symbol.writeXml(marker);
		if (size != null)
			size.writeXml(marker);
		if (shapeProperties != null)
			marker.appendChild(shapeProperties);
		if (extensionList != null)
			marker.appendChild(extensionList);
	}
}
