/*
 * Converts packed YCbCr triplets to 24-bit RGB written red, green, blue, keeping full 8-bit
 * channels. The constructor builds a seven-band fixed-point table once from the luma weights.
 * convert then only reads it: it sums the bands for each channel, shifts out 16 fractional bits
 * and clamps the result to 0..255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.lang.Operators;

/**
 * Converters YCbCr to RGB (for PNG).
 */
public class YCbCrToRgb24PngConverter extends YCbCrToOtherColorConverter {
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
     * Each offset starts one 256-entry band of RgbTable: three luma bands, then red-Cr, green-Cb,
     * green-Cr and blue-Cb.
     */
    protected static final int GyOffset = ShadesCount;

    protected static final int ByOffset = 2 * ShadesCount;

    protected static final int RCrOffset = 3 * ShadesCount;

    protected static final int GCbOffset = 4 * ShadesCount;

    protected static final int GCrOffset = 5 * ShadesCount;

    protected static final int BCbOffset = 6 * ShadesCount;

    private static final int TableSize = 7 * ShadesCount;

    private static final int ChromaCorrection = 128;

    private static final int ScaleFactor = 1 << Scalebits;

    /**
     * Used only while the constructor builds RgbTable, so later changes do not affect conversion.
     */
    protected double LumaRed = Ccir601LumaRed;

    protected double LumaGreen = Ccir601LumaGreen;

    protected double LumaBlue = Ccir601LumaBlue;

    protected int[] RgbTable;

    /**
     * Initializes a new instance of the YCbCrToRgb24PngConverter class.
     */
    public YCbCrToRgb24PngConverter() {
        this.generateTable();
    }

    private void generateTable() {
        // The default weights give about 1.402, 0.34414, 0.71414 and 1.772.
        double redChromaRedCoefficient = 2 - (2 * this.LumaRed);
        double greenChromaBlueCoefficient = (this.LumaBlue * (2 - (2 * this.LumaBlue))) / this.LumaGreen;
        double greenChromaRedCoefficient = (this.LumaRed * (2 - (2 * this.LumaRed))) / this.LumaGreen;
        double blueChromaBlueCoefficient = 2 - (2 * this.LumaBlue);
        this.RgbTable = new int[TableSize];

        for (int i = 0; i < ShadesCount; i++) {
            // Chroma entries at index 128 are zero, so a neutral pixel keeps its luma: Y=200 with
            // Cb=Cr=128 gives 200 for all three channels. The green chroma bands are stored
            // negated so that adding them subtracts.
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
     *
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
            // Three bytes are read per pixel, and LineSize from the base class separates source
            // lines. Destination lines are destinationBytesPerLine apart and each needs 3 *
            // samplesCount bytes.
            int sourceOffset = offset + (LineSize * j);
            int destOffset = outputOffset + (destinationBytesPerLine * j);

            for (int col = 0; col < samplesCount; col++) {
                byte y = data[sourceOffset++];
                byte cb = data[sourceOffset++];
                byte cr = data[sourceOffset++];

                // Example: Y=0 and Cr=0 add about -11760768. The arithmetic shift floors that to
                // -180, which the clamp below raises to 0.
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

                // Channels are already within 0..255, so the mask only narrows each to a byte. The
                // order is R, G, B, unlike the table-based 24-bit converter.
                outputData[destOffset++] = (byte) (r & 0xFF);
                outputData[destOffset++] = (byte) (g & 0xFF);
                outputData[destOffset++] = (byte) (b & 0xFF);
            }
        }
    }
}
