package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;

/**
 * The object helpers under the name 002's callers use: each member hands on to ObjectExtensions.
 */
public final class de {
    private de() {
    }

    public static Type do__3(Object obj) { return ObjectExtensions.getType(obj); }

    public static boolean if__2(Object a, Object b) { return ObjectExtensions.referenceEquals(a, b); }

    public static boolean do__2(Object a, Object b) { return ObjectExtensions.equals(a, b); }
}
