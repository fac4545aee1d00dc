package com.aspose.slides.imaging.bitmap;

import com.aspose.ms.System.Drawing.Color;

/**
 * A fill of one colour.
 */
public class SolidBrush extends Brush {
    private final Color2 color;

    public SolidBrush(Color2 color) {
        this.color = color;
    }

    public Color2 getColor() {
        return color;
    }

    public com.aspose.ms.System.Drawing.Brush toBrush() {
        return new com.aspose.ms.System.Drawing.SolidBrush(Color.fromArgb(color.toArgb()));
    }
}
