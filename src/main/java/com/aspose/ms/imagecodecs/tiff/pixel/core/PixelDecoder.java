package com.aspose.ms.imagecodecs.tiff.pixel.core;

import java.awt.Color;

/** Turns chunks of raw TIFF pixel bytes into colours; colorIndex is a one-element in/out cursor. */
public interface PixelDecoder
{
    void convert(byte[] bytes, int endOffset, Color[] colors, int[] colorIndex);

    void flushPending(Color[] colors, int[] colorIndex);

    void seekRow(int row);

    int getBytesConsumed();

    com.aspose.ms.System.Drawing.Point position();
}
