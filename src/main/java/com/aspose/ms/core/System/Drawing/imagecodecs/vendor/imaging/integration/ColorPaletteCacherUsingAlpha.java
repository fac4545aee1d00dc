package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteCacher;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Color palette cacher that keeps tracks and speeds up translations of colors to their appropriate palette indexes.
 * This implementation uses alpha color difference for finding nearest color.</p>
 *
 */
public class ColorPaletteCacherUsingAlpha extends ColorPaletteCacher {

    /**
     * Kept as the same array reference passed to the superclass, so later changes to that array
     * are seen by the lookups.
     */
    private final int[] entries;

    /**
     * Grows by one entry per distinct ARGB value queried and is never cleared; it is not
     * synchronized.
     */
    private final Map<Integer, Integer> colorToPaletteIndTable = new HashMap<Integer, Integer>();

    /**
     * <p>Initializes a new instance of the {@link ColorPaletteCacherUsingAlpha} class.</p>
     *
     * @param entries An indexed color palette.
     */
    public ColorPaletteCacherUsingAlpha(final int[] entries) {
        super(entries);
        this.entries = entries;
    }

    /**
     * <p>Finds an index of nearest color in palette for specified ARGB color</p>
     *
     * @param rgb An ARGB definition of target color. It can contain an alpha channel.
     * @return A nearest color index in palette for specified ARGB color.
     */
    @Override
    public int getNearestColorIndex(final int rgb) {
        // A cached result is returned without a new search, so the first answer for a color is
        // reused even if the palette array has changed since.
        Integer paletteInd = colorToPaletteIndTable.get(rgb);
        if (paletteInd == null) {
            paletteInd = findNearestColorIndex(rgb);
            colorToPaletteIndTable.put(rgb, paletteInd);
        }
        return paletteInd;
    }

    /**
     * Squared distance over red, green, blue and alpha; an exact ARGB match stops the scan at
     * once. With an empty palette, 0 is returned.
     */
    private int findNearestColorIndex(final int rgb) {
        int alpha = (rgb >> 24) & 0xfF;
        int red = (rgb >> 16) & 0xfF;
        int green = (rgb >> 8) & 0xfF;
        int blue = rgb & 0xfF;

        int smallestError = Integer.MAX_VALUE;
        int[] palette = entries;
        int paletteInd = 0;
        // On equal error the earlier index wins, because only a strictly smaller error replaces
        // the best one.
        for (int currPaletteInd = 0; currPaletteInd < palette.length; currPaletteInd++) {
            int currTestedRgb = palette[currPaletteInd];
            if (currTestedRgb == rgb) {
                paletteInd = currPaletteInd;
                break;
            }
            // Each channel is added only while the partial sum is still below the best so far, so
            // a hopeless candidate is dropped early. The maximum sum is 4 * 255 * 255 = 260100,
            // which fits in an int.
            int diff = ((currTestedRgb >> 16) & 0xFF) - red;
            int currentError = diff * diff;
            if (currentError < smallestError) {
                diff = ((currTestedRgb >> 8) & 0xFF) - green;
                currentError += diff * diff;
                if (currentError < smallestError) {
                    diff = (currTestedRgb & 0xFF) - blue;
                    currentError += diff * diff;
                    if (currentError < smallestError) {

                        // An unsigned shift already leaves the value in the range 0 to 255, so no
                        // mask is needed here.
                        diff = (currTestedRgb >>> 24) - alpha;
                        currentError += diff * diff;
                        if (currentError < smallestError) {
                            paletteInd = currPaletteInd;
                            smallestError = currentError;
                        }
                    }
                }
            }
        }
        return paletteInd;
    }
}
