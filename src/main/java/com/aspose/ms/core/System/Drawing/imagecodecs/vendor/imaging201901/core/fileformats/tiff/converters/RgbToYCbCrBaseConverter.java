/*
 * Precomputes a fixed-point lookup table that turns 8-bit R, G and B samples into their shares of
 * Y, Cb and Cr, so subclasses can convert with table reads and additions. Both constructors run
 * the base writer setup first. They then pass three luma coefficients to initialize, either given
 * directly or taken from the options' rationals. initialize checks them and fills YCbCrTable; with
 * no coefficients, the CCIR 601 defaults stay. The table is built only during construction, so
 * later changes to the luma fields do not reach it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffByteConverterWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

public abstract class RgbToYCbCrBaseConverter extends TiffByteConverterWriter.TiffColorConverter
{
    /**
     * ccir 601 luma coeficients.
     */
    public static final double Ccir601LumaRed = 0.299;

    public static final double Ccir601LumaGreen = 0.587;

    public static final double Ccir601LumaBlue = 0.114;

    /**
     * Table entries carry 16 fractional bits: fix(0.299) is 0.299 * 65536 rounded, which is 19595,
     * so the red-to-Y entry for sample value i is 19595 * i.
     */
    protected static final int Scalebits = 16;

    protected static final int YrOffset = 0;

    private static final int BitsPerSample = 8;

    private static final int ShadesCount = 1 << BitsPerSample;

    /**
     * The table holds nine 256-entry segments, one slot per sample value. Y from R, G and B starts
     * at 0, 256 and 512, Cr at 768, 1024 and 1280, and Cb at 1536, 1792 and 2048; TableSize 2304
     * is 9 * 256.
     */
    protected static final int YgOffset = ShadesCount;

    protected static final int YbOffset = ShadesCount * 2;

    protected static final int CrROffset = ShadesCount * 3;

    protected static final int CrGOffset = ShadesCount * 4;

    protected static final int CrBOffset = ShadesCount * 5;

    protected static final int CbROffset = ShadesCount * 6;

    protected static final int CbGOffset = ShadesCount * 7;

    protected static final int CbBOffset = ShadesCount * 8;

    private static final int TableSize = 2304;

    private static final int ChromaCorrection = 128;

    private static final int ScaleFactor = 1 << Scalebits;

    protected double LumaRed = Ccir601LumaRed;

    protected double LumaGreen = Ccir601LumaGreen;

    protected double LumaBlue = Ccir601LumaBlue;

    protected int[] YCbCrTable;

    /**
     * Initializes a new instance of the RgbToYCbCrBaseConverter class.
     *
     * @param options The options.
     * @param width The width.
     * @param height The height.
     * @param rowsPerStrip The rows per strip.
     * @param sampleSizeInBits The sample size in bits.
     * @param yCbCrCoefficients The YCbCr coefficients. Array size is 3: Red, Green, Blue
     */
    protected RgbToYCbCrBaseConverter(
            TiffOptions options, int width, int height, int rowsPerStrip, int sampleSizeInBits, double[] yCbCrCoefficients)
    {
        super(options, width, height, rowsPerStrip, sampleSizeInBits);

        // Field initializers have already run at this point, so the CCIR 601 defaults are in place
        // when no coefficients are given.
        initialize(yCbCrCoefficients);
    }

    /**
     * Initializes a new instance of the RgbToYCbCrBaseConverter class.
     *
     * @param options The options.
     * @param width The width.
     * @param height The height.
     * @param rowsPerStrip The rows per strip.
     * @param sampleSizeInBits The sample size in bits.
     */
    protected RgbToYCbCrBaseConverter(
            int width, int height, int rowsPerStrip, int sampleSizeInBits, TiffOptions options)
    {
        super(options, width, height, rowsPerStrip, sampleSizeInBits);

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
            // A null array skips this branch. Any length other than three, including an empty
            // array built from the options, throws.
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
        // With the defaults the Cb divisor is 2 - 2*0.114 = 1.772, giving cbR about 0.1687 and cbB
        // exactly 0.5. The Cr divisor is 1.402, so crR is 0.701/1.402 = 0.5.
        double cbR = LumaRed / (2 - (2 * LumaBlue));
        double cbG = LumaGreen / (2 - (2 * LumaBlue));
        double cbB = (1 - LumaBlue) / (2 - (2 * LumaBlue));

        double crR = (1 - LumaRed) / (2 - (2 * LumaRed));
        double crG = LumaGreen / (2 - (2 * LumaRed));
        double crB = LumaBlue / (2 - (2 * LumaRed));

        YCbCrTable = new int[TableSize];
        for (int i = 0; i < ShadesCount; i++)
        {
            // Y
            YCbCrTable[i + YrOffset] = fix(LumaRed) * i;
            YCbCrTable[i + YgOffset] = fix(LumaGreen) * i;
            YCbCrTable[i + YbOffset] = fix(LumaBlue) * i;

            // Cb
            YCbCrTable[i + CbROffset] = -fix(cbR) * i;
            YCbCrTable[i + CbGOffset] = -fix(cbG) * i;
            // The 128 chroma offset, stored as 128 * 65536 = 8388608, sits only in the blue Cb and
            // blue Cr entries, so one red, one green and one blue entry summed carry it exactly
            // once. At i = 255 this entry is 32768*255 + 8388608 = 16744448.
            YCbCrTable[i + CbBOffset] = (fix(cbB) * i) + ChromaCorrection * ShadesCount * ShadesCount;

            // Cr
            YCbCrTable[i + CrROffset] = fix(crR) * i;
            YCbCrTable[i + CrGOffset] = -fix(crG) * i;
            YCbCrTable[i + CrBOffset] = -fix(crB) * i + (ChromaCorrection * ShadesCount * ShadesCount);
        }
    }

    /**
     * Rounds to nearest by adding 0.5 before the conversion. Signs are applied by negating the
     * result, so for the default weights, which are all positive, rounding is the same for both
     * signs.
     */
    private static int fix(double x)
    {
        // 14 is the type code of the source value (double)
        return Operators.castToInt32((x * ScaleFactor) + 0.5, 14);
    }
}
