/*
 * Decodes byte-aligned pixels whose first four bytes hold red, green, blue and alpha, in that
 * order, into ARGB colors, stepping bytesPerPixel bytes per pixel.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class Argb32Decoder extends AbstractPixelDecoder
{
    protected final int bytesPerPixel;

    public Argb32Decoder(int bitsPerPixel, int width, int height, com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
        // Whole bytes per pixel; any bytes past the first four of a pixel are stepped over unread.
        this.bytesPerPixel = bitsPerPixel / 8;
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            colors[colorIndex[0]++] =
                    com.aspose.ms.imagecodecs.common.ColorFactory.fromArgb(bytes[offset + 3] & 0xFF, bytes[offset] & 0xFF,
                            bytes[offset + 1] & 0xFF, bytes[offset + 2] & 0xFF);
            offset += bytesPerPixel;
        }
    }
}
