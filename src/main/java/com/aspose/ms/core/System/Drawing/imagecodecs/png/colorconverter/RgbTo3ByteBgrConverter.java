/*
 * Writes 8-bit RGB PNG rows into a 3-byte BGR image buffer, swapping red and blue in each pixel.
 * convert reads each row as bytes, and scanLineToAwtImage puts it at row number times width*3. The
 * target must therefore be backed by a DataBufferByte with no row padding. The scanLineToRgbs path
 * yields ARGB ints and leaves pixels matching the tRNS color at alpha 0; the byte path has no
 * alpha channel to write.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLineHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class RgbTo3ByteBgrConverter extends PngAwtConverter {
    private boolean isTransparencyPresent;
    private int transparentColor = 0;

    public RgbTo3ByteBgrConverter(PngReader reader, BufferedImage image) {
        super(reader, image);
        isTransparencyPresent = reader.getMetadata().getTRNS() != null;
        if (isTransparencyPresent){
            int[] rgb = reader.getMetadata().getTRNS().getRGB();
            // The tRNS color is packed as 0xRRGGBB for direct comparison with each pixel value.
            transparentColor = (rgb[0] << 16) | (rgb[1] << 8)|  rgb[2];
        }
    }

    @Deprecated
    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {

        for (int ind = 0; ind < rgbs.length; ind++) {
            rgbs[ind] = ImageLineHelper.getPixelRGB8(row, ind);
            // Pixels equal to the tRNS color keep alpha 0.
            if (!isTransparencyPresent || rgbs[ind] != transparentColor)
                rgbs[ind] = rgbs[ind] | (0xFF << 24);
        }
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

        // For example, width 4 gives 12 bytes per row, so row 2 starts at byte 24.
        int bytesPerRow = w * 3;
        int dstStartInd = y * bytesPerRow;

        byte[] srcBytes = row.getScanlineByte();

        for (int x = 0; x < w; x++){
            int srcInd = x * 3;
            // Source and destination share a 3-byte stride, so the column offset is the same in
            // both.
            int dstInd = dstStartInd + srcInd;

            byte r = srcBytes[srcInd];
            byte g = srcBytes[srcInd + 1];
            byte b = srcBytes[srcInd + 2];

            // The source order R,G,B is stored reversed as B,G,R.
            awtBytes[dstInd] = b;
            awtBytes[dstInd + 1] = g;
            awtBytes[dstInd + 2] = r;
        }
    }
}
