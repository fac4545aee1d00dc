package com.aspose.font;

/**
 * Names a glyph of a font, either by its name (GlyphName) or by its index (GlyphId).
 */
public abstract class LineStyle
{
}
