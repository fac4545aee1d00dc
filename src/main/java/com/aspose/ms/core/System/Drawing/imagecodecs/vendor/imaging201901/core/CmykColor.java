package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.BooleanExtensions;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

/**
 * Packs C, M, Y and K into bits 31-24, 23-16, 15-8 and 7-0 of value. A separate flag separates an
 * empty color from one whose value is 0.
 */
@SerializableAttribute
public class CmykColor extends Struct<CmykColor> {
	public CmykColor() {
        isNonEmptyColor = false;

        value = 0;
    }

    static {
        // Shared instance returned by getEmpty(); its flag is false and its value 0.
        empty = new CmykColor();
    }

    /**
     * Only this constructor sets the non-empty flag. fromParams always goes through it.
     */
    private CmykColor(long value) {
        this.value = value;
        isNonEmptyColor = true;
    }

    //Gets the empty string of CmykColor struct.
	private static final CmykColor empty;

    public static CmykColor getEmpty() {
        return empty;
    }

	private static final int COffset = 24;
    private static final int MOffset = 16;
    private static final int YOffset = 8;
    private static final int KOffset = 0;

    //Gets C value.
    public final byte getC() {
        // Java bytes are signed, so components above 127 read as negative. Callers mask with &
        // 255, as the conversions below do.
        return (byte) ((int) ((this.value >> CmykColor.COffset) & 0xFF));
    }

    //Gets M value.
    public final byte getM() {
        return (byte) ((int) ((this.value >> CmykColor.MOffset) & 0xFF));
    }

    //Gets Y value.
    public final byte getY() {
        return (byte) ((int) ((this.value >> CmykColor.YOffset) & 0xFF));
    }

    //Gets K value.
    public final byte getK() {
        return (byte) ((int) ((this.value >> CmykColor.KOffset) & 0xFF));
    }

    // Indicates whether this cmyk struct is initialized.
	private boolean isNonEmptyColor;

    //Gets a value indicating whether this CmykColor is empty.
    public final boolean isEmpty() {
        return !this.isNonEmptyColor;
    }

	private long value;

    /**

@param cyan Cyan value
@param magenta Magenta value
@param yellow Yellow value
@param black Black value
@return CMYK value.

Creates CmykColor struct instance from component values.
*/

    @Deprecated
    public static CmykColor fromParams(int cyan, int magenta, int yellow, int black) {
        // Each component must be 0-255, or ArgumentOutOfRangeException is thrown naming the
        // argument.
        isByteValid(cyan, "cyan");
        isByteValid(magenta, "magenta");
        isByteValid(yellow, "yellow");
        isByteValid(black, "black");
        return new CmykColor(makeCmyk(cyan, magenta, yellow, black));
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that EqualsByValue compares, so equal colors hash alike.
        return Int64Extensions.getHashCode(this.value) ^ BooleanExtensions.getHashCode(
                this.isNonEmptyColor);
    }

    private static void isByteValid(int value, String name) {
        if ((value < 0) || (value > 255)) {
            throw new ArgumentOutOfRangeException(name);
        }
    }

    /**
     * Example: c=200, m=y=k=0 gives int 0xC8000000, which is negative; after masking the long is
     * 3355443200.
     */
    private static long makeCmyk(int c, int m, int y, int k) {
        // the shifted int may be negative, so keep only the low 32 bits
        // of the unsigned 64-bit value
        return Operators.castToUInt64((c << CmykColor.COffset) | (m << CmykColor.MOffset) | (y << CmykColor.YOffset) | (k << CmykColor.KOffset), 9) & 0xFFFFFFFFL;
    }

    // <summary>
    // Converts ARGB32 array into CMYK color array.
    // </summary>
    // @param argbPixels ARGB32 array to convert.


    @Deprecated
    public static CmykColor[] toCmyk(int[] argbPixels) {
        int b;
        int g;
        int r;

        int k;


        CmykColor[] result = (CmykColor[]) (Object[]) Array.unboxing(Array.createInstance(Operators.typeOf(CmykColor.class), argbPixels.length));

        for (int i = 0; i < argbPixels.length; i++) {
            b = argbPixels[i] & 0xff;

            g = (argbPixels[i] >> 8) & 0xff;
            r = (argbPixels[i] >> 16) & 0xff;

            // k is 255 minus the largest of r, g and b. Example: r=255, g=128, b=0 gives k=0.
            k = msMath.min(msMath.min(255 - b, 255 - g), 255 - r);


            // k reaches 255 only for pure black. That branch avoids dividing by 255 - k = 0.
            if (k < 255) {
                // Integer division truncates. Example: g=128, k=0 gives m = 255*127/255 = 127.
                int c = (255 * (255 - r - k) / (255 - k));
                int m = (255 * (255 - g - k) / (255 - k));
                int y = (255 * (255 - b - k) / (255 - k));
                fromParams(c, m, y, k).CloneTo(result[i]);
            } else {
                fromParams(0, 0, 0, k).CloneTo(result[i]);
            }
        }

        return result;
    }

