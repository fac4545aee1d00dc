/*
 * Parses a thumbnail image resource. load reads a 28-byte header into the resource made by
 * createResource. Only when the format field is 0 does it check the width-bytes and total-size
 * fields and the payload length, and then decode planar colour data through readColors. Subclasses
 * override the two protected hooks to change the resource type and the channel order.
 */
package com.aspose.imaging.internal.imageresources;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.exceptions.imageformats.PsdImageResourceException;
import com.aspose.imaging.fileformats.psd.IResourceBlockLoader;
import com.aspose.imaging.fileformats.psd.ResourceBlock;
import com.aspose.imaging.fileformats.psd.resources.ThumbnailResource;
import com.aspose.ms.System.Array;

public class ThumbnailResourceLoader implements IResourceBlockLoader
{
    /**
     * Six 4-byte ints at offsets 0 to 20, then two 2-byte shorts at 24 and 26, make 28 bytes.
     */
    protected static final int HEADER_SIZE = 28;

    @Override
    public int getResourceId()
    {
        return 1036;
    }

    @Override
    public ResourceBlock load(byte[] data)
    {
        // The resource is created before the length check, so every exception carries the
        // subclass's resource type.
        ThumbnailResource result = createResource();
        if (Array.wrap(data).getLength() < HEADER_SIZE)
        {
            throw new PsdImageResourceException("The thumbnail resource data is corrupted.", result);
        }

        result.setFormat(ByteOrderConverter.toInt32(data, 0));
        result.setWidth(ByteOrderConverter.toInt32(data, 4));
        result.setHeight(ByteOrderConverter.toInt32(data, 8));
        int widthBytes = ByteOrderConverter.toInt32(data, 12);
        int totalSize = ByteOrderConverter.toInt32(data, 16);
        result.setSizeAfterCompression(ByteOrderConverter.toInt32(data, 20));
        result.setBitsPixel(ByteOrderConverter.toInt16(data, 24));
        result.setPlanesCount(ByteOrderConverter.toInt16(data, 26));

        if (result.getFormat() == 0)
        {
            // The stored value must equal the value the resource reports once width, height and
            // bits per pixel are set, so those setters must run first.
            if (widthBytes != result.getWidthBytes())
            {
                throw new PsdImageResourceException("The width bytes value is incorrect.", result);
            }
            if (totalSize != result.getTotalSize())
            {
                throw new PsdImageResourceException("The total size value is incorrect.", result);
            }

            int pixelCount = result.getWidth() * result.getHeight();
            // Three bytes are expected per pixel. A 2 x 3 thumbnail has 6 pixels and needs 18
            // bytes after the header, so the data is 46 bytes long.
            if (pixelCount * 3 != Array.wrap(data).getLength() - HEADER_SIZE)
            {
                throw new PsdImageResourceException("The thumbnail color data is corrupted.", result);
            }

            result.setThumbnailData(readColors(data, pixelCount));
        }
        else
        {
            // For any non-zero format no pixels are decoded, and the result holds width * height
            // default colours.
            Color[] colors = new Color[result.getWidth() * result.getHeight()];
            for (int i = 0; i < colors.length; i++)
            {
                colors[i] = new Color();
            }

            result.setThumbnailData(colors);
        }

        return result;
    }

    /**
     * The data holds whole planes, not interleaved pixels. Pixel i takes red from 28 + i, green
     * from 28 + i + n and blue from 28 + i + 2n, where n is pixelCount. The caller must have
     * checked that 3n bytes follow the header.
     */
    protected Color[] readColors(byte[] data, int pixelCount)
    {
        Color[] colors = new Color[pixelCount];
        for (int i = 0; i < colors.length; i++)
        {
            colors[i] = new Color();
        }

        for (int i = 0; i < pixelCount; i++)
        {
            Color color = Color.fromArgb(data[HEADER_SIZE + i] & 0xFF, data[HEADER_SIZE + i + pixelCount] & 0xFF, data[HEADER_SIZE + i + pixelCount * 2] & 0xFF);
            color.CloneTo(colors[i]);
        }

        return colors;
    }

    /**
     * A factory hook that subclasses override to supply their own resource type.
     */
    protected ThumbnailResource createResource()
    {
        return new ThumbnailResource();
    }
}
