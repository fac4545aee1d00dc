/*
 * Copies four planar channels into a four-byte-per-pixel AWT buffer, inverting each sample without
 * any colour conversion. Each source row spans srcBytesPaddingStep bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegRawCmykOrYcckToAwtConverter extends JpegToAwtColorConverter
{
    public JpegRawCmykOrYcckToAwtConverter(int width, int height, BufferedImage awtImage)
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
                // each of the four channels is stored inverted
                awtBytes[resIdx++] = (byte) ((255 - srcBytes[0][srcIdx]) & 0xff);
                // The bytes are signed, so 255 - b is masked with 0xff to get the inverted
                // unsigned value. A stored 16 becomes 239, and a stored -1 (255) gives 256 & 0xff
                // = 0.
                awtBytes[resIdx++] = (byte) ((255 - srcBytes[1][srcIdx]) & 0xff);
                awtBytes[resIdx++] = (byte) ((255 - srcBytes[2][srcIdx]) & 0xff);
                awtBytes[resIdx++] = (byte) ((255 - srcBytes[3][srcIdx]) & 0xff);
                srcIdx++;
            }

            // Skips the row padding past the width samples read from each row.
            srcIdx += srcBytesPaddingStep - this.width;
        }
    }
}
