package com.aspose.slides;

/**
 * Parts of a chart title element. Each part stays null when its child is missing from the input,
 * and write skips null parts.
 */
class ChartTitleBlock
{
	XmlElement extList;
	ChartLayout effectList;
	ChartOverlay geometry;
	ShapeProperties2 shapeProperties;
	ChartText shapeStyle;
	TextFrameEx textProperties;
	static String titleTagName = "title";

	void read(XmlElement chartTitle)
	{
		XmlElement titleTag = chartTitle.findChild(titleTagName, chartTitle.getNamespaceURI());

		// extLst and spPr are kept as raw elements and appended back unchanged.
		this.extList = titleTag.findChild("extLst", titleTag.getNamespaceURI());
		if (titleTag.findChild(ChartLayout.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.effectList = new ChartLayout();
			this.effectList.read(titleTag);
		}
		if (titleTag.findChild(ChartOverlay.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.geometry = new ChartOverlay();
			this.geometry.read(titleTag);
		}
		this.shapeProperties = (ShapeProperties2) titleTag.findChild("spPr", titleTag.getNamespaceURI());

		if (titleTag.findChild(ChartText.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.shapeStyle = new ChartText();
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
