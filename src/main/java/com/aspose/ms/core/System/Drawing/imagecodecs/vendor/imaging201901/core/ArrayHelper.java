/*
 * Static helpers that compare arrays element by element, validate offset and count arguments
 * before array access, and copy primitive arrays. The comparisons treat a null array the same as
 * an empty one. The validation methods return nothing and throw ArgumentNullException or
 * ArgumentOutOfRangeException carrying the caller's parameter name. The copy methods return null
 * for null input and otherwise a new array of the same length holding the same elements.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;

public class ArrayHelper {

    public static boolean areArraysEqual(byte[] array1, byte[] array2) {
        // A null array counts as length 0, so null equals null and null equals an empty array,
        // while null never equals a non-empty array.
        int length1 = array1 == null ? 0 : array1.length;
        int length2 = array2 == null ? 0 : array2.length;

        if (length1 == length2) {
            if (length1 > 0) {
                // Reaching the loop means both arrays are non-null with equal length; the first
                // mismatching pair ends it with false.
                for (int i = 0; i < array1.length; i++) {
                    if (array1[i] != array2[i])
                        return false;
                }
            }

            return true;
        }

        return false;
    }

    public static boolean areArraysEqual(float[] array1, float[] array2) {
        int length1 = array1 == null ? 0 : array1.length;
        int length2 = array2 == null ? 0 : array2.length;

        if (length1 == length2) {
            if (length1 > 0) {
                for (int i = 0; i < array1.length; i++) {
                    // Uses primitive !=, so any NaN element makes the arrays unequal, while 0.0f
                    // and -0.0f count as equal.
                    if (array1[i] != array2[i])
                        return false;
                }
            }

            return true;
        }

        return false;
    }

    public static boolean areArraysEqual(Color[] array1, Color[] array2) {
        int length1 = array1 == null ? 0 : array1.length;
        int length2 = array2 == null ? 0 : array2.length;

        if (length1 == length2) {
            if (length1 > 0) {
                for (int i = 0; i < array1.length; i++) {
                    // Element equality is decided by Color.op_Equality rather than by reference.
                    if (!Color.op_Equality(array1[i], array2[i]))
                        return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Validates the offsets and length of the given array.
     *
     * @param array  The array.
     * @param offset The offset.
     * @param count  The maximum number of elements.
     */
    public static void validateArrayOffsets(Array array, int offset, int count) {
        // The exception messages then name the parameters array, offset and count.
        validateArrayOffsets(array, offset, count, "array", "offset", "count");
    }

    /**
     * Validates the offsets and length of the given array.
     *
     * @param array                 The array.
     * @param offset                The offset.
     * @param count                 The maximum number of elements.
     * @param arrayParameterName    Name of the array parameter.
     * @param offsetParameterName   Name of the offset parameter.
     * @param countParameterName    Name of the count parameter.
     */
    public static void validateArrayOffsets(Array array, int offset, int count, String arrayParameterName, String offsetParameterName, String countParameterName) {
        validateArrayNotNull(array, arrayParameterName);
        validateParameterIsPositive(count, countParameterName);
        validateParameterIsPositive(offset, offsetParameterName);

        // An offset equal to the length passes only when it is 0, so an empty array with offset 0
        // is accepted; for length 5, offset 5 is rejected.
        if ((array.getLength() <= offset) && (offset != 0))
            throw new ArgumentOutOfRangeException(offsetParameterName, "The specified starting offset lies outside of the array bounds.");

        // Checks that the range ends inside the array: with length 10, offset 4 and count 6 pass,
        // while count 7 throws for the count parameter.
        if (array.getLength() < (offset + count))
            throw new ArgumentOutOfRangeException(countParameterName, "The specified ending offset lies outside of the array bounds.");
    }

    public static void validateParameterIsPositive(int parameter, String parameterName) {
        // Zero passes; only negative values throw.
        if (parameter < 0)
            throw new ArgumentOutOfRangeException(parameterName, "Non-negative number required.");
    }

    public static void validateParameterIsPositive(long parameter, String parameterName) {
        if (parameter < 0)
            throw new ArgumentOutOfRangeException(parameterName, "Non-negative number required.");
    }

    public static void validateArrayNotNull(Array array, String arrayParameterName) {
        if (array == null)
            throw new ArgumentNullException( arrayParameterName );
    }

    /**
     * A null source yields null instead of throwing; otherwise the result is a separate array, so
     * changes to it do not reach the source.
     */
    public static byte[] copyByte(byte[] source) {
        byte[] destination = null;
        if (source != null) {
            destination = new byte[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }

    public static short[] copyInt16(short[] source) {
        short[] destination = null;
        if (source != null) {
            destination = new short[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }

    /**
     * Copies the int[] element for element; the values are not masked or converted.
     */
    public static int[] copyUInt16(int[] source) {
        int[] destination = null;
        if (source != null) {
            destination = new int[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }

    public static int[] copyInt32(int[] source) {
        int[] destination = null;
        if (source != null) {
            destination = new int[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }

    public static long[] copyUInt32(long[] source) {
        long[] destination = null;
        if (source != null) {
            destination = new long[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }

    public static byte[] copySByte(byte[] source) {
        byte[] destination = null;
        if (source != null) {
            destination = new byte[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }

    public static float[] copySingle(float[] source) {
        float[] destination = null;
        if (source != null) {
            destination = new float[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }

    public static double[] copyDouble(double[] source) {
        double[] destination = null;
        if (source != null) {
            destination = new double[source.length];
            System.arraycopy(source, 0, destination, 0, source.length);
        }

        return destination;
    }
}
