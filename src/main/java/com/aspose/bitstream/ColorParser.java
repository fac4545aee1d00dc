/*
 * Turns a GlyphSource into a FontDefinition through one parse method.
 */
package com.aspose.bitstream;

public interface ColorParser
{
    FontDefinition parse(GlyphSource source);
}
