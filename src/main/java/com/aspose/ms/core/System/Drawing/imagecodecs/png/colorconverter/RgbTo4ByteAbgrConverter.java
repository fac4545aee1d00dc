/*
 * Reads each PNG row as bytes and writes it into the target image's DataBufferByte. Each row is
 * placed by its row number, so the buffer must hold rows times columns times 4 bytes. The tRNS
 * colour is packed once in the constructor and compared against every pixel. convert walks all
 * rows from top to bottom.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLineHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Converts 8-bit RGB rows into a 4-byte-per-pixel buffer in A, B, G, R order; pixels equal to the
 * tRNS colour get alpha 0, all others 255.
 */
public class RgbTo4ByteAbgrConverter extends PngAwtConverter {
    private boolean isTransparencyPresent;
    /**
     * Packed tRNS colour, compared only when isTransparencyPresent is true.
     */
    private int transparentColor = 0;

    public RgbTo4ByteAbgrConverter(PngReader reader, BufferedImage image) {
        super(reader, image);
        isTransparencyPresent = reader.getMetadata().getTRNS() != null;
        if (isTransparencyPresent) {
            int[] rgb = reader.getMetadata().getTRNS().getRGB();
            // Packs the colour as 0xRRGGBB; for example, (255, 0, 128) gives 0xFF0080. Pixels are
            // packed the same way before comparison.
            transparentColor = (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        }
    }

    @Deprecated
    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {
        for (int ind = 0; ind < rgbs.length; ind++) {
            rgbs[ind] = ImageLineHelper.getPixelRGB8(row, ind);
            // The 0xFF alpha byte is OR-ed in only for pixels that do not match the tRNS colour. A
            // match keeps whatever top byte getPixelRGB8 returned.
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
        byte[] awtBytes = ((DataBufferByte) awtImg.getRaster().getDataBuffer()).getData();

        int w = reader.imgInfo.cols;
        // Destination offset for the row. For example, row 2 of a 100-column image starts at byte
        // 2 * 100 * 4 = 800.
        int dstStartInd = row.getRown() * w * 4;
        byte[] srcBytes = row.getScanlineByte();

        for (int x = 0; x < w; x++) {
            // The source has three bytes per pixel, so x = 5 reads bytes 15 to 17 and writes from
            // destination byte 20.
            int srcInd = x * 3;
            int dstInd = dstStartInd + x * 4;

            // & 0xFF turns the signed Java byte into 0..255, so byte -1 becomes 255 before packing
            // and comparing.
            int r = srcBytes[srcInd] & 0xFF;
            int g = srcBytes[srcInd + 1] & 0xFF;
            int b = srcBytes[srcInd + 2] & 0xFF;
            boolean transparent = isTransparencyPresent && ((r << 16) | (g << 8) | b) == transparentColor;

            awtBytes[dstInd] = (byte) (transparent ? 0 : 0xFF);
            awtBytes[dstInd + 1] = (byte) b;
            awtBytes[dstInd + 2] = (byte) g;
            awtBytes[dstInd + 3] = (byte) r;
        }
    }
}
