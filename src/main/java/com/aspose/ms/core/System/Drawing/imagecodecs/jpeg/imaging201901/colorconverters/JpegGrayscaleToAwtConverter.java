/*
 * Copies a single 8-bit source plane into the image's byte buffer, one byte per pixel, dropping
 * any padding at the ends of source rows.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegGrayscaleToAwtConverter extends JpegToAwtColorConverter {

    public JpegGrayscaleToAwtConverter(int width, int height, BufferedImage awtImage) {
        super(width, height, awtImage);
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep) {
        int srcIdx = 0;
        int dstIdx = 0;

        DataBufferByte dbb = (DataBufferByte) awtImage.getRaster().getDataBuffer();
        byte[] awtBytes = dbb.getData();

        if (srcBytesPaddingStep == width) {
            // Without padding the plane and the buffer line up, so one copy of awtBytes.length
            // bytes fills the whole image; srcBytes[0] must be at least that long.
            System.arraycopy(srcBytes[0], 0, awtBytes, 0, awtBytes.length);
        } else {
            for (int row = 0; row < height; row++) {
                System.arraycopy(srcBytes[0], srcIdx, awtBytes, dstIdx, width);

                srcIdx += width;
                dstIdx += width;
                // Together with the previous line, this advances the source index by the full
                // step. With width 10 and step 16, rows are read from 0, 16 and 32.
                srcIdx += (srcBytesPaddingStep - width);
            }
        }
    }
}
