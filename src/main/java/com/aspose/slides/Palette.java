package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;

/**
 * Colour steps of the chart pieces.
 */
class Palette {
    private Palette() {
    }

    /**
     * The colour darkened by level steps of BrightnessTransformCopy.DARK_FACTOR (level 0 keeps it).
     */
    static Color2 darkenColor(int level, Color2 color) {
        return BrightnessTransformCopy.adjustBrightness(color,
                -Math.min(1f, level * BrightnessTransformCopy.DARK_FACTOR));
    }
}
