package com.aspose.g.h.b;

/**
 * One item of a glyph's path.
 */
public abstract class PathItem
{
}
