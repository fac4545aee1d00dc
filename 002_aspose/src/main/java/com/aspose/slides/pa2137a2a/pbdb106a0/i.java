package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Type;

/**
 * The Array role under the name 002's callers use: each member hands on to com.aspose.ms.System.Array.
 */
public final class i {
    private i() {
    }

    public static Array do__4(Object o) { return Array.boxing(o); }

    public static Array do__6(Object o, int rank, boolean checkAllDimensions) { return Array.boxing(o, rank, checkAllDimensions); }

    public static Object do__7(Array array) { return Array.unboxing(array); }

    public static Array do__32(Type elementType, int length) { return Array.createInstance(elementType, length); }

    public static void do__17(Array array, int index, int length) { Array.clear(array, index, length); }

    public static void if__7(Array source, int sourceIndex, Array destination, int destinationIndex, int length) {
        Array.copy(source, sourceIndex, destination, destinationIndex, length);
    }
}
