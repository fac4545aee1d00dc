/*
 * Converts interleaved 8-bit RGB samples into interleaved Y, Cb and Cr bytes for the JPEG encoder,
 * using integer fixed-point arithmetic instead of floating point for each pixel. A static lookup
 * table is built once when the class loads. It holds nine 256-entry runs of
 * coefficient-times-sample products, scaled by 2^16. Each output channel is the sum of three
 * lookups, shifted right by 16 and clamped to 0–255. The byte overload and the ARGB overload of
 * convert share that table, and both produce three bytes per pixel in Y, Cb, Cr order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class YCbCrWriter extends JpegDataWriter {
    //colors conversion constants
    public static final double Ccir601LumaRed = 0.299;
    public static final double Ccir601LumaGreen = 0.587;
    public static final double Ccir601LumaBlue = 0.114;

    /**
     * Bits per sample
     */
    private static final int BitsPerSample = 8;

    /**
     * One table entry per possible 8-bit sample value, so each sub-table has 256 entries.
     */
    private static final int ShadesCount = 1 << BitsPerSample;

    // JPEG uses scaled fixed point arithmetic for rgb to YCbCr conversion.
    // These are the offsets of the sub-tables in the lookup table
    protected static final int Scalebits = 16;

    /**
     * Each offset marks where a 256-entry run begins, so the product for sample s sits at offset +
     * s; the green contribution to Y for g = 200 is at YgOffset + 200 = 456.
     */
    protected static final int YrOffset = 0;

    protected static final int YgOffset = ShadesCount;

    protected static final int YbOffset = 2 * ShadesCount;

    protected static final int CrROffset = 3 * ShadesCount;

    protected static final int CrGOffset = 4 * ShadesCount;

    protected static final int CrBOffset = 5 * ShadesCount;

    protected static final int CbROffset = 6 * ShadesCount;

    protected static final int CbGOffset = 7 * ShadesCount;

    protected static final int CbBOffset = 8 * ShadesCount;

    /**
     * Nine sub-tables of 256 give 2304 ints; the largest entry, 0.5 × 2^16 × 255 plus 128 × 2^16,
     * is about 1.67e7 and fits in an int.
     */
    private static final int TableSize = 9 * ShadesCount;

    protected static final double LumaRed = 0.299;
    protected static final double LumaGreen = 0.587;
    protected static final double LumaBlue = 0.114;
    //cb offset
    private static final int ChromaCorrection = 128;
    /**
     * 65536 is the weight of 1.0 in the 16-bit fixed-point format used by fix and by the >> 16 in
     * convert.
     */
    private static final int ScaleFactor = 1 << Scalebits;

    /**
     * Stores the raw data source and declares YCbCr as the target pixel format, in fields
     * inherited from JpegDataWriter.
     */
    public YCbCrWriter(IPartialRawDataLoader rawDataAccumulator) {
        this.dataLoader = rawDataAccumulator;
        this.targetPixelSettings = PixelDataFormat.getYCbCr();
    }

    /**
     * Generates look up table
     * Range: R, G, B = 0-255
     * Y=  0 + 0.29900 * R + 0.58700 * G + 0.11400 * B
     * Cb=128 - 0.16874 * R - 0.33126 * G + 0.50000 * B
     * Cr=128 + 0.50000 * R - 0.41869 * G - 0.08131 * B
     *
     * @return Lookup table of fixed point products
     */
    private static int[] generateTable() {
        // Cb and Cr coefficients at full precision; the negative terms are stored negated in the
        // table, so convert only ever adds.
        final double cbR = 0.16873589164785552;
        final double cbG = 0.3312641083521444;
        final double cbB = 0.5;
        final double crR = 0.5;
        final double crG = 0.41868758915834514;
        final double crB = 0.08131241084165478;

        int[] table = new int[TableSize];

        for (int i = 0; i < ShadesCount; i++) {
            table[YrOffset + i] = fix(LumaRed) * i;
            table[YgOffset + i] = fix(LumaGreen) * i;
            table[YbOffset + i] = fix(LumaBlue) * i;
            table[CbROffset + i] = -fix(cbR) * i;
            table[CbGOffset + i] = -fix(cbG) * i;
            // The 128 chroma offset goes only into the blue Cb and blue Cr entries, so it is added
            // once per pixel; for grey input the Cb terms cancel (0.1687 + 0.3313 = 0.5), leaving
            // about 128.
            table[CbBOffset + i] = fix(cbB) * i + ChromaCorrection * ScaleFactor;
            table[CrROffset + i] = fix(crR) * i;
            table[CrGOffset + i] = -fix(crG) * i;
            table[CrBOffset + i] = -fix(crB) * i + ChromaCorrection * ScaleFactor;
        }

        return table;
    }

    /**
     * Converts number to fixed point
     */
    private static int fix(double x) {
        // Scales x by 65536 and adds 0.5 before Operators.castToInt32 produces the int; for
        // example, 0.5 becomes 32768.5 before that conversion.
        return Operators.castToInt32((x * ScaleFactor) + (0.5), 14);
    }

    @Override
    protected void convert(byte[] data, byte[] outputpixels) {
        final int sampleMin = 0x00;
        final int sampleMax = 0xff;
        // Input and output must be the same length because each 3-byte RGB pixel becomes one
        // 3-byte YCbCr pixel at the same index.
        if (data.length != outputpixels.length) {
            throw new JpegException("Cannot convert colors.");
        }

        // The length is expected to be a multiple of 3, with R, G and B at i, i + 1 and i + 2.
        for (int i = 0; i < data.length; i += 3) {
            // Masking with 0xff turns the signed Java byte into 0–255 so it can index the table.
            int r = data[i] & 0xff;
            int g = data[i + 1] & 0xff;
            int b = data[i + 2] & 0xff;
            // Three scaled products are summed, then shifted right by 16 to drop the fraction;
            // white (255, 255, 255) gives about (0.299 + 0.587 + 0.114) × 255, close to 255.
            int y = (YCbCrTable[YrOffset + r] + YCbCrTable[YgOffset + g] + YCbCrTable[YbOffset + b]) >> 16;
            int cb = (YCbCrTable[CbROffset + r] + YCbCrTable[CbGOffset + g] + YCbCrTable[CbBOffset + b]) >> 16;
            int cr = (YCbCrTable[CrROffset + r] + YCbCrTable[CrGOffset + g] + YCbCrTable[CrBOffset + b]) >> 16;

            // Clamping keeps each channel in 0–255 before the narrowing byte cast, which would
            // otherwise wrap values outside that range.
            if (y < sampleMin) {
                y = sampleMin;
            } else if (y > sampleMax) {
                y = sampleMax;
            }

            if (cb < sampleMin) {
                cb = sampleMin;
            } else if (cb > sampleMax) {
                cb = sampleMax;
            }

            if (cr < sampleMin) {
                cr = sampleMin;
            } else if (cr > sampleMax) {
                cr = sampleMax;
            }

            outputpixels[i] = (byte) y;
            outputpixels[i + 1] = (byte) cb;
            outputpixels[i + 2] = (byte) cr;
        }
    }

    /**
     * Reads only the low 24 bits of each ARGB int, so alpha is ignored; it returns a new array of
     * three bytes per input pixel.
     */
    @Override
    protected byte[] convert(int[] argbPixels) {
        final int sampleMin = 0x00;
        final int sampleMax = 0xff;

        final byte[] outputPixels = new byte[argbPixels.length * 3];
        int k = 0;
        int[] ycbcrTable = YCbCrTable;

        for (int i = 0; i < argbPixels.length; i++) {
            int argb = argbPixels[i];

            // Casting to byte and masking again leaves the same 0–255 value as (argb >> 16) &
            // 0xff.
            int r = ((byte) ((argb >> 16) & 0xff)) & 0xff;
            int g = ((byte) ((argb >> 8) & 0xff)) & 0xff;
            int b = ((byte) ((argb) & 0xff)) & 0xff;

            int y = (ycbcrTable[YrOffset + r] + ycbcrTable[YgOffset + g] + ycbcrTable[YbOffset + b]) >> 16;
            int cb = (ycbcrTable[CbROffset + r] + ycbcrTable[CbGOffset + g] + ycbcrTable[CbBOffset + b]) >> 16;
            int cr = (ycbcrTable[CrROffset + r] + ycbcrTable[CrGOffset + g] + ycbcrTable[CrBOffset + b]) >> 16;

            if (y < sampleMin) {
                y = sampleMin;
            } else if (y > sampleMax) {
                y = sampleMax;
            }

            if (cb < sampleMin) {
                cb = sampleMin;
            } else if (cb > sampleMax) {
                cb = sampleMax;
            }

            if (cr < sampleMin) {
                cr = sampleMin;
            } else if (cr > sampleMax) {
                cr = sampleMax;
            }

            outputPixels[k++] = (byte) y;
            outputPixels[k++] = (byte) cb;
            outputPixels[k++] = (byte) cr;
        }

        return outputPixels;
    }

    /**
     * Built once during class initialization; generateTable reads only compile-time constants, so
     * it sees their values even though this field is declared last.
     */
    protected static final int[] YCbCrTable = generateTable();
}
