package com.aspose.slides;

/**
 * A shape container that its shape record registers with when the container's children are
 * attached to it.
 */
interface xz
{
	void do__2(ShapeRecord shape);
}
