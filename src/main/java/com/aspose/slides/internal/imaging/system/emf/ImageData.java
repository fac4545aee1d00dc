/*
 * Pairs raw image bytes with a decoded RenderedImage. getData and toBufferedImage hand out copies,
 * while writeTo streams the held array directly.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

public class ImageData
{
    private byte[] data;
    private RenderedImage image;

    ImageData(byte[] data, RenderedImage image)
    {
        this.data = data;
        this.image = image;
    }

    public byte[] getData()
    {
        return data.clone();
    }

    public BufferedImage toBufferedImage()
    {
        // copyData(null) makes a new raster, so the returned image does not share pixels with
        // image.
        return new BufferedImage(image.getColorModel(), image.copyData(null), false, null);
    }

    public void writeTo(OutputStream stream) throws IOException
    {
        stream.write(data, 0, data.length);
    }
}
