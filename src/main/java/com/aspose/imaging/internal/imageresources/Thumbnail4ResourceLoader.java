/*
 * Reuses the header parsing and checks of ThumbnailResourceLoader and changes two things: it
 * creates a Thumbnail4Resource and it reads the three colour planes in the order blue, green, red.
 */
package com.aspose.imaging.internal.imageresources;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.resources.Thumbnail4Resource;
import com.aspose.imaging.fileformats.psd.resources.ThumbnailResource;

public class Thumbnail4ResourceLoader extends ThumbnailResourceLoader
{
    @Override
    public int getResourceId()
    {
        return 1033;
    }

    @Override
    protected ThumbnailResource createResource()
    {
        return new Thumbnail4Resource();
    }

    @Override
    protected Color[] readColors(byte[] data, int pixelCount)
    {
        Color[] colors = new Color[pixelCount];
        for (int i = 0; i < colors.length; i++)
        {
            colors[i] = new Color();
        }

        for (int i = 0; i < pixelCount; i++)
        {
            // The plane at the first offset is taken as blue, where the base class takes it as
            // red. The offsets are the same: pixel i is read at 28 + i, 28 + i + n and 28 + i +
            // 2n, where n is the pixel count.
            byte b = data[HEADER_SIZE + i];
            byte g = data[HEADER_SIZE + i + pixelCount];
            byte r = data[HEADER_SIZE + i + pixelCount * 2];

            Color color = Color.fromArgb(r & 0xFF, g & 0xFF, b & 0xFF);
            color.CloneTo(colors[i]);
        }

        return colors;
    }
}
