package com.aspose.ms.core.System.Drawing.Drawing2D;

/**
 * A dense matrix of doubles, rows by columns.
 */
public class jmMatrix {
    private final double[][] a;

    /**
     * Wraps the array (not a copy).
     */
    public jmMatrix(double[][] a) {
        this.a = a;
    }

    public double[][] getArray() {
        return a;
    }
}
