/*
 * Decodes sub-byte palette indexes stored as differences within a row. Pixels are taken from the
 * high bits of each byte downward and added to a running value masked to bitsPerPixel bits, and
 * that sum picks the palette color. The running value resets at row start and also advances in
 * onSkip, so pixels outside the region still feed the sum.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;


import java.awt.Color;

class PackedDeltaDecoder extends AbstractPixelDecoder
{
    private byte runningValue;
    private final byte mask;
    private final Color[] palette;

    public PackedDeltaDecoder(int bitsPerPixel, int width, int height, Color[] palette,
                              com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
        // Low bitsPerPixel bits set, e.g. 0x0F for 4-bit pixels.
        this.mask = (byte)((1 << bitsPerPixel) - 1);
        this.palette = palette;
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        int bpp = getBitsPerPixel();
        int n;
    
        while (count > 0)
        {
            // Available places
            // We have 'count' items to draw
            n = Math.min(count, (8 - bitOffset) / bpp);
            byte current = bytes[offset];
    
            for (int k = 1; k <= n; k++)
            {
                // Pixel k of this pass sits just below the previous one; with bitOffset 0 and
                // 4-bit pixels, k = 1 shifts by 4 and takes the high nibble.
                byte value = (byte)(((current & 0xFF) >> (8 - bitOffset - k * bpp)) & (mask & 0xFF));
                runningValue = (byte)((runningValue & 0xFF) + (value & 0xFF));
                // The sum wraps within bitsPerPixel bits: byte 0x35 starting from zero gives 3,
                // then 3 + 5 = 8.
                runningValue &= mask;
                colors[colorIndex[0]++] = com.aspose.ms.imagecodecs.common.ColorFactory.fromColor(palette[runningValue & 0xFF]);
            }
    
            count -= n;
            bitOffset += n * bpp;
    
            // Move to the next byte once all 8 bits of this one are read.
            if (bitOffset == 8)
            {
                bitOffset = 0;
                offset++;
            }
        }
    }

    @Override
    protected void onRowStart()
    {
        runningValue = 0;
    }

    @Override
    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
        // Walks the bits exactly as fillColors does, but writes no colors.
        int bpp = getBitsPerPixel();
        int n;
    
        while (count > 0)
        {
            // Available places
            // We have 'count' items to draw
            n = Math.min(count, (8 - bitOffset) / bpp);
            byte current = bytes[offset];
    
            for (int k = 1; k <= n; k++)
            {
                byte value = (byte)(((current & 0xFF) >> (8 - bitOffset - k * bpp)) & (mask & 0xFF));
                runningValue = (byte)((runningValue & 0xFF) + (value & 0xFF));
                runningValue &= mask;
            }
    
            count -= n;
            bitOffset += n * bpp;
    
            if (bitOffset == 8)
            {
                bitOffset = 0;
                offset++;
            }
        }
    }
}
