package com.aspose.imaging.internal.support;

import java.util.Arrays;

/**
 * Binary search in a sorted range of an array: the index of the key, or the bitwise complement
 * of the index where it would be inserted.
 */
final class ArraySearch
{
    private ArraySearch()
    {
    }

    static int binarySearch(int[] array, int index, int length, int value)
    {
        return Arrays.binarySearch(array, index, index + length, value);
    }
}
