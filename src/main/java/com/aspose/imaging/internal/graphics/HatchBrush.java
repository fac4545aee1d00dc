/*
 * Holds an immutable hatch brush: the constructor fixes the style and both colours, the getters
 * only read them back, and the type code is a constant.
 */
package com.aspose.imaging.internal.graphics;

import com.aspose.ms.System.Drawing.Color;

/**
 * A brush of a hatch pattern in a foreground colour over a background colour.
 */
public class HatchBrush extends Brush {
    /**
     * The style is kept as a raw int with no range check, so any value passes through unchanged.
     */
    private final int hatchStyle;
    private final Color foregroundColor;
    private final Color backgroundColor;

    public HatchBrush(int hatchStyle, Color foregroundColor, Color backgroundColor) {
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public int getHatchStyle() {
        return this.hatchStyle;
    }

    public Color getForegroundColor() {
        return this.foregroundColor;
    }

    public Color getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public int getBrushType() {
        return 1;
    }
}
