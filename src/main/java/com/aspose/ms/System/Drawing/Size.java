package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.lang.Struct;

/**
 * An ordered pair of integers, the width and height of a rectangular region (a value type).
 */
@SerializableAttribute()
public class Size extends Struct<Size> {
    private int width;
    private int height;

    /**
     * A size with width and height set to zero. Shared: callers must not change it.
     */
    public static final Size Empty = new Size();

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Size getEmpty() {
        return new Size();
    }

    public boolean isEmpty() {
        return width == 0 && height == 0;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public static Size truncate(SizeF value) {
        return new Size((int) value.getWidth(), (int) value.getHeight());
    }

    @Override
    public void CloneTo(Size that) {
        that.width = this.width;
        that.height = this.height;
    }

    @Override
    public Size Clone() {
        Size s = new Size();
        CloneTo(s);
        return s;
    }

    @Override
    public Size clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Size)) {
            return false;
        }
        Size other = (Size) obj;
        return other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        return width ^ height;
    }

    @Override
    public String toString() {
        return "{Width=" + width + ", Height=" + height + "}";
    }

    // The members under the names 002's callers use.
    public int if__5() { return getWidth(); }
    public int for__3() { return getHeight(); }
    public void do__6(int value) { setWidth(value); }
    public void if__6(int value) { setHeight(value); }
    public Size new__2() { return Clone(); }

    // The same member under the name some of 001's slides callers use.
    public static Size fromDimension(java.awt.Dimension value) { return new Size(value.width, value.height); }
    public java.awt.Dimension toDimension() { return new java.awt.Dimension(getWidth(), getHeight()); }
    public void copyFrom(Size other) { other.CloneTo(this); }
}
