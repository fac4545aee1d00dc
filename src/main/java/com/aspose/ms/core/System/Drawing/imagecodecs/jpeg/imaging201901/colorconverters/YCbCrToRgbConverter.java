package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters;

public class YCbCrToRgbConverter {
    public static final int Scalebits = 13; // fixed-point fraction bits
    /**
     * Shift binds looser than subtraction, so this is 1 << 12 = 4096, half of one unit in 13-bit
     * fixed point.
     */
    private static final int OneHalf = 1 << Scalebits - 1; // rounding addition

    static {
        buildTable();
    }

    public static int[] CbBTab; // Cb contribution to blue
    public static int[] CbGTab; // Cb contribution to green, scaled, with rounding
    public static int[] CrGTab; // Cr contribution to green, scaled
    public static int[] CrRTab; // Cr contribution to red

    // Converts a factor to fixed point
    private static int FIX(double x) {
        // FIX(1.402) = (int)(1.402 * 8192 + 0.5) = 11485.
        return ((int) (x * (1L << 13) + 0.5));
    }

    private static void buildTable() {
        CrRTab = new int[256];
        CbBTab = new int[256];
        CrGTab = new int[256];
        CbGTab = new int[256];

        // Index i is the raw 0..255 sample; x = i - 128 is the centered chroma value.
        for (int i = 0, x = -128; i <= 255; i++, x++) {
            // Addition binds before the shift, so this is (4096 + x * 11485) >> 13. For i = 255 (x
            // = 127) the result is 178.
            CrRTab[i] = OneHalf + x * FIX(1.402) >> Scalebits;
            CbBTab[i] = OneHalf + x * FIX(1.772) >> Scalebits;
            // Stored unshifted and without rounding; the caller adds it to CbGTab and shifts by
            // Scalebits once.
            CrGTab[i] = x * -FIX(0.71414);
            CbGTab[i] = -FIX(0.34414) * x + OneHalf;
        }
    }
}
