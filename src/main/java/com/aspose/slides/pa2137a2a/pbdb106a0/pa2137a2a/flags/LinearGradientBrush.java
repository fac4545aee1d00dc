/*
 * Holds the settings of a linear gradient fill: a rectangle, two end colours and an angle, all
 * fixed when the brush is built, plus an interpolation-colour buffer that can be set later.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.slides.imaging.bitmap.Brush;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * A linear gradient fill over a rectangle.
 */
public class LinearGradientBrush extends Brush {
    private final Rect rect;
    private final Color2 color1;
    private final Color2 color2;
    private final float angle;
    /**
     * Stays null until setInterpolationColors is called, and each later call replaces the buffer
     * held before.
     */
    private HolderBuffer interpolationColors;

    public LinearGradientBrush(Rect rect, Color2 color1, Color2 color2, float angle) {
        this.rect = rect;
        this.color1 = color1;
        this.color2 = color2;
        this.angle = angle;
    }

    public void setInterpolationColors(HolderBuffer value) {
        interpolationColors = value;
    }
}
