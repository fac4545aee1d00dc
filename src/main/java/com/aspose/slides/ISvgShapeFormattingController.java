package com.aspose.slides;

/**
 * Sets the attributes (id, event handlers) of the SVG group a shape is written in.
 */
public interface ISvgShapeFormattingController
{
	void formatShape(SvgShape svgShape, ShapeEx shape);
}
