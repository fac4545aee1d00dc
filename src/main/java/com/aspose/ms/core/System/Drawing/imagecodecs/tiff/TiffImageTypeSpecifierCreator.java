package com.aspose.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.awt.colormodel.AsposeImageTypeSpecifier;
import com.aspose.ms.core.System.Drawing.awt.colormodel.ColorModel48bppRgb;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

import java.awt.image.BufferedImage;

import javax.imageio.ImageTypeSpecifier;

/**
 * Picks the image type a TIFF frame is decoded into: 4-byte CMYK for separated frames when pure
 * CMYK is supported, 48bpp RGB for three 16-bit samples, 32bpp ARGB otherwise.
 */
class TiffImageTypeSpecifierCreator {
    private final TiffOptions options;

    TiffImageTypeSpecifierCreator(TiffOptions options) {
        this.options = options;
    }

    ImageTypeSpecifier createImageTypeSpecifier() {
        if (JavaImageHelper.isEnvSupportPureCmyk() && options.getPhotometric() == 5) {
            return AsposeImageTypeSpecifier.create32bppCmyk(null, null);
        }
        int[] bits = options.getBitsPerSample();
        if (bits != null && bits.length == 3 && bits[0] == 16 && bits[1] == 16 && bits[2] == 16) {
            ColorModel48bppRgb cm = new ColorModel48bppRgb();
            return new ImageTypeSpecifier(cm, cm.createCompatibleSampleModel(1, 1));
        }
        return ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB);
    }
}
