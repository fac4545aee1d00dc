package com.aspose.bitstream;

/**
 * One entry (glyph) of a font, as mapped by CharMapper.
 */
public interface FontEntry
{
}
