/*
 * Maps pixels smaller than a byte to colors through palette2D, a table indexed by the whole byte
 * value. Each table row holds one color per pixel slot of that byte, so no bit extraction is
 * needed.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;


import java.awt.Color;

class SubByteDecoder extends AbstractPixelDecoder
{
    private final Color[][] palette2D;

    public SubByteDecoder(int bitsPerPixel, int width, int height, Color[][] palette2D,
                          com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
        this.palette2D = palette2D;
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        int done = 0;

        while (done < count)
        {
            //Available places
            //We have 'count' items to draw
            int n = Math.min(
                    count - done,
                    (8 - bitOffset) / getBitsPerPixel());
            // The whole byte picks the row of ready-made colors for all of its pixels.
            Color[] row = palette2D[bytes[offset] & 0xFF];

            //Fill left values
            int k = bitOffset / getBitsPerPixel();

            // Slot of the first unread pixel: 2-bit pixels at bitOffset 4 start at slot 2.
            for (int j = 0; j < n; j++)
            {
                colors[colorIndex[0]++] = com.aspose.ms.imagecodecs.common.ColorFactory.fromColor(row[k++]);
            }

            done += n;
            bitOffset += n * getBitsPerPixel();

            // After the byte's last slot, move on to the next byte at bit 0.
            if (bitOffset == 8)
            {
                bitOffset = 0;
                offset++;
            }
        }
    }
}
