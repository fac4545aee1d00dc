/*
 * Decodes 32-bit pixels stored as per-channel differences from the previous pixel in the same row.
 * Each channel keeps a running byte sum that wraps modulo 256, is reset at row start, and also
 * advances for pixels skipped outside the region, so the first filled pixel gets the right value.
 * Output channel order matches Argb32Decoder.
 */
package com.aspose.ms.imagecodecs.tiff.pixel;

import java.awt.Color;

class DeltaArgb32Decoder extends Argb32Decoder
{
    private byte runningChannel0;
    private byte runningChannel1;
    private byte runningChannel2;
    private byte runningChannel3;

    public DeltaArgb32Decoder(int bitsPerPixel, int width, int height,
                              com.aspose.ms.imagecodecs.common.ImageHeader header)
    {
        super(bitsPerPixel, width, height, header.copy());
    }

    protected void fillColors(Color[] colors, int[] colorIndex,
                              byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int pixel = 0; pixel < count; pixel++)
        {
            // Example: channel bytes 10 then 250 give sums 10 and then 260 mod 256 = 4.
            runningChannel0 = (byte)((bytes[offset] & 0xFF) + (runningChannel0 & 0xFF));
            runningChannel1 = (byte)((bytes[offset + 1] & 0xFF) + (runningChannel1 & 0xFF));
            runningChannel2 = (byte)((bytes[offset + 2] & 0xFF) + (runningChannel2 & 0xFF));
            runningChannel3 = (byte)((bytes[offset + 3] & 0xFF) + (runningChannel3 & 0xFF));
            colors[colorIndex[0]++] =
                    com.aspose.ms.imagecodecs.common.ColorFactory.fromArgb(runningChannel3 & 0xFF, runningChannel0 & 0xFF, runningChannel1 & 0xFF,
                            runningChannel2 & 0xFF);

            offset += bytesPerPixel;
        }
    }

    @Override
    protected void onRowStart()
    {
        // Zeroed for each row, so a row's first pixel is its stored value.
        this.runningChannel0 = 0;
        this.runningChannel1 = 0;
        this.runningChannel2 = 0;
        this.runningChannel3 = 0;
    }

    /**
     * Applies the same sums as fillColors but writes no colors; without this, later pixels would
     * be off by the skipped deltas.
     */
    protected void onSkip(byte[] bytes, int offset, int bitOffset, int count)
    {
        for (int i = 0; i < count; i++)
        {
            runningChannel0 = (byte)((bytes[offset] & 0xFF) + (runningChannel0 & 0xFF));
            runningChannel1 = (byte)((bytes[offset + 1] & 0xFF) + (runningChannel1 & 0xFF));
            runningChannel2 = (byte)((bytes[offset + 2] & 0xFF) + (runningChannel2 & 0xFF));
            runningChannel3 = (byte)((bytes[offset + 3] & 0xFF) + (runningChannel3 & 0xFF));
            offset += bytesPerPixel;
        }
    }
}
