/*
 * Allocates a zero-filled int array of the requested length.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor;

public class AsposeMsArrayHelper {
    public static int[] getColors(int size) {
        return new int[size];
    }
}
