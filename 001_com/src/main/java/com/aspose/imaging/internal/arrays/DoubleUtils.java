package com.aspose.imaging.internal.arrays;

/**
 * Checks on double values.
 */
public final class DoubleUtils {
    private DoubleUtils() {
    }

    public static boolean isNaN(double value) {
        return Double.isNaN(value);
    }
}
