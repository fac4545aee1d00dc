/*
 * Models a colour gamut as a fixed table of maximum chroma per hue and lightness, and hands pixels
 * to a clipping strategy with itself as the context. clip stores the caller's delegate in a field
 * and gives the strategy a wrapper that calls isInGamut, so every in-gamut check the strategy
 * makes goes through that stored delegate or, when it is null, through the table test in
 * isColourInGamut. The stored delegate stays set after clip returns and also decides later direct
 * isInGamut calls. getChroma and getInflectionPointLightness interpolate the two tables on a
 * 10-degree hue grid and a 5-unit lightness grid.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccPcs;
import com.aspose.ms.lang.Operators;

/**
 * This class implements gamut map algorithm for colour purify.
 */
public class PrmgGamutMappingContext implements IGamutMappingContext {
    /**
     * The clipping strategy. The algorithm that clips colours to the gamut.
     */
    private final IGamutClippingStrategy clippingStrategy;

    /**
     * The is in gamut delegate.
     * Used for isInGamut function
     */
    private IsInGamutDelegate isInGamutDel;

    /**
     * The chroma table indexed by hue and lightness.
     */
    private final float[][] prmgChromaTable =
            {
                    new float[] {0, 11, 26, 39, 52, 64, 74, 83, 91, 92, 91, 87, 82, 75, 67, 57, 47, 37, 25, 13, 0},
                    new float[] {0, 10, 24, 38, 50, 62, 73, 82, 90, 92, 91, 87, 82, 75, 67, 58, 48, 37, 26, 13, 0},
                    new float[] {0, 10, 23, 37, 50, 62, 73, 84, 93, 94, 94, 90, 85, 78, 70, 60, 50, 39, 27, 14, 0},
                    new float[] {0, 9, 22, 35, 48, 61, 74, 86, 98, 100, 101, 96, 90, 83, 75, 65, 54, 42, 30, 15, 0},
                    new float[] {0, 8, 21, 34, 47, 60, 73, 83, 93, 97, 101, 99, 97, 90, 83, 73, 61, 47, 34, 17, 0},
                    new float[] {0, 8, 20, 32, 43, 55, 66, 77, 88, 95, 99, 101, 100, 98, 92, 85, 72, 56, 40, 20, 0},
                    new float[] {0, 7, 17, 27, 37, 47, 57, 67, 76, 84, 91, 96, 100, 102, 103, 98, 90, 72, 51, 26, 0},
                    new float[] {0, 6, 16, 25, 34, 43, 52, 60, 68, 76, 83, 90, 96, 100, 104, 107, 109, 100, 74, 37, 0},
                    new float[] {0, 6, 15, 23, 32, 40, 48, 57, 64, 71, 78, 85, 91, 97, 103, 107, 110, 113, 110, 70, 0},
                    new float[] {0, 6, 14, 22, 30, 39, 47, 55, 62, 68, 75, 82, 88, 95, 101, 106, 112, 117, 120, 123, 0},
                    new float[] {0, 6, 14, 22, 30, 38, 46, 54, 61, 68, 74, 81, 88, 94, 100, 106, 109, 112, 112, 92, 0},
                    new float[] {0, 6, 14, 22, 31, 39, 47, 55, 63, 69, 76, 83, 89, 96, 100, 103, 106, 107, 102, 75, 0},
                    new float[] {0, 6, 15, 24, 32, 41, 49, 58, 66, 73, 80, 87, 93, 98, 101, 102, 99, 91, 73, 50, 0},
                    new float[] {0, 6, 16, 25, 35, 44, 54, 63, 72, 80, 87, 93, 97, 101, 99, 94, 86, 73, 56, 34, 0},
                    new float[] {0, 7, 18, 28, 38, 48, 57, 67, 77, 86, 95, 98, 101, 97, 93, 85, 75, 61, 44, 26, 0},
                    new float[] {0, 7, 19, 30, 40, 51, 62, 72, 83, 92, 97, 99, 96, 91, 85, 76, 66, 52, 37, 22, 0},
                    new float[] {0, 7, 20, 32, 44, 56, 68, 80, 92, 96, 99, 97, 92, 87, 79, 70, 59, 46, 33, 19, 0},
                    new float[] {0, 8, 20, 32, 43, 53, 64, 75, 85, 91, 96, 93, 89, 82, 75, 65, 55, 42, 30, 17, 0},
                    new float[] {0, 8, 20, 31, 41, 52, 62, 72, 81, 87, 92, 90, 86, 79, 71, 61, 52, 40, 28, 15, 0},
                    new float[] {0, 8, 20, 30, 40, 50, 60, 68, 76, 82, 87, 85, 82, 76, 69, 60, 50, 39, 27, 14, 0},
                    new float[] {0, 8, 20, 30, 38, 47, 56, 63, 70, 76, 82, 81, 77, 72, 66, 58, 49, 38, 27, 14, 0},
                    new float[] {0, 8, 20, 29, 37, 46, 53, 60, 66, 73, 79, 80, 75, 70, 64, 57, 49, 38, 27, 14, 0},
                    new float[] {0, 8, 20, 29, 37, 45, 52, 59, 65, 71, 76, 75, 72, 68, 63, 56, 48, 38, 27, 14, 0},
                    new float[] {0, 9, 20, 29, 38, 46, 53, 59, 65, 70, 75, 73, 71, 66, 61, 54, 46, 36, 26, 13, 0},
                    new float[] {0, 10, 22, 31, 40, 48, 55, 61, 67, 71, 74, 70, 66, 61, 56, 49, 41, 32, 23, 12, 0},
                    new float[] {0, 11, 24, 34, 43, 51, 59, 65, 70, 73, 71, 68, 63, 58, 52, 45, 38, 30, 21, 11, 0},
                    new float[] {0, 14, 27, 38, 48, 57, 64, 69, 73, 73, 70, 66, 61, 56, 50, 43, 35, 28, 20, 10, 0},
                    new float[] {0, 17, 32, 45, 55, 65, 70, 75, 75, 73, 70, 66, 61, 55, 49, 42, 34, 27, 19, 10, 0},
                    new float[] {0, 21, 42, 55, 68, 75, 81, 80, 79, 76, 72, 67, 61, 55, 49, 41, 34, 26, 18, 9, 0},
                    new float[] {0, 26, 52, 68, 83, 86, 89, 87, 84, 80, 75, 69, 63, 57, 50, 42, 35, 27, 18, 10, 0},
                    new float[] {0, 25, 69, 82, 95, 94, 93, 91, 88, 85, 79, 73, 66, 59, 52, 44, 36, 28, 19, 10, 0},
                    new float[] {0, 21, 51, 74, 91, 97, 100, 98, 95, 90, 84, 77, 70, 63, 55, 47, 39, 30, 20, 10, 0},
                    new float[] {0, 18, 41, 62, 79, 91, 102, 101, 98, 95, 89, 83, 76, 68, 60, 51, 42, 32, 22, 11, 0},
                    new float[] {0, 16, 35, 53, 71, 82, 91, 100, 104, 102, 98, 91, 84, 76, 67, 57, 47, 36, 24, 12, 0},
                    new float[] {0, 14, 31, 46, 61, 73, 83, 92, 101, 103, 99, 95, 89, 80, 71, 61, 50, 38, 26, 13, 0},
                    new float[] {0, 12, 28, 42, 55, 68, 77, 86, 94, 96, 93, 90, 85, 77, 68, 58, 48, 37, 25, 13, 0},
                    new float[] {0, 11, 26, 39, 52, 64, 74, 83, 91, 92, 91, 87, 82, 75, 67, 57, 47, 37, 25, 13, 0}
            };

