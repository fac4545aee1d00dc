/*
 * Copies three planar 8-bit channels into interleaved 3-byte pixels of the image's buffer,
 * reversing the channel order so plane 2 is written first and plane 0 last.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegRgbToAwtColorConverter extends JpegToAwtColorConverter {

    public JpegRgbToAwtColorConverter(int width, int height, BufferedImage awtImage) {
        super(width, height, awtImage);
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep) {
        int srcIdx = 0;
        int resIdx = 0;

        DataBufferByte dbb = (DataBufferByte) awtImage.getRaster().getDataBuffer();
        byte[] awtBytes = dbb.getData();

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // The output index runs on without a break across rows, so the buffer receives
                // exactly width*3 bytes per row with no row padding.
                awtBytes[resIdx++] = srcBytes[2][srcIdx];
                awtBytes[resIdx++] = srcBytes[1][srcIdx];
                awtBytes[resIdx++] = srcBytes[0][srcIdx];
                srcIdx++;
            }

            srcIdx += (srcBytesPaddingStep - width);
        }
    }
}
