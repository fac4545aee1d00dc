package com.aspose.slides;

/**
 * Parts of a chart title element. Each part stays null when its child is missing from the input,
 * and write skips null parts.
 */
class ChartTitleBlock
{
	XmlElement extList;
	ExtensionListHolder effectList;
	LegendShapeProperties geometry;
	ShapeProperties2 shapeProperties;
	ShapeStyle shapeStyle;
	TextFrameEx textProperties;
	static String titleTagName = "title";

	void read(XmlElement chartTitle)
	{
		XmlElement titleTag = chartTitle.findChild(titleTagName, chartTitle.getNamespaceURI());

		// extLst and spPr are kept as raw elements and appended back unchanged.
		this.extList = titleTag.findChild("extLst", titleTag.getNamespaceURI());
		if (titleTag.findChild(ExtensionListHolder.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.effectList = new ExtensionListHolder();
			this.effectList.read(titleTag);
		}
		if (titleTag.findChild(LegendShapeProperties.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.geometry = new LegendShapeProperties();
			this.geometry.read(titleTag);
		}
		this.shapeProperties = (ShapeProperties2) titleTag.findChild("spPr", titleTag.getNamespaceURI());

		if (titleTag.findChild(ShapeStyle.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.shapeStyle = new ShapeStyle();
			this.shapeStyle.read(titleTag);
		}
		if (titleTag.findChild("txPr", titleTag.getNamespaceURI()) != null)
		{
			this.textProperties = new TextFrameEx(null);
			this.textProperties.readFrom(titleTag, "txPr", titleTag.getNamespaceURI());
		}
	}

	void write(XmlElement chartTitle)
	{
		// Children are written in this fixed order, whatever order they were read in.
		XmlElement titleTag = chartTitle.appendElement(titleTagName, chartTitle.getNamespaceURI());

		if (this.shapeStyle != null)
		{
			this.shapeStyle.write(titleTag);
		}
		if (this.effectList != null)
		{
			this.effectList.write(titleTag);
		}
		if (this.geometry != null)
		{
			this.geometry.write(titleTag);
		}
		if (this.shapeProperties != null)
		{
			titleTag.appendChild(this.shapeProperties);
		}
		if (this.textProperties != null)
		{
			this.textProperties.writeTo(titleTag, "txPr", titleTag.getNamespaceURI());
		}
		if (extList != null)
		{
			titleTag.appendChild(extList);
		}
	}
}