    /**
     * The inflection point height.
     */
    private final float[] inflectionPointHeights =
            {
                    45, 45, 50, 50, 50, 55, 70, 80, 85, 95, 90, 85,
                    75, 65, 60, 55, 50, 50, 50, 50, 50, 55, 50, 50,
                    50, 45, 45, 40, 30, 30, 20, 30, 30, 40, 45, 45, 45
            };

    /**
     * Initializes a new instance of the PrmgGamutMappingContext class.
     *
     * @param clippingStrategy The clipping strategy.
     */
    public PrmgGamutMappingContext(IGamutClippingStrategy clippingStrategy) {
        // A null strategy is rejected here, so every constructed instance has one to run.
        this.clippingStrategy = clippingStrategy;
        if (this.clippingStrategy == null)
            throw new ArgumentNullException("clippingStrategy");
    }

    /**
     * Clips a specified pixel colour to a device gamut.
     *
     * @param pixel The pixel colour information.
     * @param isInGamutDel The delegate which check if pixel is in gamut
     */
    @Override
    public final void clip(float[] pixel, IsInGamutDelegate isInGamutDel) {
        // Kept in a field so that isInGamut, reached from the strategy through the wrapper below,
        // can use it; passing null switches the checks to the chroma table.
        this.isInGamutDel = isInGamutDel;
        if (clippingStrategy != null) {
            // The strategy receives this object as its context, so its getChroma and
            // getInflectionPointLightness calls read this object's tables.
            clippingStrategy.clip(pixel, new IsInGamutDelegate() {
                public String getDelegateId() {
                    return "Aspose.Icc.Strategies.PrmgGamutMappingContext.IsInGamut(System.Single[])";
                }

                @Override
                public boolean invoke(final float[] pixel) {
                    return PrmgGamutMappingContext.this.isInGamut(pixel);
                }
            }, this);
        }
    }

    /**
     * The check colour belong to gamut.
     *
     * @param pixel The pixel colour information.
     */
    @Override
    public final boolean isInGamut(float[] pixel) {
        // With no stored delegate, the pixel is compared against the interpolated table boundary
        // instead.
        return isInGamutDel != null ? isInGamutDel.invoke(pixel) : isColourInGamut(pixel);
    }

