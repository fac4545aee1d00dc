package com.aspose.xps.graphics;

/**
 * Something that renders itself into a graphics visitor (a page of the scene).
 */
public interface RenderVisitor
{
	void renderTo(GraphicsVisitor visitor);
}
