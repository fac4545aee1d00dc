/*
 * Pairs a ColorConverter with a fixed channel count and buffer width, and converts one rectangle
 * of the byte[][] source into a newly allocated array on each call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverter;

public class JpegColorConverter
{
    private final ColorConverter colorConverter;
    private final int bufferWidth;
    private final int channelCount;

    public JpegColorConverter(ColorConverter colorConverter, int channelCount, int bufferWidth)
    {
        this.colorConverter = colorConverter;
        this.channelCount = channelCount;
        this.bufferWidth = bufferWidth;
    }

    public final byte[] convert(byte[][] data, Rectangle processRectangle)
    {
        // Sized at channelCount bytes per pixel of the rectangle; for example, a 16x8 rectangle
        // with 3 channels needs 384 bytes.
        byte[] outPix = new byte[processRectangle.getHeight() * processRectangle.getWidth() * channelCount];
        colorConverter.convert(processRectangle.Clone(), data, 0, outPix, 0, bufferWidth);
        return outPix;
    }
}
