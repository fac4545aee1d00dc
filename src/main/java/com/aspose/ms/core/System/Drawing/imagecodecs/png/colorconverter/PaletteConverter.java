/*
 * Copies packed palette-index rows into the target image's byte buffer without changing them, so
 * the target's byte stride must equal the PNG's bytesPerRow. convert first switches the reader to
 * packed mode. It then reads each row as bytes, and scanLineToAwtImage copies it to row number
 * times bytesPerRow.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class PaletteConverter extends PngAwtConverter{
    private  boolean isTransparencyPresent;
    private int[] alphaPalette;

    public PaletteConverter(PngReader reader, BufferedImage image) {
        super(reader, image);

        isTransparencyPresent = reader.getMetadata().getTRNS() != null;
        if (isTransparencyPresent)
            alphaPalette = reader.getMetadata().getTRNS().getPalletteAlpha();
    }

    @Deprecated
    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs)
    {
    }

    @Override
    public void convert() {
        int h = reader.imgInfo.rows;

        // Packed mode keeps sub-byte indices together, for example two 4-bit indices per byte, so
        // rows can be copied as they are. It is set before the first row is read.
        reader.setUnpackedMode(false);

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
        int bytesPerRow = reader.imgInfo.bytesPerRow;

        int dstStartInd = y * bytesPerRow;

        byte[] srcBytes = row.getScanlineByte();
        // For example, bytesPerRow 5 places row 2 at bytes 10 through 14.
        System.arraycopy(srcBytes, 0, awtBytes, dstStartInd, bytesPerRow);
    }
}
