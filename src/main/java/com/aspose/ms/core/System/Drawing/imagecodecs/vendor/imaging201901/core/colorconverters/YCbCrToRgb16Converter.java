/*
 * Converts lines of packed 8-bit Y, Cb, Cr triplets into 16-bit pixels with five bits each for
 * red, green and blue. The constructor fills one integer lookup table from the luma weights.
 * convert then only reads that table: it sums the entries for each channel in 16-bit fixed point,
 * clamps the sum to 0..255, reduces it to five bits and writes two bytes per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/**
 * Converters YCbCr to RGB15.
 */
public class YCbCrToRgb16Converter extends YCbCrToOtherColorConverter {
    public static final double Ccir601LumaRed = 0.29900;
    public static final double Ccir601LumaGreen = 0.58700;
    public static final double Ccir601LumaBlue = 0.11400;

    protected static final int Scalebits = 16;

    protected static final int RyOffset = 0;

    /// <summary>
    /// The bits per sample
    /// </summary>
    private static final int BitsPerSample = 8;

    private static final int ShadesCount = 1 << BitsPerSample;

    /**
     * RgbTable is split into seven bands of 256 entries, one per contribution. Band k starts at k
     * * 256, so an entry is found by adding the sample byte to a band offset.
     */
    protected static final int GyOffset = ShadesCount;

    protected static final int ByOffset = 2 * ShadesCount;

    protected static final int RCrOffset = 3 * ShadesCount;

    protected static final int GCbOffset = 4 * ShadesCount;

    protected static final int GCrOffset = 5 * ShadesCount;

    protected static final int BCbOffset = 6 * ShadesCount;

    private static final int TableSize = 7 * ShadesCount;

    /**
     * Chroma samples are centered on this value, so a Cb or Cr of 128 contributes zero.
     */
    private static final int ChromaCorrection = 128;

    private static final int ScaleFactor = 1 << Scalebits;

    /**
     * These are read only by generateTable in the constructor, so changing them later does not
     * rebuild RgbTable.
     */
    protected double LumaRed = Ccir601LumaRed;

    protected double LumaGreen = Ccir601LumaGreen;

    protected double LumaBlue = Ccir601LumaBlue;

    /**
     * Five-bit mask, also used as the top of the 0..31 range each channel is scaled into.
     */
    private static final int ByteMask = 0x1F;

    private static final int SampleSize = 3;

    protected int[] RgbTable;

    /**
     * Initializes a new instance of the YCbCrToRgb16Converter class.
     */
    public YCbCrToRgb16Converter() {
        this.generateTable();
    }

    private void generateTable() {
        // With the default weights these come to about 1.402 (Cr to red), 0.34414 (Cb to green),
        // 0.71414 (Cr to green) and 1.772 (Cb to blue).
        double redChromaRedCoefficient = 2 - (2 * this.LumaRed);
        double greenChromaBlueCoefficient = (this.LumaBlue * (2 - (2 * this.LumaBlue))) / this.LumaGreen;
        double greenChromaRedCoefficient = (this.LumaRed * (2 - (2 * this.LumaRed))) / this.LumaGreen;
        double blueChromaBlueCoefficient = 2 - (2 * this.LumaBlue);

        this.RgbTable = new int[TableSize];

        for (int i = 0; i < ShadesCount; i++) {
            // Luma bands hold Y shifted up by 16 bits. Chroma bands hold the scaled coefficient
            // times (sample - 128), negated for green so that adding the entries subtracts. For
            // example, the red Cr entry for 255 is about 91881 * 127.
            this.RgbTable[i + RyOffset] = ScaleFactor * i;
            this.RgbTable[i + GyOffset] = ScaleFactor * i;
            this.RgbTable[i + ByOffset] = ScaleFactor * i;

            this.RgbTable[i + RCrOffset] = fix(redChromaRedCoefficient) * (i - ChromaCorrection);
            this.RgbTable[i + GCbOffset] = -fix(greenChromaBlueCoefficient) * (i - ChromaCorrection);
            this.RgbTable[i + GCrOffset] = -fix(greenChromaRedCoefficient) * (i - ChromaCorrection);
            this.RgbTable[i + BCbOffset] = fix(blueChromaBlueCoefficient) * (i - ChromaCorrection);
        }
    }

    private static int fix(double x) {
        // Scales by 65536 and adds 0.5 before converting to an int.
        return Operators.castToInt32(((x * ScaleFactor) + 0.5), 14);
    }

    /**
     * Converts given colors.
     * <param name="data">The colors.</param>
     * <param name="offset">The offset.</param>
     * <param name="bitStart">The bit start index.</param>
     * <param name="samplesCount">The samples count.</param>
     * <param name="linesCount">The lines count.</param>
     * <param name="outputData">The output.</param>
     * <param name="destinationBytesPerLine">The destination bytes per line.</param>
     */
    @Override
    protected void convert(
            byte[] data,
            int offset,
            int bitStart,
            int samplesCount,
            int linesCount,
            byte[] outputData,
            int outputOffset,
            int destinationBytesPerLine) {
        int minimum = 0;
        int maximum = 255;
        for (int j = 0; j < linesCount; j++) {
            int sourceOffset = offset + (LineSize * j);
            int destOffset = (j * destinationBytesPerLine) + outputOffset;

            for (int i = 0; i < samplesCount; i++) {
                // Input is three bytes per pixel, and LineSize from the base class is the source
                // stride between lines.
                int idx = (i * SampleSize) + sourceOffset;
                byte y = data[idx++];
                byte cb = data[idx++];
                byte cr = data[idx++];

                // Each sample is masked to 0..255 before it indexes a band. Example: Y=128 and
                // Cr=255 give (8388608 + about 11668887) >> 16 = 306, which the clamp below lowers
                // to 255. The arithmetic shift floors negative sums.
                int r = (this.RgbTable[RyOffset + (y & 0xFF)] + this.RgbTable[RCrOffset + (cr & 0xFF)]) >> Scalebits;
                int g = (this.RgbTable[GyOffset + (y & 0xFF)] + this.RgbTable[GCbOffset + (cb & 0xFF)] + this.RgbTable[GCrOffset + (cr & 0xFF)]) >> Scalebits;
                int b = (this.RgbTable[ByOffset + (y & 0xFF)] + this.RgbTable[BCbOffset + (cb & 0xFF)]) >> Scalebits;

                if (r < minimum) {
                    r = minimum;
                } else if (r > maximum) {
                    r = maximum;
                }

                if (g < minimum) {
                    g = minimum;
                } else if (g > maximum) {
                    g = maximum;
                }

                if (b < minimum) {
                    b = minimum;
                } else if (b > maximum) {
                    b = maximum;
                }

                // scale each 8-bit channel down to 5 bits
                int outputValue = (ByteMask & Operators.castToInt32(b / (255.0 / ByteMask) + 0.5, 14))
                        | ((ByteMask & Operators.castToInt32(g / (255.0 / ByteMask) + 0.5, 14)) << 5)
                        | ((ByteMask & Operators.castToInt32(r / (255.0 / ByteMask) + 0.5, 14)) << 10);
                // Blue sits in bits 0-4, green in 5-9, red in 10-14 and the top bit is zero; a
                // channel of 255 becomes 31.5 before conversion. The value is written low byte
                // first, so each line needs 2 * samplesCount bytes from destOffset.
                outputData[destOffset++] = (byte) (outputValue & 0xFF);
                outputData[destOffset++] = (byte) ((outputValue & 0xFF00) >> 8);
            }
        }
    }

}
