package com.aspose.slides;

/**
 * Optional child parts of one trendline element; a null field means the part is absent.
 */
class TrendlineContainer
{
	TrendlineBackward trendlineFormat;
	TrendlineDisplayEquation legendEntry;
	TrendlineDisplayRSquared trendlineStyle;
	XmlElement extLst;
	TrendlineForward extension;
	TrendlineIntercept shape3d;
	XmlElement name;
	TrendlineOrder text;
	TrendlinePeriod fillFormat;
	ShapeProperties2 shapeProperties;
	TrendlineLabel label;
	TrendlineTypeValue errorBars;
	static String elementName = "trendline";
	/** The series readers' names: the element's name, reading a trendline, writing one into a series. */
	static String this_ = elementName;
	void do__2(XmlElement element) { readXml(element); }
	void if__2(XmlElement element) { writeXml(element); }
	
	/**
	 * Each part object is created only when its child exists, and its readXml is given this parent
	 * element to find the child itself. Parts whose child is missing keep their previous value,
	 * while extLst, name and shapeProperties are reassigned and become null when absent.
	 */
	void readXml(XmlElement element)
	{
		if (element.getChildElement(TrendlineBackward.elementName, element.getNamespaceURI()) != null)
		{
			trendlineFormat = new TrendlineBackward();
			trendlineFormat.readXml(element);
		}
		if (element.getChildElement(legendEntry.elementName, element.getNamespaceURI()) != null)
		{
			legendEntry = new TrendlineDisplayEquation();
			legendEntry.readXml(element);
		}
		if (element.getChildElement(trendlineStyle.elementName, element.getNamespaceURI()) != null)
		{
			trendlineStyle = new TrendlineDisplayRSquared();
			trendlineStyle.readXml(element);
		}
		extLst = element.getChildElement("extLst", element.getNamespaceURI());
		if (element.getChildElement(extension.elementName, element.getNamespaceURI()) != null)
		{
			extension = new TrendlineForward();
			extension.readXml(element);
		}
		if (element.getChildElement(shape3d.elementName, element.getNamespaceURI()) != null)
		{
			shape3d = new TrendlineIntercept();
			shape3d.readXml(element);
		}
		name = element.getChildElement("name", element.getNamespaceURI());
		if (element.getChildElement(text.elementName, element.getNamespaceURI()) != null)
		{
			text = new TrendlineOrder();
			text.readXml(element);
		}
		if (element.getChildElement(fillFormat.elementName, element.getNamespaceURI()) != null)
		{
			fillFormat = new TrendlinePeriod();
			fillFormat.readXml(element);
		}
		// The returned child is cast, so anything other than a ShapeProperties2 fails here with a
		// ClassCastException.
		shapeProperties =(ShapeProperties2)element.getChildElement("spPr", element.getNamespaceURI());
		if (element.getChildElement(TrendlineLabel.elementName, element.getNamespaceURI()) != null)
		{
			label = new TrendlineLabel();
			label.readXml(element);
		}
		if (element.getChildElement(errorBars.elementName, element.getNamespaceURI()) != null)
		{
			errorBars = new TrendlineTypeValue();
			errorBars.readXml(element);
		}
	}

	/**
	 * Adds a new trendline element and writes parts in this fixed order, which differs from the
	 * read order. Reading finds children by name, so it does not depend on order.
	 */
	void writeXml(XmlElement element)
	{
		XmlElement child = element.appendChildElement(elementName, element.getNamespaceURI());
		if (name != null)
		{
			// The stored element objects are appended directly instead of being rebuilt from
			// fields.
			child.appendChild(name);
		}
		if (shapeProperties != null)
		{
			child.appendChild(shapeProperties);
		}
		if (errorBars != null)
		{
			errorBars.writeXml(child);
		}
		if (text != null)
		{
			text.writeXml(child);
		}
		if (fillFormat != null)
		{
			fillFormat.writeXml(child);
		}
		if (extension != null)
		{
			extension.writeXml(child);
		}
		if (trendlineFormat != null)
		{
			trendlineFormat.writeXml(child);
		}
		if (shape3d != null)
		{
			shape3d.writeXml(child);
		}
		if (trendlineStyle != null)
		{
			trendlineStyle.writeXml(child);
		}
		if (legendEntry != null)
		{
			legendEntry.writeXml(child);
		}
		if (extLst != null)
		{
			child.appendChild(extLst);
		}
		if (label != null)
		{
			label.writeXml(child);
		}
		if (extLst != null)
		{
			child.appendChild(extLst);
		}
	}
}
