package com.aspose.slides;

/**
 * Told of each shape as a slide's shapes are written, before and after its content.
 */
interface ShapeFormatWriter
{
	void beginShape(ShapeEx shape);

	void endShape(ShapeEx shape);
}
