/*
 * Converts planar YCbCr samples into interleaved blue, green, red bytes of an AWT image using the
 * lookup tables of YCbCrToRgbConverter. Each colour is the luma plus a precomputed chroma term,
 * looked up in a range limit table. The constructor builds that table once per converter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class JpegYCbCrToAwtConverter extends JpegToAwtColorConverter
{
    /**
     * Shared range limit table
     */
    private final JpegRangeLimitTable rangeLimitTable;

    public JpegYCbCrToAwtConverter(int width, int height, BufferedImage awtImage)
    {
        super(width, height, awtImage);

        this.rangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable();
    }

    @Override
    protected void doConvert(byte[][] srcBytes, int srcBytesPaddingStep)
    {
        // Luma plus chroma term can fall below 0 or above 255, so the offset shifts those sums
        // into the table's index range.
        int sampleOffset = this.rangeLimitTable.getSampleRangeLimitOffset();
        byte[] table = this.rangeLimitTable.getTable();

        DataBufferByte dbb = (DataBufferByte) this.awtImage.getRaster().getDataBuffer();
        final byte[] awtBytes = dbb.getData();

        int srcIdx = 0;
        int resIdx = 0;

        for (int row = 0; row < this.height; row++)
        {
            for (int col = 0; col < this.width; col++)
            {
                // Masking gives 0..255, which is needed to index the 256-entry chroma tables.
                short y = (short) (srcBytes[0][srcIdx] & 0xff);
                short cb = (short) (srcBytes[1][srcIdx] & 0xff);
                // For green, the two fixed-point table terms are added first and then shifted down
                // by Scalebits, so they are rounded once. The blue and red tables are already
                // shifted.
                short cr = (short) (srcBytes[2][srcIdx] & 0xff);

                // blue
                awtBytes[resIdx++] = table[sampleOffset + y + YCbCrToRgbConverter.CbBTab[cb]];

                // green
                awtBytes[resIdx++] = table[sampleOffset + y + JpegUtils.rightShift(YCbCrToRgbConverter.CbGTab[cb] + YCbCrToRgbConverter.CrGTab[cr], YCbCrToRgbConverter.Scalebits)];

                // red
                awtBytes[resIdx++] = table[sampleOffset + y + YCbCrToRgbConverter.CrRTab[cr]];

                srcIdx++;
            }

            // Skips the row padding after width samples.
            srcIdx += srcBytesPaddingStep - this.width;
        }
    }
}
