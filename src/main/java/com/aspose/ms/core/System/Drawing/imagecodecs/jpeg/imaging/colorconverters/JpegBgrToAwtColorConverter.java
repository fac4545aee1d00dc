/*
 * Copies three planar JPEG channels into the interleaved byte buffer of an AWT image, writing
 * channel 0, then 1, then 2 for each pixel with no reordering. The image's raster must be backed
 * by a DataBufferByte, or the cast in doConvert fails.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegBgrToAwtColorConverter extends JpegToAwtColorConverter
{
    public JpegBgrToAwtColorConverter(int width, int height, BufferedImage awtImage)
    {
        super(width, height, awtImage);
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep)
    {
        int srcIdx = 0;
        int resIdx = 0;

        DataBufferByte dbb = (DataBufferByte) this.awtImage.getRaster().getDataBuffer();
        final byte[] awtBytes = dbb.getData();

        for (int row = 0; row < this.height; row++)
        {
            for (int col = 0; col < this.width; col++)
            {
                awtBytes[resIdx++] = srcBytes[0][srcIdx]; // blue
                awtBytes[resIdx++] = srcBytes[1][srcIdx]; // green
                awtBytes[resIdx++] = srcBytes[2][srcIdx]; // red
                srcIdx++;
            }

            // Each source row takes srcBytesPaddingStep bytes, so after reading width samples the
            // index skips the rest. For example, width 100 and step 104 skip 4 bytes per row.
            srcIdx += srcBytesPaddingStep - this.width;
        }
    }
}
