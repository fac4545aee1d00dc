package com.aspose.slides.text.layout;

/**
 * Gives the line breaker the offset of each next line in turn.
 */
public interface SpacingSource
{
    double nextOffset();
}
