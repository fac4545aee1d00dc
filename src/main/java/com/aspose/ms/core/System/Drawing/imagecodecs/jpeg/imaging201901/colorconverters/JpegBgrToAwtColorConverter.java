/*
 * Copies three planar 8-bit source channels into the image's byte buffer as interleaved 3-byte
 * pixels, keeping the channel order: plane 0 is written first, then plane 1, then plane 2.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegBgrToAwtColorConverter extends JpegToAwtColorConverter {

    public JpegBgrToAwtColorConverter(int width, int height, BufferedImage awtImage) {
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
                awtBytes[resIdx++] = srcBytes[0][srcIdx];
                awtBytes[resIdx++] = srcBytes[1][srcIdx];
                awtBytes[resIdx++] = srcBytes[2][srcIdx];
                srcIdx++;
            }

            // Skips the padding at the end of each source row, since source rows start
            // srcBytesPaddingStep apart. With width 10 and step 16, 6 samples are skipped and the
            // next row starts at index 16. Output rows are packed with no gap.
            srcIdx += (srcBytesPaddingStep - width);
        }
    }
}
