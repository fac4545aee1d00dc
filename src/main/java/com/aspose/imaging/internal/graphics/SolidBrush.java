/*
 * Holds one fixed colour as an immutable brush whose getBrushType returns 0.
 */
package com.aspose.imaging.internal.graphics;

import com.aspose.ms.System.Drawing.Color;

/**
 * A brush of one colour.
 */
public class SolidBrush extends Brush {
    private final Color color;

    public SolidBrush(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return this.color;
    }

    @Override
    public int getBrushType() {
        // Type code 0 marks a solid brush; TextureBrush in this package returns 2.
        return 0;
    }
}
