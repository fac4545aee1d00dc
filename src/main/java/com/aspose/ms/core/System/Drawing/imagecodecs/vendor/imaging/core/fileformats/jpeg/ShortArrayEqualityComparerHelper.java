/*
 * Gives equality and hashing for short arrays: equals throws ArgumentNullException on a null
 * argument and then compares length and each element.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentNullException;

import java.util.Arrays;

public class ShortArrayEqualityComparerHelper {
    public static boolean equals(short[] buffer1, short[] buffer2) {
        if (buffer1 == null) {
            throw new ArgumentNullException("buffer1");
        }
        if (buffer2 == null) {
            throw new ArgumentNullException("buffer2");
        }

        int length = buffer1.length;
        if (length != buffer2.length) {
            return false;
        }

        for (int i = 0; i < length; ++i) {
            if (buffer1[i] != buffer2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arrays.hashCode returns an int, which is widened to long; getHashCode delegates here.
     */
    public static long hashCode(short[] buffer) {
        return Arrays.hashCode(buffer);
    }

    public static long getHashCode(short[] buffer) {
        return hashCode(buffer);
    }
}
