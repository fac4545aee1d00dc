/*
 * Maps palette indexes to palette colors, reading them one pixel at a time through a BitSource.
 * Row-start and skip events are forwarded to the reader, so its position follows the cropped
 * region.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class IndexedDecoder extends AbstractPixelDecoder
{
    private final Color[] palette;
    private final com.aspose.ms.imagecodecs.tiff.pixel.core.BitSource bitReader;

    public IndexedDecoder(int bitsPerPixel, int width, int height, Color[] palette,
                          com.aspose.ms.imagecodecs.common.ImageHeader header,
                          com.aspose.ms.imagecodecs.tiff.pixel.core.BitSource bitReader)
    {
        super(bitsPerPixel, width, height, header.copy());
        this.palette = palette;
        this.bitReader = bitReader;
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            int[] offsetRef = {offset};
            // read advances offsetRef; only the first returned byte is used, as an unsigned index
            // from 0 to 255.
            byte[] index = bitReader.read(bytes, offsetRef);
            offset = offsetRef[0];
            colors[colorIndex[0]++] = com.aspose.ms.imagecodecs.common.ColorFactory.fromColor(palette[index[0] & 0xFF]);
        }
    }

    @Override
    protected void onRowStart()
    {
        bitReader.reset();
    }

    @Override
    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
        bitReader.skip(bytes, offset, bitOffset, count);
    }
}
