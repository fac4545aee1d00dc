/*
 * Holds the parts of a chart title element between reading and writing its XML. read finds the
 * title child of a given element and fills a field for each optional child that is present. It
 * keeps the extension list and spPr as the element objects themselves. write appends a new title
 * element and emits the non-null fields back into it.
 */
package com.aspose.slides;

class ChartTitleBlock
{
	XmlElement extList;
	ChartLayout layout;
	ChartOverlay overlay;
	ShapeProperties2 shapeProperties;
	ChartText text;
	TextFrameEx textProperties;
	static String titleTagName = "title";

	void read(XmlElement chartTitle)
	{
		XmlElement titleTag = chartTitle.findChild(titleTagName, chartTitle.getNamespaceURI());

		this.extList = titleTag.findChild("extLst", titleTag.getNamespaceURI());
		if (titleTag.findChild(ChartLayout.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.layout = new ChartLayout();
			this.layout.read(titleTag);
		}
		if (titleTag.findChild(ChartOverlay.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.overlay = new ChartOverlay();
			this.overlay.read(titleTag);
		}
		this.shapeProperties = (ShapeProperties2) titleTag.findChild("spPr", titleTag.getNamespaceURI());

		if (titleTag.findChild(ChartText.elementName, titleTag.getNamespaceURI()) != null)
		{
			this.text = new ChartText();
			this.text.read(titleTag);
		}
		if (titleTag.findChild("txPr", titleTag.getNamespaceURI()) != null)
		{
			this.textProperties = new TextFrameEx(null);
			this.textProperties.readFrom(titleTag, "txPr", titleTag.getNamespaceURI());
		}
	}

	/**
	 * Children go out as text, layout, overlay, spPr, txPr, extLst, which is not the order read
	 * checks them in. Null fields are skipped, so a fresh block writes an empty title.
	 */
	void write(XmlElement chartTitle)
	{
		XmlElement titleTag = chartTitle.appendElement(titleTagName, chartTitle.getNamespaceURI());

		if (this.text != null)
		{
			this.text.write(titleTag);
		}
		if (this.layout != null)
		{
			this.layout.write(titleTag);
		}
		if (this.overlay != null)
		{
			this.overlay.write(titleTag);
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
