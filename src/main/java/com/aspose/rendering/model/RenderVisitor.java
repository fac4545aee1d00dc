package com.aspose.rendering.model;

/**
 * Something the PCL composer draws onto a page canvas: a path, a glyph run or a canvas.
 */
public interface RenderVisitor
{
}
