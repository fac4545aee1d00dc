package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

/**
 * BMP constants: the names of the compression types, indexed by the biCompression value.
 */
final class BmpConsts {
    static final String[] compressionTypeNames = {"BI_RGB", "BI_RLE8", "BI_RLE4", "BI_BITFIELDS", "BI_JPEG", "BI_PNG"};

    private BmpConsts() {
    }
}
