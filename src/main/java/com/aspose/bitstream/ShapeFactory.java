/*
 * Declares three ways to build a ContextSource: from a font definition, from a format with a glyph
 * source, or from a token; each may throw CloneNotSupportedException.
 */
package com.aspose.bitstream;

public interface ShapeFactory
{
    ContextSource create(FontDefinition definition) throws CloneNotSupportedException;

    ContextSource create(FontFormat format, GlyphSource source) throws CloneNotSupportedException;

    ContextSource create(Token token) throws CloneNotSupportedException;
}
