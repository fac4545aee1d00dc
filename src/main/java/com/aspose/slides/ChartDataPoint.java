/*
 * Reads the optional children of one chart data point from a dPt element into fields, and writes
 * them into a new dPt child of a given parent. readDataPoint takes the dPt element itself, while
 * writeDataPoint takes its parent. Unlike the label writer, it keeps the dPt element even when no
 * child is written.
 */
package com.aspose.slides;

class ChartDataPoint {
	static String ELEMENT_NAME = "dPt";
	ExplosionFlag explosion;
	InvertIfNegativeFlag invertIfNegative;
	ChartMarker marker;
	PictureOptions pictureOptions;
	ShapeProperties2 shapeProperties;
	XmlElement extensions;
	Bubble3DFlag bubble3D;
	PointIndex index;

	ChartDataPoint() {
	}

	/**
	 * Each helper field is assigned only when its child exists; extensions and shapeProperties
	 * instead take the lookup result directly, null included.
	 */
	void readDataPoint(XmlElement element) {
		if (element.findChild(PointIndex.ELEMENT_NAME, element.getNamespaceURI()) != null) {
			this.index = new PointIndex();
			this.index.readXml(element);
		}

		if (element.findChild(Bubble3DFlag.ELEMENT_NAME, element.getNamespaceURI()) != null) {
			this.bubble3D = new Bubble3DFlag();
			this.bubble3D.readXml(element);
		}

		if (element.findChild(ExplosionFlag.ELEMENT_NAME, element.getNamespaceURI()) != null) {
			this.explosion = new ExplosionFlag();
			this.explosion.readXml(element);
		}

		this.extensions = element.findChild("extLst", element.getNamespaceURI());
		if (element.findChild(InvertIfNegativeFlag.ELEMENT_NAME, element.getNamespaceURI()) != null) {
			this.invertIfNegative = new InvertIfNegativeFlag();
			this.invertIfNegative.readXml(element);
		}

		if (element.findChild(ChartMarker.markerTag, element.getNamespaceURI()) != null) {
			this.marker = new ChartMarker();
			this.marker.readXml(element);
		}

		if (element.findChild(PictureOptions.PICTURE_OPTIONS_NAME, element.getNamespaceURI()) != null) {
			this.pictureOptions = new PictureOptions();
			this.pictureOptions.readXml(element);
		}

		// The cast needs spPr to be a ShapeProperties2 node, otherwise it throws
		// ClassCastException.
		this.shapeProperties = (ShapeProperties2) element.findChild("spPr", element.getNamespaceURI());
	}

	void writeDataPoint(XmlElement element) {
		// Children are written as idx, invertIfNegative, marker, bubble3D, explosion, spPr,
		// pictureOptions, extLst, the dPt sequence of the DrawingML chart schema, independent of
		// read order.
		XmlElement valueElement = element.addChild(ELEMENT_NAME, element.getNamespaceURI());
		if (this.index != null) {
			this.index.writeXml(valueElement);
		}

		if (this.invertIfNegative != null) {
			this.invertIfNegative.writeXml(valueElement);
		}

		if (this.marker != null) {
			this.marker.writeXml(valueElement);
		}

		if (this.bubble3D != null) {
			this.bubble3D.writeXml(valueElement);
		}

		if (this.explosion != null) {
			this.explosion.writeXml(valueElement);
		}

		if (this.shapeProperties != null) {
			valueElement.appendChild(this.shapeProperties);
		}

		if (this.pictureOptions != null) {
			this.pictureOptions.writeXml(valueElement);
		}

		if (this.extensions != null) {
			valueElement.appendChild(this.extensions);
		}

	}
}
