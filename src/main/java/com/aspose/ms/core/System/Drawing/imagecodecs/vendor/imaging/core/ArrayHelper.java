package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;

/**
 * The short class helps to work with arrays.
 */
public class ArrayHelper {
    /// <summary>
    /// Determines whether two arrays of bytes are equal.
    /// </summary>
    /// <param name="array1">The first array.</param>
    /// <param name="array2">The second array.</param>
    /// <returns><c>true</c> if the specified arrays are equal; otherwise, <c>false</c>.</returns>
    public static boolean areArraysEqual(byte[] array1, byte[] array2) {
        // A null array counts as length 0, so null and an empty array compare as equal.
        int length1 = (array1 == null) ? 0 : array1.length;
        int length2 = (array2 == null) ? 0 : array2.length;

        if (length1 != length2)
            return false;

        // This guard keeps a null array from being indexed, since a null only reaches this point
        // when both lengths are 0.
        if (length1 > 0) {
            for (int i = 0; i < array1.length; i++) {
                if (array1[i] != array2[i])
                    return false;
            }
        }

        return true;
    }

    /// <summary>
    /// Determines whether two arrays of singles are equal.
    /// </summary>
    /// <param name="array1">The first array.</param>
    /// <param name="array2">The second array.</param>
    /// <returns><c>true</c> if the specified arrays are equal; otherwise, <c>false</c>.</returns>
    public static boolean areArraysEqual(float[] array1, float[] array2) {
        // A null array counts as length 0. Elements are compared with !=, so NaN never equals NaN,
        // while 0.0f and -0.0f compare equal.
        int length1 = (array1 == null) ? 0 : array1.length;
        int length2 = (array2 == null) ? 0 : array2.length;

        if (length1 != length2)
            return false;

        if (length1 > 0) {
            for (int i = 0; i < array1.length; i++) {
                if (array1[i] != array2[i])
                    return false;
            }
        }

        return true;
    }

    /// <summary>
    /// Determines whether two arrays of ints are equal.
    /// </summary>
    /// <param name="array1">The first array.</param>
    /// <param name="array2">The second array.</param>
    /// <returns><c>true</c> if the specified arrays are equal; otherwise, <c>false</c>.</returns>
    public static boolean areArraysEqual(int[] array1, int[] array2) {
        // A null array counts as length 0, so null and an empty array compare as equal.
        int length1 = (array1 == null) ? 0 : array1.length;
        int length2 = (array2 == null) ? 0 : array2.length;

        if (length1 != length2)
            return false;

        if (length1 > 0) {
            for (int i = 0; i < array1.length; i++) {
                if (array1[i] != array2[i])
                    return false;
            }
        }

        return true;
    }

    /// <summary>
    /// Validates the array offsets provided as parameters to any method.
    /// </summary>
    /// <param name="array">The array to check against.</param>
    /// <param name="offset">The starting offset.</param>
    /// <param name="count">The count of items.</param>
    public static void validateArrayOffsets(Array array, int offset, int count) {
        validateArrayOffsets(array, offset, count, "array", "offset", "count");
    }

    /// <summary>
    /// Validates the array offsets provided as parameters to any method.
    /// </summary>
    /// <param name="array">The array to check against.</param>
    /// <param name="offset">The starting offset.</param>
    /// <param name="count">The count of items.</param>
    /// <param name="arrayParameterName">Name of the array parameter.</param>
    /// <param name="offsetParameterName">Name of the offset parameter.</param>
    /// <param name="countParameterName">Name of the count parameter.</param>
    public static void validateArrayOffsets(Array array, int offset, int count, String arrayParameterName, String offsetParameterName, String countParameterName) {
        // The checks run in this order: null array, then count, then offset. An
        // ArgumentNullException therefore comes before any range error.
        validateArrayNotNull(array, arrayParameterName);
        validateParameterIsPositive_Rename_Namesake(count, countParameterName);
        validateParameterIsPositive_Rename_Namesake(offset, offsetParameterName);
        // Offset 0 is always accepted, even on an empty array, so a zero-length range at the start
        // passes. Any other offset must point inside the array.
        if (array.getLength() <= offset && offset != 0)
            throw new ArgumentOutOfRangeException(offsetParameterName, "The specified starting offset lies outside of the array bounds.");
        // For example, length 10 with offset 8 and count 3 fails here, because 11 > 10. Offset 8
        // with count 2 passes. A very large offset + count can overflow the int sum and go
        // negative, which passes this check.
        if (array.getLength() < (offset + count))
            throw new ArgumentOutOfRangeException(countParameterName, "The specified ending offset lies outside of the array bounds.");
    }

    /// <summary>
    /// Validates that the specified parameter is positive.
    /// </summary>
    /// <param name="parameter">The parameter.</param>
    /// <param name="parameterName">Name of the parameter.</param>
    public static void validateParameterIsPositive_Rename_Namesake(int parameter, String parameterName) {
        // Zero passes, so "positive" here means non-negative.
        if (parameter < 0)
            throw new ArgumentOutOfRangeException(parameterName, "Non-negative number required.");
    }

    /// <summary>
    /// Validates that the specified long parameter is positive.
    /// </summary>
    /// <param name="parameter">The parameter.</param>
    /// <param name="parameterName">Name of the parameter.</param>
    public static void validateParameterIsPositive(long parameter, String parameterName) {
        // Zero passes, so "positive" here means non-negative.
        if (parameter < 0)
            throw new ArgumentOutOfRangeException(parameterName, "Non-negative number required.");
    }

    /// <summary>
    /// Validates the array to not be null.
    /// </summary>
    /// <param name="array">The array.</param>
    /// <param name="arrayParameterName">Name of the array parameter.</param>
    public static void validateArrayNotNull(Array array, String arrayParameterName) {
        if (array == null)
            throw new ArgumentNullException(arrayParameterName);
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static byte[] copyByte(byte[] source) {
        // A null source gives a null result. Otherwise the result is a new array that holds the
        // same values.
        byte[] destination = null;
        if (source != null) {
            destination = new byte[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static short[] copyInt16(short[] source) {
        short[] destination = null;
        if (source != null) {
            destination = new short[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static int[] copyUInt16(int[] source) {
        // Elements are copied as stored. Nothing checks that they fit in 16 bits.
        int[] destination = null;
        if (source != null) {
            destination = new int[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static int[] copyInt32(int[] source) {
        int[] destination = null;
        if (source != null) {
            destination = new int[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static long[] copyUInt32(long[] source) {
        // Elements are copied as stored. Nothing checks that they fit in 32 bits.
        long[] destination = null;
        if (source != null) {
            destination = new long[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static byte[] copySByte(byte[] source) {
        byte[] destination = null;
        if (source != null) {
            destination = new byte[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static float[] copySingle(float[] source) {
        float[] destination = null;
        if (source != null) {
            destination = new float[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }

    /// <summary>
    /// Create new instance of array
    /// </summary>
    /// <param name="source">Source values</param>
    /// <returns>The copy of source array.</returns>
    public static double[] copyDouble(double[] source) {
        double[] destination = null;
        if (source != null) {
            destination = new double[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }
        return destination;
    }
}
