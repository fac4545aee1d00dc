/*
 * Pairs a region with its pixel buffer: the rectangle is written into this object's own field
 * through CloneTo, while the colors array reference is kept as passed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

public class ColorInfo {
    private final Rectangle rectangle = new Rectangle();
    private final int[] colors;

    public ColorInfo(Rectangle rectangle, int[] colors) {
        // clone
        rectangle.CloneTo(this.rectangle);

        this.colors = colors;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }

    public int[] getColors() {
        return colors;
    }
}
