/*
 * Turns a FontDefinition into a ContextSource, possibly throwing CloneNotSupportedException.
 */
package com.aspose.bitstream;

public interface Renderer
{
    ContextSource render(FontDefinition definition) throws CloneNotSupportedException;
}
