/*
 * Decodes byte-aligned RGB pixels, taking the first three bytes of each pixel as red, green and
 * blue and stepping bytesPerPixel bytes per pixel.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class Rgb24Decoder extends AbstractPixelDecoder
{
    protected final int bytesPerPixel;

    public Rgb24Decoder(int bitsPerPixel, int width, int height, com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
        // Whole bytes per pixel; any bytes beyond three are passed over. DeltaRgb24Decoder uses
        // this field as well.
        this.bytesPerPixel = bitsPerPixel / 8;
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            colors[colorIndex[0]++] =
                    com.aspose.ms.imagecodecs.common.ColorFactory.fromRgb(bytes[offset] & 0xFF, bytes[offset + 1] & 0xFF,
                            bytes[offset + 2] & 0xFF);
            offset += bytesPerPixel;
        }
    }
}
