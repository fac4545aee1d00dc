package com.aspose.bitstream;

/**
 * Tag attached to a TextPainter.
 */
public interface PainterTag
{
}
