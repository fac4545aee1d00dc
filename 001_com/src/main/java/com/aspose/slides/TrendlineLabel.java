package com.aspose.slides;

/**
 * Optional parts of a trendlineLbl element; a null field means the part is absent.
 */
class TrendlineLabel
{
	XmlElement extensionList;
	ChartLayout fillProperties;
	ChartNumberFormat outlineProperties;
	ShapeProperties2 shapeProperties;
	ChartText effectProperties;
	TextFrameEx textFrame;
	static String elementName = "trendlineLbl";
	
	void readXml(XmlElement element)
	{
		// Precondition: element must contain a trendlineLbl child. Otherwise child is null and the
		// next line throws NullPointerException.
		XmlElement child = element.getChildElement(elementName, element.getNamespaceURI());  
		this.extensionList = child.getChildElement("extLst", child.getNamespaceURI());
		if (child.getChildElement(ChartLayout.elementName, child.getNamespaceURI()) != null)
		{
			fillProperties = new ChartLayout();
			fillProperties.readXml(child);
		}
		if (child.getChildElement(ChartNumberFormat.elementName, child.getNamespaceURI()) != null)
		{
			outlineProperties = new ChartNumberFormat();
			outlineProperties.readXml(child);
		}
		shapeProperties =(ShapeProperties2)child.getChildElement("spPr", child.getNamespaceURI());
		if (child.getChildElement(ChartText.elementName, child.getNamespaceURI()) != null)
		{
			effectProperties = new ChartText();
			effectProperties.readXml(child);
		}
		if (child.getChildElement("txPr", child.getNamespaceURI()) != null)
		{
			// The text frame is built with no owner and then filled from the txPr child.
			this.textFrame = new TextFrameEx(null);
			this.textFrame.readXml(child, "txPr", child.getNamespaceURI());
		}
	}

	/**
	 * Adds a new trendlineLbl element and writes the present parts in this order, with extLst
	 * last.
	 */
	void writeXml(XmlElement element)
	{
		XmlElement child = element.appendChildElement(elementName, element.getNamespaceURI());

		if (fillProperties != null)
		{
			this.fillProperties.writeXml(child);
		}
		if (effectProperties != null)
		{
			this.effectProperties.writeXml(child);
		}
		if (this.outlineProperties != null)
		{
			this.outlineProperties.writeXml(child);
		}
		if (shapeProperties != null)
		{
			child.appendChild(shapeProperties);
		}
		if (textFrame != null)
		{
			textFrame.writeXml(child, "txPr", child.getNamespaceURI());
		}
		if (extensionList != null)
		{
			child.appendChild(extensionList);
		}
	}
}
