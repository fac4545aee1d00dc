package com.aspose.g;

/**
 * What names a glyph of a font: its index ({@link GlyphId}) or its name ({@link GlyphNameKey}).
 */
public abstract class GlyphKey
{
}
