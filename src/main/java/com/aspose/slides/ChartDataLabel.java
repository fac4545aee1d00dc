/*
 * Loads one chart data label from XML into optional sub-objects and writes it back as a dLbl
 * element. When reading, each helper is handed the label element rather than its matched child, so
 * it finds its own child by name. extLst and spPr are kept as raw nodes and appended back as they
 * are. writeDataLabel adds a dLbl child under the given parent and emits the present fields in a
 * fixed order. If nothing was written, it removes that child again.
 */
package com.aspose.slides;

class ChartDataLabel {
	/**
	 * Leaves every field null, so writeDataLabel on such an instance adds a dLbl child and then
	 * removes it, writing nothing.
	 */
	ChartDataLabel() {
	}

	/**
	 * Takes the dLbl element itself, whereas readDataLabel takes its parent.
	 */
	ChartDataLabel(XmlElement element0) {
		this.readElements(element0);
	}

	/**
	 * Fields other than extensions and shapeProperties are assigned only when their child exists.
	 * Reading into an already filled object therefore keeps the earlier values for children that
	 * are missing now. Those two fields are always overwritten, and become null when their child
	 * is absent.
	 */
	void readElements(XmlElement element0) {
		if (element0.findChild(DeleteFlag.ELEMENT_NAME, element0.getNamespaceURI()) != null) {
			this.delete = new DeleteFlag();
			this.delete.readXml(element0);
		}

		if (element0.findChild(DataLabelPosition.ELEMENT_NAME, element0.getNamespaceURI()) != null) {
			this.position = new DataLabelPosition();
			this.position.readXml(element0);
		}

		this.extensions = element0.findChild("extLst", element0.getNamespaceURI());
		if (element0.findChild(PointIndex.ELEMENT_NAME, element0.getNamespaceURI()) != null) {
			this.index = new PointIndex();
			this.index.readXml(element0);
		}

		if (element0.findChild(ChartLayout.ELEMENT_NAME, element0.getNamespaceURI()) != null) {
			this.layout = new ChartLayout();
			this.layout.readXml(element0);
		}

		if (element0.findChild(ChartNumberFormat.elementName, element0.getNamespaceURI()) != null) {
			this.numberFormat = new ChartNumberFormat();
			this.numberFormat.readXml(element0);
		}

		if (element0.findChild(DataLabelSeparator.ELEMENT_NAME, element0.getNamespaceURI()) != null) {
			this.separator = new DataLabelSeparator();
			this.separator.readXml(element0);
		}

		// The six show flags share DataLabelOption and differ only by the integer passed to its
		// constructor, 0 through 5 in this method.
		if (element0.findChild("showBubbleSize", element0.getNamespaceURI()) != null) {
			this.showBubbleSize = new DataLabelOption(0);
			this.showBubbleSize.readXml(element0);
		}

		if (element0.findChild("showCatName", element0.getNamespaceURI()) != null) {
			this.showCategoryName = new DataLabelOption(1);
			this.showCategoryName.readXml(element0);
		}

		if (element0.findChild("showLegendKey", element0.getNamespaceURI()) != null) {
			this.showLegendKey = new DataLabelOption(2);
			this.showLegendKey.readXml(element0);
		}

		if (element0.findChild("showPercent", element0.getNamespaceURI()) != null) {
			this.showPercent = new DataLabelOption(3);
			this.showPercent.readXml(element0);
		}

		if (element0.findChild("showSerName", element0.getNamespaceURI()) != null) {
			this.showSeriesName = new DataLabelOption(4);
			this.showSeriesName.readXml(element0);
		}

		if (element0.findChild("showVal", element0.getNamespaceURI()) != null) {
			this.showValue = new DataLabelOption(5);
			this.showValue.readXml(element0);
		}

		// The cast needs the parser to have built spPr as a ShapeProperties2, or it throws
		// ClassCastException; a missing spPr leaves the field null.
		this.shapeProperties = (ShapeProperties2) element0.findChild("spPr", element0.getNamespaceURI());
		if (element0.findChild(ChartText.ELEMENT_NAME, element0.getNamespaceURI()) != null) {
			this.text = new ChartText();
			this.text.readXml(element0);
		}

		if (element0.findChild("txPr", element0.getNamespaceURI()) != null) {
			this.textProperties = new TextFrameEx(null);
			this.textProperties.readChildElement(element0, "txPr", element0.getNamespaceURI());
		}

	}

