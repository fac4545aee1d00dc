/*
 * Decodes RGB pixels through a BitSource that turns each pixel into three channel bytes. Row-start
 * and skip events from the base class are passed to the reader, so its position and state match
 * the pixels actually filled.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class BitReaderRgbDecoder extends AbstractPixelDecoder
{
    private final com.aspose.ms.imagecodecs.tiff.pixel.core.BitSource bitReader;

    public BitReaderRgbDecoder(int bitsPerPixel, int width, int height,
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
            int[] offsetRef = {offset};
            // read advances offsetRef, and the new value carries into the next pixel.
            byte[] rgb = bitReader.read(bytes, offsetRef);
            offset = offsetRef[0];
            colors[colorIndex[0]++] = com.aspose.ms.imagecodecs.common.ColorFactory.fromRgb(rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF);
        }
    }

    @Override
    protected void onRowStart()
    {
        // Reset at each new row, before that row's first pixel or skip.
        this.bitReader.reset();
    }

    @Override
    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
        this.bitReader.skip(bytes, offset, bitOffset, count);
    }
}
