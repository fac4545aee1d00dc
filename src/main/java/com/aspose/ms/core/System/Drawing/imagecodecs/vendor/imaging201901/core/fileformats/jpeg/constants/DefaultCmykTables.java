/*
 * Supplies two fixed tables of 64 byte values, used as default JPEG tables for CMYK; 64 equals
 * JpegConstants.BlockSize2, the coefficient count of an 8×8 block.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants;

/**
 * Default JPEG tables for CMYK.
 */
public class DefaultCmykTables {
    /**
     * Read as 8 rows of 8, the table is symmetric, and its values grow from 2 to 12.
     */
    public static byte[] Q1Bytes = {2, 2, 2, 2, 3, 4, 5, 6, 2, 2, 2, 2, 3, 4, 5, 6, 2, 2, 2, 2, 4, 5, 7, 9, 2, 2, 2, 4, 5
            , 7, 9, 12, 3, 3, 4, 5, 8, 10, 12, 12, 4, 4, 5, 7, 10, 12, 12, 12, 5, 5, 7, 9, 12, 12, 12, 12, 6, 6, 9, 12,
            12, 12, 12, 12};

    /**
     * Symmetric as well; all of the lower-right 4×4 quarter is 12.
     */
    public static byte[] Q2Bytes = {7, 7, 13, 24, 20, 20, 17, 17, 7, 12, 16, 14, 14, 12, 12, 12, 13, 16, 14, 14, 12, 12,
            12, 12, 24, 14, 14, 12, 12, 12, 12, 12, 20, 14, 12, 12, 12, 12, 12, 12, 20, 12, 12, 12, 12, 12, 12, 12, 17,
            12, 12, 12, 12, 12, 12, 12, 17, 12, 12, 12, 12, 12, 12, 12};
}
