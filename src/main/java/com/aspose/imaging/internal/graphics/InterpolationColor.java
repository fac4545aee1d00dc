package com.aspose.imaging.internal.graphics;

import com.aspose.ms.System.Drawing.Color;

/**
 * One stop of a multicolour gradient: a colour and its position (0 to 1) along the gradient.
 */
public class InterpolationColor {
    private final Color color;
    private final float position;

    public InterpolationColor(Color color, float position) {
        this.color = color;
        this.position = position;
    }

    public Color getColor() {
        return this.color;
    }

    public float getPosition() {
        return this.position;
    }
}
