/*
 * Converts grayscale PNG rows into ARGB ints through the base convert loop. Each raw sample goes
 * through a grayscale lookup table built from the bit depth. When a tRNS chunk exists, pixels
 * whose sample equals its gray value become 0, which is fully transparent black; all other pixels
 * get alpha 0xFF.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.colorconverter;

import com.aspose.ms.core.System.Drawing.awt.colormodel.AsposeImageTypeSpecifier;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageLine;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.PngReader;

import java.awt.image.BufferedImage;

public class Grayscale1BppConverter extends PngAwtConverter {
    private byte[] grayscales;
    private boolean isTransparencyPresent = false;
    private int transparentColorInd = 0;

    public Grayscale1BppConverter(PngReader reader, BufferedImage image) {
        super(reader, image);

        // The table is indexed by raw sample value, and its size follows from bitspPixel.
        this.grayscales = AsposeImageTypeSpecifier.createGrayscaleColors(reader.imgInfo.bitspPixel);

        this.isTransparencyPresent = reader.getMetadata().getTRNS() != null;
        if (isTransparencyPresent) {
            transparentColorInd = reader.getMetadata().getTRNS().getGray();
        }
    }

    @Override
    protected void scanLineToRgbs(ImageLine row, int[] rgbs) {

        for (int ind = 0; ind < rgbs.length; ind++) {
            int grayInd = row.scanline[ind];
            int gray = grayscales[grayInd] & 0xFF;
            // The test uses the raw sample, not the looked-up gray, because the tRNS gray value is
            // given as a sample value.
            if (isTransparencyPresent && grayInd == transparentColorInd)
                rgbs[ind] = 0;
            else
                rgbs[ind] = (0xFF << 24) | (gray << 16) | (gray << 8) | gray;
        }
    }
}
