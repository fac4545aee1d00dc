/*
 * Collects the numeric limits and sizes used by the JPEG code as static integers.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants;

public class JpegConstants {

    public final static int CenterSample = 128;
    public final static int MaxBlocksMCU = 10;
    public final static int MaxEntropyTables = 4;
    public final static int MaxQuantTables = 4;
    public final static int MaxSample = 255;
    public final static int MaxSamplingFactor = 4;
    public final static int BlockSize = 8;

    /**
     * Computed once at class load as 8 * 8 = 64 values per block.
     */
    public static int BlockSize2 = BlockSize * BlockSize;

    /**
     * Derived from MaxBlocksMCU, so it equals 10.
     */
    public static int MaxComponents = MaxBlocksMCU;
    public static int MaxComponentsInScan = 4;
    public static int MaxHuffTbls = 4;
    public static int HuffLookahead = 8;
}
