/*
 * Converts grayscale PNG rows into a 4-byte ABGR buffer, writing alpha and then the gray value
 * three times for blue, green and red. Each raw sample is mapped through a grayscale table sized
 * from the bit depth, and the tRNS gray value, if present, marks the transparent sample. convert
 * reads each row as ints, and scanLineToAwtImage writes it at the offset given by the row number.
 * The scanLineToRgbs path produces the same colors as ARGB ints. The IHDR bit depth decides how
 * transparent pixels are stored.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.awt.colormodel.AsposeImageTypeSpecifier;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class GrayscaleTo4ByteAbgrConverter extends PngAwtConverter {
    private byte[] grayscales;
    private boolean isTransparencyPresent = false;
    private int transparentColorInd = 0;
    private boolean is16Bit = false;
    private int bitsPerPixel;

    public GrayscaleTo4ByteAbgrConverter(PngReader reader, BufferedImage image) {
        super(reader, image);

        this.grayscales = AsposeImageTypeSpecifier.createGrayscaleColors(reader.imgInfo.bitspPixel);

        this.isTransparencyPresent = reader.getMetadata().getTRNS() != null;
        if (isTransparencyPresent) {
            transparentColorInd = reader.getMetadata().getTRNS().getGray();
        }

        // The per-channel bit depth from the header is used only to pick the form of a transparent
        // pixel.
        bitsPerPixel = reader.getMetadata().getIHDR().getBitspc();
        is16Bit = bitsPerPixel == 16;
    }

    @Override
    @Deprecated
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {

        for (int ind = 0; ind < rgbs.length; ind++) {
            int grayInd = row.scanline[ind];
            int gray = grayscales[grayInd] & 0xFF;
            // The comparison uses the raw sample, since the tRNS gray is a sample value.
            if (isTransparencyPresent && grayInd == transparentColorInd)
                if(is16Bit)
                    rgbs[ind] =  (gray << 16) | (gray << 8) | gray;
                else
                    rgbs[ind] = 0;
            else
                rgbs[ind] = (0xFF << 24) | (gray << 16) | (gray << 8) | gray;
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

        // There is no row padding. For example, width 8 gives 32 bytes per row, so row 2 starts at
        // byte 64.
        int dstBytesPerRow = w * 4;
        int dstStartInd = y * dstBytesPerRow;

        for (int x = 0; x < w; x++){
            // There is one sample per pixel, so the source index equals x.
            int srcInd = x;
            int dstInd = dstStartInd + x*4;

            int grayInd = row.scanline[srcInd];
            int gray = grayscales[grayInd] & 0xFF;
            // For example, with tRNS gray 0 and 8-bit data, sample 0 writes 0,0,0,0, while sample
            // 255 writes 0xFF and then its table gray three times.
            if (isTransparencyPresent && grayInd == transparentColorInd)
            {
                if (is16Bit)
                {
                    awtBytes[dstInd] = 0;
                    awtBytes[dstInd + 1] = (byte)gray;
                    awtBytes[dstInd + 2] = (byte)gray;
                    awtBytes[dstInd + 3] = (byte)gray;
                }
                else
                {
                    awtBytes[dstInd] = 0;
                    awtBytes[dstInd + 1] = 0;
                    awtBytes[dstInd + 2] = 0;
                    awtBytes[dstInd + 3] = 0;
                }
            }
            else
            {
                // Opaque pixels get alpha 0xFF in the first byte, following ABGR order.
                awtBytes[dstInd] = (byte)0xFF;
                awtBytes[dstInd + 1] = (byte)gray;
                awtBytes[dstInd + 2] = (byte)gray;
                awtBytes[dstInd + 3] = (byte)gray;
            }
        }
    }
}
