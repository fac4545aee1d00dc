package com.aspose.bitstream;

/**
 * Content state of a Host; callers only pass it on.
 */
public interface ContentState
{
}
