/*
 * Holds the optional parts of a trendline label element: layout, number format, text, shape
 * properties, text body and extension list. readXml takes the enclosing element and finds the
 * label child in its namespace. writeXml appends a fresh label child to the given parent and
 * writes each part that is set.
 */
package com.aspose.slides;

class TrendlineLabel
{
	XmlElement extensionList;
	ChartLayout layout;
	ChartNumberFormat numberFormat;
	ShapeProperties2 shapeProperties;
	ChartText text;
	TextFrameEx textFrame;
	static String elementName = "trendlineLbl";
	
	void readXml(XmlElement element)
	{
		// The label child must exist. If it is missing, child is null and the next line throws
		// NullPointerException, so callers check first, as TrendlineContainer.readXml does.
		XmlElement child = element.getChildElement(elementName, element.getNamespaceURI());  
		this.extensionList = child.getChildElement("extLst", child.getNamespaceURI());
		if (child.getChildElement(ChartLayout.elementName, child.getNamespaceURI()) != null)
		{
			layout = new ChartLayout();
			layout.readXml(child);
		}
		if (child.getChildElement(ChartNumberFormat.elementName, child.getNamespaceURI()) != null)
		{
			numberFormat = new ChartNumberFormat();
			numberFormat.readXml(child);
		}
		shapeProperties =(ShapeProperties2)child.getChildElement("spPr", child.getNamespaceURI());
		if (child.getChildElement(ChartText.elementName, child.getNamespaceURI()) != null)
		{
			text = new ChartText();
			text.readXml(child);
		}
		if (child.getChildElement("txPr", child.getNamespaceURI()) != null)
		{
			// The txPr text body is read into a TextFrameEx with a null owner and written back
			// under the same tag in writeXml.
			this.textFrame = new TextFrameEx(null);
			this.textFrame.readXml(child, "txPr", child.getNamespaceURI());
		}
	}

	void writeXml(XmlElement element)
	{
		// Output order is layout, text, number format, spPr, txPr, then extLst, which differs from
		// the read order.
		XmlElement child = element.appendChildElement(elementName, element.getNamespaceURI());

		if (layout != null)
		{
			this.layout.writeXml(child);
		}
		if (text != null)
		{
			this.text.writeXml(child);
		}
		if (this.numberFormat != null)
		{
			this.numberFormat.writeXml(child);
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
