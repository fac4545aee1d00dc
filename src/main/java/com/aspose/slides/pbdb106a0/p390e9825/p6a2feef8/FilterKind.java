/*
 * Registers FilterKind with Enum when the class loads, by passing its own class and Integer's
 * class to ai, and exposes the values 0 through 5 as int constants.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import com.aspose.ms.System.Enum;

public final class FilterKind extends Enum { private FilterKind() { super(); }

static Class elementClass;

static Class integerClass;

static {
    if (elementClass == null) {
        elementClass = (new FilterKind[0]).getClass().getComponentType();
    }
    if (integerClass == null) {
        integerClass = (new Integer[0]).getClass().getComponentType();
    }
    Enum.register(new ai(elementClass, integerClass));
}

public static final int ZERO=0;
public static final int ONE=1;
public static final int TWO=2;
public static final int THREE=3;
public static final int FOUR=4;
public static final int FIVE=5;

}
