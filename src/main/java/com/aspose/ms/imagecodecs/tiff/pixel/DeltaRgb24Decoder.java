/*
 * Decodes 24-bit RGB pixels stored as per-channel differences from the previous pixel of the row,
 * using wrapping byte sums that reset at each row start. It reuses Rgb24Decoder's pixel size and
 * replaces its color step.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class DeltaRgb24Decoder extends Rgb24Decoder
{
    private byte runningRed;
    private byte runningGreen;
    private byte runningBlue;

    public DeltaRgb24Decoder(int bitsPerPixel, int width, int height, com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            // Example: red deltas 200 then 100 give 200, then 300 mod 256 = 44.
            runningRed = (byte)((bytes[offset] & 0xFF) + (runningRed & 0xFF));
            runningGreen = (byte)((bytes[offset + 1] & 0xFF) + (runningGreen & 0xFF));
            runningBlue = (byte)((bytes[offset + 2] & 0xFF) + (runningBlue & 0xFF));
            colors[colorIndex[0]++] =
                    com.aspose.ms.imagecodecs.common.ColorFactory.fromRgb(runningRed & 0xFF, runningGreen & 0xFF, runningBlue & 0xFF);

            offset += bytesPerPixel;
        }
    }

    @Override
    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
        // Skipped pixels still add their deltas, so the first filled pixel after a skip matches
        // the full row.
        for (int pixel = 0; pixel < count; pixel++)
        {
            runningRed = (byte)((bytes[offset] & 0xFF) + (runningRed & 0xFF));
            runningGreen = (byte)((bytes[offset + 1] & 0xFF) + (runningGreen & 0xFF));
            runningBlue = (byte)((bytes[offset + 2] & 0xFF) + (runningBlue & 0xFF));
            offset += bytesPerPixel;
        }
    }

    @Override
    protected void onRowStart()
    {
        // Zeroed before each row's first pixel or skip.
        this.runningRed = 0;
        this.runningGreen = 0;
        this.runningBlue = 0;
    }
}
