/*
 * Maps 16-bit little-endian palette indexes, two bytes per pixel, to colors.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class Indexed16Decoder extends AbstractPixelDecoder
{
    private final Color[][] palette2D;

    public Indexed16Decoder(int bitsPerPixel, int width, int height, Color[][] palette2D,
                            com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
        this.palette2D = palette2D;
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            int index = (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
            // Each index selects a palette2D entry, and only that entry's first color is used.
            Color[] row = palette2D[index & 0xFFFF];
            colors[colorIndex[0]++] = com.aspose.ms.imagecodecs.common.ColorFactory.fromColor(row[0]);
            offset += 2;
        }
    }
}
