/*
 * Converts planar YCbCr samples to interleaved 3-byte pixels using integer arithmetic only. The
 * chroma contributions come from the precomputed per-value tables of YCbCrToRgbConverter. Each
 * channel sum, plus the sample offset, is looked up in a range-limit table that is built once in
 * the constructor and only read afterwards.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegYCbCrToAwtConverter extends JpegToAwtColorConverter {
    private final JpegRangeLimitTable rangeLimitTable;

    //
    //Constructor
    //

    public JpegYCbCrToAwtConverter(int width, int height, BufferedImage awtImage) {
        super(width, height, awtImage);
        rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();
    }

    //
    //Overriding methods
    //

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep) {
        // Each channel sum is added to this offset to form the index into the range-limit table.
        int sampleOffset = rangeLimitTable.getSampleRangeLimitOffset();
        byte[] table = rangeLimitTable.getTable();

        DataBufferByte dbb = (DataBufferByte) awtImage.getRaster().getDataBuffer();
        byte[] awtBytes = dbb.getData();

        int srcIdx = 0;
        int resIdx = 0;

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                short y = (short) (srcBytes[0][srcIdx] & 0xff);
                short cb = (short) (srcBytes[1][srcIdx] & 0xff);
                short cr = (short) (srcBytes[2][srcIdx] & 0xff);

                // Example: a cb of 128 maps to table entry x = 0, whose contribution is (4096 + 0)
                // >> 13 = 0, so blue is table[sampleOffset + y].
                awtBytes[resIdx++] = table[sampleOffset + y + YCbCrToRgbConverter.CbBTab[cb]]; // Blue
                // Green keeps both chroma terms at full 13-bit fixed-point scale, adds them and
                // shifts once by Scalebits, so one rounding step covers the sum; the rounding half
                // is already included in CbGTab.
                awtBytes[resIdx++] = table[sampleOffset + y
                        + JpegUtils.rightShift(YCbCrToRgbConverter.CbGTab[cb] + YCbCrToRgbConverter.CrGTab[cr], YCbCrToRgbConverter.Scalebits)]; //Green
                // Example: a cr of 255 gives x = 127 and FIX(1.402) = 11485, so (4096 + 127 *
                // 11485) >> 13 = 178 is added to y.
                awtBytes[resIdx++] = table[sampleOffset + y + YCbCrToRgbConverter.CrRTab[cr]]; //Red

                srcIdx++;
            }

            srcIdx += (srcBytesPaddingStep - width);
        }
    }
}
