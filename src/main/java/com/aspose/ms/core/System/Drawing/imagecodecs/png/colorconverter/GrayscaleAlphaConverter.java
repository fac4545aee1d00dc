/*
 * Writes gray-plus-alpha PNG rows straight into the target image's byte buffer instead of going
 * through setRGB. Each pixel takes four bytes, in the order alpha, gray, gray, gray. convert reads
 * each row as ints and passes it to scanLineToAwtImage, which places it by the row's own number.
 * The target must therefore be backed by a DataBufferByte laid out as width*4 bytes per row.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class GrayscaleAlphaConverter extends PngAwtConverter {
    public GrayscaleAlphaConverter(PngReader reader, BufferedImage image) {
        super(reader, image);
    }

    @Override
    @Deprecated
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {
        for (int ind = 0; ind < rgbs.length; ind++) {
            // Each pixel occupies channels samples, gray first and alpha second.
            int offset = ind * reader.imgInfo.channels;
            int gray = row.scanline[offset];
            int alpha = row.scanline[offset + 1]; //todo 16bit support
            rgbs[ind] = (alpha << 24) | (gray << 16)  | (gray << 8) | gray;
        }
    }

    @Override
    public void convert() {
        int h = reader.imgInfo.rows;

        for (int y = 0; y < h; y++) {
            ImageLine row = reader.readRowInt(y);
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

        // The row stride assumes no padding. For example, width 10 makes row 3 start at byte 120.
        int dstBytesPerRow = w * 4;
        int dstStartInd = y * dstBytesPerRow;

        for (int x = 0; x < w; x++){
            // The source has two samples per pixel, so pixel x starts at sample 2x.
            int srcInd = x * 2;
            int dstInd = dstStartInd + x*4;

            int gray = row.scanline[srcInd];
            int alpha = row.scanline[srcInd + 1];
            // The byte casts keep only the low 8 bits of each sample.
            awtBytes[dstInd] = (byte)alpha;
            awtBytes[dstInd + 1] = (byte)gray;
            awtBytes[dstInd + 2] = (byte)gray;
            awtBytes[dstInd + 3] = (byte)gray;
        }
    }
}
