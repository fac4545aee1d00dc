package com.aspose.bitstream;

public interface ShapeFactory
{
    ContextSource create(FontDefinition arg0) throws CloneNotSupportedException;

    ContextSource create(FontFormat arg0, GlyphSource arg1) throws CloneNotSupportedException;

    ContextSource create(Token arg0) throws CloneNotSupportedException;
}
