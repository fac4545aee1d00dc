/*
 * Precomputes four 256-entry integer tables, indexed by an unsigned chroma sample, that hold the
 * fixed-point chroma terms of the YCbCr to RGB conversion. The static initializer fills them once
 * at class load, and JpegYCbCrToAwtConverter reads them for every pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters;

/**
 * Holds conversion tables and technique of the YCbCr to RGB conversion.
 */
public class YCbCrToRgbConverter
{
    public static final int Scalebits = 13;
    private static final int OneHalf = (1 << (Scalebits - 1));

    public static int[] CbBTab;

    public static int[] CbGTab;

    public static int[] CrGTab;

    public static int[] CrRTab;

    static
    {
        // build conversion tables
        buildTable();
    }

    private static int FIX(double x)
    {
        // Scales by 2^13 = 8192 and rounds: FIX(1.402) = (int)(11485.184 + 0.5) = 11485.
        return (int) ((x) * (1L << Scalebits) + 0.5);
    }

    /**
     * Builds YCbCr to RGB fast conversion table.
     */
    private static void buildTable()
    {
        YCbCrToRgbConverter.CrRTab = new int[256];
        YCbCrToRgbConverter.CbBTab = new int[256];
        YCbCrToRgbConverter.CrGTab = new int[256];
        YCbCrToRgbConverter.CbGTab = new int[256];

        int i = 0;
        // i is the table index 0..255, and x is the centred chroma value i - 128.
        for (int x = -128; i <= 255; i++, x++)
        {
            // Red and blue entries are rounded and shifted down to plain integers. For i = 255 and
            // x = 127, CrR = (11485 * 127 + 4096) >> 13 = 178.
            YCbCrToRgbConverter.CrRTab[i] = (FIX(1.40200) * x + YCbCrToRgbConverter.OneHalf) >> YCbCrToRgbConverter.Scalebits;
            YCbCrToRgbConverter.CbBTab[i] = (FIX(1.77200) * x + YCbCrToRgbConverter.OneHalf) >> YCbCrToRgbConverter.Scalebits;
            // Green terms stay scaled by 8192 so the caller can add both before a single shift,
            // and only CbGTab carries the rounding half.
            YCbCrToRgbConverter.CrGTab[i] = (-FIX(0.71414) * x);
            YCbCrToRgbConverter.CbGTab[i] = (-FIX(0.34414) * x + YCbCrToRgbConverter.OneHalf);
        }
    }
}
