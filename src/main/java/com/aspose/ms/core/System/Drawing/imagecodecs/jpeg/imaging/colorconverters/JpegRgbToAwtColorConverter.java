/*
 * Copies three planar RGB channels into an interleaved AWT buffer in blue, green, red order,
 * swapping channels 0 and 2 for each pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegRgbToAwtColorConverter extends JpegToAwtColorConverter
{
    public JpegRgbToAwtColorConverter(int width, int height, BufferedImage awtImage)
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
                awtBytes[resIdx++] = srcBytes[2][srcIdx]; // blue
                awtBytes[resIdx++] = srcBytes[1][srcIdx]; // green
                awtBytes[resIdx++] = srcBytes[0][srcIdx]; // red

                srcIdx++;
            }

            // Each source row takes srcBytesPaddingStep bytes, so the index jumps past the padding
            // after width samples.
            srcIdx += srcBytesPaddingStep - this.width;
        }
    }
}
