package com.aspose.bitstream;

public interface Renderer
{
    ContextSource render(FontDefinition arg0) throws CloneNotSupportedException;
}
