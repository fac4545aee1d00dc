/*
 * Holds one fixed colour, set once at construction and returned unchanged by getColor.
 */
package com.aspose.slides.imaging.bitmap;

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
}
