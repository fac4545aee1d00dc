package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The XML document of a chart part (c:chartSpace). Its elements are 001's XmlElement, as in the
 * other parts; each c:spPr is a ShapeProperties2, as the chart readers cast it.
 */
class ChartDocument extends PresentationEx.PartDocument
{
	static final String CHART_NS = "http://schemas.openxmlformats.org/drawingml/2006/chart";

	@Override
	public XmlElement createElement(String prefix, String localName, String namespaceURI)
	{
		if (ShapeProperties2.ELEMENT_NAME.equals(localName) && CHART_NS.equals(namespaceURI))
			return new ShapeProperties2(getNameTable().add(prefix == null ? "" : prefix),
				getNameTable().add(localName), getNameTable().add(namespaceURI), this);
		return super.createElement(prefix, localName, namespaceURI);
	}

	/**
	 * The c:chartSpace element.
	 */
	com.aspose.slides.XmlElement getRootElement()
	{
		return (com.aspose.slides.XmlElement) getDocumentElement();
	}

	/**
	 * Where the chart's prefixes are looked up (getPrefixOfNamespace): the root element, which
	 * declares the chart, DrawingML and relationship namespaces.
	 */
	com.aspose.slides.XmlElement getNamespaceManager()
	{
		return getRootElement();
	}

	/**
	 * LegendEx's name for getNamespaceManager.
	 */
	com.aspose.slides.XmlElement getNamespaceResolver()
	{
		return getNamespaceManager();
	}

	/**
	 * The chart series' and data labels' name for getNamespaceManager.
	 */
	com.aspose.slides.XmlElement else_()
	{
		return getNamespaceManager();
	}
}
