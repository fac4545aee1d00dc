/*
 * Decodes 16-bit palette indexes stored as differences from the previous index in a row. The
 * running index resets at each row start and also takes in the deltas of skipped pixels.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class DeltaIndexed16Decoder extends AbstractPixelDecoder
{
    private final Color[] palette;
    private int runningIndex;

    public DeltaIndexed16Decoder(int bitsPerPixel, int width, int height, Color[] palette,
                                 com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
        this.palette = palette;
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            // The little-endian delta is added to the previous index, and masking keeps 16 bits:
            // 0xFFFF plus a delta of 2 gives index 1.
            runningIndex = (runningIndex & 0xFFFF) + ((bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8);
            colors[colorIndex[0]++] = com.aspose.ms.imagecodecs.common.ColorFactory.fromColor(palette[runningIndex & 0xFFFF]);
            offset += 2;
        }
    }

    @Override
    protected void onRowStart()
    {
        runningIndex = 0;
    }

    @Override
    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            // Updates the running index without writing colors, so later pixels stay correct.
            runningIndex = (runningIndex & 0xFFFF) + ((bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8);
            offset += 2;
        }
    }
}