    // <summary>
    // Converts CMYK color array into Color array.
    // </summary>
    // @param cmykPixels Color to convert.


    @Deprecated
    public static Color[] toColor(CmykColor[] cmykPixels) {
        Color[] result = (Color[]) (Object[]) Array.unboxing(Array.createInstance(Operators.typeOf(Color.class),
                cmykPixels.length));

        for (int i = 0; i < cmykPixels.length; i++) {
            // Each channel is (255 - ink) * (255 - K) / 255. Example: C=0, M=127, Y=255, K=0 gives
            // 255, 128, 0.
            Color.fromArgb((255 - (cmykPixels[i].getC() & 255)) * (255 - (cmykPixels[i].getK() & 255)) / 255,
                    (255 - (cmykPixels[i].getM() & 255)) * (255 - (cmykPixels[i].getK() & 255)) / 255,
                    (255 - (cmykPixels[i].getY() & 255)) * (255 - (cmykPixels[i].getK() & 255)) / 255).CloneTo(
                    result[i]);
        }

        return result;
    }

    // <summary>
    // Converts CMYK color array into ARGB32 array.
    // </summary>
    // @param cmykPixels Color to convert.


    @Deprecated
    public static int[] toArgb32(CmykColor[] cmykPixels) {
        int[] result = new int[cmykPixels.length];

        for (int i = 0; i < cmykPixels.length; i++) {
            // Alpha is forced to 0xFF. Each channel is at most 255, so the shifted fields never
            // overlap.
            result[i]
                    = 0xFF << 24
                    | (255 - (cmykPixels[i].getC() & 255)) * (255 - (cmykPixels[i].getK() & 255)) / 255 << 16
                    | (255 - (cmykPixels[i].getM() & 255)) * (255 - (cmykPixels[i].getK() & 255)) / 255 << 8
                    | (255 - (cmykPixels[i].getY() & 255)) * (255 - (cmykPixels[i].getK() & 255)) / 255;
        }

        return result;
    }

    // <summary>
    // Converts ARGB32 color into CMYK color.
    // </summary>
    // @param argbPixel ARGB32 pixel to convert.


    @Deprecated
    public static CmykColor toCmyk(int argbPixel) {
        CmykColor cmyk;
        int b;
        int g;
        int r;

        b = argbPixel & 0xff;

        g = (argbPixel >> 8) & 0xff;
        r = (argbPixel >> 16) & 0xff;

        int k = msMath.min(msMath.min(255 - b, 255 - g), 255 - r);


        if (k < 255) {
            int c = (255 * (255 - r - k) / (255 - k));
            int m = (255 * (255 - g - k) / (255 - k));
            int y = (255 * (255 - b - k) / (255 - k));
            cmyk = fromParams(c, m, y, k);
        } else {
            cmyk = fromParams(0, 0, 0, k);
        }

        return cmyk;
    }

    // <summary>
    // Converts CMYK color into Color.
    // </summary>
    // @param cmykPixel Color to convert.


    @Deprecated
    public static Color toColor(CmykColor cmykPixel) {
        Color clr = Color.fromArgb((255 - (cmykPixel.getC() & 255)) * (255 - (cmykPixel.getK() & 255)) / 255,
                (255 - (cmykPixel.getM() & 255)) * (255 - (cmykPixel.getK() & 255)) / 255,
                (255 - (cmykPixel.getY() & 255)) * (255 - (cmykPixel.getK() & 255)) / 255);
        return clr;
    }


    /**

@param cmykPixels CMYK colors
@return RGB (Color) equalent


Converts CMYK color array into Color array using ICC conversion.
*/

    @Deprecated
    public static Color[] toColorIcc(CmykColor[] cmykPixels) {
        // Uses the helper's default CMYK and RGB profile streams.
        return toColorIcc(cmykPixels, IccProfileHelper.getDefaultCmykProfile().getStream(),
                IccProfileHelper.getDefaultRgbProfile().getStream());
    }

