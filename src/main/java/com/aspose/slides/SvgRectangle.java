/*
 * Holds an SVG-compatible rectangle whose four coordinates are NaN while unset. load reads x, y,
 * width and height as doubles in the svg-compatible namespace, save writes them back, and the
 * accessors convert to and from float.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;

class SvgRectangle {
	protected double x = Double.NaN, y = Double.NaN, width = Double.NaN, height = Double.NaN;
	private String namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

	public SvgRectangle() {
	}

	public SvgRectangle(OdfElement element) {
		if (element != null)
			load(element);
	}

	/**
	 * A null element resets all four values to NaN; an attribute that is absent also reads as NaN.
	 */
	void load(OdfElement element) {
		if (element != null) {
			x = element.getDouble("x", namespace, Double.NaN);
			y = element.getDouble("y", namespace, Double.NaN);
			width = element.getDouble("width", namespace, Double.NaN);
			height = element.getDouble("height", namespace, Double.NaN);

		} else
			x = y = width = height = Double.NaN;
	}

	void save(OdfElement element) {
		// Writing is all-or-nothing: if any of the four values is still NaN, the element is left
		// untouched.
		if (!DoubleExtensions.isNaN(x) && !DoubleExtensions.isNaN(y) && !DoubleExtensions.isNaN(width) && !DoubleExtensions.isNaN(height)) {
			element.setDouble("x", namespace, x);
			element.setDouble("y", namespace, y);
			element.setDouble("width", namespace, width);
			element.setDouble("height", namespace, height);
		}
	}

	public float getX() {
		return (float) x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return (float) y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return (float) width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return (float) height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

}
