/*
 * Keeps a pair of float arrays for X and Y values, one element each by default or a given size.
 * After lock(), the public setters silently ignore new arrays, while the package-private raw
 * setters can still replace them. The getters hand out the held arrays themselves, so their
 * elements stay writable even when locked.
 */
package com.aspose.imaging.internal.brushes;

public final class FloatPairHolder {
    private float[] yValues;

    private float[] xValues;

    boolean locked = false;

    public FloatPairHolder() {
        yValues = new float[1];
        xValues = new float[1];
    }

    /**
     * A negative size throws NegativeArraySizeException from the array allocation.
     */
    public FloatPairHolder(int size) {
        yValues = new float[size];
        xValues = new float[size];
    }

    void lock() {
        locked = true;
    }

    public float[] getXValues() {
        return xValues;
    }

    public float[] getYValues() {
        return yValues;
    }

    public void setXValues(float[] value) {
        if (locked) {
            return;
        }
        xValues = value;
    }

    public void setYValues(float[] value) {
        if (locked) {
            return;
        }
        yValues = value;
    }

    void setXValuesRaw(float[] value) {
        xValues = value;
    }

    void setYValuesRaw(float[] value) {
        yValues = value;
    }
}
