/*
 * Reads optional child elements of one XML node, in that node's namespace, into fields, and writes
 * them back to another node. A field stays null when its child is absent and write skips null
 * fields, so only the elements that were present are written again.
 */
package com.aspose.slides;

class ShapeExtras
{

	ChartDataLabel chartDataLabel;
	XmlElement extensionList;
	PointIndex extensionsHolder;
	ChartMarker shapeStyle;
	ShapeProperties2 shapeProperties;
	TextFrameEx textProperties;

	ShapeExtras(XmlElement node)
	{
		// Parsing runs in the constructor, so node must not be null.
		parse(node);
	}

	void parse(XmlElement parentNode)
	{
		if (parentNode.getChildNode(ChartDataLabel.TAG, parentNode.getNamespaceURI()) != null)
		{
			this.chartDataLabel = new ChartDataLabel();
			this.chartDataLabel.readDataLabel(parentNode);
		}
		this.extensionList = parentNode.getChildNode("extLst", parentNode.getNamespaceURI());
		if (parentNode.getChildNode(PointIndex.TAG, parentNode.getNamespaceURI()) != null)
		{
			extensionsHolder = new PointIndex();
			extensionsHolder.readXml(parentNode);
		}
		if (parentNode.getChildNode(ChartMarker.markerTag, parentNode.getNamespaceURI()) != null)
		{
			shapeStyle = new ChartMarker();
			shapeStyle.readXml(parentNode);
		}
		// The spPr child is kept as the same node object, so it must be a ShapeProperties2 or the
		// cast fails.
		shapeProperties = (ShapeProperties2)parentNode.getChildNode("spPr", parentNode.getNamespaceURI());
		if (parentNode.getChildNode("txPr", parentNode.getNamespaceURI()) != null)
		{
			textProperties = new TextFrameEx(null);
			textProperties.parseElement(parentNode, "txPr", parentNode.getNamespaceURI());
		}
	}

	void write(XmlElement node)
	{
		// The write order differs from the parse order, and it fixes the order of the output
		// children.
		if (extensionsHolder != null)
			extensionsHolder.writeXml(node);
		if (shapeProperties != null)
			node.appendChild(shapeProperties);
		if (textProperties != null)
			textProperties.writeElement(node, "txPr", node.getNamespaceURI());
		if (shapeStyle != null)
			shapeStyle.writeXml(node);
		if (chartDataLabel != null)
			chartDataLabel.writeDataLabel(node);
		if (extensionList != null)
			node.appendChild(extensionList);
	}
}
