/*
 * Copies a single planar gray channel into an AWT image's byte buffer. Rows without padding are
 * copied in one bulk copy, and padded rows are copied one at a time.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegGrayscaleToAwtConverter extends JpegToAwtColorConverter
{
    public JpegGrayscaleToAwtConverter(int width, int height, BufferedImage awtImage)
    {
        super(width, height, awtImage);
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep)
    {
        int srcIdx = 0;
        int dstIdx = 0;

        DataBufferByte dbb = (DataBufferByte) this.awtImage.getRaster().getDataBuffer();
        final byte[] awtBytes = dbb.getData();

        // When the step equals the width, the source rows are contiguous, so one arraycopy of
        // awtBytes.length bytes fills the whole destination buffer.
        if (srcBytesPaddingStep == this.width)
        {
            // copy plain byte data as is
            System.arraycopy(srcBytes[0], 0, awtBytes, 0, awtBytes.length);
        }
        else
        {
            for (int row = 0; row < this.height; row++)
            {
                System.arraycopy(srcBytes[0], srcIdx, awtBytes, dstIdx, this.width);
                srcIdx += this.width;
                dstIdx += this.width;

                // Skips the padding, so srcIdx advances by the full step each row; width 30 and
                // step 32 move it 32 bytes per row.
                srcIdx += srcBytesPaddingStep - this.width;
            }
        }
    }
}
