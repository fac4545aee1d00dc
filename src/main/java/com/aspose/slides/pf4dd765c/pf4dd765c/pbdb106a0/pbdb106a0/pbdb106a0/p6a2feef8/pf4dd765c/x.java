package com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c;

import java.util.Iterator;

import com.aspose.ms.System.Array;

/**
 * Takes the iterator of an enumerable (a foreach over it), under the name 002's callers use.
 */
public final class x {
    private x() {
    }

    public static Iterator for_(Object enumerable) {
        if (enumerable instanceof Iterable) {
            return ((Iterable<?>) enumerable).iterator();
        }
        // A Java array is walked as the C# array it stands for.
        return Array.boxing(enumerable).iterator();
    }
}
