/*
 * An immutable gradient vertex, with integer coordinates and four colour channels set by the
 * constructor and read through getters.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects;

/**
 * A gradient vertex: position and 16-bit colour channels (the colour byte is the high byte).
 */
public class TriVertex {
    private int x;
    private int y;
    /**
     * Channels are Java shorts, so values of 0x8000 and above read back negative. Mask with 0xFFFF
     * for the unsigned 0..65535 value, then shift right by 8 for the colour byte.
     */
    private short red;
    private short green;
    private short blue;
    private short alpha;

    public TriVertex(int x, int y, short red, short green, short blue, short alpha) {
        this.x = x;
        this.y = y;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public short getRed() {
        return red;
    }

    public short getGreen() {
        return green;
    }

    public short getBlue() {
        return blue;
    }

    public short getAlpha() {
        return alpha;
    }
}
