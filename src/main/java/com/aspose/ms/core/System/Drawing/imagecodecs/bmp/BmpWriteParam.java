/*
 * Write parameters for BMP output that allow compression, use MODE_DEFAULT, and preselect the
 * first name in BmpConsts.compressionTypeNames as the compression type.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

import java.util.Locale;

import javax.imageio.ImageWriteParam;

public class BmpWriteParam extends ImageWriteParam {
    public BmpWriteParam() {
        this(null);
    }

    public BmpWriteParam(Locale locale) {
        super(locale);
        canWriteCompressed = true;
        compressionMode = MODE_DEFAULT;
        compressionType = BmpConsts.compressionTypeNames[0];
    }
}
