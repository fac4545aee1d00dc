/*
 * Decodes ARGB pixels through a BitSource, which reads each pixel from the byte stream into four
 * channel bytes and keeps its own per-row state. The base class's row-start and skip hooks are
 * forwarded to it, so that state follows the region cropping.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class BitReaderArgbDecoder extends AbstractPixelDecoder
{
    private final com.aspose.ms.imagecodecs.tiff.pixel.core.BitSource bitReader;

    public BitReaderArgbDecoder(int bitsPerPixel, int width, int height,
                                com.aspose.ms.imagecodecs.common.ImageHeader header,
                                com.aspose.ms.imagecodecs.tiff.pixel.core.BitSource bitReader)
    {
        super(bitsPerPixel, width, height, header.copy());
        this.bitReader = bitReader;
    }

    @Override
    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            int[] offsetRef = new int[]{offset};
            // read advances offsetRef past the pixel it consumed, so the next pixel continues from
            // there; bitOffset is not passed on.
            byte[] argb = bitReader.read(bytes, offsetRef);
            offset = offsetRef[0];
            // Channel bytes come as red, green, blue, alpha, with alpha at index 3.
            int alpha = argb[3] & 0xFF;
            int red = argb[0] & 0xFF;
            int green = argb[1] & 0xFF;
            int blue = argb[2] & 0xFF;
            colors[colorIndex[0]++] = com.aspose.ms.imagecodecs.common.ColorFactory.fromArgb(alpha, red, green, blue);
        }
    }

    @Override
    protected void onRowStart()
    {
        this.bitReader.reset();
    }

    @Override
    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
        this.bitReader.skip(bytes, offset, bitOffset, count);
    }
}
