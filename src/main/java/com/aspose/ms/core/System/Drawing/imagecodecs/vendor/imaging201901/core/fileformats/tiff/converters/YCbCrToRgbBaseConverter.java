/*
 * Precomputes a fixed-point lookup table that maps 8-bit Y, Cb and Cr samples to their
 * contributions to R, G and B, for converters built on the TIFF codec converter. Each constructor
 * passes the geometry and a Clone of the desired area to the base converter. It then hands three
 * luma coefficients to initialize, given directly or read from the options' rationals. initialize
 * checks the count and fills RgbTable; without coefficients, the CCIR 601 values are used.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

public abstract class YCbCrToRgbBaseConverter extends TiffCodec.Converter
{
    /**
     * ccir 601 luma coeficients.
     */
    public static final double Ccir601LumaRed = 0.299;

    public static final double Ccir601LumaGreen = 0.587;

    public static final double Ccir601LumaBlue = 0.114;

    protected static final int Scalebits = 16;

    protected static final int RyOffset = 0;

    private static final int BitsPerSample = 8;

    private static final int ShadesCount = 1 << BitsPerSample;

    protected static final int GyOffset = ShadesCount;

    protected static final int ByOffset = ShadesCount * 2;

    protected static final int RCrOffset = ShadesCount * 3;

    protected static final int GCbOffset = ShadesCount * 4;

    protected static final int GCrOffset = ShadesCount * 5;

    protected static final int BCbOffset = ShadesCount * 6;

    /**
     * The table holds seven 256-entry segments. Luma starts at 0, 256 and 512; chroma at 768 (R
     * from Cr), 1024 (G from Cb), 1280 (G from Cr) and 1536 (B from Cb).
     */
    private static final int TableSize = 1792;

    private static final int ChromaCorrection = 128;

    private static final int ScaleFactor = 1 << Scalebits;

    protected double LumaRed = Ccir601LumaRed;

    protected double LumaGreen = Ccir601LumaGreen;

    protected double LumaBlue = Ccir601LumaBlue;

    protected int[] RgbTable;

    /**
     * Initializes a new instance of the YCbCrToRgbBaseConverter class.
     *
     * @param bitsPerPixel The bits per pixel.
     * @param width The width.
     * @param height The height.
     * @param fullDesiredArea The full desired area.
     * @param yCbCrCoefficients The YCbCr coefficients. Array size is 3: Red, Green, Blue
     */
    protected YCbCrToRgbBaseConverter(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, double[] yCbCrCoefficients)
    {
        super (bitsPerPixel, width, height, fullDesiredArea.Clone());

        initialize(yCbCrCoefficients);
    }

    /**
     * Initializes a new instance of the YCbCrToRgbBaseConverter class.
     *
     * @param bitsPerPixel The bits per pixel.
     * @param width The width.
     * @param height The height.
     * @param fullDesiredArea The full desired area.
     * @param options The options.
     */
    protected YCbCrToRgbBaseConverter(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, TiffOptions options)
    {
        super(bitsPerPixel, width, height, fullDesiredArea.Clone());

        double[] yCbCrCoefficients = null;
        TiffRational[] coefficients = options.getYCbCrCoefficients();
        if (coefficients != null)
        {
            yCbCrCoefficients = new double[coefficients.length];
            for (int i = 0; i < coefficients.length; i++)
            {
                yCbCrCoefficients[i] = coefficients[i].getValueD();
            }
        }

        initialize(yCbCrCoefficients);
    }

    private void initialize(double[] yCbCrCoefficients)
    {
        if (yCbCrCoefficients != null)
        {
            // A null array skips this branch and keeps the defaults. Any other length than three,
            // an empty one included, throws.
            if (yCbCrCoefficients.length != 3)
            {
                throw new TiffImageException(
                        StringExtensions.format(
                                "Invalid length of yCbCrCoefficients={0}. The lenght must be equal to 3.",
                                new Object[]{yCbCrCoefficients.length}));
            }

            LumaRed = yCbCrCoefficients[0];
            LumaGreen = yCbCrCoefficients[1];
            LumaBlue = yCbCrCoefficients[2];
        }

        generateTable();
    }

    private void generateTable()
    {
        // With the defaults these are 1.402 and 1.772, and the derived green weights are about
        // 0.7141 (0.299*1.402/0.587) and 0.3441 (0.114*1.772/0.587).
        double Cr_r_coef = 2 - (2 * LumaRed);
        double Cb_b_coef = 2 - (2 * LumaBlue);
        double Cr_g_coef = (LumaRed * Cr_r_coef) / LumaGreen;
        double Cb_g_coef = (LumaBlue * Cb_b_coef) / LumaGreen;

        RgbTable = new int[TableSize];
        for (int i = 0; i < ShadesCount; i++)
        {
            // Lum
            RgbTable[i + RyOffset] = ScaleFactor * i;
            RgbTable[i + GyOffset] = ScaleFactor * i;
            RgbTable[i + ByOffset] = ScaleFactor * i;

            // Cr, Cb
            RgbTable[i + RCrOffset] = (fix(Cr_r_coef) * (i - ChromaCorrection));
            // The green entries are negated, so they are negative above 128 and positive below it,
            // the opposite sign of the red and blue chroma entries.
            RgbTable[i + GCbOffset] = -(fix(Cb_g_coef) * (i - ChromaCorrection));
            RgbTable[i + GCrOffset] = -(fix(Cr_g_coef) * (i - ChromaCorrection));

            // Cb
            RgbTable[i + BCbOffset] = (fix(Cb_b_coef) * (i - ChromaCorrection));
        }
    }

    /**
     * Rounds to nearest by adding 0.5 before the conversion, matching the rounding used when
     * building RgbTable.
     */
    private static int fix(double x)
    {
        // 14 is the type code of the source value (double)
        return Operators.castToInt32((x * ScaleFactor) + 0.5, 14);
    }
}
