package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.lang.Operators;

/**
 * A simple grayscale to RGB ICC converter.
 */
public class SimpleGrayscaleToRgbIccConverter {
    /**
     * Colour management chain: the gray profile's transform is applied first, then the RGB
     * profile's.
     */
    private IccCmm converter;
    private final double[] srcPix = new double[1];
    private final double[] dstPix = new double[3];

    /**
     * Caches the RGB result for each gray level, so at most 256 ICC evaluations are ever made.
     */
    private final com.aspose.ms.System.Collections.Generic.Dictionary<Byte, byte[]> convertedColors = new Dictionary<Byte, byte[]>();

    /**
     * Initializes a new instance of the {@link SimpleGrayscaleToRgbIccConverter} class.
     *
     * @param grayIccProfile            The grey ICC profile.
     * @param rgbIccProfile             The RGB ICC profile.
     * @param useBlackPointCompensation If set to {@code true} use black point compensation.
     * @param useGamutCorrection        If set to {@code true} use gamut correction.
     */
    public SimpleGrayscaleToRgbIccConverter(Stream grayIccProfile, Stream rgbIccProfile, boolean useBlackPointCompensation,
                                            boolean useGamutCorrection) {
        // The first constructor argument is passed as given; the two flags select black point
        // compensation and gamut correction.
        this.converter = new IccCmm(true, useBlackPointCompensation, useGamutCorrection);

        // Order matters: the gray profile must be added before the RGB profile so that the
        // transform runs gray to RGB.
        this.converter.addXform(grayIccProfile);
        this.converter.addXform(rgbIccProfile);
    }

    /**
     * Apply conversion.
     *
     * @param grayscaleColor The grayscale color.
     * @param rgbColor       The RGB color ref.
     */
    public final void apply(byte grayscaleColor, byte[] rgbColor) {
        byte[] cachedRgb = null;
        // A one-element array acts as the out parameter for tryGetValue.
        byte[][] referenceToCachedRgb = new byte[][]{cachedRgb};
        boolean missing = !this.convertedColors.tryGetValue(grayscaleColor, referenceToCachedRgb);
        cachedRgb = referenceToCachedRgb[0];
        if (missing) {
            cachedRgb = new byte[3];
            // Maps byte 0..255 to 0.0..1.0 before the ICC transform; for example, 255 becomes 1.0.
            this.srcPix[0] = (grayscaleColor & 0xff) / 255d;
            this.converter.apply(srcPix, this.dstPix);

            // Scales back to 0..255 with rounding; an out-of-gamut result such as 1.01 gives 258
            // and is clamped below.
            int r = Operators.castToInt32((this.dstPix[0] * 255d) + 0.5, 14);
            int g = Operators.castToInt32((this.dstPix[1] * 255d) + 0.5, 14);
            int b = Operators.castToInt32((this.dstPix[2] * 255d) + 0.5, 14);

            if (r > 255) {
                // (byte) -1 is 0xFF, the clamp value for 255.
                cachedRgb[0] = (byte) -1;
            } else if (r < 0) {
                cachedRgb[0] = (byte) 0;
            } else {
                cachedRgb[0] = (byte) r;
            }

            if (g > 255) {
                cachedRgb[1] = (byte) -1;
            } else if (g < 0) {
                cachedRgb[1] = (byte) 0;
            } else {
                cachedRgb[1] = (byte) g;
            }

            if (b > 255) {
                cachedRgb[2] = (byte) -1;
            } else if (b < 0) {
                cachedRgb[2] = (byte) 0;
            } else {
                cachedRgb[2] = (byte) b;
            }

            // The cached array is shared; callers receive copies of its values, never the array
            // itself.
            this.convertedColors.addItem(grayscaleColor, cachedRgb);
        }

        // rgbColor must have at least three elements.
        rgbColor[0] = cachedRgb[0];
        rgbColor[1] = cachedRgb[1];
        rgbColor[2] = cachedRgb[2];
    }
}
