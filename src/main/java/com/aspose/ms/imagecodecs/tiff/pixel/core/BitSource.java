package com.aspose.ms.imagecodecs.tiff.pixel.core;

/** Reads one pixel's samples at a time from a row of packed bits. */
public interface BitSource
{
    /** Returns the samples of the pixel at offsetRef[0] and moves offsetRef[0] past its bytes. */
    byte[] read(byte[] bytes, int[] offsetRef);

    /** Called at each row start. */
    void reset();

    /** Passes over count pixels from bytes[offset], bit bitOffset, without returning them. */
    void skip(byte[] bytes, int offset, int bitOffset, int count);
}