    /**
     * Gets the chroma for specified hue and lightness.
     *
     * @param hue The hue.
     * @param lightness The lightness.
     */
    @Override
    public final float getChroma(float hue, float lightness) {
        // Lightness outside 3.1373..100 has no boundary; -1 tells callers such as isColourInGamut
        // and the chord strategy that no chroma exists there.
        if (lightness < getMediumBlackPoint() || lightness > getMediumWhitePoint())
            return -1;
        int li = 0, hi = 0;
        float lf = 0, hf = 0;
        // Wraps the hue into 0..360, for example -30 becomes 330 and 725 becomes 5, so the row
        // index stays within the table.
        for (; hue < 0; hue += 360) { }
        for (; hue >= 360; hue -= 360) { }
        // Hue row and fraction: hue 47 gives row 4 and fraction 0.7; row 35 plus one reaches row
        // 36, which repeats row 0 so interpolation wraps past 350 degrees.
        hi = Operators.castToInt32(hue / getHueStep(), 13);
        hf = (hue - (hi * getHueStep())) / getHueStep();
        // Below the first grid step, column 0 (chroma 0) is blended with column 1 from the black
        // point up: lightness 4 gives fraction (4 - 3.1373) / (5 - 3.1373), about 0.46.
        if (lightness < getLightnessStep()) {
            li = 0;
            lf = (lightness - getMediumBlackPoint()) / (getLightnessStep() - getMediumBlackPoint());
        } else if (lightness >= getMediumWhitePoint()) {
            li = 19;
            lf = 1;
        } else {
            // Lightness 47 gives column 9 and fraction (47 - 45) / 5 = 0.4; the largest lightness
            // below 100 gives column 19, so column li + 1 never passes 20.
            li = Operators.castToInt32((lightness - getLightnessStep()) / getLightnessStep(), 13) + 1;
            lf = (lightness - li * getLightnessStep()) / getLightnessStep();
        }

        // Bilinear interpolation over the hue and lightness grid.
        double lfc = 1.0 - lf;
        // Worked example for hue 47 and lightness 47: row 4 gives 97 * 0.6 + 101 * 0.4 = 98.6, and
        // row 5 gives 95 * 0.6 + 99 * 0.4 = 96.6.
        double lc = prmgChromaTable[hi][li] * (lfc) + prmgChromaTable[hi][li + 1] * lf;
        double hc = prmgChromaTable[hi + 1][li] * (lfc) + prmgChromaTable[hi + 1][li + 1] * lf;
        // Continuing the example, 98.6 * 0.3 + 96.6 * 0.7 = 97.2 is the chroma limit.
        return (float)(lc * (1.0 - hf) + hc * hf);
    }

    /**
     * Gets the inflection point lightness for specified hue.
     *
     * @param hue The hue.
     */
    @Override
    public final float getInflectionPointLightness(float hue) {
        // Uses the same hue wrapping as getChroma, so hi + 1 reaches at most 36, the last of the
        // 37 heights, which equals the first.
        for (; hue < 0; hue += 360) { }
        for (; hue >= 360; hue -= 360) { }
        int hi = Operators.castToInt32(hue / getHueStep(), 13);
        float hf = (hue - (hi * getHueStep())) / getHueStep();
        // Hue 47 gives 50 * 0.3 + 55 * 0.7 = 53.5.
        return (float)(inflectionPointHeights[hi] * (1.0 - hf) + inflectionPointHeights[hi + 1] * hf);
    }

    /**
     * Gets the hue step.
     */
    @Override
    public final float getHueStep() {
        // Ten degrees per row: 36 steps cover 360 degrees across the 37 table rows and heights.
        return 10;
    }

    /**
     * Gets the lightness step.
     */
    @Override
    public final float getLightnessStep() {
        // Five lightness units per column: 20 steps reach 100 across the 21 table columns.
        return 5;
    }

    /**
     * Gets the medium black point.
     */
    @Override
    public final float getMediumBlackPoint() {
        // The lowest lightness that getChroma accepts, where column 0 (chroma 0) applies.
        return 3.1373f;
    }

    /**
     * Get the medium white point.
     */
    @Override
    public final float getMediumWhitePoint() {
        // The highest lightness that getChroma accepts, where the boundary chroma is 0.
        return 100f;
    }

    /**
     * Check colour is in gamut.
     *
     * @param pixel The pixel colour information.
     */
    private boolean isColourInGamut(float[] pixel) {
        // Only the first three components are copied, so the in-place conversion below leaves the
        // caller's pixel unchanged.
        float[] labPixel = new float[3];
        System.arraycopy(pixel, 0, labPixel, 0, labPixel.length);
        IccPcs.labFromPcs(labPixel);
        float[] lchPixel = IccPcs.labToLch(labPixel);
        // labToLch orders its output as lightness, chroma, hue, so index 2 is passed as the hue
        // and index 0 as the lightness.
        float actChrom = getChroma(lchPixel[2], lchPixel[0]);
        // A lightness outside the black and white points counts as out of gamut.
        if (actChrom < 0)
            return false;
        // Chroma equal to the boundary still counts as in gamut; only a strictly greater chroma
        // fails.
        return !(lchPixel[1] > actChrom);
    }
}
