/*
 * Carries the encoded bytes of a tile image together with settings for drawing it: transform, wrap
 * mode, opacity, source area and colour map. The image bytes are fixed at construction. The other
 * settings start as null, 0, 1, an empty RectangleHolder and null, and setters can replace each of
 * them. getBrushType returns 2.
 */
package com.aspose.imaging.internal.graphics;

import com.aspose.imaging.internal.colors.RectangleHolder;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

/**
 * A brush that tiles an image, given by its encoded bytes.
 */
public class TextureBrush extends Brush {
    /**
     * Kept as the array passed in; getImageData returns that same array, so a caller's changes to
     * it show here too.
     */
    private final byte[] imageData;
    private Matrix transform;
    private int wrapMode;
    private float opacity = 1f;
    /**
     * Starts as a fresh holder rather than null, so getImageArea returns non-null until
     * setImageArea is given null.
     */
    private RectangleHolder imageArea = new RectangleHolder();
    private Color[] colorMap;

    public TextureBrush(byte[] imageData) {
        this.imageData = imageData;
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    public Matrix getTransform() {
        return this.transform;
    }

    public void setTransform(Matrix value) {
        this.transform = value;
    }

    public int getWrapMode() {
        return this.wrapMode;
    }

    public void setWrapMode(int value) {
        this.wrapMode = value;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public void setOpacity(float value) {
        this.opacity = value;
    }

    public RectangleHolder getImageArea() {
        return this.imageArea;
    }

    public void setImageArea(RectangleHolder value) {
        this.imageArea = value;
    }

    public Color[] getColorMap() {
        return this.colorMap;
    }

    public void setColorMap(Color[] value) {
        this.colorMap = value;
    }

    @Override
    public int getBrushType() {
        return 2;
    }
}