	/**
	 * Expects element0 to hold a dLbl child, because the lookup result is passed to readElements
	 * with no null check and readElements calls methods on it.
	 */
	void readDataLabel(XmlElement element0) {
		XmlElement element = element0.findChild(ELEMENT_NAME, element0.getNamespaceURI());
		this.readElements(element);
	}

	void writeDataLabel(XmlElement element0) {
		// addChild attaches the new element to element0 at once, which the removal at the end
		// relies on through getParentNode.
		XmlElement element = element0.addChild(ELEMENT_NAME, element0.getNamespaceURI());
		// Output order is index, delete, layout, text, numberFormat, shapeProperties,
		// textProperties, position, showLegendKey, showValue, showCategoryName, showSeriesName,
		// showPercent, showBubbleSize, separator, extensions. This matches the dLbl sequence of
		// the DrawingML chart schema, not the read order, so new children must slot into it.
		if (this.index != null) {
			this.index.writeXml(element);
		}

		if (this.delete != null) {
			this.delete.writeXml(element);
		}

		if (this.layout != null) {
			this.layout.writeXml(element);
		}

		if (this.text != null) {
			this.text.writeXml(element);
		}

		if (this.numberFormat != null) {
			this.numberFormat.writeXml(element);
		}

		if (this.shapeProperties != null) {
			element.appendChild(this.shapeProperties);
		}

		if (this.textProperties != null) {
			this.textProperties.writeChildElement(element, "txPr", element.getNamespaceURI());
		}

		if (this.position != null) {
			this.position.writeXml(element);
		}

		if (this.showLegendKey != null) {
			this.showLegendKey.writeXml(element);
		}

		if (this.showValue != null) {
			this.showValue.writeXml(element);
		}

		if (this.showCategoryName != null) {
			this.showCategoryName.writeXml(element);
		}

		if (this.showSeriesName != null) {
			this.showSeriesName.writeXml(element);
		}

		if (this.showPercent != null) {
			this.showPercent.writeXml(element);
		}

		if (this.showBubbleSize != null) {
			this.showBubbleSize.writeXml(element);
		}

		if (this.separator != null) {
			this.separator.writeXml(element);
		}

		if (this.extensions != null) {
			element.appendChild(this.extensions);
		}

		// Drop the label element again when nothing was written into it.
		if (element.getChildNodes().getLength() == 0) {
			element.getParentNode().removeChild(element);
		}

	}

	/**
	 * A null field means the child was not read, and writeDataLabel then omits it.
	 */
	DeleteFlag delete;
	DataLabelPosition position;
	XmlElement extensions;
	PointIndex index;
	ChartLayout layout;
	ChartNumberFormat numberFormat;
	DataLabelSeparator separator;
	DataLabelOption showBubbleSize;
	DataLabelOption showCategoryName;
	DataLabelOption showLegendKey;
	DataLabelOption showPercent;
	DataLabelOption showSeriesName;
	DataLabelOption showValue;
	ShapeProperties2 shapeProperties;
	ChartText text;
	TextFrameEx textProperties;

	/**
	 * Not final, and read at each call. TAG copies its value once at class initialization, so
	 * reassigning this field later leaves TAG unchanged.
	 */
	static String ELEMENT_NAME = "dLbl";
	/** ShapeExtras' name for ELEMENT_NAME. */
	static String TAG = ELEMENT_NAME;
}
