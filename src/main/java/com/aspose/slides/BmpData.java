/*
 * Holds a bitmap's width, height, row stride, an int named dataSize and the raw bytes as public
 * fields. It also provides copy, clone and value-equality helpers built on a single field-by-field
 * copy.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.lang.PaintSource;
import com.aspose.slides.runtime.system.ArrayUtil;

class BmpData extends PaintSource {
    public int width;
    public int height;
    public int stride;
    public int dataSize;
    public byte[] pixels;

    public BmpData() {
    }

    /**
     * Copies field by field. pixels is assigned by reference, so afterwards both objects share one
     * byte array, and a write through either shows in the other.
     */
    public void copyTo(BmpData dest) {
        dest.width = this.width;
        dest.height = this.height;
        dest.stride = this.stride;
        dest.dataSize = this.dataSize;
        dest.pixels = this.pixels;
    }

    public BmpData duplicate() {
        BmpData dest = new BmpData();
        this.copyTo(dest);
        return dest;
    }

    /**
     * clone and Clone both go through duplicate, so the copy shares the pixel array too.
     */
    public Object clone() {
        return this.duplicate();
    }

    /**
     * Assumes other is non-null; equals rules out null before calling this.
     */
    private boolean valueEquals(BmpData other) {
        return other.width == this.width && other.height == this.height && other.stride == this.stride && other.dataSize == this.dataSize && ArrayUtil.arraysEqual(other.pixels, this.pixels);
    }

    @Override
    public boolean equals(Object obj) {
        if (ArrayUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ArrayUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof BmpData)) {
            return false;
        }
        return this.valueEquals((BmpData) obj);
    }

    /**
     * left must not be null, since calling equals on a null reference throws NullPointerException.
     */
    public static boolean areEqual(BmpData left, BmpData right) {
        return left.equals(right);
    }

    public Object Clone() {
        return this.duplicate();
    }

    @Override
    public void CloneTo(Object obj) {
        // Throws ClassCastException if obj is not a BmpData.
        this.copyTo((BmpData) obj);
    }
}