    /**

@param cmykPixel CMYK color
@return RGB (Color) equalent


Converts CMYK color into Color using ICC conversion.
*/

    @Deprecated
    public static Color toColorIcc(CmykColor cmykPixel) {
        return toColorIcc(cmykPixel.Clone(), IccProfileHelper.getDefaultCmykProfile().getStream(),
                IccProfileHelper.getDefaultRgbProfile().getStream());
    }

    /**

@param cmykPixels CMYK colors
@return RGB (Color) equalent


Converts CMYK color array into Color array using ICC conversion.
*/

    @Deprecated
    public static Color[] toColorIcc(CmykColor[] cmykPixels, Stream cmykIccStream, Stream rgbIccStream) {
        long cmykVal;
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];

        // One converter serves every pixel in the array. The single-color overload builds a new
        // one on each call.
        IccCmm converter = new IccCmm(cmykIccStream, rgbIccStream);
        Color[] ret = (Color[]) (Object[]) Array.unboxing(Array.createInstance(Operators.typeOf(Color.class), cmykPixels.length));

        for (int i = 0; i < cmykPixels.length; i++) {
            cmykVal = cmykPixels[i].toValue();

            // Uses the same bit layout as the getters, scaled to 0..1 for the converter.
            cmykPix[0] = ((cmykVal >> 24) & 0xFF) / 255.0d; // C
            cmykPix[1] = ((cmykVal >> 16) & 0xFF) / 255.0d; // M
            cmykPix[2] = ((cmykVal >> 8) & 0xFF) / 255.0d; // Y
            cmykPix[3] = (cmykVal & 0xFF) / 255.0d; // K

            converter.apply(cmykPix, rgbPix);

            // Converter output is scaled back to 0..255, and & 255 turns the signed byte into an
            // unsigned channel.
            Color.fromArgb(Operators.castToByte(Double.valueOf(rgbPix[0] * 255d), 14) & 255, Operators.castToByte(Double.valueOf(rgbPix[1] * 255d), 14) & 255, Operators.castToByte(Double.valueOf(rgbPix[2] * 255d), 14) & 255).CloneTo(ret[i]);
        }

        return ret;
    }

    /**

@param cmykPixel CMYK color
@return RGB (Color) equalent


Converts CMYK color into Color using ICC conversion.
*/

    @Deprecated
    public static Color toColorIcc(CmykColor cmykPixel, Stream cmykIccStream, Stream rgbIccStream) {
        long cmykVal;
        double[] rgbPix = new double[3];
        double[] cmykPix = new double[4];

        IccCmm converter = new IccCmm(cmykIccStream, rgbIccStream);

        cmykVal = cmykPixel.toValue();

        cmykPix[0] = ((cmykVal >> 24) & 0xFF) / 255.0d; // C
        cmykPix[1] = ((cmykVal >> 16) & 0xFF) / 255.0d; // M
        cmykPix[2] = ((cmykVal >> 8) & 0xFF) / 255.0d; // Y
        cmykPix[3] = (cmykVal & 0xFF) / 255.0d; // K

        converter.apply(cmykPix, rgbPix);

        return Color.fromArgb(Operators.castToByte(Double.valueOf(rgbPix[0] * 255d), 14) & 255, Operators.castToByte(Double.valueOf(rgbPix[1] * 255d), 14) & 255, Operators.castToByte(Double.valueOf(rgbPix[2] * 255d), 14) & 255);
    }

    public final long toValue() {
        return this.value;
    }

    @Override
    public void CloneTo(CmykColor that) {
        that = that == null ? new CmykColor() : that;
        that.isNonEmptyColor = this.isNonEmptyColor;
        that.value = this.value;
    }

    @Override
    public CmykColor Clone() {
        CmykColor v = new CmykColor();
        this.CloneTo(v);
        return v;
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    private boolean EqualsByValue(CmykColor that) {
        // Both the flag and the value must match, so getEmpty() and fromParams(0, 0, 0, 0) are
        // unequal even though both hold 0.
        return (that.isNonEmptyColor == this.isNonEmptyColor) && (that.value == this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj))
            return false;

        if (ObjectExtensions.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof CmykColor))
            return false;

        return this.EqualsByValue((CmykColor) obj);
    }

    /**
     * obj1 must not be null, because the call dispatches on it; obj2 may be null and then yields
     * false.
     */
    public static boolean equals(CmykColor obj1, CmykColor obj2) {
        return obj1.equals(obj2);
    }
}
