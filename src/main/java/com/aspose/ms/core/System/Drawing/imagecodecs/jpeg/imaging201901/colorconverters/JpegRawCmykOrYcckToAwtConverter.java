/*
 * Copies four planar channels into interleaved 4-byte pixels, inverting each sample so that 0
 * becomes 255 and 255 becomes 0. No other color conversion is done, and source row padding is
 * skipped.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegRawCmykOrYcckToAwtConverter extends JpegToAwtColorConverter {
    public JpegRawCmykOrYcckToAwtConverter(int width, int height, BufferedImage awtImage) {
        super(width, height, awtImage);
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep) {
        int srcIdx = 0;
        int resIdx = 0;

        DataBufferByte dbb = (DataBufferByte)awtImage.getRaster().getDataBuffer();
        byte[] awtBytes = dbb.getData();

        for (int row = 0; row < height; row++) {
            for ( int col = 0; col < width; col++) {
                // Subtraction binds tighter than the mask. A sample of 200, held as byte -56,
                // gives 255 + 56 = 311, and masking leaves 55, the inverted value.
                awtBytes[resIdx++] = (byte)(255 - srcBytes[0][srcIdx] & 0xff);
                awtBytes[resIdx++] = (byte)(255 - srcBytes[1][srcIdx] & 0xff);
                awtBytes[resIdx++] = (byte)(255 - srcBytes[2][srcIdx] & 0xff);
                awtBytes[resIdx++] = (byte)(255 - srcBytes[3][srcIdx] & 0xff);
                srcIdx++;
            }
            srcIdx += (srcBytesPaddingStep - width);
        }
    }
}
