/*
 * Writes 8-bit RGBA PNG rows into a 4-byte ABGR image buffer by reversing each pixel's four bytes.
 * convert reads rows as bytes, and scanLineToAwtImage places each one at row number times width*4
 * in the target's DataBufferByte, which must have no row padding. The scanLineToRgbs path builds
 * ARGB ints for setRGB instead.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLineHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class RgbaTo4ByteAbgrConverter extends PngAwtConverter {

    public RgbaTo4ByteAbgrConverter(PngReader reader, BufferedImage image) {
        super(reader, image);
    }

    @Deprecated
    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {

        for (int ind = 0; ind < rgbs.length; ind++)
            rgbs[ind] = ImageLineHelper.getPixelARGB8(row, ind);
    }

    @Override
    public void convert() {
        int h = reader.imgInfo.rows;

        for (int y = 0; y < h; y++) {
            ImageLine row = reader.readRowByte(y);
            scanLineToAwtImage(row, image);
        }
    }

    @Override
    protected void scanLineToAwtImage(ImageLine row, BufferedImage awtImg)
    {
        DataBufferByte dbb = (DataBufferByte) awtImg.getRaster().getDataBuffer();
        byte[] awtBytes = dbb.getData();

        int y = row.getRown();
        int w = reader.imgInfo.cols;

        // For example, width 5 gives 20 bytes per row, so row 1 starts at byte 20.
        int bytesPerRow = w * 4;
        int dstStartInd = y * bytesPerRow;

        byte[] srcBytes = row.getScanlineByte();

        for (int x = 0; x < w; x++){
            int srcInd = x * 4;
            // Both sides use the same 4-byte stride, so the column offset is shared.
            int dstInd = dstStartInd + srcInd;

            byte r = srcBytes[srcInd];
            byte g = srcBytes[srcInd + 1];
            byte b = srcBytes[srcInd + 2];
            byte a = srcBytes[srcInd + 3];

            // R,G,B,A from the PNG becomes A,B,G,R in the target. For example, bytes 10,20,30,40
            // are stored as 40,30,20,10.
            awtBytes[dstInd] = a;
            awtBytes[dstInd + 1] = b;
            awtBytes[dstInd + 2] = g;
            awtBytes[dstInd + 3] = r;
        }
    }
}
