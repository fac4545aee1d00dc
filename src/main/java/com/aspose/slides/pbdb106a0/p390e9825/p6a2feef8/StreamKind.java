/*
 * Holds int constants 0 to 4 in an Enum subtype whose private constructor means no instance
 * exists; class loading hands Enum.register an ap built from the StreamKind and Integer classes.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import com.aspose.ms.System.Enum;

public final class StreamKind extends Enum { private StreamKind() { super(); }

static Class elementClass;

static Class integerClass;

static {
    if (elementClass == null) {
        elementClass = (new StreamKind[0]).getClass().getComponentType();
    }
    if (integerClass == null) {
        integerClass = (new Integer[0]).getClass().getComponentType();
    }
    // Both fields start null, so they are always set by this point.
    Enum.register(new ap(elementClass, integerClass));
}

public static final int ZERO=0;
public static final int ONE=1;
public static final int TWO=2;
public static final int THREE=3;
public static final int FOUR=4;

}
