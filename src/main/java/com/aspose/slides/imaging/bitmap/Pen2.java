package com.aspose.slides.imaging.bitmap;

import com.aspose.ms.System.IDisposable;

/**
 * An outline pen of the slides renderer: colour, width and line join (runtime LineJoin values).
 */
public class Pen2 implements IDisposable {
    private final Color2 color;
    private float width = 1;
    private int lineJoin;

    public Pen2(Color2 color) {
        this.color = color;
    }

    public Color2 getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(int value) {
        lineJoin = value;
    }

    public void dispose() {
    }
}
