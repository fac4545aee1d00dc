/*
 * Static helpers for primitive arrays: element-wise equality tests, hex and list dumps for
 * debugging, binary search over a sorted range, fills, resizing, and checks that throw
 * InvalidOperationException or log through Debug on differing elements. The methods share no
 * state; apart from the byte dumpArray overloads, which return "Null", they dereference their
 * array arguments, so null input throws.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class ArrayUtil {

    /**
     * Arrays of different lengths are unequal before any element is compared; two empty arrays are
     * equal.
     */
    public static boolean isArrayEqual(char[] array1, char[] array2)
    {
        if (array1.length != array2.length)
            return false;

        for (int i = 0; i < array1.length; ++i)
        {
            if (array1[i] != array2[i])
                return false;
        }

        return true;
    }

    public static boolean isArrayEqual(byte[] array1, byte[] array2)
    {
        if (array1.length != array2.length)
            return false;

        for (int i = 0; i < array1.length; ++i)
        {
            if ((array1[i] & 0xFF) != (array2[i] & 0xFF))
                return false;
        }

        return true;
    }

    public static boolean isArrayEqual(int[] array1, int[] array2)
    {
        if (array1.length != array2.length)
            return false;

        for (int i = 0; i < array1.length; ++i)
        {
            if (array1[i] != array2[i])
                return false;
        }

        return true;
    }

    /**
     * Uses ==, so a NaN element never matches, even against NaN in the same slot, while 0.0 and
     * -0.0 match.
     */
    public static boolean isArrayEqual(float[] array1, float[] array2)
    {
        if (array1.length != array2.length)
            return false;

        for (int i = 0; i < array1.length; ++i)
        {
            if (array1[i] != array2[i])
                return false;
        }

        return true;
    }

    public static String dumpArray(byte[] data)
    {
        if (data == null)
            return "Null";
        return dumpArray(data, 0, data.length);
    }

    /**
     * Formats count bytes from start as two hex digits plus a space each; for example {0x0A, 0x1B}
     * gives "0A 1B ". A count of zero or less yields an empty string.
     */
    public static String dumpArray(byte[] data, int start, int count)
    {
        if (data == null)
            return "Null";

        msStringBuilder stringBuilder = new msStringBuilder();
        while (count > 0)
        {
            stringBuilder.appendFormat("{0:X2} ", data[start]);
            start++;
            count--;
        }
        return stringBuilder.toString();
    }

    public static String dumpArray(float[] data)
    {
        // Output has the form "[a, b, c]", and an empty array gives "[]".
        msStringBuilder sb = new msStringBuilder(data.length * 10);
        sb.append("[");
        boolean isFirst = true;
        for (float value : data)
        {
            if (!isFirst)
                sb.append(", ");
            else
                isFirst = false;
            sb.append(value);
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Searches the ascending range index..index+length-1 and returns the match position or the
     * bitwise complement of the insertion point. Example: {1, 3, 5}, value 4: median 1 holds 3 so
     * lo becomes 2; median 2 holds 5 so hi becomes 1; the loop ends and ~2 = -3 is returned, from
     * which ~result recovers 2. A zero length returns ~index.
     */
    public static int binarySearch(int[] array, int index, int length, int value)
    {
        int lo = index;
        int hi = index + length - 1;
        while (lo <= hi)
        {
            int median = (lo + hi) >> 1;
            int v = array[median];
            if (v == value)
                return median; // found at median
            if (v < value)
                lo = median + 1; // look only for values greater median
            else
                hi = median - 1; // look only for values less than median
        }
        return ~lo; // not found (~lo guaranteed to be negative)
    }

    /**
     * Fills length slots starting at offset; the whole range must lie inside the array.
     */
    public static void setBytes(byte[] array, byte value, int offset, int length)
    {
        for (int i = 0; i < length; ++i)
        {
            array[i + offset] = value;
        }
    }

    /**
     * Compares only the first length elements, so both arrays must hold at least that many; any
     * extra elements are ignored.
     */
    public static boolean compareBytes(byte[] array1, byte[] array2, int length)
    {
        for (int i = 0; i < length; ++i)
        {
            if ((array1[i] & 0xFF) != (array2[i] & 0xFF))
                return false;
        }
        return true;
    }

    /**
     * Values in the common prefix are checked first, so a value mismatch is reported before a
     * length mismatch; the position is formatted in hex.
     */
    public static void checkArraysEqual(char[] array1, char[] array2)
    {
        int minLength = msMath.min(array1.length, array2.length);
        for (int i = 0; i < minLength; ++i)
        {
            if (array1[i] != array2[i])
                throw new InvalidOperationException(StringExtensions.format("Array values are different at position 0x{0:X2}, 0x{1:X2}, 0x{2:X2}.", i, array1[i], array2[i]));
        }
        if (array1.length != array2.length)
            throw new InvalidOperationException(StringExtensions.format("Array lengths are different: {0} and {1}.", array1.length, array2.length));
    }

    public static void checkArraysEqual(byte[] array1, byte[] array2)
    {
        int minLength = msMath.min(array1.length, array2.length);
        for (int i = 0; i < minLength; ++i)
        {
            if ((array1[i] & 0xFF) != (array2[i] & 0xFF))
                throw new InvalidOperationException(StringExtensions.format("Array values are different at position 0x{0:X2}, 0x{1:X2}, 0x{2:X2}.", i, array1[i], array2[i]));
        }
        if (array1.length != array2.length)
            throw new InvalidOperationException(StringExtensions.format("Array lengths are different: {0} and {1}.", array1.length, array2.length));
    }

    public static void checkArraysEqual(short[] array1, short[] array2)
    {
        int minLength = msMath.min(array1.length, array2.length);
        for (int i = 0; i < minLength; ++i)
        {
            if (array1[i] != array2[i])
                throw new InvalidOperationException(StringExtensions.format("Array values are different at position 0x{0:X2}, 0x{1:X2}, 0x{2:X2}.", i, array1[i], array2[i]));
        }
        if (array1.length != array2.length)
            throw new InvalidOperationException(StringExtensions.format("Array lengths are different: {0} and {1}.", array1.length, array2.length));
    }

    public static void checkArraysEqual(float[] array1, float[] array2, float delta)
    {
        int minLength = msMath.min(array1.length, array2.length);
        for (int i = 0; i < minLength; ++i)
        {
            // The absolute difference is tested against delta, so a mismatch in either direction
            // throws.
            if (msMath.abs(array1[i] - array2[i]) > delta)
                throw new InvalidOperationException(StringExtensions.format("Array values are different at position {0}: {1} vs. {2} with delta {3}.", i, array1[i], array2[i], delta));
        }
        if (array1.length != array2.length)
            throw new InvalidOperationException(StringExtensions.format("Array lengths are different: {0} and {1}.", array1.length, array2.length));
    }

    /**
     * Unlike checkArraysEqual, this reports every differing position through Debug.writeLine
     * instead of stopping at the first, but it still throws when the lengths differ.
     */
    public static void printArrayDiff(byte[] array1, byte[] array2)
    {
        if (array1.length != array2.length)
            throw new InvalidOperationException(StringExtensions.format("Array lengths are different: {0} and {1}.", array1.length, array2.length));

        for (int i = 0; i < array1.length; ++i)
        {
            if((array1[i] & 0xFF) != (array2[i] & 0xFF))
                Debug.writeLine(StringExtensions.format("Array values are different at position 0x{0:X2}, 0x{1:X2} 0x{2:X2}.", i, array1[i], array2[i]));
        }
    }

    /**
     * Returns a new array of the requested length holding the first min(length, srcArray.length)
     * source bytes; Java zero-fills the rest. Example: three bytes resized to 5 keep all three
     * followed by two zeros, while resizing to 2 keeps the first two.
     */
    public static byte[] resizeArray(byte[] srcArray, int length)
    {
        byte[] dstArray = new byte[length];
        if (length > srcArray.length)
            length = srcArray.length;
        Array.copy(srcArray, dstArray, length);
        return dstArray;
    }

    /**
     * Each item is unboxed as an int, so every element of the list must hold a boxed integer; an
     * empty list gives an empty array.
     */
    public static int[] arrayListToIntArray(ArrayList src)
    {
        int[] result = new int[src.size()];
        for(int i = 0; i < result.length; ++i)
        {
            result[i] = Operators.unboxing(src.get_Item(i), int.class);
        }
        return result;
    }

    /**
     * A zero-length array has no slots to change, so one shared instance can stand in for any
     * empty result.
     */
    public static final byte[] EmptyByteArray = new byte[0];
}
