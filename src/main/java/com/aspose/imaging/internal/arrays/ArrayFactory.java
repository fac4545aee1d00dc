package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Array;

/**
 * The runtime's {@link Array} wrappers, under the names the imaging code calls.
 */
public final class ArrayFactory {
    private ArrayFactory() {
    }

    public static Array wrap(Object array) {
        return Array.wrap(array);
    }

    public static Array wrapIntArray(int[] array) {
        return Array.wrap(array);
    }

    public static Array wrapArray(Object array, int rank, boolean checkAllDimensions) {
        return Array.boxing(array, rank, checkAllDimensions);
    }

    public static Object unwrap(Array array) {
        return Array.unwrap(array);
    }

    public static void copy(Array source, int sourceIndex, Array destination, int destinationIndex, int length) {
        Array.copy(source, sourceIndex, destination, destinationIndex, length);
    }

    public static <T> int indexOf(T[] array, T value, int startIndex, int count) {
        return Array.indexOf(array, value, startIndex, count);
    }
}
