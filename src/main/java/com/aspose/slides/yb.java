/*
 * Holds a rectangle for Escher record type 61449. The body is stored as left, top, right and
 * bottom int32 values, but in memory it is kept as an origin plus a width and height.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;

class yb extends EscherRecord {
    private int x;

    private int y;

    private int width;

    private int height;

    yb() {
        super(61449, 1);
    }

    protected void do__7(com.aspose.ms.System.IO.BinaryReader a) {
        x = a.readInt32();
        y = a.readInt32();
        // Width and height are derived. For example, left 10 and right 50 gives width 40, and
        // writing adds them back, so the four stored ints are written out as they were read.
        width = a.readInt32() - x;
        height = a.readInt32() - y;
    }

    protected void do__9(com.aspose.ms.System.IO.BinaryWriter b) {
        b.writeInt32(x);
        b.writeInt32(y);
        b.writeInt32(x + width);
        b.writeInt32(y + height);
    }

    int do__5() {
        return 24;
    }

    int getX() {
        return this.x;
    }

    void setX(int value) {
        this.x = value;
    }

    int getY() {
        return this.y;
    }

    void setY(int value) {
        this.y = value;
    }

    int getWidth() {
        return this.width;
    }

    void setWidth(int value) {
        this.width = value;
    }

    int getHeight() {
        return this.height;
    }

    void setHeight(int value) {
        this.height = value;
    }
}
